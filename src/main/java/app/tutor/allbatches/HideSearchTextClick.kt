/*
 * Click handler that hides the tv_search label with GONE so it takes no layout space;
 * ShowSearchTextOnClose shows it again.
 */
package app.tutor.allbatches

import android.view.View
import android.widget.TextView
import app.ViewIds
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity

class HideSearchTextClick(val activity: AllBatchesActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val tvSearch = activity.findViewById<TextView>(ViewIds.tv_search)
        tvSearch.visibility = View.GONE
    }
}
