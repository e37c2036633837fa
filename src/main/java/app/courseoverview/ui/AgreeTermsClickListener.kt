/*
 * Makes adding the course to the library depend on the terms checkbox. When it is checked, the
 * fragment's course id goes to the presenter; otherwise a prompt is shown.
 */
package app.courseoverview.ui

import android.view.View
import android.widget.CheckBox
import app.ViewIds

class AgreeTermsClickListener(val fragment: OnlineOverviewFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (fragment.requireView().findViewById<CheckBox>(ViewIds.cb_resale_t_c).isChecked) {
            fragment.presenter.addCourseToLibrary(OnlineOverviewFragment.getCourseId(fragment))
        } else {
            fragment.showMessage("Agree to T&C please...")
        }
    }
}
