package chat.conversations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.chatV2.Conversation
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent
import co.nedstark.icsa.R

import com.github.siyamed.shapeimageview.CircularImageView

import app.deeplink2.AppConstants
import app.deeplink2.DateUtils
import app.deeplink2.StringUtils
import app.deeplink2.ImageLoader

import app.tutor.chatslist.ConversationClickListener
import java.util.ArrayList

/**
 * Adapter for the conversation list. It holds the caller's list and changes it in place, so the
 * caller sees every update.
 */
class ConversationAdapter(
    private val context: Context, private val conversationList: ArrayList<Conversation>,
    private val listner: OnConversationClickListener
) :
    RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {

    fun addConversations(list: ArrayList<Conversation>) {
        conversationList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the first row whose id matches and redraws only that row. An id that is not found
     * changes nothing.
     */
    fun updateConversation(newConversation: Conversation) {
        if (conversationList.size == 0) return
        for (i in 0 until conversationList.size) {
            if (conversationList[i].conversationId == newConversation.conversationId) {
                conversationList[i] = newConversation
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Removes any row with the same id, then puts the new one at index 0. This runs only when the
     * list is non-empty, so the first conversation is never added here.
     */
    fun moveConversationToTop(newConversation: Conversation) {
        if (conversationList.size == 0) return
        val iterator = conversationList.iterator()
        while (iterator.hasNext()) {
            val conversation = iterator.next()
            if (conversation.conversationId == newConversation.conversationId) {
                // The loop breaks straight after remove, so the iterator is never advanced past
                // the change.
                conversationList.remove(conversation)
                break
            }
        }
        conversationList.add(0, newConversation)
        notifyDataSetChanged()
    }

    /**
     * Marks every row with a matching id, then redraws the whole list even when nothing matched.
     */
    fun setTypingStatus(message: TypingSocketEvent, isTyping: Boolean) {
        if (conversationList.size == 0) return
        for (conversation in conversationList) {
            if (conversation.conversationId == message.conversationId) {
                conversationList[conversationList.indexOf(conversation)].isTyping = isTyping
                conversationList[conversationList.indexOf(conversation)].whoIsTyping = message.userName
            }
        }
        notifyDataSetChanged()
    }

    fun updateOnlineStatus(onlineEvent: OnlineOfflineSocketEvent) {
        if (conversationList.size == 0) return
        for (conversation in conversationList) {
            // Online state is kept only for one-to-one chats; group rows are skipped.
            if (conversation.conversationId == onlineEvent.conversationId && conversation.conversationType == AppConstants.ConversationType.ONE_2_ONE.value) {
                conversation.isOnline = onlineEvent.isOnline
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_new, parent, false)
        return ConversationViewHolder(view)
    }

    /**
     * Removes the row of the conversation the user left.
     */
    fun removeConversation(conversation: Conversation) {
        val position = conversationList.indexOfFirst { it.conversationId == conversation.conversationId }
        if (position >= 0) {
            conversationList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        conversationList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val conversation = conversationList[position]
        // Rows are set to GONE and then VISIBLE, so every bound row ends up visible.
        holder.itemView.visibility = View.GONE
        holder.itemView.visibility = View.VISIBLE
        holder.nameView.text = if (!TextUtils.isEmpty(conversation.conversationName)) {
            conversation.conversationName
        } else {
            context.getString(R.string.label_not_available)
        }

        if (conversation.conversationType == AppConstants.ConversationType.GROUP.value) {
            holder.userImage.setImageResource(R.drawable.shape_circle_group_chat)
        } else {
            ImageLoader.loadImage(holder.userImage, conversation.conversationImage, conversation.conversationName)
        }
        holder.onlineStatusIcon.visibility = View.GONE
        // Mute is hidden only when isMute is exactly 0. Missing permissions give null, and the
        // icon then shows.
        if (conversation.permissions?.isMute == 0) holder.muteIcon.visibility = View.GONE
        else holder.muteIcon.visibility = View.VISIBLE

        // Unread rows get a highlighted background and bold text. Both branches set every style,
        // because recycled views keep the style from their last binding.
        if (conversation.unreadMessageCount > 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.lightblue))
            holder.lastMessageView.setTextColor(ContextCompat.getColor(context, R.color.colorText))
            holder.lastMessageView.setTypeface(holder.lastMessageView.typeface, Typeface.BOLD)
            holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.lastMessageView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
            holder.lastMessageView.setTypeface(holder.lastMessageView.typeface, Typeface.NORMAL)
            holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
        }
        // isTyping must not be null here, or binding throws.
        if (conversation.isTyping!!) {
            if (conversation.conversationType == AppConstants.ConversationType.ONE_2_ONE.value) {
                holder.lastMessageView.text = "is Typing ..."
            } else if (!TextUtils.isEmpty(conversation.whoIsTyping)) {
                holder.lastMessageView.text = "${conversation.whoIsTyping} is Typing ..."
            }
        } else {
            if (StringUtils.isTextNotEmpty(conversation.lastMessageDetails?.lastMessageText)) {
                if (StringUtils.isTextNotEmpty(conversation.lastMessageDetails?.lastMessagePreText)) {
                    holder.lastMessageView.text = "${conversation.lastMessageDetails?.lastMessagePreText} ${conversation.lastMessageDetails?.lastMessageText}"
                } else {
                    holder.lastMessageView.text = conversation.lastMessageDetails?.lastMessageText.toString()
                }
            } else holder.lastMessageView.text = ""
        }
        // Any failure while formatting the time blanks the time label, so one bad timestamp cannot
        // break binding of the row.
        try {
            if (StringUtils.isTextNotEmpty(conversation.lastMessageDetails?.lastMessageTime)) {

                val processedString = DateUtils.formatMessageTime(
                    conversation.lastMessageDetails?.lastMessageTime,
                    context.getString(R.string.date_format_Z_gmt),
                    context.getString(R.string.date_format_date_month_yy),
                    context.getString(R.string.chat_date_format)
                )
                holder.timeView.text = processedString
            } else holder.timeView.text = ""
        } catch (e: Exception) {
            holder.timeView.text = ""
            e.printStackTrace()
        }

        // Online status is shown only for YES; other values make the icon INVISIBLE, so it still
        // takes space in the layout.
        if (conversation.isOnline == AppConstants.YesNo.YES.value) {
            holder.onlineStatusIcon.visibility = View.VISIBLE
        } else {
            holder.onlineStatusIcon.visibility = View.INVISIBLE
        }
    }

    inner class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tv_user_name)
        val userImage = itemView.findViewById<CircularImageView>(R.id.iv_user_image)
        val onlineStatusIcon = itemView.findViewById<ImageView>(R.id.iv_online_status)
        val lastMessageView = itemView.findViewById<TextView>(R.id.tv_last_msg)
        val timeView = itemView.findViewById<TextView>(R.id.tv_msg_timing)
        val muteIcon = itemView.findViewById<ImageView>(R.id.iv_mute)
        /**
         * Looks up the same view id as onlineStatusIcon.
         */
        val onlineStatusBadge = itemView.findViewById<ImageView>(R.id.iv_online_status)

        init {
            itemView.setOnClickListener(ConversationClickListener(this))
        }

        fun chatClicked() {
            run {
                // -1 is RecyclerView's NO_POSITION; it appears when the row is tapped while its
                // data is changing.
                if (adapterPosition == -1) return
                val conversation = conversationList[adapterPosition]
                listner.onConversationClick(conversation)
                // The unread count is cleared after the callback, and the row is restyled by hand
                // so it looks read without a full rebind.
                conversationList[adapterPosition].unreadMessageCount = 0
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                lastMessageView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                lastMessageView.setTypeface(lastMessageView.typeface, Typeface.NORMAL)
                timeView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
            }
        }
    }

    /**
     * Callback invoked with the tapped conversation.
     */
    interface OnConversationClickListener {
        fun onConversationClick(conversation: Conversation)
    }
}
