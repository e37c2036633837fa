/*
 * Declares one inject overload for each class that takes part in injection: activities, fragments
 * and three services, each taking its concrete type. Java picks the overload from the argument's
 * static type at compile time, and the most specific one when a class extends another listed
 * class. Passing a type with no overload here fails to compile, so each new screen needs its own
 * line. Classes written with their full package name are either not imported or share a simple
 * name with an import.
 */
package app.di;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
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
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.TabsActivity;
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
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

import co.valmera.app.ui.common.jwplayer.JWPlayerActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import app.content.list.ContentFragment;
import app.courseoverview.presenter.CourseUpdatesFragment;
import app.courseoverview.ui.OnlineOverviewFragment;
import app.courses.tab.CoursesTabFragment;
import app.videostore.courses.VideoStoreFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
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

import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;

import app.notifications.ui.NotificationPanelFragment;

/**
 * Injects the screens (and services) with their presenters.
 */
public interface ActivityComponent {

    /**
     * Splash, user check and OTP screens come first, then the home activity of each role, tutor,
     * student and parent, from their packages.
     */
    void inject(KSplashActivity activity);

    /**
     * UtmUpdateService is a service, not a screen; its overload works the same way, and the
     * parameter name only marks which kind it is.
     */
    void inject(UtmUpdateService service);

    void inject(CheckUserActivity activity);

    void inject(OtpActivity activity);

    void inject(HomeActivity activity);

    void inject(StudentHomeActivity activity);

    void inject(ParentHomeActivity activity);

    /**
     * Sign-up type, sign-up and post-signup screens from the common and registrationtutor
     * packages.
     */
    void inject(SignUpTypeActivity activity);

    void inject(SignupActivity activity);

    void inject(AfterTutorSignupActivity activity);

    /**
     * Account-level screens: settings, profile editing, custom grading, SMS recharge,
     * refer-and-earn and the survey activity.
     */
    void inject(SettingsActivity activity);

    void inject(EditProfileActivity activity);

    void inject(CustomGradingActivity activity);

    void inject(SmsRechargeActivity activity);

    void inject(ReferEarnActivity activity);

    void inject(SMSurveyActivity activity);


    /**
     * Screens under tutor batch details. OnlineDrasaVexActivity sits among them, although its
     * package is the common video store's batch-detail settings.
     */
    void inject(BatchDetailsActivity activity);

    void inject(OverviewFragment fragment);

    void inject(DrasaVexActivity activity);

    void inject(TabsActivity activity);

    void inject(OnlineDrasaVexActivity activity);

    /**
     * Student-related tutor screens from the batchdetails.students, studentDetails, signups and
     * editstudentparent packages.
     */
    void inject(StudentsFragment fragment);

    void inject(AddStudentsActivity activity);

    void inject(AddStudentFromContactsActivity activity);

    void inject(AddContactManuallyActivity activity);

    void inject(AddParentFromContactsActivity activity);

    void inject(SignUpsActivity activity);

    void inject(StudentDetailsActivity activity);

    void inject(EditStudentParentActivity activity);

    /**
     * Free-resources screens, including study-material folders and tag selection, all under
     * common.freeresources.
     */
    void inject(FreeResourcesActivity activity);

    void inject(StudyMaterialFragment fragment);

    void inject(SelectTagsActivity activity);

    void inject(FolderDetailActivity activity);

    void inject(NewFolderActivity activity);

    void inject(MultilevelFolderDetailsActivity activity);

    /**
     * Enquiry screens. EnquiryDetailsActivity and EnquiryDetailsFragment are different classes in
     * the details and enterdetails packages, so each has its own overload.
     */
    void inject(EnquiriesActivity activity);

    void inject(EnquiryFilterActivity activity);

    void inject(EnquiryDetailsActivity activity);

    void inject(AddEnquiryActivity activity);

    void inject(AssignLeadActivity activity);

    void inject(EnquiryDetailsFragment fragment);

    /**
     * This is the tutor BatchesFragment from the import. The student class with the same simple
     * name is written in full further down, since Java allows only one single-type import per
     * simple name.
     */
    void inject(BatchesFragment fragment);

    void inject(DashboardFragment fragment);

    void inject(AllBatchesActivity activity);

