/*
 * Click handler that sends a click on any view to the settings activity's onSoldaNixOderClicked.
 */
package app.batch.settings

import android.view.View
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity

class SoldaNixOrderClickListener(private val activity: OnlineDrasaVexActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onSoldaNixOderClicked()
    }
}
