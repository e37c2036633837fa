/*
 * Creates a members injector for every activity, fragment and service that ActivityComponent
 * declares, and answers each inject call by running the matching injector. A handful of video
 * store and course screens skip the stored injector and have a fresh presenter assigned inline.
 * Every presenter is built from the same three providers: the data manager taken from the
 * application component, the scheduler provider from the activity module, and a composite
 * disposable from the module's factory. The Builder must receive both the application component
 * and the activity module before build(), because the constructor dereferences both at once. After
 * construction the component keeps no reference to the Builder, so inject calls only read the
 * final fields set up here.
 */
package app.di;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import app.announcement.preview.AnnouncementPreviewActivity_MembersInjector;
import app.announcement.preview.AnnouncementPreviewPresenterFactory;
import app.announcement.preview.AnnouncementPreviewView;
import app.di.module.ProvideResourcesPresenterFactory;
import app.tutor.announcements.history.AnnouncementHistoryFragmentInjector;
import app.tutor.announcements.history.AnnouncementHistoryPresenter_Factory;
import app.tutor.announcements.history.AnnouncementHistoryView;
import app.tutor.batch.resources.ResourcesFragment_MembersInjector;
import app.tutor.batch.resources.ResourcesPresenterFactory;
import app.tutor.batch.resources.ResourcesView;
import app.tutor.batch.resources.addresource.AddResourceMembersInjector;
import app.tutor.batch.resources.addresource.AddResourceMvpView;
import app.tutor.batch.resources.addresource.AddResourcePresenterFactory;
import app.tutor.createevent.di.CreateEventActivity_MembersInjector;
import app.tutor.createevent.di.CreateEventMvpView;
import app.tutor.createevent.di.CreateEventPresenter_Factory;
import app.tutor.timetable.ui.TimeTableFragment_MembersInjector;
import app.tutor.timetable.ui.TimetablePresenterFactory;
import app.tutor.timetable.ui.TimetableView;
import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;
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

import app.base.MvpPresenter;
import app.base.MvpView;
import app.base.MvpView;
import app.base.PresenterFactory;
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import app.content.list.ContentFragment;
import app.content.list.ContentListMvpView;
import app.content.list.ContentPresenter;
import app.courseoverview.presenter.CourseUpdatesFragment;
import app.courseoverview.presenter.CourseUpdatesView;
import app.courseoverview.presenter.OverviewPresenter;
import app.courseoverview.ui.OnlineOverviewFragment;
import app.courseoverview.ui.OverviewPresenterImpl;
import app.courseoverview.ui.OverviewView;
import app.courses.tab.CoursesPresenterImpl;
import app.courses.tab.CoursesTabFragment;
import app.courses.tab.CoursesView;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import app.broadcast.create.listeners.BroadcastPresenterFactory;
import app.broadcast.create.listeners.CreateBroadcastActivityInjector;
import app.broadcast.create.listeners.CreateBroadcastView;
import app.chat.contacts.ChatContactsActivityMembersInjector;
import app.chat.contacts.ChatContactsPresenterFactory;
import app.chat.contacts.ChatContactsView;
import app.chat.conversationinfo.ConversationInfoActivityMembersInjector;
import app.chat.conversationinfo.ConversationInfoPresenterFactory;
import app.chat.conversationinfo.ConversationInfoView;
import app.chat.group.CreateGroupActivityInjector;
import app.contacts.select.ContactsFragmentInjector;
import app.chat.group.CreateGroupPresenterFactory;
import app.chat.group.GroupChatView;
import app.chat.listeners.ChatWindowActivityMembersInjector;
import app.chat.listeners.ChatWindowPresenter;
import app.chat.listeners.ShowAllFiltersMembersInjector;
import app.chat.recipient.ChatUsersView;
import app.chat.recipient.RecipientPresenter;
import app.chat.recipient.SelectRecipientActivityInjector;
import app.chat.recipient.SelectRecipientPresenterFactory;
import app.chat.send.SendChatMessageServiceMembersInjector;
import app.chat.send.SendMessagePresenterFactory;
import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.di.module.ActivityModule;
import app.di.module.ProvideCheckUserPresenterFactory;
import app.di.module.ProvideContentListPresenterFactory;
import app.jwplayer.JWPlayerPresenter;
import app.jwplayer.JWPlayerMvpView;
import app.di.module.ProvideCompositeDisposableFactory;
import app.factory.smsrecharge.SmsRechargeActivityMembersInjector;
import app.factory.smsrecharge.SmsRechargePresenter;
import app.factory.smsrecharge.SmsRechargePresenterFactory;
import app.factory.smsrecharge.SmsRechargeView;
import app.grading.settings.CustomGradingActivityMembersInjector;
import app.grading.settings.CustomGradingPresenterFactory;
import app.grading.settings.GradingPresenterContract;
import app.grading.settings.GradingView;
import app.folderdetail.mvp.FolderDetailActivity_MembersInjector;
import app.folderdetail.mvp.FolderDetailMvpView;
import app.folderdetail.mvp.FolderDetailPresenter_Factory;
import app.freeresources.studymaterial.StudyMaterialMembersInjector;
import app.freeresources.studymaterial.StudyMaterialMvpView;
import app.freeresources.studymaterial.StudyMaterialPresenterFactory;
import app.freeresources.tags.AddTagMvpView;
import app.freeresources.tags.AddTagPresenterFactory;
import app.freeresources.tags.SelectTagsMembersInjector;
import app.home.presenter.HomeActivityMembersInjector;
import app.home.presenter.HomeMvpView;
import app.home.presenter.HomePresenterFactory;
import app.home.presenter.HomeMvpPresenter;
import app.injection.checkuser.CheckUserActivityInjector;
import app.injection.checkuser.CheckUserPresenterFactory;
import app.newfolder.mvp.NewFolderActivity_MembersInjector;
import app.newfolder.mvp.NewFolderPresenter;
import app.otp.OtpActivityMembersInjector;
import app.otp.OtpPresenter;
import app.otp.OtpPresenterImplFactory;
import app.otp.OtpView;
import app.parent.home.di.ParentHomeActivityInjector;
import app.profile.edit.EditProfileActivity_MembersInjector;
import app.profile.edit.TutorBankDetailsMvpView;
import app.profile.edit.TutorBankDetailsPresenter_Factory;
import app.profile.edit.TutorBankDetailsMvpPresenter;
import app.registration.tutor.AfterTutorSignupActivity_MembersInjector;
import app.settings.SettingsActivityInjector;
import app.settings.SettingsMvpView;
import app.settings.SettingsPresenterFactory;
import app.settings.SettingsMvpPresenter;
import app.signup.otp.SignupActivity_MembersInjector;
import app.signup.otp.SignupMvpView;
import app.signup.otp.SignupPresenter;
import app.signup.otp.SignupPresenter_Factory;
import app.signup.type.SignUpTypeActivity_MembersInjector;
import app.signup.type.SignUpTypeMvpPresenter;
import app.signup.type.SignUpTypeMvpView;
import app.signup.type.SignUpTypePresenter_Factory;
import app.splash.di.SplashActivityInjector;
import app.splash.di.SplashPresenter;
import app.splash.di.SplashView;
import app.splash.utm.di.GenericPresenterFactory;
import app.splash.utm.di.UtmUpdatePresenterFactory;
import app.splash.utm.di.UtmUpdateServiceInjector;
import app.splash.utm.di.UtmUpdateView;
import app.ui.referearn.di.ReferEarnActivityMembersInjector;
import app.survey.di.SurveyActivityInjector;
import app.ui.freeresources.FreeResourcesActivityMembersInjector;
import app.ui.freeresources.FreeResourcesPresenterFactory;
import app.ui.freeresources.FreeResourcesView;
import app.ui.freeresources.multilevelfolder.MultilevelFolderDetailsMembersInjector;
import app.ui.freeresources.multilevelfolder.MultilevelFolderPresenterImpl;
import app.tutor.chatslist.ChatsListFragmentMembersInjector;
import app.tutor.chatslist.ChatsListPresenter_Factory;
import app.ui.student.home.StudentHomeActivity_MembersInjector;
import app.enquiry.details.mvp.EnquiryDetailsActivity_MembersInjector;
import app.enquiry.details.mvp.EnquiryDetailsMvpPresenter;
import app.enquiry.details.mvp.EnquiryDetailsMvpView;
import app.enquiry.details.mvp.EnquiryDetailsPresenter_Factory;
import app.tutor.enquiry.create.AddEnquiryActivityMembersInjector;
import app.tutor.enquiry.create.AssignLeadActivityMembersInjector;
import app.tutor.enquiry.create.AssignLeadMvpView;
import app.tutor.enquiry.create.EnquiryCreateContract;
import app.tutor.enquiry.create.EnquiryCreatePresenter_Factory;
import app.tutor.enquiry.list.helpers.EnquiriesActivity_MembersInjector;
import app.tutor.enquiry.list.helpers.EnquiriesPresenter;
import app.tutor.enquiry.list.helpers.EnquiriesPresenter_Factory;
import app.tutor.enquiry.list.helpers.EnquiriesView;
import enquiry.enterdetails.listeners.EnquiryDetailsFragment_MembersInjector;
import enquiry.filter.EnquiryFilterActivity_MembersInjector;
import enquiry.filter.EnquiryFilterPresenter;
import enquiry.filter.EnquiryFilterPresenterImpl_Factory;
import enquiry.filter.EnquiryListView;
import app.tutor.allbatches.AllBatchesActivityMembersInjector;
import app.tutor.allbatches.AllBatchesPresenter;
import app.tutor.allbatches.AllBatchesPresenterFactory;
import app.tutor.allbatches.AllBatchesView;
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
import app.addstudents.contacts.AddContactsMvpView;
import app.addstudents.contacts.AddContactsPresenterContract;
import app.addstudents.contacts.AddContactsPresenter_Factory;
import app.addstudents.contacts.AddStudentFromContactsActivity_MembersInjector;
import app.addstudents.ui.AddStudentsActivity_MembersInjector;
import app.batch.settings.OnlineDrasaVexPresenter;
import app.batchdetails.BatchDetailsActivityMembersInjector;
import app.batchdetails.BatchDetailsPresenterFactory;
import app.batchdetails.BatchDetailsView;
import app.drasavex.DrasaVexActivityInjector;
import app.drasavex.DrasaVexPresenterFactory;
import app.drasavex.DrasaVexView;
import app.tutor.batchstudents.StudentsFragment_MembersInjector;
import app.tutor.editstudentparent.EditStudentParentActivityMembersInjector;
import app.tutor.editstudentparent.EditStudentParentMvpView;
import app.tutor.editstudentparent.EditStudentParentPresenter_Factory;
import app.tutor.studentdetails.StudentDetailsActivityMembersInjector;
import app.tutor.studentdetails.StudentDetailsPresenterFactory;
import app.tutor.studentdetails.StudentDetailsView;
import app.ui.addcontact.manual.AddContactManuallyActivityInjector;
import app.ui.addparent.di.AddParentActivityInjector;
import app.ui.signups.di.SignUpsMembersInjector;
import app.ui.signups.di.SignUpsMvpView;
import app.ui.signups.di.SignUpsPresenterFactory;
import app.ui.tutor.batchdetails.overview.presenter.OverviewFragmentMembersInjector;
import app.ui.tutor.batchdetails.overview.presenter.OverviewPresenterImpl_Factory;
import soldanix.TabsPresenterImpl;
import app.tutor.batches.list.BatchListPresenter;
import app.tutor.batches.list.BatchListPresenterFactory;
import app.tutor.batches.list.BatchListView;
import app.tutor.batches.list.BatchesFragmentMembersInjector;
import app.tutor.batchtiming.BatchTimingFragment_MembersInjector;
import app.tutor.batchtiming.BatchTimingPresenter;
import app.tutor.batchtiming.BatchTimingPresenterImpl_Factory;
import app.tutor.batchtiming.BatchTimingView;
import app.tutor.batchupdate.UpdateBatchActivity_MembersInjector;
import app.tutor.batchupdate.UpdateBatchPresenter;
import app.tutor.batchupdate.UpdateBatchPresenterImpl_Factory;
import app.tutor.batchupdate.UpdateBatchView;
import app.tutor.dashboard.di.DashboardFragment_MembersInjector;
import app.tutor.dashboard.di.DashboardMvpPresenter;
import app.tutor.dashboard.di.DashboardMvpView;
import app.tutor.dashboard.di.DashboardPresenter_Factory;
import app.tutor.schedule.di.BatchInfoFragment_MembersInjector;
import app.tutor.schedule.di.BatchInfoPresenter;
import app.tutor.schedule.di.SchedulePresenterFactory;
import app.tutor.schedule.di.ScheduleView;
import app.ui.batch.selectitem.mvp.AddItemView;
import app.ui.batch.selectitem.mvp.SelectActivityMembersInjector;
import app.ui.batch.selectitem.mvp.SelectItemPresenterContract;
import app.ui.batch.selectitem.mvp.SelectItemPresenterFactory;
import app.ui.batch.selectstudents.mvp.SelectStudentsFragmentMembersInjector;
import app.ui.batch.selectstudents.mvp.StudentListPresenterContract;
import app.ui.batch.selectstudents.mvp.StudentListPresenterFactory;
import app.ui.batch.selectstudents.mvp.StudentListView;

