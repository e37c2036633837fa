/*
 * Shows chat users in a recycler list and keeps the checked ones in a map keyed by user id, which
 * outlives row recycling. Each bind gives the row holder a fresh row listener wrapping this
 * adapter. Checkbox changes flow through it into the map and out to the screen's select listener,
 * while row taps in non-selectable mode go straight to that listener. Each row also gets a role
 * label chosen from the user's permissions and type.
 */
package app.chat.recipient

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.AppConstants
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.chatV2.ChatUser
import co.nedstark.icsa.R
import com.github.siyamed.shapeimageview.CircularImageView

class RecipientAdapter(private val context: Context, private val selectable: Boolean) : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>() {

    val users = ArrayList<ChatUser>()
    internal var listener: RecipientSelectListener? = null
    /**
     * Selected users keyed by userId; a repeated id replaces the earlier entry, so each user is
     * counted once.
     */
    var selectedUsers = HashMap<Int, ChatUser>()

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        return RecipientViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_chat_recipient, parent, false), selectable)
    }

    /**
     * When isLoadingMore is false the new page replaces the list, as for a fresh search; when true
     * it is appended, so two pages of 20 give 40 rows. Every row is then redrawn.
     */
    fun updateUsers(isLoadingMore: Boolean, users: ArrayList<ChatUser>) {
        if (!isLoadingMore)
            this.users.clear()

        this.users.addAll(users)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        // Checked state comes from the selection map, not from the recycled view, so a row
        // scrolled back into view shows the right box.
        holder.bind(users[position], selectedUsers.containsKey(users[position].userId), RecipientRowAdapterListener(this))
        val permission=users[position].permissions
         // An admin permission wins over user type, so an admin parent shows ADMIN; without a
         // match the label is hidden, which clears any label left on a recycled row.
         if ( permission!=null && permission.isAdmin == AppConstants.YesNo.YES.value) {
            holder.label?.visibility=View.VISIBLE
            holder.label?.text="ADMIN"
            holder.label?.setBackgroundColor(context.resources.getColor(R.color.admin_background))
            holder.label?.setTextColor(context.resources.getColor(R.color.admin_text))
        }else if (users[position].userType == 2) {
            holder.label?.visibility=View.VISIBLE
            holder.label?.text="PARENT"
            holder.label?.setBackgroundColor(context.resources.getColor(R.color.parent_background))
            holder.label?.setTextColor(context.resources.getColor(R.color.parent_text))
        } else if (users[position].userType == 3) {
            holder.label?.visibility=View.VISIBLE
             holder.label?.text="FACULTY"
             holder.label?.setBackgroundColor(context.resources.getColor(R.color.faculty_background))
             holder.label?.setTextColor(context.resources.getColor(R.color.faculty_text))
        } else {
             holder.label?.visibility=View.GONE
         }
    }

    /**
     * Marks users as selected by id without notifying the adapter, so rows show it when they are
     * next bound.
     */
    fun selectUsers(selectedItems: ArrayList<ChatUser>) {
        for (selectedItem in selectedItems)
            this.selectedUsers[selectedItem.userId] = selectedItem
    }

    fun setListener(listener: RecipientSelectListener) {
        this.listener = listener
    }

    interface RecipientSelectListener {

        fun onRecipientSelected(user: ChatUser)

        fun onSelectionCountChanged(selectionCount: Int)
    }

    interface RecipientRowListener {
        fun onRowClicked(user: ChatUser)
        fun onCheckChanged(user: ChatUser, state: Boolean)
    }

    class RecipientViewHolder(itemView: View, val selectable: Boolean) : RecyclerView.ViewHolder(itemView) {

        val avatarView: CircularImageView? = itemView.findViewById(R.id.iv_user_image)
        val nameView: TextView? = itemView.findViewById(R.id.tv_recipient_name)
        val subtitleView: TextView? =itemView.findViewById(R.id.tv_sub_title)
        val label: TextView? = itemView.findViewById(R.id.tv_label)
        val checkBox: CheckBox? = itemView.findViewById(R.id.cb_selectable)

        fun bind(user: ChatUser, selected: Boolean, listener: RecipientRowListener) {
            nameView?.text = user.name
            subtitleView?.text=user.subName
            ImageLoader.load(avatarView, user.imageUrl, user.name)
            if (selectable) {
                checkBox?.visibility = View.VISIBLE
            } else {
                checkBox?.visibility = View.GONE
            }
            // The old listener is detached before setting isChecked, so restoring a reused row's
            // state does not fire the previous user's check listener and alter the selection map.
            checkBox?.setOnCheckedChangeListener(null)
            checkBox?.isChecked = selected
            checkBox?.setOnCheckedChangeListener(RecipientCheckListener(listener, user))
            itemView.setOnClickListener(RecipientRowClickListener(this, listener, user))
        }
    }
}
