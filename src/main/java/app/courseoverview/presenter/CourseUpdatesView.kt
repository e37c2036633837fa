/*
 * Declares the callbacks a presenter uses to hand fetched course updates to a screen and to
 * confirm that they were accepted.
 */
package app.courseoverview.presenter

import app.base.MvpView
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel

interface CourseUpdatesView: MvpView {

    fun showCourseUpdates(courseUpdates: GetCourseUpdatesModel.CourseUpdateBaseModel?)

    fun onUpdatesAccepted()

}