import tutor.createbatch.CreateBatchActivity_MembersInjector;
import tutor.createbatch.CreateBatchMvpView;
import tutor.createbatch.CreateBatchPresenter;
import tutor.createbatch.CreateBatchPresenterImpl_Factory;
import app.videostore.courses.CoursesTabMvpView;
import app.videostore.courses.CoursesTabPresenter;
import app.videostore.courses.VideoStoreFragment;
import app.videostore.coursedetail.CourseDetailMvpView;
import app.videostore.coursedetail.CourseDetailPresenter;

import videostore.soldanix.SoldaNixMvpView;
import videostore.soldanix.SoldaNixPresenter;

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
import app.bellavia.list.BellaViaFragment_MembersInjector;
import app.di.module.ProvidePaymentSettingsPresenterFactory;
import app.di.module.ProvidePayFeePresenterFactory;
import app.di.module.ProvideFeeRecordPresenterFactory;
import app.di.module.ProvidePaymentNotificationsPresenterFactory;
import app.fee.unpaid.ui.UnpaidContract;
import app.fee.unpaid.ui.UnpaidFragmentInjector;
import app.fee.unpaid.ui.UnpaidPresenter_Factory;
import app.feemanagement.paymentdetails.PaymentDetailsPresenter;
import app.feemanagement.paymentdetails.StudentPaymentDetailsActivity_MembersInjector;
import app.feemanagement.paymentdetails.StudentPaymentDetailsPresenter_Factory;
import app.feemanagement.paymentdetails.StudentPaymentDetailsView;
import app.feemanagement.recordpayment.RecordPaymentMembersInjector;
import app.feemanagement.recordpayment.RecordPaymentMvpView;
import app.feemanagement.recordpayment.RecordPaymentPresenter_Factory;
import app.feemanagement.recordpayment.RecordPaymentMvpPresenter;
import app.feemanagement.settings.PaymentSettingsMembersInjector;
import app.feemanagement.settings.PaymentSettingsPresenter_Factory;
import app.feerecord.FeeRecordActivity_MembersInjector;
import app.feerecord.FeeRecordPresenter_Factory;
import app.feerecord.installments.FeeRecordPresenterImpl_Factory;
import app.feerecord.installments.FeeRecordView;
import app.feerecord.installments.InstallmentsActivityMembersInjector;
import app.feerecord.studentlist.StudentListActivityMembersInjector;
import app.feestructure.installments.FeeStructurePresenter;
import app.feestructure.installments.FeeStructurePresenterImpl_Factory;
import app.feestructure.installments.FeeStructureView;
import app.feestructure.installments.StructureInstallmentsActivity_MembersInjector;
import app.payfee.PayFeeActivityMembersInjector;
import app.payfee.PayFeeMvpView;
import app.payfee.PayFeePresenter_Factory;
import feemanagement.PaymentsActivity_MembersInjector;
import feemanagement.UnpaidPresenter;
import feemanagement.UnpaidPresenterImpl_Factory;
import feemanagement.UnpaidView;
import feemanagement.settings.caretaker.CaretakerSettingsActivityMembersInjector;
import feemanagement.settings.caretaker.CaretakerSettingsMvpPresenter;
import feemanagement.settings.caretaker.CaretakerSettingsMvpView;
import feemanagement.settings.caretaker.CaretakerSettingsPresenter_Factory;
import feemanagement.settings.notifications.PaymentNotificationsActivityMembersInjector;
import feemanagement.settings.notifications.PaymentNotificationsMvpView;
import feemanagement.settings.notifications.PaymentNotificationsPresenter_Factory;
import feemanagement.settings.structures.StructuresMvpPresenter;
import feemanagement.settings.structures.StructuresMvpView;
import feemanagement.settings.structures.StructuresPresenter_Factory;
import feemanagement.settings.structures.StructuresSettingsActivityMembersInjector;
import feemanagement.upcoming.ui.UpcomingFeeContract;
import feemanagement.upcoming.ui.UpcomingFeePresenterFactory;
import feemanagement.upcoming.ui.UpcomingFeeView;
import feemanagement.upcoming.ui.UpcomingFragmentMembersInjector;
import feepaid.ui.PaidFragmentMembersInjector;
import feepaid.ui.PaidPresenterContract;
import feepaid.ui.PaidPresenterFactory;
import feepaid.ui.PaidViewContract;
import app.fcmtoken.FcmInstanceIdService_MembersInjector;
import app.fcmtoken.FcmTokenPresenter_Factory;
import app.notifications.delete.NotificationDeletePresenter;
import app.notifications.recipients.details.RecipientDetailsPresenterImpl;
import app.notifications.ui.NotificationPanelFragment;
import app.notifications.ui.NotificationPresenter;
import app.tutor.messaging.ComposeMessagePresenterImpl_Factory;
import app.tutor.messaging.ComposeMessageView;
import app.tutor.messaging.CreateMessageActivity_MembersInjector;
import app.ui.landing.listeners.LandingPresenter;
import app.ui.notifications.create.listeners.ScheduleTimePresenter;
import app.ui.notifications.recipients.NotificationRecipientsPresenter;
import tutor.selectstudents.SelectStudentsPresenterImpl;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import app.ui.student.dashboard.StudentDashboardFragment_MembersInjector;
import app.ui.student.dashboard.StudentDashboardPresenter;
import app.ui.student.dashboard.StudentDashboardPresenterImpl_Factory;
import app.ui.student.dashboard.StudentDashboardView;
import app.student.home.batches.BatchesFragment_MembersInjector;
import app.student.home.batches.BatchesMvpPresenter;
import app.student.home.batches.BatchesMvpView;
import app.student.home.batches.BatchesPresenterFactory;
import app.batch.presenter.BatchDetailsActivity_MembersInjector;
import app.batch.presenter.BatchDetailsContract;
import app.batch.presenter.BatchDetailsPresenter_Factory;
import app.parent.linkstudent.di.SearchStudentActivityInjector;
import app.parent.linkstudent.di.SearchStudentPresenterContract;
import app.parent.linkstudent.di.SearchStudentPresenterFactory;
import app.parent.linkstudent.di.SearchStudentView;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import app.attendance.AttendanceActivityMembersInjector;
import app.attendance.AttendanceMvpView;
import app.attendance.AttendancePresenter_Factory;
import app.attendance.viewmark.AttendanceFragmentMembersInjector;
import app.attendance.viewmark.AttendancePresenterFactory;
import app.attendance.presenter.AttendanceFragment_MembersInjector;
import app.homework.presenter.HomeworkFragment_MembersInjector;
import app.homework.presenter.HomeworkPresenterFactory;
import app.homework.presenter.HomeworkView;
import app.homeworkdetail.di.HomeworkDetailActivityMembersInjector;
import app.homeworkdetail.di.HomeworkDetailPresenterFactory;
import app.homeworkdetail.di.HomeworkDetailView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * ActivityComponent written by hand in the style Dagger generates: each screen's injector over
 * its presenter factory, with the data manager from the application's graph.
 */
public final class ActivityComponent2 implements ActivityComponent {

