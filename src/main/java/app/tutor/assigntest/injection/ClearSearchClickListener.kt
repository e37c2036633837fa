/*
 * Hides the activity's tv_search text view whenever the view this listener is attached to is
 * clicked.
 */
package app.tutor.assigntest.injection

import android.view.View
import android.widget.TextView

import app.ViewIds
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity

class ClearSearchClickListener(private val activity: AssignTestToStudentsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        (activity.findCachedViewById(ViewIds.tv_search) as TextView).visibility = View.GONE
    }

}
