/*
 * Declares how the overview screen learns of loaded overviews, error messages, library additions
 * and completed purchases.
 */
package app.courseoverview.ui

import app.base.MvpView
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

interface OverviewView: MvpView {

    fun onCourseAddedToLibrary()

    fun showOverview(overview: GetOverviewModel.OverViewModel?)

    fun showErrorMessage(errorMessage: String)

    fun onCoursePurchased()

}
