/*
 * Screen callbacks for grading settings: show the fetched settings and confirm a save.
 */
package app.grading.settings

import app.base.MvpView
import co.valmera.app.data.model.gradingSetting.GradingSetting

interface GradingView: MvpView {
    fun showGradingSettings(settings: GradingSetting)
    fun onGradesUpdated()
}
