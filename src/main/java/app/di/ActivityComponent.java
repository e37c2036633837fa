package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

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

    void inject(SMSurveyActivity activity);

    void inject(FreeResourcesActivity activity);

    void inject(StudyMaterialFragment fragment);

    void inject(SelectTagsActivity activity);

    void inject(FolderDetailActivity activity);

    void inject(NewFolderActivity activity);

    void inject(MultilevelFolderDetailsActivity activity);

    void inject(EnquiriesActivity activity);

    void inject(EnquiryFilterActivity activity);

    void inject(EnquiryDetailsActivity activity);

    void inject(AddEnquiryActivity activity);

    void inject(AssignLeadActivity activity);

    void inject(EnquiryDetailsFragment fragment);

    void inject(BatchesFragment fragment);

    void inject(DashboardFragment fragment);

    void inject(AllBatchesActivity activity);

    void inject(CreateBatchActivity activity);

    void inject(BatchInfoFragment fragment);

    void inject(BatchTimingFragment fragment);

    void inject(SelectActivity activity);

    void inject(SelectStudentsFragment fragment);

    void inject(UpdateBatchActivity activity);

    void inject(StudentDashboardFragment fragment);

    void inject(co.valmera.app.ui.student.home.batcheslist.BatchesFragment fragment);

    void inject(StudentBatchDetailsActivity activity);

    void inject(SearchStudentActivity activity);
}
