package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import co.valmera.app.ui.common.jwplayer.JWPlayerActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import app.content.list.ContentFragment;
import app.courseoverview.presenter.CourseUpdatesFragment;
import app.courseoverview.ui.OnlineOverviewFragment;
import app.courses.tab.CoursesTabFragment;
import app.videostore.courses.VideoStoreFragment;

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

    void inject(VideoStoreFragment fragment);

    void inject(CoursesTabFragment fragment);

    void inject(OnlineBatchDetailActivity activity);

    void inject(OnlineOverviewFragment fragment);

    void inject(ContentFragment fragment);

    void inject(CourseUpdatesFragment fragment);

    void inject(CourseDetailActivity activity);

    void inject(JWPlayerActivity activity);
}