    /**
     * One injector per screen type, each created once in the constructor and reused by every later
     * inject call for that type. Every field is final, so Java requires each to be assigned
     * exactly once in the constructor. Adding a screen therefore means three things together: a
     * field here, an assignment in the constructor and an inject override below. Leaving out the
     * assignment stops compilation, and leaving out the override breaks the ActivityComponent
     * contract.
     */
    private final MembersInjector<BatchDetailsActivity> batchDetailsActivityInjector;
    private final MembersInjector<OverviewFragment> overviewFragmentInjector;
    private final MembersInjector<DrasaVexActivity> drasaVexActivityInjector;
    private final MembersInjector<TabsActivity> tabsActivityInjector;
    private final MembersInjector<OnlineDrasaVexActivity> onlineDrasaVexActivityInjector;
    private final MembersInjector<StudentsFragment> studentsFragmentInjector;
    private final MembersInjector<AddStudentsActivity> addStudentsActivityInjector;
    private final MembersInjector<AddStudentFromContactsActivity> addStudentFromContactsActivityInjector;
    private final MembersInjector<AddContactManuallyActivity> addContactManuallyActivityInjector;
    private final MembersInjector<AddParentFromContactsActivity> addParentFromContactsActivityInjector;
    private final MembersInjector<SignUpsActivity> signUpsActivityInjector;
    private final MembersInjector<StudentDetailsActivity> studentDetailsActivityInjector;
    private final MembersInjector<EditStudentParentActivity> editStudentParentActivityInjector;
    /**
     * Named for the splash screen, but typed for KSplashActivity; the inject overload taking
     * KSplashActivity is the only reader.
     */
    private final MembersInjector<KSplashActivity> splashActivityInjector;
    /**
     * A service rather than a screen, but it is held and run exactly like the screen injectors
     * around it.
     */
    private final MembersInjector<UtmUpdateService> utmUpdateServiceInjector;
    private final MembersInjector<CheckUserActivity> checkUserActivityInjector;
    private final MembersInjector<OtpActivity> otpActivityInjector;
    private final MembersInjector<HomeActivity> homeActivityInjector;
    private final MembersInjector<StudentHomeActivity> studentHomeActivityInjector;
    private final MembersInjector<ParentHomeActivity> parentHomeActivityInjector;
    private final MembersInjector<SignUpTypeActivity> signUpTypeActivityInjector;
    private final MembersInjector<SignupActivity> signupActivityInjector;
    private final MembersInjector<AfterTutorSignupActivity> afterTutorSignupActivityInjector;
    private final MembersInjector<SettingsActivity> settingsActivityInjector;
    private final MembersInjector<EditProfileActivity> editProfileActivityInjector;
    private final MembersInjector<CustomGradingActivity> customGradingActivityInjector;
    private final MembersInjector<SmsRechargeActivity> smsRechargeActivityInjector;
    private final MembersInjector<ReferEarnActivity> referEarnActivityInjector;
    private final MembersInjector<SMSurveyActivity> surveyActivityInjector;
    private final MembersInjector<FreeResourcesActivity> freeResourcesActivityInjector;
    private final MembersInjector<StudyMaterialFragment> studyMaterialFragmentInjector;
    private final MembersInjector<SelectTagsActivity> selectTagsActivityInjector;
    private final MembersInjector<FolderDetailActivity> folderDetailActivityInjector;
    private final MembersInjector<NewFolderActivity> newFolderActivityInjector;
    private final MembersInjector<MultilevelFolderDetailsActivity> multilevelFolderDetailsActivityInjector;
    private final MembersInjector<EnquiriesActivity> enquiriesActivityInjector;
    private final MembersInjector<EnquiryFilterActivity> enquiryFilterActivityInjector;
    private final MembersInjector<EnquiryDetailsActivity> enquiryDetailsActivityInjector;
    private final MembersInjector<AddEnquiryActivity> addEnquiryActivityInjector;
    private final MembersInjector<AssignLeadActivity> assignLeadActivityInjector;
    private final MembersInjector<EnquiryDetailsFragment> enquiryDetailsFragmentInjector;
    private final MembersInjector<BatchesFragment> batchesFragmentInjector;
    private final MembersInjector<DashboardFragment> dashboardFragmentInjector;
    private final MembersInjector<AllBatchesActivity> allBatchesActivityInjector;
    private final MembersInjector<CreateBatchActivity> createBatchActivityInjector;
    private final MembersInjector<BatchInfoFragment> batchInfoFragmentInjector;
    private final MembersInjector<BatchTimingFragment> batchTimingFragmentInjector;
    private final MembersInjector<SelectActivity> selectActivityInjector;
    private final MembersInjector<SelectStudentsFragment> selectStudentsFragmentInjector;
    private final MembersInjector<UpdateBatchActivity> updateBatchActivityInjector;
    /**
     * The three shared providers are kept past construction only for the inject overloads that
     * build presenters inline instead of through a stored injector. The stored injectors captured
     * the same provider objects while they were still constructor locals, so both paths hand out
     * values from the same sources.
     */
    private final Provider<AppComponent> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    /**
     * Kept so that the ContentFragment overload can send its presenter through the module's
     * content list factory on every call. No other method reads it after the constructor finishes.
     */
    private final ActivityModule activityModule;
    /**
     * Chat, fee management, notification, timetable, student, attendance and homework injectors
     * follow the same one-field-per-screen rule. Several of them share one presenter provider with
     * a sibling screen, as wired in the constructor.
     */
    private final MembersInjector<ChatsListFragment> chatsListFragmentInjector;
    private final MembersInjector<ChatWindowActivity> chatWindowActivityInjector;
    private final MembersInjector<SendChatMessageService> sendChatMessageServiceInjector;
    private final MembersInjector<SelectRecipientActivity> selectRecipientActivityInjector;
    private final MembersInjector<ShowAllFiltersActivity> showAllFiltersActivityInjector;
    private final MembersInjector<CreateGroupActivity> createGroupActivityInjector;
    private final MembersInjector<CreateBroadcastActivity> createBroadcastActivityInjector;
    private final MembersInjector<ChatContactsActivity> chatContactsActivityInjector;
    private final MembersInjector<ConversationInfoActivity> conversationInfoActivityInjector;
    private final MembersInjector<SelectContactsFragment> selectContactsFragmentInjector;
    private final MembersInjector<PaymentsActivity> paymentsActivityInjector;
    private final MembersInjector<UnpaidFragment> unpaidFragmentInjector;
    private final MembersInjector<UpcomingFragment> upcomingFragmentInjector;
    private final MembersInjector<PaidFragment> paidFragmentInjector;
    /**
     * Filled from the same fee-record student list provider as studentListActivityInjector below,
     * so the two screens draw presenters from one factory instance.
     */
    private final MembersInjector<BellaViaFragment> bellaViaFragmentInjector;
    private final MembersInjector<StudentListActivity> studentListActivityInjector;
    private final MembersInjector<FeeRecordActivity> feeRecordActivityInjector;
    private final MembersInjector<PaymentsInstallmentsActivity> paymentsInstallmentsActivityInjector;
    private final MembersInjector<StudentPaymentDetailsActivity> studentPaymentDetailsActivityInjector;
    private final MembersInjector<RecordPaymentActivity> recordPaymentActivityInjector;
    private final MembersInjector<PaymentSettingsActivity> paymentSettingsActivityInjector;
    private final MembersInjector<CaretakerSettingsActivity> caretakerSettingsActivityInjector;
    private final MembersInjector<PaymentNotificationsActivity> paymentNotificationsActivityInjector;
    private final MembersInjector<StructuresSettingsActivity> structuresSettingsActivityInjector;
    private final MembersInjector<StructureInstallmentsActivity> structureInstallmentsActivityInjector;
    private final MembersInjector<PayFeeActivity> payFeeActivityInjector;
    private final MembersInjector<NotificationPanelFragment> notificationPanelFragmentInjector;
    private final MembersInjector<NotificationDetailActivity> notificationDetailActivityInjector;
    private final MembersInjector<CreateNotificationsActivity> createNotificationsActivityInjector;
    private final MembersInjector<NotificationRecipientsActivity> notificationRecipientsActivityInjector;
    private final MembersInjector<RecipientDetailsActivity> recipientDetailsActivityInjector;
    private final MembersInjector<LandingActivity> landingActivityInjector;
    private final MembersInjector<CreateMessageActivity> createMessageActivityInjector;
    private final MembersInjector<SelectStudentFromBatchesActivity> selectStudentFromBatchesActivityInjector;
    private final MembersInjector<FcmInstanceIDService> fcmInstanceIDServiceInjector;
    private final MembersInjector<TimeTableFragment> timeTableFragmentInjector;
    private final MembersInjector<CreateEventActivity> createEventActivityInjector;
    private final MembersInjector<AnnouncementHistoryFragment> announcementHistoryFragmentInjector;
    private final MembersInjector<AnnouncementPreviewActivity> announcementPreviewActivityInjector;
    private final MembersInjector<ResourcesFragment> resourcesFragmentInjector;
    private final MembersInjector<AddResourceActivity> addResourceActivityInjector;
    private final MembersInjector<StudentDashboardFragment> studentDashboardFragmentInjector;
    /**
     * Written fully qualified because its simple name clashes with the tutor home BatchesFragment
     * that is imported. Only the declared type tells the two apart, and the matching inject
     * overload is also written in full.
     */
    private final MembersInjector<co.valmera.app.ui.student.home.batcheslist.BatchesFragment> studentBatchesFragmentInjector;
    private final MembersInjector<StudentBatchDetailsActivity> studentBatchDetailsActivityInjector;
    private final MembersInjector<SearchStudentActivity> searchStudentActivityInjector;
    private final MembersInjector<AttendanceActivity> attendanceActivityInjector;
    private final MembersInjector<AttendanceFragment> attendanceFragmentInjector;
    private final MembersInjector<StudentAttendanceFragment> studentAttendanceFragmentInjector;
    private final MembersInjector<HomeworkFragment> homeworkFragmentInjector;
    /**
     * Typed for StudentHomeworkDetailActivity even though the field name speaks of homework
     * detail; only the StudentHomeworkDetailActivity overload reads it.
     */
    private final MembersInjector<StudentHomeworkDetailActivity> homeworkDetailActivityInjector;
    // the tests area
    private final MembersInjector<co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment> batchDetailsTestsFragmentInjector;
    /**
     * The test area types are written fully qualified because none of them is imported. They
     * follow the same rule as the rest: one final field per screen, assigned once in the
     * constructor.
     */
    private final MembersInjector<co.valmera.app.ui.tutor.createtest.CreateTestActivity> createTestActivityInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment> selectChapterFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment> selectTopicFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment> cyvoZoFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity> assignTestToStudentsActivityInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity> testPerformanceActivityInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment> editTestMarksFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment> testStatsFragmentInjector;
    /**
     * The leaderboard screen lives in app.adapters. Its injector is a lambda built in the
     * constructor rather than a generated members injector.
     */
    private final MembersInjector<app.adapters.LeaderboardFragment> leaderboardFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity> studentTestPerformanceActivityInjector;
    private final MembersInjector<co.valmera.app.ui.student.cms.instructions.InstructionsActivity> instructionsActivityInjector;
    private final MembersInjector<co.valmera.app.ui.student.cms.question.SingleQuesFragment> singleQuesFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.student.cms.web.CMSWebviewActivity> cmsWebviewActivityInjector;
    private final MembersInjector<co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity> storeTestStatsActivityInjector;

