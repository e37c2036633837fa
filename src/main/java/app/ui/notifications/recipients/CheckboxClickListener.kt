/*
 * Routes a checkbox tap to its row's click handler, so checkbox and row toggle the same way.
 */
package app.ui.notifications.recipients

import android.view.View

class CheckboxClickListener(private val holder: RecipientAdapter.RecipientViewHolder) : View.OnClickListener{

  override fun onClick(v: View?) {
    holder.parentLayout.callOnClick()
  }
}