    /**
     * Batch creation and update screens from the createbatch package, with their fragments.
     */
    void inject(CreateBatchActivity activity);

    void inject(BatchInfoFragment fragment);

    void inject(BatchTimingFragment fragment);

    void inject(SelectActivity activity);

    void inject(SelectStudentsFragment fragment);

    void inject(UpdateBatchActivity activity);

    /**
     * Video-store and course screens: three from app packages, the rest from the videostore and
     * jwplayer packages under co.valmera.
     */
    void inject(VideoStoreFragment fragment);

    void inject(CoursesTabFragment fragment);

    void inject(OnlineBatchDetailActivity activity);

    void inject(OnlineOverviewFragment fragment);

    void inject(ContentFragment fragment);

    void inject(CourseUpdatesFragment fragment);

    void inject(CourseDetailActivity activity);

    void inject(JWPlayerActivity activity);

    /**
     * Chat screens from the tutor chats list and the common chat and chatV2 packages, including
     * the SendChatMessageService service.
     */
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

    /**
     * Fee-management screens under tutor.feemanagement, followed by the student PayFeeActivity.
     */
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

    /**
     * Notification screens: the panel from app.notifications.ui and the rest from
     * common.notifications, then the tutor composemessage screens.
     */
    void inject(NotificationPanelFragment fragment);

    void inject(NotificationDetailActivity activity);

    void inject(CreateNotificationsActivity activity);

    void inject(NotificationRecipientsActivity activity);

    void inject(RecipientDetailsActivity activity);

    void inject(LandingActivity activity);

    void inject(CreateMessageActivity activity);

    void inject(SelectStudentFromBatchesActivity activity);

    /**
     * The third service, injected through its own overload like the others.
     */
    void inject(FcmInstanceIDService service);

    /**
     * More tutor screens: the home timetable, event creation, and batch-detail announcements and
     * resources.
     */
    void inject(TimeTableFragment fragment);

    void inject(CreateEventActivity activity);

    void inject(AnnouncementHistoryFragment fragment);

    void inject(AnnouncementPreviewActivity activity);

    void inject(ResourcesFragment fragment);

    void inject(AddResourceActivity activity);

    /**
     * Student dashboard, batch list and batch details, then the parent's student search.
     */
    void inject(StudentDashboardFragment fragment);

    /**
     * Written in full because BatchesFragment already names the imported tutor class; overload
     * resolution tells the two apart because they are distinct types.
     */
    void inject(co.valmera.app.ui.student.home.batcheslist.BatchesFragment fragment);

    void inject(StudentBatchDetailsActivity activity);

    void inject(SearchStudentActivity activity);

    /**
     * From here on the classes are not imported and are named in full; attendance, homework and
     * the tests area follow.
     */
    void inject(co.valmera.app.ui.tutor.attendance.AttendanceActivity activity);

    void inject(co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment fragment);

    void inject(co.valmera.app.ui.student.attendance.StudentAttendanceFragment fragment);

    /**
     * The tutor homework fragment, then the student homework detail activity.
     */
    void inject(co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment fragment);

    void inject(co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity activity);
    // the tests area (batch tests, create and assign, performance, leaderboard, student and course tests)
    void inject(co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment fragment);
    void inject(co.valmera.app.ui.tutor.createtest.CreateTestActivity activity);
    void inject(co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment fragment);
    void inject(co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment fragment);
    void inject(co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment fragment);
    void inject(co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity activity);
    void inject(co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity activity);
    void inject(co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment fragment);
    void inject(co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment fragment);
    /**
     * LeaderboardFragment sits in app.adapters, outside the co.valmera packages, but is injected
     * like the others.
     */
    void inject(app.adapters.LeaderboardFragment fragment);
    void inject(co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity activity);
    /**
     * Student CMS screens: instructions, a single-question fragment and a web view activity.
     */
    void inject(co.valmera.app.ui.student.cms.instructions.InstructionsActivity activity);
    void inject(co.valmera.app.ui.student.cms.question.SingleQuesFragment fragment);
    void inject(co.valmera.app.ui.student.cms.web.CMSWebviewActivity activity);
    /**
     * A video-store test-stats activity ends the list.
     */
    void inject(co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity activity);
}
