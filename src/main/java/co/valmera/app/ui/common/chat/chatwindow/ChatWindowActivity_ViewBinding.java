/*
 * Looks up the chat window's views in the inflated layout, stores them in the activity's fields,
 * and wires six clicks (gallery, send, attach, record, back, info) to handlers on the activity.
 * The constructor must run after the layout is in place on source. unbind reverses it once: it
 * nulls the activity's fields and detaches every click listener held in this object's view fields.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.chat.listeners.AttachClickListener;
import app.chat.listeners.ChatInfoClickListener;
import app.chat.listeners.ChatWindowBackClickListener;
import app.chat.listeners.RecordAudioClickListener;
import app.chat.listeners.SendMessageClickListener;

/**
 * Connects the chat window's views to the activity's fields and its buttons to the activity.
 */
public class ChatWindowActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity. unbind sets it to null, and that null is also what
     * marks the binding as cleared.
     */
    public ChatWindowActivity target;
    /**
     * The clickable views are kept here only so unbind can remove their listeners. Of these, only
     * the send icon is also stored on the activity.
     */
    public View viewSend;
    public View viewAttach;
    public View viewRecord;
    public View viewBack;
    public View viewInfo;
    public View viewGallery;

    public ChatWindowActivity_ViewBinding(ChatWindowActivity target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the quoted field when the id is missing from the
        // layout, so every one of these views is mandatory.
        target.textViewChatsTitle = Utils.findRequiredViewAsType(source, R.id.textViewChatsTitle, "field 'textViewChatsTitle'", TextView.class);
        target.textViewChatsSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewChatsSubTitle, "field 'textViewChatsSubTitle'", TextView.class);
        target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", ImageView.class);
        target.recyclerViewMessagesChat = Utils.findRequiredViewAsType(source, R.id.recyclerViewMessagesChat, "field 'recyclerViewMessagesChat'", RecyclerView.class);
        target.swipeRefreshLayoutChatWindow = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutChatWindow, "field 'swipeRefreshLayoutChatWindow'", SwipeRefreshLayout.class);
        target.textViewInternetBanner = Utils.findRequiredViewAsType(source, R.id.textViewInternetBanner, "field 'textViewInternetBanner'", TextView.class);
        target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
        target.layoutSendChatMessage = Utils.findRequiredViewAsType(source, R.id.layoutSendChatMessage, "field 'layoutSendChatMessage'", LinearLayout.class);
        target.progressBarChat = Utils.findRequiredViewAsType(source, R.id.progressBarChat, "field 'progressBarChat'", ProgressBar.class);
        target.galleryPager = Utils.findRequiredViewAsType(source, R.id.galleryPager, "field 'galleryPager'", ViewPager.class);
        // The gallery icon is not kept on the activity; only its click is wired, and it calls
        // onGalleryClicked directly.
        viewGallery = Utils.findRequiredView(source, R.id.ivGallery, "method 'onGalleryClicked'");
        viewGallery.setOnClickListener(view -> target.onGalleryClicked());
        // The send icon is looked up once and serves three roles: the activity's ivSendMessage
        // field, the viewSend handle for unbind, and the click target.
        View view = Utils.findRequiredView(source, R.id.ivSendMessage, "field 'ivSendMessage' and method 'onSendMessageClicked'");
        target.ivSendMessage = Utils.castView(view, R.id.ivSendMessage, "field 'ivSendMessage'", ImageView.class);
        viewSend = view;
        // Each listener object receives both this binding and the activity; what it calls is
        // defined in its own class.
        view.setOnClickListener(new SendMessageClickListener(this, target));
        viewAttach = Utils.findRequiredView(source, R.id.ivAttach, "method 'onAttachClicked'");
        viewAttach.setOnClickListener(new AttachClickListener(this, target));
        viewRecord = Utils.findRequiredView(source, R.id.ivRecordAudio, "method 'recordAndSendAudio'");
        viewRecord.setOnClickListener(new RecordAudioClickListener(this, target));
        viewBack = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
        viewBack.setOnClickListener(new ChatWindowBackClickListener(this, target));
        viewInfo = Utils.findRequiredView(source, R.id.layoutChatInfo, "method 'onChatInfoClicked'");
        viewInfo.setOnClickListener(new ChatInfoClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a second unbind call hits the check
        // and throws instead of clearing twice.
        ChatWindowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textViewChatsTitle = null;
        target.textViewChatsSubTitle = null;
        target.ivOnlineStatus = null;
        target.recyclerViewMessagesChat = null;
        target.swipeRefreshLayoutChatWindow = null;
        target.textViewInternetBanner = null;
        target.editTextMessage = null;
        target.layoutSendChatMessage = null;
        target.progressBarChat = null;
        target.galleryPager = null;
        target.ivSendMessage = null;
        // The listeners are cleared but the view fields stay set, so this object still holds the
        // views after unbinding.
        for (View view : new View[]{viewSend, viewAttach, viewRecord, viewBack, viewInfo, viewGallery}) {
            view.setOnClickListener(null);
        }
    }
}
