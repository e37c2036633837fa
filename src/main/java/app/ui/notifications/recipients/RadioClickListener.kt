/*
 * Routes a radio button tap to its row's click handler, keeping one toggle path.
 */
package app.ui.notifications.recipients

import android.view.View

class RadioClickListener(private val holder: RecipientAdapter.RecipientViewHolder) : View.OnClickListener {

  override fun onClick(v: View?) {
    holder.parentLayout.callOnClick()
  }

}
