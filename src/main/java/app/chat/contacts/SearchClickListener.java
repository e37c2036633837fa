/*
 * Forwards a click to the activity's onSearchClicked through Butter Knife's debouncing base class,
 * which ignores rapid repeat clicks.
 */
package app.chat.contacts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {

  public final ChatContactsActivity_ViewBinding binding;
  public final ChatContactsActivity activity;

  public SearchClickListener(
          ChatContactsActivity_ViewBinding binding,
          ChatContactsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {

    activity.onSearchClicked();
  }
}
