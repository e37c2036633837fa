/*
 * View that sets its replies toggle to the given on or off state.
 */
package app.chat.conversationinfo;

import app.base.MvpView;

public interface ConversationInfoView extends MvpView {

    void updateReplyToggle(boolean repliesEnabled);
}
