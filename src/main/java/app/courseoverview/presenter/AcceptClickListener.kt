/*
 * Forwards an accept-button click to the fragment's presenter for its bound course.
 */
package app.courseoverview.presenter

import android.view.View

class AcceptClickListener(val courseId: Int, val fragment: CourseUpdatesFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.presenter.acceptUpdates(courseId)

    }
}
