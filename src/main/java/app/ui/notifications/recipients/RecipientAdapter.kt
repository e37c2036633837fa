/*
 * Shows recipients as rows with a checkbox, or a radio button for type radio, using each model's
 * isSelected flag as the selection. Row taps and button taps both reach
 * RecipientItemClickListener. recipients is the shown list: filter narrows it from allRecipients,
 * and setLimited caps it at six rows. restoreSelection reapplies a saved selection.
 */
package app.ui.notifications.recipients

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.notifications.RecipientModel
import co.nedstark.icsa.R
import java.util.Locale

class RecipientAdapter(context: Context,
                       recipientList: ArrayList<RecipientModel>,
                       recipientClickedListnar: RecipientClickListener) : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>() {

  private var context: Context = context
  /**
   * This is the list rows are drawn from, so every position, in binding and in setSingleSelected,
   * indexes this list.
   */
  var recipients: ArrayList<RecipientModel> = recipientList
    private set
  var listener : RecipientClickListener = recipientClickedListnar
    private set
  private var limited = true
  private var searchQuery: String? = null
  /**
   * This starts as the same list object as recipients, so while no filter is applied, in-place
   * edits to one show in the other.
   */
  private var allRecipients = recipients

  override fun getItemCount(): Int {
    // Example: ten recipients with limited true gives 6, and four recipients gives 4.
    if(limited && recipients.size > 6)
      return 6
    return recipients.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
    val layoutInflater = LayoutInflater.from(context)
    val view: View = layoutInflater.inflate(R.layout.item_recipient, parent,false)
    return RecipientViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
    val recipient = recipients[position]
    when(recipient.type) {
      "radio" -> {
        holder.checkBox.visibility = View.GONE
        holder.radioButton.visibility = View.VISIBLE
        holder.radioButton.isChecked = recipient.isSelected
      }
      else -> {
        holder.checkBox.visibility = View.VISIBLE
        holder.radioButton.visibility = View.GONE
        holder.checkBox.isChecked = recipient.isSelected
      }
    }

    searchQuery?.let {
      // This is a case-insensitive search for the first match, whose span gets bold primary
      // colour. Example: name Class 10A with query 10 gives start 6 and end 8.
      val startPos = recipient.name!!.toLowerCase(Locale.US).indexOf(it.toLowerCase(Locale.US))
      val endPos = startPos + it.length
      if (startPos != -1) {
        val spannable = SpannableString(recipient.name)
        val colorStateList = ColorStateList(arrayOf(IntArray(0)), intArrayOf(context.resources.getColor(R.color.colorPrimary)))
        val textAppearanceSpan = TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null)
        spannable.setSpan(textAppearanceSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.title.text = spannable
      } else {
        holder.title.text = recipient.name
      }
    } ?: run { holder.title.text = recipient.name }


    // Listeners are rebuilt on each bind so the captured recipient and position match the row's
    // current data.
    holder.parentLayout.setOnClickListener(RecipientItemClickListener(this,recipient,position))
    holder.checkBox.setOnClickListener(CheckboxClickListener(holder))
    holder.radioButton.setOnClickListener(RadioClickListener(holder))
  }

  interface RecipientClickListener {
    fun onRecipientChecked(recipient: RecipientModel, isItem: Boolean)
  }

  inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title = itemView.findViewById<TextView>(R.id.tv_recipient_title)
    val checkBox = itemView.findViewById<CheckBox>(R.id.cb_recipient)
    val radioButton = itemView.findViewById<RadioButton>(R.id.rb_recipient)
    val parentLayout = itemView.findViewById<LinearLayout>(R.id.ll_recipient_parent)
  }

  /**
   * Value 1 selects every recipient in the current list, and any other value clears them. Rows
   * beyond the six-row limit are included. Each recipient is reported with isItem true before one
   * full redraw.
   */
  fun setAllSelected(selected: Int) {
    for ((index, recipient) in recipients.withIndex()) {
      recipients[index].isSelected = selected == 1
      listener.onRecipientChecked(recipient, true)
    }
    notifyDataSetChanged()
  }

  /**
   * This checks allRecipients, so the answer ignores any active filter. An empty list gives true.
   */
  fun areAllSelected(): Boolean {
    for(recipient in allRecipients) {
      if (!recipient.isSelected) {
        return false
      }
    }
    return true
  }

  /**
   * All flags in the current list are cleared first, so at most the row at p stays selected.
   * Passing selected false leaves none selected.
   */
  fun setSingleSelected(p: Int,selected: Boolean) {
    for((index,recipient) in recipients.withIndex()) {
      recipients[index].isSelected = false
    }
    recipients[p].isSelected = selected
    notifyDataSetChanged()
  }

  companion object

  fun setLimited(value: Boolean) {
    limited = value
  }

  /**
   * A non-null query builds a new list of recipients whose name contains it, ignoring case. Null
   * restores the full list. The filtered list holds the same model objects, so flags set while
   * filtering persist.
   */
  fun filter(query: String?) {
    searchQuery = query
    query?.let {
      val filteredRecipients = arrayListOf<RecipientModel>()
      it.toLowerCase().let{filteredQuery->
        for (recipient in allRecipients) {
          if (recipient.name!!.toLowerCase().contains(filteredQuery, true)) {
            filteredRecipients.add(recipient)
          }
        }
      }
      recipients = filteredRecipients
      notifyDataSetChanged()
    } ?: run {
      recipients = allRecipients
      notifyDataSetChanged()
    }
  }

  /**
   * This sets flags like setAllSelected, but it neither reports to the listener nor redraws.
   */
  fun applySelectionState(selected: Int) {
    for((index, _) in recipients.withIndex()) {
      recipients[index].isSelected = selected == 1
    }

  }

  /**
   * Clears the flags, then marks each recipient whose value matches an entry. The matches move to
   * the top, followed by the other recipients, so the limited rows show the selection first.
   * Example: recipients A and B with one entry matching B gives B, A.
   */
  fun restoreSelection(selectedRecipients: ArrayList<RecipientModel>) {
    // Starting from all-clear means only matched values end up selected.
    applySelectionState(0)
    val newlySelectedList  = arrayListOf<RecipientModel>()
    val newlyUnSelectedList = arrayListOf<RecipientModel>()
    for (i in 0 until recipients.size) {
      for(j in 0 until selectedRecipients.size) {
        if (recipients[i].value == selectedRecipients[j].value) {
          recipients[i].isSelected = true
          newlySelectedList.add(recipients[i])
        }
      }
      if(!recipients[i].isSelected) {
        newlyUnSelectedList.add(recipients[i])
      }
    }
    newlySelectedList.addAll(newlyUnSelectedList)
    // The list is refilled in place rather than replaced, so while no filter is active
    // allRecipients, being the same list, takes the new order too.
    recipients.clear()
    recipients.addAll(newlySelectedList)
    notifyDataSetChanged()
  }


}