    /**
     * Runs once per build() call and creates every factory and injector eagerly, so a component
     * that is only ever used for one screen still builds all of them. Locals are used throughout
     * and copied to fields only midway. The copy order does not matter because the providers are
     * not replaced after this point.
     */
    private ActivityComponent2(Builder builder) {
        // This is a bound method reference, so Java evaluates builder.applicationComponent right
        // here. If the value was never set, a NullPointerException is thrown at once instead of on
        // the first get(). Every later get() calls getDataManager() again on the component
        // captured at this moment.
        Provider<AppComponent> dataManagerProvider = builder.applicationComponent::getDataManager;
        // Also a bound reference, so a missing activity module fails here with
        // NullPointerException. Each get() calls provideSchedulerProvider() again on the captured
        // module. Later changes to the Builder cannot redirect it.
        Provider<SchedulerProvider> schedulerProvider = builder.activityModule::provideSchedulerProvider;
        // The module decides what this provider returns on each get(). Every presenter built below
        // receives whatever it hands out at the moment that presenter is constructed.
        Provider<CompositeDisposable> compositeDisposableProvider = ProvideCompositeDisposableFactory.create(builder.activityModule);

        // This is the shape that recurs throughout. The factory is created once with Dagger's
        // no-op members injector, so nothing is injected into the presenter itself, plus the three
        // providers. The ::get then turns that single factory instance into the Provider the
        // screen injector calls at each injection. The explicit type argument fixes the view type
        // the presenter is typed for.
        this.batchDetailsActivityInjector = BatchDetailsActivityMembersInjector.create(BatchDetailsPresenterFactory.<BatchDetailsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // The view type is written in full because app.courseoverview.ui.OverviewView is imported
        // under the same simple name for the online overview fragment. Changing the import would
        // silently retarget the unqualified name.
        this.overviewFragmentInjector = OverviewFragmentMembersInjector.create(OverviewPresenterImpl_Factory.<app.ui.tutor.batchdetails.overview.presenter.OverviewView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // DrasaVexActivity uses its own factory and injector. OnlineDrasaVexActivity, named alike,
        // is wired by the lambda below instead.
        this.drasaVexActivityInjector = DrasaVexActivityInjector.create(DrasaVexPresenterFactory.<DrasaVexView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // the tree holds no factory or injector for these two presenters
        this.tabsActivityInjector = activity -> activity.presenter = new TabsPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Like the TabsActivity injector just above, this is a lambda that assigns the activity's
        // presenter field directly. Each injection constructs a new presenter and calls each of
        // the three providers once. No other member of the activity is set by this path.
        this.onlineDrasaVexActivityInjector = activity -> activity.presenter = new OnlineDrasaVexPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // One provider serves both StudentsFragment and AddStudentsActivity, so both screens draw
        // presenters from the same factory instance. The batchstudents types are written in full
        // because the batch select-students StudentListView is imported under the same simple
        // name.
        Provider<app.tutor.batchstudents.StudentListPresenter<app.tutor.batchstudents.StudentListView>> batchStudentsPresenterProvider =
                app.tutor.batchstudents.StudentListPresenter_Factory.<app.tutor.batchstudents.StudentListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentsFragmentInjector = StudentsFragment_MembersInjector.create(batchStudentsPresenterProvider);
        this.addStudentsActivityInjector = AddStudentsActivity_MembersInjector.create(batchStudentsPresenterProvider);
        // Three screens share this provider: adding a student from contacts, adding a contact
        // manually and adding a parent from contacts. They receive presenters from one
        // AddContactsPresenter_Factory instance, so a change to its type argument reaches all
        // three injectors below.
        Provider<AddContactsPresenterContract<AddContactsMvpView>> addContactsPresenterProvider = AddContactsPresenter_Factory.<AddContactsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.addStudentFromContactsActivityInjector = AddStudentFromContactsActivity_MembersInjector.create(addContactsPresenterProvider);
        this.addContactManuallyActivityInjector = AddContactManuallyActivityInjector.create(addContactsPresenterProvider);
        this.addParentFromContactsActivityInjector = AddParentActivityInjector.create(addContactsPresenterProvider);
        // The sign-ups screen, student details and edit student/parent screens each get their own
        // factory; none of these three providers is shared.
        this.signUpsActivityInjector = SignUpsMembersInjector.create(SignUpsPresenterFactory.<SignUpsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.studentDetailsActivityInjector = StudentDetailsActivityMembersInjector.create(StudentDetailsPresenterFactory.<StudentDetailsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.editStudentParentActivityInjector = EditStudentParentActivityMembersInjector.create(EditStudentParentPresenter_Factory.<EditStudentParentMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);

        // The splash presenter comes from GenericPresenterFactory, typed here as
        // SplashPresenter<SplashView>. The local exists only to feed the splash injector on the
        // next line.
        Provider<SplashPresenter<SplashView>> splashPresenterProvider = GenericPresenterFactory.<SplashView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.splashActivityInjector = SplashActivityInjector.create(splashPresenterProvider);
        // Unlike its neighbours, this provider is declared by the view interface UtmUpdateView
        // rather than a presenter contract, and the factory call carries no explicit type
        // argument. It is handed straight to the UTM update service injector.
        Provider<UtmUpdateView> utmUpdatePresenterProvider = UtmUpdatePresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.utmUpdateServiceInjector = UtmUpdateServiceInjector.create(utmUpdatePresenterProvider);
        // Check-user departs from the ::get pattern. CheckUserPresenterFactory is passed together
        // with the activity module to ProvideCheckUserPresenterFactory, so each presenter goes
        // through the module's provide step before it reaches the activity.
        this.checkUserActivityInjector = CheckUserActivityInjector.create(ProvideCheckUserPresenterFactory.create(builder.activityModule,
                CheckUserPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<OtpPresenter<OtpView>> otpPresenterProvider = OtpPresenterImplFactory.<OtpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.otpActivityInjector = OtpActivityMembersInjector.create(otpPresenterProvider);
        // The tutor, student and parent home screens all take their presenter from this one
        // provider, typed HomeMvpPresenter<HomeMvpView>. A change to its type argument therefore
        // affects all three injectors that follow.
        Provider<HomeMvpPresenter<HomeMvpView>> homePresenterProvider = HomePresenterFactory.<HomeMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.homeActivityInjector = HomeActivityMembersInjector.create(homePresenterProvider);
        this.studentHomeActivityInjector = StudentHomeActivity_MembersInjector.create(homePresenterProvider);
        this.parentHomeActivityInjector = ParentHomeActivityInjector.create(homePresenterProvider);
        // Shared by SignUpTypeActivity and AfterTutorSignupActivity, whose injectors both receive
        // this exact Provider object.
        Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> signUpTypePresenterProvider = SignUpTypePresenter_Factory.<SignUpTypeMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.signUpTypeActivityInjector = SignUpTypeActivity_MembersInjector.create(signUpTypePresenterProvider);
        this.afterTutorSignupActivityInjector = AfterTutorSignupActivity_MembersInjector.create(signUpTypePresenterProvider);
        // SignupActivity, unlike the sign-up type screens above, has a provider of its own.
        Provider<SignupPresenter<SignupMvpView>> signupPresenterProvider = SignupPresenter_Factory.<SignupMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.signupActivityInjector = SignupActivity_MembersInjector.create(signupPresenterProvider);
        Provider<SettingsMvpPresenter<SettingsMvpView>> settingsPresenterProvider = SettingsPresenterFactory.<SettingsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.settingsActivityInjector = SettingsActivityInjector.create(settingsPresenterProvider);
        // The edit profile screen is wired to TutorBankDetailsPresenter_Factory, and the local is
        // named for the profile; the presenter type is
        // TutorBankDetailsMvpPresenter<TutorBankDetailsMvpView>.
        Provider<TutorBankDetailsMvpPresenter<TutorBankDetailsMvpView>> profilePresenterProvider = TutorBankDetailsPresenter_Factory.<TutorBankDetailsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.editProfileActivityInjector = EditProfileActivity_MembersInjector.create(profilePresenterProvider);
        Provider<GradingPresenterContract<GradingView>> gradingPresenterProvider = CustomGradingPresenterFactory.<GradingView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.customGradingActivityInjector = CustomGradingActivityMembersInjector.create(gradingPresenterProvider);
        // The SMS recharge screen follows the ordinary factory form with its own provider.
        Provider<SmsRechargePresenter<SmsRechargeView>> smsRechargePresenterProvider = SmsRechargePresenterFactory.<SmsRechargeView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.smsRechargeActivityInjector = SmsRechargeActivityMembersInjector.create(smsRechargePresenterProvider);
        // This is a plain BasePresenter typed as MvpPresenter<MvpView>. The lambda makes a new one
        // on every get() and calls each of the three providers once per call, so two
        // ReferEarnActivity injections never share a presenter through this provider.
        Provider<MvpPresenter<MvpView>> referEarnPresenterProvider = () -> new BasePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.referEarnActivityInjector = ReferEarnActivityMembersInjector.create(referEarnPresenterProvider);
        // The survey screen uses the generic PresenterFactory, whose create takes only the three
        // providers and no members injector. The ::get still turns that single factory instance
        // into the Provider the survey injector calls.
        this.surveyActivityInjector = SurveyActivityInjector.create(PresenterFactory.<MvpView>create(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // The free resources screens, study material, tag selection and folder details, each get a
        // dedicated factory; none of their providers is reused elsewhere.
        this.freeResourcesActivityInjector = FreeResourcesActivityMembersInjector.create(FreeResourcesPresenterFactory.<FreeResourcesView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.studyMaterialFragmentInjector = StudyMaterialMembersInjector.create(StudyMaterialPresenterFactory.<StudyMaterialMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.selectTagsActivityInjector = SelectTagsMembersInjector.create(AddTagPresenterFactory.<AddTagMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.folderDetailActivityInjector = FolderDetailActivity_MembersInjector.create(FolderDetailPresenter_Factory.<FolderDetailMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // the tree holds no factory for these two presenters
        this.newFolderActivityInjector = NewFolderActivity_MembersInjector.create(() ->
                new NewFolderPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        // The Provider given to the multilevel folder injector is a lambda, so each get()
        // constructs a fresh MultilevelFolderPresenterImpl from fresh provider calls; the same
        // form feeds the new-folder injector just above.
        this.multilevelFolderDetailsActivityInjector = MultilevelFolderDetailsMembersInjector.create(() ->
                new MultilevelFolderPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        // The enquiry list and the enquiry filter each get their own provider. The filter
        // presenter is typed for EnquiryListView.
        Provider<EnquiriesPresenter<EnquiriesView>> enquiriesPresenterProvider = EnquiriesPresenter_Factory.<EnquiriesView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.enquiriesActivityInjector = EnquiriesActivity_MembersInjector.create(enquiriesPresenterProvider);
        Provider<EnquiryFilterPresenter<EnquiryListView>> enquiryFilterPresenterProvider = EnquiryFilterPresenterImpl_Factory.<EnquiryListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.enquiryFilterActivityInjector = EnquiryFilterActivity_MembersInjector.create(enquiryFilterPresenterProvider);
        // EnquiryDetailsActivity and EnquiryDetailsFragment share this provider even though their
        // injectors sit in different packages, so both screens draw from one
        // EnquiryDetailsPresenter_Factory instance.
        Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView>> enquiryDetailsPresenterProvider = EnquiryDetailsPresenter_Factory.<EnquiryDetailsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.enquiryDetailsActivityInjector = EnquiryDetailsActivity_MembersInjector.create(enquiryDetailsPresenterProvider);
        this.enquiryDetailsFragmentInjector = EnquiryDetailsFragment_MembersInjector.create(enquiryDetailsPresenterProvider);
        // Typed EnquiryCreateContract<AssignLeadMvpView> and used by both AddEnquiryActivity and
        // AssignLeadActivity. The add-enquiry screen therefore receives a presenter whose view
        // type argument is AssignLeadMvpView.
        Provider<EnquiryCreateContract<AssignLeadMvpView>> enquiryCreatePresenterProvider = EnquiryCreatePresenter_Factory.<AssignLeadMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.addEnquiryActivityInjector = AddEnquiryActivityMembersInjector.create(enquiryCreatePresenterProvider);
        this.assignLeadActivityInjector = AssignLeadActivityMembersInjector.create(enquiryCreatePresenterProvider);
        // The tutor home batches list gets its provider from BatchListPresenterFactory and the
        // dashboard from DashboardPresenter_Factory. Neither is shared.
        Provider<BatchListPresenter<BatchListView>> batchListPresenterProvider = BatchListPresenterFactory.<BatchListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.batchesFragmentInjector = BatchesFragmentMembersInjector.create(batchListPresenterProvider);
        Provider<DashboardMvpPresenter<DashboardMvpView>> dashboardPresenterProvider = DashboardPresenter_Factory.<DashboardMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.dashboardFragmentInjector = DashboardFragment_MembersInjector.create(dashboardPresenterProvider);
        Provider<AllBatchesPresenter<AllBatchesView>> allBatchesPresenterProvider = AllBatchesPresenterFactory.<AllBatchesView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.allBatchesActivityInjector = AllBatchesActivityMembersInjector.create(allBatchesPresenterProvider);
        // The create-batch activity and its batch info, batch timing, select and select-students
        // screens, as well as the update-batch screen, each get their own provider. None of these
        // locals is passed to a second injector.
        Provider<CreateBatchPresenter<CreateBatchMvpView>> createBatchPresenterProvider = CreateBatchPresenterImpl_Factory.<CreateBatchMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.createBatchActivityInjector = CreateBatchActivity_MembersInjector.create(createBatchPresenterProvider);
        // BatchInfoFragment's presenter comes from SchedulePresenterFactory and is typed
        // BatchInfoPresenter<ScheduleView>.
        Provider<BatchInfoPresenter<ScheduleView>> batchInfoPresenterProvider = SchedulePresenterFactory.<ScheduleView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.batchInfoFragmentInjector = BatchInfoFragment_MembersInjector.create(batchInfoPresenterProvider);
        Provider<BatchTimingPresenter<BatchTimingView>> batchTimingPresenterProvider = BatchTimingPresenterImpl_Factory.<BatchTimingView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.batchTimingFragmentInjector = BatchTimingFragment_MembersInjector.create(batchTimingPresenterProvider);
        Provider<SelectItemPresenterContract<AddItemView>> selectItemPresenterProvider = SelectItemPresenterFactory.<AddItemView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.selectActivityInjector = SelectActivityMembersInjector.create(selectItemPresenterProvider);
        // This StudentListView is the batch select-students one from app.ui.batch.selectstudents,
        // not the batchstudents or fee-record types with the same simple name.
        Provider<StudentListPresenterContract<StudentListView>> studentListPresenterProvider = StudentListPresenterFactory.<StudentListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.selectStudentsFragmentInjector = SelectStudentsFragmentMembersInjector.create(studentListPresenterProvider);
        Provider<UpdateBatchPresenter<UpdateBatchView>> updateBatchPresenterProvider = UpdateBatchPresenterImpl_Factory.<UpdateBatchView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.updateBatchActivityInjector = UpdateBatchActivity_MembersInjector.create(updateBatchPresenterProvider);
        // The providers are copied to fields only here, after most injectors are already built.
        // This order causes no problem because the injectors captured the same locals, and only
        // the inline inject overloads read these fields.
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        // This copies the reference held by the Builder at this moment, so later setter calls on
        // the Builder do not reach this component.
        this.activityModule = builder.activityModule;
        // The chat list factory is created without an explicit type argument. Otherwise it follows
        // the ordinary ::get form.
        this.chatsListFragmentInjector = ChatsListFragmentMembersInjector.create(ChatsListPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // ChatWindowActivityMembersInjector receives a lambda Provider. Each injection therefore
        // constructs a new ChatWindowPresenter from fresh provider calls instead of going through
        // a factory.
        this.chatWindowActivityInjector = ChatWindowActivityMembersInjector.create(() -> new ChatWindowPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        // The chat message sending service is injected through SendMessagePresenterFactory in the
        // ordinary form, again without an explicit type argument.
        this.sendChatMessageServiceInjector = SendChatMessageServiceMembersInjector.create(SendMessagePresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // SelectRecipientActivity and ShowAllFiltersActivity share this recipient presenter
        // provider, typed RecipientPresenter<ChatUsersView>.
        Provider<RecipientPresenter<ChatUsersView>> recipientPresenterProvider = SelectRecipientPresenterFactory.<ChatUsersView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.selectRecipientActivityInjector = SelectRecipientActivityInjector.create(recipientPresenterProvider);
        this.showAllFiltersActivityInjector = ShowAllFiltersMembersInjector.create(recipientPresenterProvider);
        // Group creation, broadcast creation, chat contacts and conversation info each get a
        // dedicated factory; none of these four providers is shared.
        this.createGroupActivityInjector = CreateGroupActivityInjector.create(CreateGroupPresenterFactory.<GroupChatView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.createBroadcastActivityInjector = CreateBroadcastActivityInjector.create(BroadcastPresenterFactory.<CreateBroadcastView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.chatContactsActivityInjector = ChatContactsActivityMembersInjector.create(ChatContactsPresenterFactory.<ChatContactsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.conversationInfoActivityInjector = ConversationInfoActivityMembersInjector.create(ConversationInfoPresenterFactory.<ConversationInfoView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // SelectContactsFragment, like ReferEarnActivity, is given a bare BasePresenter that is
        // newly constructed on every injection through the lambda.
        this.selectContactsFragmentInjector = ContactsFragmentInjector.create(() -> new BasePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        // PaymentsActivity takes its presenter from the feemanagement UnpaidPresenterImpl_Factory.
        // That is a different factory and view type from the UnpaidFragment provider just below.
        // The fully qualified app.fee.unpaid.ui.UnpaidView keeps the two UnpaidView types apart.
        Provider<UnpaidPresenter<UnpaidView>> paymentsPresenterProvider = UnpaidPresenterImpl_Factory.<UnpaidView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.paymentsActivityInjector = PaymentsActivity_MembersInjector.create(paymentsPresenterProvider);
        Provider<UnpaidContract<app.fee.unpaid.ui.UnpaidView>> unpaidPresenterProvider = UnpaidPresenter_Factory.<app.fee.unpaid.ui.UnpaidView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.unpaidFragmentInjector = UnpaidFragmentInjector.create(unpaidPresenterProvider);
        // The upcoming and paid fee fragments each get their own provider, typed by
        // UpcomingFeeContract and PaidPresenterContract respectively.
        Provider<UpcomingFeeContract<UpcomingFeeView>> upcomingPresenterProvider = UpcomingFeePresenterFactory.<UpcomingFeeView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.upcomingFragmentInjector = UpcomingFragmentMembersInjector.create(upcomingPresenterProvider);
        Provider<PaidPresenterContract<PaidViewContract>> paidPresenterProvider = PaidPresenterFactory.<PaidViewContract>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.paidFragmentInjector = PaidFragmentMembersInjector.create(paidPresenterProvider);
        // BellaViaFragment and StudentListActivity share this fee-record student list provider.
        // The app.feerecord.studentlist names are qualified to keep them apart from the batch
        // select-students types imported under the same simple names.
        Provider<app.feerecord.studentlist.StudentListPresenterContract<app.feerecord.studentlist.StudentListView>> feeStudentListPresenterProvider =
                app.feerecord.studentlist.StudentListPresenterFactory.<app.feerecord.studentlist.StudentListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.bellaViaFragmentInjector = BellaViaFragment_MembersInjector.create(feeStudentListPresenterProvider);
        this.studentListActivityInjector = StudentListActivityMembersInjector.create(feeStudentListPresenterProvider);
        // FeeRecordActivity uses app.feerecord's presenter and view, while the installments screen
        // below uses the installments FeeRecordView that is imported. The qualified names keep the
        // two FeeRecordView types apart.
        Provider<app.feerecord.FeeRecordPresenter<app.feerecord.FeeRecordView>> newFeeRecordPresenterProvider = FeeRecordPresenter_Factory.<app.feerecord.FeeRecordView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.feeRecordActivityInjector = FeeRecordActivity_MembersInjector.create(newFeeRecordPresenterProvider);
        // This is routed through the module the same way as check-user.
        // FeeRecordPresenterImpl_Factory is wrapped, together with the activity module, by
        // ProvideFeeRecordPresenterFactory.
        this.paymentsInstallmentsActivityInjector = InstallmentsActivityMembersInjector.create(ProvideFeeRecordPresenterFactory.create(builder.activityModule,
                FeeRecordPresenterImpl_Factory.<FeeRecordView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        // The student payment details, record payment, caretaker settings and structures settings
        // screens use the ordinary form, each with a provider of its own.
        Provider<PaymentDetailsPresenter<StudentPaymentDetailsView>> paymentDetailsPresenterProvider = StudentPaymentDetailsPresenter_Factory.<StudentPaymentDetailsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentPaymentDetailsActivityInjector = StudentPaymentDetailsActivity_MembersInjector.create(paymentDetailsPresenterProvider);
        Provider<RecordPaymentMvpPresenter<RecordPaymentMvpView>> recordPaymentPresenterProvider = RecordPaymentPresenter_Factory.<RecordPaymentMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.recordPaymentActivityInjector = RecordPaymentMembersInjector.create(recordPaymentPresenterProvider);
        // The payment settings presenter is typed only with MvpView. Like the installments screen,
        // it goes through a module provide factory rather than ::get.
        this.paymentSettingsActivityInjector = PaymentSettingsMembersInjector.create(ProvidePaymentSettingsPresenterFactory.create(builder.activityModule,
                PaymentSettingsPresenter_Factory.<MvpView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<CaretakerSettingsMvpPresenter<CaretakerSettingsMvpView>> caretakerPresenterProvider = CaretakerSettingsPresenter_Factory.<CaretakerSettingsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.caretakerSettingsActivityInjector = CaretakerSettingsActivityMembersInjector.create(caretakerPresenterProvider);
        // Payment notifications use the same module-wrapped form as payment settings: the
        // presenter factory is handed to ProvidePaymentNotificationsPresenterFactory with the
        // activity module.
        this.paymentNotificationsActivityInjector = PaymentNotificationsActivityMembersInjector.create(ProvidePaymentNotificationsPresenterFactory.create(builder.activityModule,
                PaymentNotificationsPresenter_Factory.<PaymentNotificationsMvpView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<StructuresMvpPresenter<StructuresMvpView>> structuresPresenterProvider = StructuresPresenter_Factory.<StructuresMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.structuresSettingsActivityInjector = StructuresSettingsActivityMembersInjector.create(structuresPresenterProvider);
        // The structure installments screen gets FeeStructurePresenterImpl_Factory through a
        // provider used only here.
        Provider<FeeStructurePresenter<FeeStructureView>> feeStructurePresenterProvider = FeeStructurePresenterImpl_Factory.<FeeStructureView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.structureInstallmentsActivityInjector = StructureInstallmentsActivity_MembersInjector.create(feeStructurePresenterProvider);
        // The student-side pay fee screen is also wired through the module, via
        // ProvidePayFeePresenterFactory.
        this.payFeeActivityInjector = PayFeeActivityMembersInjector.create(ProvidePayFeePresenterFactory.create(builder.activityModule,
                PayFeePresenter_Factory.<PayFeeMvpView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        // Unlike the other lambda injectors, this one calls setPresenter instead of assigning a
        // field. Every injection constructs a new NotificationPresenter from fresh provider calls.
        this.notificationPanelFragmentInjector = fragment -> fragment.setPresenter(new NotificationPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        // The notification detail, create, recipients, recipient details and landing screens all
        // get a newly built presenter assigned to their presenter field. Each lambda is the whole
        // injection, so nothing else on those screens is set here.
        this.notificationDetailActivityInjector = activity -> activity.presenter = new NotificationDeletePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.createNotificationsActivityInjector = activity -> activity.presenter = new ScheduleTimePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.notificationRecipientsActivityInjector = activity -> activity.presenter = new NotificationRecipientsPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.recipientDetailsActivityInjector = activity -> activity.presenter = new RecipientDetailsPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.landingActivityInjector = activity -> activity.presenter = new LandingPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Message composition goes back to the ordinary factory form, using
        // ComposeMessagePresenterImpl_Factory.
        this.createMessageActivityInjector = CreateMessageActivity_MembersInjector.create(ComposeMessagePresenterImpl_Factory.<ComposeMessageView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // Selecting students from batches uses the same direct assignment, with a
        // SelectStudentsPresenterImpl from the tutor.selectstudents package.
        this.selectStudentFromBatchesActivityInjector = activity -> activity.presenter = new SelectStudentsPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // The FCM token service is injected like a screen: FcmTokenPresenter_Factory is passed
        // through ::get into its members injector.
        this.fcmInstanceIDServiceInjector = FcmInstanceIdService_MembersInjector.create(FcmTokenPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);

        // The timetable, event creation, announcement history, announcement preview and
        // add-resource screens follow the ordinary factory form.
        this.timeTableFragmentInjector = TimeTableFragment_MembersInjector.create(TimetablePresenterFactory.<TimetableView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.createEventActivityInjector = CreateEventActivity_MembersInjector.create(CreateEventPresenter_Factory.<CreateEventMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.announcementHistoryFragmentInjector = AnnouncementHistoryFragmentInjector.create(AnnouncementHistoryPresenter_Factory.<AnnouncementHistoryView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.announcementPreviewActivityInjector = AnnouncementPreviewActivity_MembersInjector.create(AnnouncementPreviewPresenterFactory.<AnnouncementPreviewView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // Resources is the exception in this group. ResourcesPresenterFactory is wrapped with the
        // activity module by ProvideResourcesPresenterFactory, so its presenters go through the
        // module.
        this.resourcesFragmentInjector = ResourcesFragment_MembersInjector.create(ProvideResourcesPresenterFactory.create(builder.activityModule,
                ResourcesPresenterFactory.<ResourcesView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        this.addResourceActivityInjector = AddResourceMembersInjector.create(AddResourcePresenterFactory.<AddResourceMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // Student dashboard, student batches, student batch details and parent student search each
        // hold their provider in a local that is used exactly once.
        Provider<StudentDashboardPresenter<StudentDashboardView>> studentDashboardPresenterProvider = StudentDashboardPresenterImpl_Factory.<StudentDashboardView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentDashboardFragmentInjector = StudentDashboardFragment_MembersInjector.create(studentDashboardPresenterProvider);
        Provider<BatchesMvpPresenter<BatchesMvpView>> studentBatchesPresenterProvider = BatchesPresenterFactory.<BatchesMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentBatchesFragmentInjector = BatchesFragment_MembersInjector.create(studentBatchesPresenterProvider);
        // The student batch details presenter uses app.batch.presenter.BatchDetailsView, written
        // in full because the tutor app.batchdetails.BatchDetailsView is imported.
        Provider<BatchDetailsContract<app.batch.presenter.BatchDetailsView>> studentBatchDetailsPresenterProvider = BatchDetailsPresenter_Factory.<app.batch.presenter.BatchDetailsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentBatchDetailsActivityInjector = BatchDetailsActivity_MembersInjector.create(studentBatchDetailsPresenterProvider);
        Provider<SearchStudentPresenterContract<SearchStudentView>> searchStudentPresenterProvider = SearchStudentPresenterFactory.<SearchStudentView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.searchStudentActivityInjector = SearchStudentActivityInjector.create(searchStudentPresenterProvider);
        // The three attendance injectors use three different factories. The tutor activity uses
        // the app.attendance factory. The tutor view-and-mark fragment uses the viewmark factory.
        // The student fragment uses the app.attendance.presenter factory, written in full because
        // its simple name matches the first.
        this.attendanceActivityInjector = AttendanceActivityMembersInjector.create(AttendancePresenter_Factory.<AttendanceMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.attendanceFragmentInjector = AttendanceFragmentMembersInjector.create(AttendancePresenterFactory.<app.attendance.viewmark.AttendanceView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // The injector imported as AttendanceFragment_MembersInjector is the one given to
        // StudentAttendanceFragment. The tutor AttendanceFragment uses
        // AttendanceFragmentMembersInjector on the line above.
        this.studentAttendanceFragmentInjector = AttendanceFragment_MembersInjector.create(app.attendance.presenter.AttendancePresenter_Factory.<app.attendance.presenter.AttendanceView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.homeworkFragmentInjector = HomeworkFragment_MembersInjector.create(HomeworkPresenterFactory.<HomeworkView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // This injector and HomeworkDetailPresenterFactory serve StudentHomeworkDetailActivity, as
        // the matching field type shows.
        this.homeworkDetailActivityInjector = HomeworkDetailActivityMembersInjector.create(HomeworkDetailPresenterFactory.<HomeworkDetailView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // the tests area
        this.batchDetailsTestsFragmentInjector = app.ui.batchtests.BatchDetailsTestsFragmentInjector.create(app.ui.batchtests.BatchTestsPresenterFactory.<app.ui.batchtests.BatchTestsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // In the test creation flow, the activity and its chapter, topic and CyvoZo fragments each
        // get a factory of their own. None of these is shared, unlike the test details provider
        // further down.
        this.createTestActivityInjector = app.ui.test.createtest.mvp.CreateTestActivityMembersInjector.create(app.ui.test.createtest.mvp.CreateTestPresenterFactory.<app.ui.test.createtest.mvp.CreateTestView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.selectChapterFragmentInjector = app.tutor.selectchapter.injection.SelectChapterFragment_MembersInjector.create(app.tutor.selectchapter.injection.SelectChapterPresenter_Factory.<app.tutor.selectchapter.injection.SelectChapterView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.selectTopicFragmentInjector = app.tutor.selecttopic.injection.SelectTopicFragment_MembersInjector.create(app.tutor.selecttopic.injection.SelectTopicPresenter_Factory.<app.tutor.selecttopic.injection.SelectTopicView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.cyvoZoFragmentInjector = app.cyvozo.CyvoZoFragment_MembersInjector.create(app.cyvozo.CyvoZoPresenter_Factory.<app.cyvozo.CyvoZoView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // The assign-test presenter is typed with app.tutor.assigntest.injection.StudentListView.
        // This is yet another StudentListView, distinct from the batch and fee ones.
        this.assignTestToStudentsActivityInjector = app.tutor.assigntest.injection.AssignTestToStudentsActivity_MembersInjector.create(app.tutor.assigntest.injection.AssignTestPresenter_Factory.<app.tutor.assigntest.injection.StudentListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // The tutor TestPerformanceActivity uses TestPerformancePresenterFactory. It does not use
        // the shared test details provider declared next.
        this.testPerformanceActivityInjector = app.test.sections.ui.TestPerformanceActivityInjector.create(app.test.sections.ui.TestPerformancePresenterFactory.<app.test.sections.ui.TestPerformanceView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // One test details provider feeds three screens: edit marks, test stats and the student's
        // test performance activity. All three draw from a single TestDetailsPresenter_Factory
        // instance, so its type arguments bind them together.
        Provider<app.testdetails.editmarks.TestDetailsMvpPresenter<app.testdetails.editmarks.TestDetailsMvpView>> testDetailsPresenterProvider =
                app.testdetails.editmarks.TestDetailsPresenter_Factory.<app.testdetails.editmarks.TestDetailsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.editTestMarksFragmentInjector = app.testdetails.editmarks.EditTestMarksFragment_MembersInjector.create(testDetailsPresenterProvider);
        this.testStatsFragmentInjector = app.testdetails.stats.TestStatsFragment_MembersInjector.create(testDetailsPresenterProvider);
        this.studentTestPerformanceActivityInjector = app.testperformance.StudentTestPerformanceActivityMembersInjector.create(testDetailsPresenterProvider);
        // the tree holds no factory or injector for the leaderboard's and the course test stats' presenters
        this.leaderboardFragmentInjector = fragment -> fragment.presenter = new app.adapters.LeaderboardPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Instructions, single question and CMS web view each get a dedicated factory in the
        // ordinary form.
        this.instructionsActivityInjector = app.instructions.di.InstructionsActivityMembersInjector.create(app.instructions.di.TestInstructionsPresenterFactory.<app.instructions.di.InstructionsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.singleQuesFragmentInjector = app.question.di.SingleQuesFragmentMembersInjector.create(app.question.di.QuestionPresenterFactory.<app.question.di.QuestionView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.cmsWebviewActivityInjector = app.ui.cms.web.CmsWebviewActivity_MembersInjector.create(app.ui.cms.web.CmsWebPresenterImpl_Factory.<app.ui.cms.web.CmsWebView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // The store test stats screen has a new TestStatsPresenterImpl assigned to its presenter
        // field on each injection, built from fresh provider calls like the leaderboard lambda
        // above.
        this.storeTestStatsActivityInjector = activity -> activity.presenter = new app.teststats.ui.TestStatsPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Each call returns a new, empty Builder. Both applicationComponent and activityModule must be
     * set before build(), since the constructor dereferences them immediately.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every delegating inject runs the injector built once in the constructor. Overloads are
     * chosen by the argument's static type, so a screen held in a variable of a parent type
     * reaches the parent's overload, not its own.
     */
    @Override
    public void inject(BatchDetailsActivity activity) {
        batchDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OverviewFragment fragment) {
        overviewFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DrasaVexActivity activity) {
        drasaVexActivityInjector.injectMembers(activity);
    }

    /**
     * The TabsActivity injector is the constructor's lambda, so each call here builds a new
     * TabsPresenterImpl and sets it on the activity.
     */
    @Override
    public void inject(TabsActivity activity) {
        tabsActivityInjector.injectMembers(activity);
    }

    /**
     * Each call builds a new OnlineDrasaVexPresenter through the lambda injector.
     */
    @Override
    public void inject(OnlineDrasaVexActivity activity) {
        onlineDrasaVexActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentsFragment fragment) {
        studentsFragmentInjector.injectMembers(fragment);
    }

    /**
     * Shares batchStudentsPresenterProvider with StudentsFragment, so both screens draw presenters
     * from one factory instance.
     */
    @Override
    public void inject(AddStudentsActivity activity) {
        addStudentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddStudentFromContactsActivity activity) {
        addStudentFromContactsActivityInjector.injectMembers(activity);
    }

    /**
     * Manual contact entry uses the same add-contacts provider as the two from-contacts screens
     * around it.
     */
    @Override
    public void inject(AddContactManuallyActivity activity) {
        addContactManuallyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddParentFromContactsActivity activity) {
        addParentFromContactsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignUpsActivity activity) {
        signUpsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentDetailsActivity activity) {
        studentDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditStudentParentActivity activity) {
        editStudentParentActivityInjector.injectMembers(activity);
    }

    /**
     * Injected through SplashActivityInjector with the GenericPresenterFactory provider.
     */
    @Override
    public void inject(KSplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    /**
     * The UTM update service is injected the same way as a screen; its provider is the one
     * declared by UtmUpdateView.
     */
    @Override
    public void inject(UtmUpdateService service) {
        utmUpdateServiceInjector.injectMembers(service);
    }

    /**
     * The check-user presenter reaches the activity through the module's
     * ProvideCheckUserPresenterFactory.
     */
    @Override
    public void inject(CheckUserActivity activity) {
        checkUserActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OtpActivity activity) {
        otpActivityInjector.injectMembers(activity);
    }

    /**
     * The tutor, student and parent home overloads run three different injectors over the same
     * home presenter provider.
     */
    @Override
    public void inject(HomeActivity activity) {
        homeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentHomeActivity activity) {
        studentHomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ParentHomeActivity activity) {
        parentHomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignUpTypeActivity activity) {
        signUpTypeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignupActivity activity) {
        signupActivityInjector.injectMembers(activity);
    }

    /**
     * Shares the sign-up type provider with SignUpTypeActivity.
     */
    @Override
    public void inject(AfterTutorSignupActivity activity) {
        afterTutorSignupActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        settingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditProfileActivity activity) {
        editProfileActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CustomGradingActivity activity) {
        customGradingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SmsRechargeActivity activity) {
        smsRechargeActivityInjector.injectMembers(activity);
    }

    /**
     * Each call yields a fresh BasePresenter from the constructor's lambda provider.
     */
    @Override
    public void inject(ReferEarnActivity activity) {
        referEarnActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SMSurveyActivity activity) {
        surveyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FreeResourcesActivity activity) {
        freeResourcesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudyMaterialFragment fragment) {
        studyMaterialFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectTagsActivity activity) {
        selectTagsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FolderDetailActivity activity) {
        folderDetailActivityInjector.injectMembers(activity);
    }

    /**
     * Each call builds a new NewFolderPresenter through the lambda provider given to its injector.
     */
    @Override
    public void inject(NewFolderActivity activity) {
        newFolderActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MultilevelFolderDetailsActivity activity) {
        multilevelFolderDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiriesActivity activity) {
        enquiriesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiryFilterActivity activity) {
        enquiryFilterActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiryDetailsActivity activity) {
        enquiryDetailsActivityInjector.injectMembers(activity);
    }

    /**
     * AddEnquiryActivity and AssignLeadActivity share one enquiry-create provider.
     */
    @Override
    public void inject(AddEnquiryActivity activity) {
        addEnquiryActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssignLeadActivity activity) {
        assignLeadActivityInjector.injectMembers(activity);
    }

    /**
     * Shares the enquiry details provider with EnquiryDetailsActivity.
     */
    @Override
    public void inject(EnquiryDetailsFragment fragment) {
        enquiryDetailsFragmentInjector.injectMembers(fragment);
    }

    /**
     * This overload takes the tutor home BatchesFragment. The student list's BatchesFragment has
     * its own overload further down, chosen by the declared type of the argument.
     */
    @Override
    public void inject(BatchesFragment fragment) {
        batchesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DashboardFragment fragment) {
        dashboardFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AllBatchesActivity activity) {
        allBatchesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateBatchActivity activity) {
        createBatchActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BatchInfoFragment fragment) {
        batchInfoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BatchTimingFragment fragment) {
        batchTimingFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectActivity activity) {
        selectActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectStudentsFragment fragment) {
        selectStudentsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UpdateBatchActivity activity) {
        updateBatchActivityInjector.injectMembers(activity);
    }

    /**
     * There is no stored injector here. Each call constructs a new CoursesTabPresenter directly
     * from the three provider fields and assigns the fragment's presenter field, so a second
     * inject call replaces the first presenter.
     */
    @Override
    public void inject(VideoStoreFragment fragment) {
        fragment.presenter = new CoursesTabPresenter<CoursesTabMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Same inline form, with CoursesPresenterImpl typed for CoursesView.
     */
    @Override
    public void inject(CoursesTabFragment fragment) {
        fragment.presenter = new CoursesPresenterImpl<CoursesView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * This sets two presenters. Each constructor call makes its own get() on every provider, so
     * the two presenters receive separately obtained values from whatever those providers hand
     * out.
     */
    @Override
    public void inject(OnlineBatchDetailActivity activity) {
        activity.presenter = new SoldaNixPresenter<SoldaNixMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // batchPresenter is constructed directly here, not through the
        // BatchDetailsPresenter_Factory that the student batch details screen uses.
        activity.batchPresenter = new app.batch.presenter.BatchDetailsPresenter<app.batch.presenter.BatchDetailsView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * This overload uses OverviewPresenterImpl from app.courseoverview.ui, not the tutor overview
     * factory that OverviewFragment is wired to.
     */
    @Override
    public void inject(OnlineOverviewFragment fragment) {
        fragment.presenter = new OverviewPresenterImpl<OverviewView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Each call builds a new module-wrapped factory and calls get() on it at once, so the
     * presenter is in place when this method returns. The inner lambda defers ContentPresenter
     * construction until that get().
     */
    @Override
    public void inject(ContentFragment fragment) {
        fragment.presenter = ProvideContentListPresenterFactory.create(activityModule, () -> new ContentPresenter<ContentListMvpView>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get())).get();
    }

    /**
     * CourseUpdatesFragment gets an OverviewPresenter typed for CourseUpdatesView, built inline on
     * every call.
     */
    @Override
    public void inject(CourseUpdatesFragment fragment) {
        fragment.presenter = new OverviewPresenter<CourseUpdatesView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Course detail and JW Player screens each get a new presenter built inline on every call.
     */
    @Override
    public void inject(CourseDetailActivity activity) {
        activity.presenter = new CourseDetailPresenter<CourseDetailMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(JWPlayerActivity activity) {
        activity.presenter = new JWPlayerPresenter<JWPlayerMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(ChatsListFragment fragment) {
        chatsListFragmentInjector.injectMembers(fragment);
    }

    /**
     * Each call builds a new ChatWindowPresenter through the lambda provider.
     */
    @Override
    public void inject(ChatWindowActivity activity) {
        chatWindowActivityInjector.injectMembers(activity);
    }

    /**
     * The message sending service is injected like a screen, through SendMessagePresenterFactory.
     */
    @Override
    public void inject(SendChatMessageService service) {
        sendChatMessageServiceInjector.injectMembers(service);
    }

    @Override
    public void inject(SelectRecipientActivity activity) {
        selectRecipientActivityInjector.injectMembers(activity);
    }

    /**
     * Shares the recipient provider with SelectRecipientActivity.
     */
    @Override
    public void inject(ShowAllFiltersActivity activity) {
        showAllFiltersActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateGroupActivity activity) {
        createGroupActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateBroadcastActivity activity) {
        createBroadcastActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChatContactsActivity activity) {
        chatContactsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConversationInfoActivity activity) {
        conversationInfoActivityInjector.injectMembers(activity);
    }

    /**
     * Each call assigns a newly built BasePresenter through the constructor's lambda.
     */
    @Override
    public void inject(SelectContactsFragment fragment) {
        selectContactsFragmentInjector.injectMembers(fragment);
    }

    /**
     * PaymentsActivity's presenter comes from the feemanagement unpaid factory, not from the one
     * UnpaidFragment uses.
     */
    @Override
    public void inject(PaymentsActivity activity) {
        paymentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UnpaidFragment fragment) {
        unpaidFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UpcomingFragment fragment) {
        upcomingFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PaidFragment fragment) {
        paidFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BellaViaFragment fragment) {
        bellaViaFragmentInjector.injectMembers(fragment);
    }

    /**
     * Shares the fee-record student list provider with BellaViaFragment.
     */
    @Override
    public void inject(StudentListActivity activity) {
        studentListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeeRecordActivity activity) {
        feeRecordActivityInjector.injectMembers(activity);
    }

    /**
     * The installments presenter goes through ProvideFeeRecordPresenterFactory and the activity
     * module.
     */
    @Override
    public void inject(PaymentsInstallmentsActivity activity) {
        paymentsInstallmentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentPaymentDetailsActivity activity) {
        studentPaymentDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecordPaymentActivity activity) {
        recordPaymentActivityInjector.injectMembers(activity);
    }

    /**
     * Payment settings, payment notifications and pay fee all reach their presenters through
     * module provide factories.
     */
    @Override
    public void inject(PaymentSettingsActivity activity) {
        paymentSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CaretakerSettingsActivity activity) {
        caretakerSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PaymentNotificationsActivity activity) {
        paymentNotificationsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StructuresSettingsActivity activity) {
        structuresSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StructureInstallmentsActivity activity) {
        structureInstallmentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PayFeeActivity activity) {
        payFeeActivityInjector.injectMembers(activity);
    }

    /**
     * NotificationPanelFragment receives its presenter through setPresenter, not through field
     * assignment.
     */
    @Override
    public void inject(NotificationPanelFragment fragment) {
        notificationPanelFragmentInjector.injectMembers(fragment);
    }

    /**
     * The notification detail, create, recipients, recipient details and landing overloads each
     * construct one new presenter per call.
     */
    @Override
    public void inject(NotificationDetailActivity activity) {
        notificationDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateNotificationsActivity activity) {
        createNotificationsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NotificationRecipientsActivity activity) {
        notificationRecipientsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecipientDetailsActivity activity) {
        recipientDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LandingActivity activity) {
        landingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateMessageActivity activity) {
        createMessageActivityInjector.injectMembers(activity);
    }

    /**
     * Each call assigns a new SelectStudentsPresenterImpl.
     */
    @Override
    public void inject(SelectStudentFromBatchesActivity activity) {
        selectStudentFromBatchesActivityInjector.injectMembers(activity);
    }

    /**
     * The FCM token service is injected through FcmTokenPresenter_Factory.
     */
    @Override
    public void inject(FcmInstanceIDService service) {
        fcmInstanceIDServiceInjector.injectMembers(service);
    }

    @Override
    public void inject(TimeTableFragment fragment) {
        timeTableFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CreateEventActivity activity) {
        createEventActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AnnouncementHistoryFragment fragment) {
        announcementHistoryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AnnouncementPreviewActivity activity) {
        announcementPreviewActivityInjector.injectMembers(activity);
    }

    /**
     * The resources presenter goes through ProvideResourcesPresenterFactory and the activity
     * module.
     */
    @Override
    public void inject(ResourcesFragment fragment) {
        resourcesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AddResourceActivity activity) {
        addResourceActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentDashboardFragment fragment) {
        studentDashboardFragmentInjector.injectMembers(fragment);
    }

    /**
     * This is the student-side BatchesFragment, named in full; the tutor one has its own overload
     * above.
     */
    @Override
    public void inject(co.valmera.app.ui.student.home.batcheslist.BatchesFragment fragment) {
        studentBatchesFragmentInjector.injectMembers(fragment);
    }

    /**
     * Uses the app.batch.presenter provider typed for the student BatchDetailsView.
     */
    @Override
    public void inject(StudentBatchDetailsActivity activity) {
        studentBatchDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchStudentActivity activity) {
        searchStudentActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AttendanceActivity activity) {
        attendanceActivityInjector.injectMembers(activity);
    }

    /**
     * The tutor view-and-mark fragment, wired to the viewmark factory.
     */
    @Override
    public void inject(AttendanceFragment fragment) {
        attendanceFragmentInjector.injectMembers(fragment);
    }

    /**
     * The student attendance fragment, wired through the app.attendance.presenter injector and
     * factory.
     */
    @Override
    public void inject(StudentAttendanceFragment fragment) {
        studentAttendanceFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HomeworkFragment fragment) {
        homeworkFragmentInjector.injectMembers(fragment);
    }

    /**
     * Runs the injector stored as homeworkDetailActivityInjector.
     */
    @Override
    public void inject(StudentHomeworkDetailActivity activity) {
        homeworkDetailActivityInjector.injectMembers(activity);
    }

    // the tests area
    @Override
    public void inject(co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment fragment) {
        // The test area overloads use fully qualified parameter types, matching their fields.
        batchDetailsTestsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.createtest.CreateTestActivity activity) {
        createTestActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment fragment) {
        selectChapterFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment fragment) {
        selectTopicFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment fragment) {
        cyvoZoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity activity) {
        assignTestToStudentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity activity) {
        testPerformanceActivityInjector.injectMembers(activity);
    }

    /**
     * Edit marks, test stats and the student test performance screen all share the test details
     * provider.
     */
    @Override
    public void inject(co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment fragment) {
        editTestMarksFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment fragment) {
        testStatsFragmentInjector.injectMembers(fragment);
    }

    /**
     * The leaderboard injector is a lambda, so each call sets a new LeaderboardPresenterImpl.
     */
    @Override
    public void inject(app.adapters.LeaderboardFragment fragment) {
        leaderboardFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity activity) {
        studentTestPerformanceActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(co.valmera.app.ui.student.cms.instructions.InstructionsActivity activity) {
        instructionsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(co.valmera.app.ui.student.cms.question.SingleQuesFragment fragment) {
        singleQuesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.student.cms.web.CMSWebviewActivity activity) {
        cmsWebviewActivityInjector.injectMembers(activity);
    }

    /**
     * Each call sets a new TestStatsPresenterImpl through the constructor's lambda.
     */
    @Override
    public void inject(co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity activity) {
        storeTestStatsActivityInjector.injectMembers(activity);
    }

    /**
     * A mutable holder for the component's two inputs. Its fields stay null until set, and the
     * setters do not check their argument. A missing or null value therefore surfaces as a
     * NullPointerException from the constructor, not from a setter.
     */
    public static final class Builder {
        /**
         * Read only inside the constructor, which binds getDataManager() to this value.
         */
        private ApplicationComponent applicationComponent;
        /**
         * Read only inside the constructor. It supplies the scheduler provider, the composite
         * disposable factory and the provide steps for the module-wrapped screens.
         */
        private ActivityModule activityModule;

        /**
         * Private, so builder() is the only way to obtain an instance.
         */
        private Builder() {
        }

        /**
         * Returns this so calls can be chained. Calling it again replaces the value, but only for
         * later build() calls.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Returns this for chaining. Components that were already built keep the module they
         * captured.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Each call constructs a separate component with its own factories and injectors. The
         * Builder can be reused, and components already built keep the values read during their
         * construction.
         */
        public ActivityComponent2 build() {
            return new ActivityComponent2(this);
        }
    }
}
