/*
 * Connects every view of a multimedia chat row, with a left and a right version of most of them,
 * to the holder's fields. It attaches click or long-click listener objects to nine of those views,
 * each built with this binding and the holder. The quoted descriptions name the holder method each
 * listener stands for. Views that receive listeners are also kept in this binding's own fields, so
 * unbind can detach them after clearing the holder.
 */
package co.valmera.app.ui.common.chatV2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import chat.conversations.DoodleOptionClick;
import chat.conversations.LeftDoodleOptionClick;
import chat.conversations.LeftImageDownloadClick;
import chat.conversations.LeftImageDownloadClickAlt;
import chat.conversations.LeftMessageLongClick;
import chat.conversations.ResendClick;
import chat.conversations.RightImageDownloadClick;
import chat.conversations.RightImageDownloadClickAlt;
import chat.conversations.RightMessageLongClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds every view of a multimedia row and wires its click and long-click handlers to the holder's
 * methods.
 */
public class ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. It becomes null after unbind, which also marks the
   * binding as cleared.
   */
  public ChatWindowAdapterV2.ViewHolderMultimedia target;

  /**
   * Each listener-bearing view is kept here so unbind can detach its listener even after the
   * holder's fields are nulled.
   */
  public View viewMessageWidthChangeLayoutLeftInner;

  public View viewImageDownloadLeft;

  public View viewMessageLeft;

  public View viewFabDoodleLeft;

  public View viewMessageWidthChangeLayoutRightInner;

  public View viewImageDownloadRight;

  public View viewMessageRight;

  public View viewMessageLayoutResendClickRight;

  public View viewFabDoodleRight;

  /**
   * Every view is looked up as required, so the row layout must contain all of them, both left and
   * right, or construction fails.
   */
  public ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding(
      final ChatWindowAdapterV2.ViewHolderMultimedia target, View source) {
    // Stored first, because the listener objects created below are given this binding.
    this.target = target;

    // Reused for each view that needs both a holder field and a listener.
    View view;
    // The quoted description appears in the exception message if the id is missing.
    target.message_layout_left = Utils.findRequiredViewAsType(source, R.id.message_layout_left, "field 'message_layout_left'", LinearLayout.class);
    target.message_width_change_layout_left_outer = Utils.findRequiredViewAsType(source, R.id.message_width_change_layout_left_outer, "field 'message_width_change_layout_left_outer'", LinearLayout.class);
    // Unlike the outer layout, the inner container is also clickable and routes to the same
    // download handler as the download icon.
    view = Utils.findRequiredView(source, R.id.message_width_change_layout_left_inner, "field 'message_width_change_layout_left_inner' and method 'onImageDownloadLeftClicked'");
    // castView throws if the view found is not a RelativeLayout.
    target.message_width_change_layout_left_inner = Utils.castView(view, R.id.message_width_change_layout_left_inner, "field 'message_width_change_layout_left_inner'", RelativeLayout.class);
    viewMessageWidthChangeLayoutLeftInner = view;
    view.setOnClickListener(new LeftImageDownloadClickAlt(this, target));
    target.imageView_message_left = Utils.findRequiredViewAsType(source, R.id.imageView_message_left, "field 'imageView_message_left'", ImageView.class);
    target.progress_bar_left = Utils.findRequiredViewAsType(source, R.id.progress_bar_left, "field 'progress_bar_left'", ProgressBar.class);
    // The description names the same download method as the inner layout above, but this icon gets
    // its own listener class, LeftImageDownloadClick.
    view = Utils.findRequiredView(source, R.id.imageView_download_left, "field 'imageView_download_left' and method 'onImageDownloadLeftClicked'");
    target.imageView_download_left = Utils.castView(view, R.id.imageView_download_left, "field 'imageView_download_left'", ImageView.class);
    viewImageDownloadLeft = view;
    view.setOnClickListener(new LeftImageDownloadClick(this, target));
    target.sender_left = Utils.findRequiredViewAsType(source, R.id.sender_left, "field 'sender_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_left, "field 'message_left' and method 'onLeftMessageClicked'");
    target.message_left = Utils.castView(view, R.id.message_left, "field 'message_left'", TextView.class);
    viewMessageLeft = view;
    // A long press, not a plain tap, triggers the message handler; its result decides whether the
    // press is consumed.
    view.setOnLongClickListener(new LeftMessageLongClick(this, target));
    target.time_left = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'time_left'", TextView.class);
    // Both doodle buttons are described as onDoodleOptionClicked, but the left one gets
    // LeftDoodleOptionClick and the right one gets DoodleOptionClick.
    view = Utils.findRequiredView(source, R.id.fabDoodleLeft, "field 'fab_doodle_left' and method 'onDoodleOptionClicked'");
    target.fab_doodle_left = Utils.castView(view, R.id.fabDoodleLeft, "field 'fab_doodle_left'", FloatingActionButton.class);
    viewFabDoodleLeft = view;
    view.setOnClickListener(new LeftDoodleOptionClick(this, target));
    // The right side repeats the left side's layout, outer and inner containers, image, progress
    // bar and download icon, without a sender view.
    target.message_layout_right = Utils.findRequiredViewAsType(source, R.id.message_layout_right, "field 'message_layout_right'", LinearLayout.class);
    target.message_width_change_layout_right_outer = Utils.findRequiredViewAsType(source, R.id.message_width_change_layout_right_outer, "field 'message_width_change_layout_right_outer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_width_change_layout_right_inner, "field 'message_width_change_layout_right_inner' and method 'onImageDownloadRightClicked'");
    target.message_width_change_layout_right_inner = Utils.castView(view, R.id.message_width_change_layout_right_inner, "field 'message_width_change_layout_right_inner'", RelativeLayout.class);
    viewMessageWidthChangeLayoutRightInner = view;
    view.setOnClickListener(new RightImageDownloadClickAlt(this, target));
    target.imageView_message_right = Utils.findRequiredViewAsType(source, R.id.imageView_message_right, "field 'imageView_message_right'", ImageView.class);
    target.progress_bar_right = Utils.findRequiredViewAsType(source, R.id.progress_bar_right, "field 'progress_bar_right'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imageView_download_right, "field 'imageView_download_right' and method 'onImageDownloadRightClicked'");
    target.imageView_download_right = Utils.castView(view, R.id.imageView_download_right, "field 'imageView_download_right'", ImageView.class);
    viewImageDownloadRight = view;
    view.setOnClickListener(new RightImageDownloadClick(this, target));
    // As on the left, the right message text reacts to a long press through its own listener
    // class.
    view = Utils.findRequiredView(source, R.id.message_right, "field 'message_right' and method 'onRightMessageClicked'");
    target.message_right = Utils.castView(view, R.id.message_right, "field 'message_right'", TextView.class);
    viewMessageRight = view;
    view.setOnLongClickListener(new RightMessageLongClick(this, target));
    target.time_right = Utils.findRequiredViewAsType(source, R.id.time_right, "field 'time_right'", TextView.class);
    // Bound as a plain field with no listener; taps for resending go to the surrounding layout
    // below.
    target.textViewTapToResend = Utils.findRequiredViewAsType(source, R.id.textViewTapToResend, "field 'textViewTapToResend'", TextView.class);
    // Only the right side has a resend layout, and taps on it go to ResendClick.
    view = Utils.findRequiredView(source, R.id.message_layout_resend_click_right, "field 'message_layout_resend_click_right' and method 'onResendClicked'");
    target.message_layout_resend_click_right = Utils.castView(view, R.id.message_layout_resend_click_right, "field 'message_layout_resend_click_right'", LinearLayout.class);
    viewMessageLayoutResendClickRight = view;
    view.setOnClickListener(new ResendClick(this, target));
    view = Utils.findRequiredView(source, R.id.fabDoodleRight, "field 'fab_doodle_right' and method 'onDoodleOptionClicked'");
    target.fab_doodle_right = Utils.castView(view, R.id.fabDoodleRight, "field 'fab_doodle_right'", FloatingActionButton.class);
    viewFabDoodleRight = view;
    view.setOnClickListener(new DoodleOptionClick(this, target));
    // A single date view serves both sides.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatWindowAdapterV2.ViewHolderMultimedia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail fast instead of touching views twice.
    this.target = null;

    // Every holder field set in the constructor is cleared here, so the holder keeps no views
    // after unbind.
    target.message_layout_left = null;
    target.message_width_change_layout_left_outer = null;
    target.message_width_change_layout_left_inner = null;
    target.imageView_message_left = null;
    target.progress_bar_left = null;
    target.imageView_download_left = null;
    target.sender_left = null;
    target.message_left = null;
    target.time_left = null;
    target.fab_doodle_left = null;
    target.message_layout_right = null;
    target.message_width_change_layout_right_outer = null;
    target.message_width_change_layout_right_inner = null;
    target.imageView_message_right = null;
    target.progress_bar_right = null;
    target.imageView_download_right = null;
    target.message_right = null;
    target.time_right = null;
    target.textViewTapToResend = null;
    target.message_layout_resend_click_right = null;
    target.fab_doodle_right = null;
    target.date = null;

    // Listeners are removed so the views stop holding the anonymous classes, which hold the
    // holder.
    viewMessageWidthChangeLayoutLeftInner.setOnClickListener(null);
    // Each kept view is cleared after its listener is removed, because it is the only route to
    // that view once the holder fields are null.
    viewMessageWidthChangeLayoutLeftInner = null;
    viewImageDownloadLeft.setOnClickListener(null);
    viewImageDownloadLeft = null;
    // Long-click listeners are removed with setOnLongClickListener, matching how they were set. A
    // setOnClickListener call would leave them in place.
    viewMessageLeft.setOnLongClickListener(null);
    viewMessageLeft = null;
    viewFabDoodleLeft.setOnClickListener(null);
    viewFabDoodleLeft = null;
    viewMessageWidthChangeLayoutRightInner.setOnClickListener(null);
    viewMessageWidthChangeLayoutRightInner = null;
    viewImageDownloadRight.setOnClickListener(null);
    viewImageDownloadRight = null;
    viewMessageRight.setOnLongClickListener(null);
    viewMessageRight = null;
    viewMessageLayoutResendClickRight.setOnClickListener(null);
    viewMessageLayoutResendClickRight = null;
    viewFabDoodleRight.setOnClickListener(null);
    viewFabDoodleRight = null;
  }
}
