/*
 * Shows chat participants in a RecyclerView, one row per ChatUser, from a list that
 * updateParticipants replaces or extends. Each bound row gets a name, an avatar, an optional
 * description line and a role label chosen from admin permission or user type. Outside mode 1 it
 * also shows or hides an options row and a reply-status icon from the participant's permission
 * values. Taps go through ParticipantClickListener to the OnParticipantClickListener given at
 * construction, which skips admins.
 */
package app.chat.group

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.chatV2.ChatUser
import co.nedstark.icsa.R
import com.github.siyamed.shapeimageview.CircularImageView
import app.deeplink2.AppConstants
import app.deeplink2.ImageLoader

/**
 * The adapter keeps the list it is given and changes that same list in place. The mode is fixed
 * for the adapter's lifetime.
 */
class ParticipantsAdapter(private var context: Context, private var participants: ArrayList<ChatUser>, var listener: OnParticipantClickListener, private var mode: Int) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    override fun getItemCount(): Int = participants.size

    /**
     * With clear true the list is emptied first, so the call replaces it. With false the users are
     * appended: for example, 20 shown plus 20 loaded gives 40. Either way the whole list is
     * redrawn.
     */
    fun updateParticipants(list: ArrayList<ChatUser>, clear: Boolean) {
        if (clear) {
            participants.clear()
        }
        participants.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder = ParticipantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_info_new, parent, false))

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = participants[position]
        with(holder.itemView) {
            // Rows are recycled, so each visibility is set on every bind. Otherwise a view hidden
            // for one participant could stay hidden for the next.
            isVisible = true
            holder.nameView.text = participant.name
            ImageLoader.load(holder.avatarView, participant.imageUrl, participant.name)
            // A null or empty subName hides the description line, so no stale text from a recycled
            // row stays on screen.
            if (TextUtils.isEmpty(participant.subName)) {
                holder.descriptionView.isVisible = false
            } else {
                holder.descriptionView.isVisible = true
                holder.descriptionView.text = participant.subName
            }
            // options and reply status are not shown while creating a group (mode 1)
            if (mode != 1) {
                // isAdmin 0 shows the options row. A value of -1, any other value or null
                // permissions hides it.
                if (participant.permissions == null || participant.permissions?.isAdmin != -1) {
                    // Example: isAdmin 1 passes the check above but fails this one, so the options
                    // row stays hidden.
                    if (participant.permissions != null && participant.permissions?.isAdmin == 0) {
                        holder.optionsLayout.isVisible = true
                    } else
                        holder.optionsLayout.isVisible = false

                } else
                    holder.optionsLayout.isVisible = false

                // The reply icon shows only for canReply 0. Null permissions, -1, 1 or any other
                // value hide it.
                if (participant.permissions != null && participant.permissions?.canReply != -1) {
                    if (participant.permissions != null && participant.permissions?.canReply == 0) {
                        holder.replyStatusIcon.isVisible = true
                    } else
                        holder.replyStatusIcon.isVisible = false

                } else
                    holder.replyStatusIcon.isVisible = false

            }

            // Label order: admin comes first, then userType 2, then userType 3. An admin of type 2
            // shows only ADMIN. Each branch sets visibility, so a recycled row never keeps an old
            // label. When the layout has no label view, every call here is skipped.
            if (participant.permissions != null && participant.permissions?.isAdmin == AppConstants.YesNo.YES.value) {
                holder.permissionLabel?.isVisible = true
                holder.permissionLabel?.text = "ADMIN"
                holder.permissionLabel?.setBackgroundColor(this@ParticipantsAdapter.context.resources.getColor(R.color.admin_background))
                holder.permissionLabel?.setTextColor(this@ParticipantsAdapter.context.resources.getColor(R.color.admin_text))
            } else if (participant.userType == 2) {
                holder.permissionLabel?.isVisible = true
                holder.permissionLabel?.text = "PARENT"
                holder.permissionLabel?.setBackgroundColor(this@ParticipantsAdapter.context.resources.getColor(R.color.parent_background))
                holder.permissionLabel?.setTextColor(this@ParticipantsAdapter.context.resources.getColor(R.color.parent_text))
            } else if (participant.userType == 3) {
                holder.permissionLabel?.isVisible = true
                holder.permissionLabel?.text = "FACULTY"
                holder.permissionLabel?.setBackgroundColor(this@ParticipantsAdapter.context.resources.getColor(R.color.faculty_background))
                holder.permissionLabel?.setTextColor(this@ParticipantsAdapter.context.resources.getColor(R.color.faculty_text))
            } else
                holder.permissionLabel?.isVisible = false

            // A new listener is created on each bind and replaces the one set for the row's
            // previous participant. The same user is passed both as participant and as
            // clickedUser.
            setOnClickListener(ParticipantClickListener(participant, this@ParticipantsAdapter, holder, participant))
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again. permissionLabel is nullable, and the binding code handles it with safe
     * calls.
     */
    inner class ParticipantViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var nameView: TextView = view.findViewById(R.id.tv_participants_name)
        var avatarView: CircularImageView = view.findViewById(R.id.iv_user_image)
        var permissionLabel: TextView? = view.findViewById(R.id.tv_permmission_label)
        var optionsLayout: LinearLayout = view.findViewById(R.id.ll_options)
        var descriptionView: TextView = view.findViewById(R.id.tv_description)
        var replyStatusIcon: ImageView = view.findViewById(R.id.ic_reply_status)
    }

    /**
     * Receives the user of a tapped row. ParticipantClickListener calls it only for participants
     * whose permissions do not mark them as admin.
     */
    interface OnParticipantClickListener {
        fun onParticipantSelected(user: ChatUser)
    }
}
