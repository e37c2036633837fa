package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;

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

    void inject(EnquiriesActivity activity);

    void inject(EnquiryFilterActivity activity);

    void inject(EnquiryDetailsActivity activity);

    void inject(AddEnquiryActivity activity);

    void inject(AssignLeadActivity activity);

    void inject(EnquiryDetailsFragment fragment);
}
