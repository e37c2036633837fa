/*
 * Forwards a click on its view straight to the activity's onSubmitClicked.
 */
package app.tutor.assigntest.injection

import android.view.View

import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity

class SubmitClickListener(private val activity: AssignTestToStudentsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onSubmitClicked()
    }

}
