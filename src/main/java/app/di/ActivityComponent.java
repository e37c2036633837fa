package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity;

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

    void inject(SignUpTypeActivity activity);

    void inject(SignupActivity activity);

    void inject(AfterTutorSignupActivity activity);

    void inject(SettingsActivity activity);

    void inject(EditProfileActivity activity);

    void inject(CustomGradingActivity activity);

    void inject(SmsRechargeActivity activity);

    void inject(ReferEarnActivity activity);

    void inject(PaymentsActivity activity);

    void inject(UnpaidFragment fragment);

    void inject(UpcomingFragment fragment);

    void inject(PaidFragment fragment);

    void inject(BellaViaFragment fragment);

    void inject(StudentListActivity activity);

    void inject(FeeRecordActivity activity);

    void inject(PaymentsInstallmentsActivity activity);

    void inject(StudentPaymentDetailsActivity activity);

    void inject(RecordPaymentActivity activity);

    void inject(PaymentSettingsActivity activity);

    void inject(CaretakerSettingsActivity activity);

    void inject(PaymentNotificationsActivity activity);

    void inject(StructuresSettingsActivity activity);

    void inject(StructureInstallmentsActivity activity);

    void inject(PayFeeActivity activity);
}
