/*
 * Keeps the fragment's pending category ids in step with a checkbox. Each checkbox's tag must hold
 * its Int id, because the cast throws for any other tag, including null.
 */
package app.courses.tab

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import co.nedstark.icsa.R

class FilterOtherTagListener(private val fragment: CoursesTabFragment, private val view: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val otherId = buttonView?.tag as Int
        if (isChecked)
            fragment.tempCategoryIds.add(otherId)
        else
            fragment.tempCategoryIds.remove(otherId)

        // Both pending sets are checked, so clear-all stays visible while any tag or category
        // remains checked.
        if(fragment.tempFilterIds.isEmpty() && fragment.tempCategoryIds.isEmpty())
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        else
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
    }
}
