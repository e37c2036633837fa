/*
 * Builds the notification centre's tabs from the user's role: a tutor gets "SENT", "RECEIVED" and
 * "SCHEDULED" lists, and anyone else only "RECEIVED". Each tab is a NotificationPanelFragment made
 * with its list type. The fragments report unread counts through onUnreadCountChanged, which
 * relabels the received tab. The role also decides whether the create button shows, and the help
 * link shows only when a notification-centre help video was found.
 */
package co.valmera.app.ui.common.notifications.recieve;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.ui.base.BaseActivity;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.notifications.ui.NotificationPanelFragment;
import app.notifications.ui.NotificationPanelHelpClickListener;
import app.notifications.ui.PanelCreateClickListener;
import app.notifications.ui.TabChangeListener;
import app.payment.tabs.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * The notification centre: a tab for each list of the user's notifications (a tutor's sent and
 * scheduled ones too), the button that creates one (tutors), and the centre's help video.
 */
public class NotificationPanelActivity extends BaseActivity implements NotificationPanelFragment.NotificationPanelListener {

    /**
     * The help video of the notification centre, if the app has one.
     */
    public HelpVideoData bannerData;
    /**
     * Whether the organisation's plan includes sending notifications (a premium tutor's).
     */
    public boolean isPanelActive;
    public TabPagerAdapter tabPagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Position of the received tab: 1 for a tutor, after the sent tab, and 0 otherwise.
     */
    private int receivedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_panel);
        AppComponent dataManager = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager();
        boolean tutor = dataManager.getUserType() == AppConstants.UserRole.TUTOR.getValue();
        // True only for a tutor whose login attempt count is exactly 1.
        isPanelActive = tutor && dataManager.getLoginAttempts() == 1;
        if (dataManager.getHelpVideos() != null) {
            // If several help videos have the notification-centre type, the last one in the list
            // is kept.
            for (HelpVideoData helpVideo : dataManager.getHelpVideos()) {
                if (AppConstants.HelpVideoType.NOTIFICATION_CENTER.getValue().equals(helpVideo.getType())) {
                    bannerData = helpVideo;
                }
            }
        }

        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tab order is fixed as sent, received, scheduled, with the tutor-only tabs on either side
        // of received.
        if (tutor) {
            tabPagerAdapter.addFragment(NotificationPanelFragment.Companion.newInstance("SENT"), getString(R.string.notifications_sent));
        }
        // Read before the received tab is added, so it equals that tab's position.
        receivedTab = tabPagerAdapter.getCount();
        tabPagerAdapter.addFragment(NotificationPanelFragment.Companion.newInstance("RECEIVED"), getString(R.string.notifications_received));
        if (tutor) {
            tabPagerAdapter.addFragment(NotificationPanelFragment.Companion.newInstance("SCHEDULED"), getString(R.string.notifications_scheduled));
        }
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // With up to two pages kept on each side, all three of a tutor's tabs stay loaded
        // whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabChangeListener(this, tabPagerAdapter));

        View create = findViewById(R.id.fab_create_notification);
        create.setVisibility(tutor ? View.VISIBLE : View.GONE);
        create.setOnClickListener(new PanelCreateClickListener(this));
        View help = findViewById(R.id.tv_help_notifications);
        // Hidden when no help video matched, because bannerData then stays null.
        help.setVisibility(bannerData != null ? View.VISIBLE : View.GONE);
        help.setOnClickListener(new NotificationPanelHelpClickListener(this));
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
    }

    /**
     * The received tab shows how many notifications are unread.
     */
    @Override
    public void onUnreadCountChanged(Integer readCount) {
        TabLayout.Tab tab = tabLayout.getTabAt(receivedTab);
        if (tab != null) {
            // A null or zero count gives the plain label; a count of 3, for example, gives the
            // label formatted with 3.
            tab.setText(readCount != null && readCount > 0
                    ? getString(R.string.notifications_received_count, readCount) : getString(R.string.notifications_received));
        }
    }
}
