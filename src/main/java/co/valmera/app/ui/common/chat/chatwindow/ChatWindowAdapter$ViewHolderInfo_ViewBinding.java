/*
 * Connects a ViewHolderInfo to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up a single TextView by id and stores it on the holder's date field, and unbind clears
 * that field again.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import co.nedstark.icsa.R;

public class ChatWindowAdapter$ViewHolderInfo_ViewBinding implements Unbinder {
  public ChatWindowAdapter.ViewHolderInfo target;

  public ChatWindowAdapter$ViewHolderInfo_ViewBinding(ChatWindowAdapter.ViewHolderInfo target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatWindowAdapter.ViewHolderInfo target = this.target;
    // If unbind runs a second time, the target is already null, so the call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
