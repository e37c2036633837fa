/*
 * Presenter operations for grading settings: load the current grades and save edited ones.
 */
package app.grading.settings

import app.base.MvpPresenter
import app.base.MvpView
import com.google.gson.JsonObject

interface GradingPresenterContract<V: MvpView>: MvpPresenter<V> {
    fun fetchGrades()
    fun updateGrades(settings: JsonObject)
}
