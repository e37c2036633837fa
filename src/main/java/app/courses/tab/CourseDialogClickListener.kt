/*
 * Handles a tap in a course bottom sheet: it passes the course to the fragment's action handler,
 * then dismisses the sheet, and a null sheet is skipped.
 */
package app.courses.tab

import android.view.View
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseDialogClickListener(
    private val coursesTabFragment: CoursesTabFragment,
    private val course: CourseBaseModel,
    private val bottomSheetDialog: BottomSheetDialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        coursesTabFragment.onCourseActionClicked(course)
        bottomSheetDialog?.dismiss()
    }
}
