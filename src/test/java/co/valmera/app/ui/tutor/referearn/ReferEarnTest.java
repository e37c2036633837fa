/*
 * Walks one path from the tutor's home screen: log in, open the drawer's refer option, check the
 * full-screen banner holds a bitmap, tap it to reach ReferEarnActivity, then tap its button. The
 * share must go out as a chooser that wraps the real share intent, whose text carries the referral
 * link.
 */
package co.valmera.app.ui.tutor.referearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.fullscreen.FullScreenActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's refer-and-earn banner opens full screen; a tap on it opens the invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferEarnTest extends AppTestBase {

    @Test
    public void theBannerOpensTheInvitationThatNamesTheTutor() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        FullScreenActivity banner = start(FullScreenActivity.class, openDrawerOption(home, "Refer and earn"));
        // The cast throws ClassCastException if the banner holds any drawable other than a
        // BitmapDrawable, so this also checks what kind of image was loaded.
        assertNotNull(((BitmapDrawable) banner.iv_full_screen.getDrawable()).getBitmap());

        click(banner.iv_full_screen);
        ReferEarnActivity refer = start(ReferEarnActivity.class, next(banner));
        click(refer.btn_refer_earn);
        Intent chooser = next(refer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT. The referrer value at the
        // end of the expected link is what ties the invitation to the logged-in tutor.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I run my classes on Valmera. Join me: https://valmera.example/app?referrer=101",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
