package app.di;

import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

/**
 * Injects the screens (and services) with their presenters.
 */
public interface ActivityComponent {

    void inject(KSplashActivity activity);

    void inject(UtmUpdateService service);

    void inject(CheckUserActivity activity);

    void inject(OtpActivity activity);

    void inject(HomeActivity activity);

    void inject(StudentHomeActivity activity);

    void inject(ParentHomeActivity activity);

    void inject(ChatsListFragment fragment);

    void inject(ChatWindowActivity activity);

    void inject(SendChatMessageService service);

    void inject(SelectRecipientActivity activity);

    void inject(ShowAllFiltersActivity activity);

    void inject(CreateGroupActivity activity);

    void inject(CreateBroadcastActivity activity);

    void inject(ChatContactsActivity activity);

    void inject(ConversationInfoActivity activity);

    void inject(SelectContactsFragment fragment);
}
