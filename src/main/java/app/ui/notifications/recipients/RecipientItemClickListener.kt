/*
 * Toggles one recipient on a row tap and reports it to the adapter's listener with isItem false.
 */
package app.ui.notifications.recipients

import android.view.View
import co.valmera.app.data.model.notifications.RecipientModel

class RecipientItemClickListener(
  private val adapter: RecipientAdapter,
  private val model: RecipientModel,
  private val position: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    model.isSelected = !model.isSelected
    adapter.listener.onRecipientChecked(model,false)
    // Radio rows go through setSingleSelected, which clears the others, while other rows only
    // redraw themselves.
    when(model.type.equals("radio")) {
      true -> adapter.setSingleSelected(position,model.isSelected)
      else -> adapter.notifyItemChanged(position)
    }
  }
}
