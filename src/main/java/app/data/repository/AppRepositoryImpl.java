/*
 * Exposes the app's whole data layer through one injectable AppComponent, so screens talk to this
 * single interface instead of to the preference, network, chat-database and attachment stores
 * directly. Network methods come in two shapes: most return an RxJava Observable that this class
 * never subscribes to, and a smaller set return a retrofit Call that stays idle until executed or
 * enqueued. Chat-store methods, apart from clearAll, return a boxed Boolean straight from localDb.
 * Only clearSession, and reset through it, touch more than one store, clearing prefs first and the
 * chat store second. The attachment store is reached only by the three local-path methods.
 */
package app.data.repository;

import android.content.Context;

import app.deeplink2.AppConstants.UserLoggedInMode;
import app.chatdb.ChatRepository;
import app.obrirel.MessageAttachmentStore;
import app.network.AppApiService;
import app.prefs.AppPreferences;

import co.valmera.app.data.model.attendance.DateModel;
import co.valmera.app.data.model.attendance.GetAttendanceModel;
import co.valmera.app.data.model.attendance.StudentAttendanceModel;
import co.valmera.app.data.model.attendance.StudentAttendanceMonthsModel;
import co.valmera.app.data.model.attendance.tutor.TutorAttendanceForStudentMonthsModel;
import co.valmera.app.data.model.attendance.tutor.TutorAttendanceModel;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.batch.list.BatchBaseListModel;
import co.valmera.app.data.model.batch.list.BatchListModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.settings.DrasaVexModel;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.data.model.batch.student.StudentBatchListModel;
import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.chat.ChatContactApiModel;
import co.valmera.app.data.model.chat.CreateConversationResponse;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.SendMessageModel;
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel;
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse;
import co.valmera.app.data.model.chatV2.ConversationModelV2;
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel;
import co.valmera.app.data.model.chatV2.filters.FiltersData;
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse;
import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestInstructionsResponse;
import co.valmera.app.data.model.common.SurveyMonkey.SurveyMonkeyHash;
import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.data.model.credit.CreditInfoModel;
import co.valmera.app.data.model.credit.CreditsModel;
import co.valmera.app.data.model.enquiry.EnquiryHistoryList;
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.enquiry.GetTutorResponse;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.freeresources.GetFoldersModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.freeresources.NewAddedTagModel;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.gradingSetting.GradeResponse;
import co.valmera.app.data.model.homework.HomeworkDetailModel;
import co.valmera.app.data.model.homework.HomeworkModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.jwplayer.JWVideoData;
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse;
import co.valmera.app.data.model.leaderboard.LeaderboardResponse;
import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.valmera.app.data.model.notices.history.GetAnnouncementResponseModel;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.data.model.notifications.NotificationResponseModel;
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel;
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel;
import co.valmera.app.data.model.payments.SendReminderModel;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel;
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItemModel;
import co.valmera.app.data.model.resources.YoutubeItemModel;
import co.valmera.app.data.model.signups.AllStudentsResponse;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.data.model.sms.SmsDetailsModel;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.model.student.AddStudentErrorModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel;
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.studentlist.StudentsArrayModel;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.model.tests.CreateTestOkModel;
import co.valmera.app.data.model.tests.TopicsModel;
import co.valmera.app.data.model.tests.stats.BatchStatsModel;
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2;
import co.valmera.app.data.model.timetable.TimetableEventModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel;
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel;
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.data.model.utm.UtmModel;
import co.valmera.app.data.model.videostore.content.GetBatchContentModel;
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.data.model.videostore.storetabs.TabsListModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * Single shared facade for the rest of the app. Every method hands its arguments straight to one
 * of four stores and returns that store's result unchanged: prefs for persisted settings and
 * session values, apiService for network requests, localDb for stored chat data, and cache for
 * the local paths of chat attachments. Nothing here retries, caches, validates or maps, so nulls, empty strings and
 * failures reach callers exactly as the underlying store produces them. Being a singleton, every
 * injection point shares one instance, so the fields must stay final and stateless.
 */
@Singleton
public class AppRepositoryImpl implements AppComponent {

    public final Context context;
    /**
     * Backs every setting and session getter or setter in this class, plus the first half of
     * clearSession; the single singleton instance means every caller reads and writes the same
     * prefs object.
     */
    public final AppPreferences prefs;
    /**
     * Target of every network method; each one returns the Observable or Call it gets from here
     * untouched, so request errors surface in the caller's subscriber or callback, never inside
     * this class.
     */
    public final AppApiService apiService;
    /**
     * Chat store behind isCanReply, setCanReply, insertMessage, deleteMessage,
     * updateMessageStatus, resetSendingMessages, clearAll and the second half of clearSession.
     */
    public final ChatRepository localDb;
    /**
     * Holds attachment local paths keyed by an int message id; saveLocalPath, getLocalPath and
     * deleteAllLocalPaths are the only methods that reach it.
     */
    public final MessageAttachmentStore cache;

    /**
     * Stores the five injected dependencies with no null checks; a null dependency does not fail
     * here but later, with NullPointerException, the first time a method dereferences that field.
     */
    @Inject
    public AppRepositoryImpl(Context context, AppPreferences prefs, AppApiService apiService,
                             ChatRepository localDb, MessageAttachmentStore cache) {
        this.context = context;
        this.prefs = prefs;
        this.apiService = apiService;
        this.localDb = localDb;
        this.cache = cache;
    }

    /**
     * Takes only a subdomain and no auth token, unlike most network methods here; the Observable
     * is returned unsubscribed, so the request timing is up to the caller.
     */
    @Override
    public Observable<OrgDetailsResponse> getOrgDetails(String subDomain) {
        return apiService.getOrgDetails(subDomain);
    }

    /**
     * Returned exactly as prefs holds it. No network method in this class reads it on its own;
     * each takes the token as an argument, so callers must supply it, for example from this
     * getter.
     */
    @Override
    public String getAuthToken() {
        return prefs.getAuthToken();
    }

    /**
     * Takes a String, while getUserId returns an int; any conversion between the two forms happens
     * inside prefs, not in this class.
     */
    @Override
    public void setUserId(String userId) {
        prefs.setUserId(userId);
    }

    /**
     * Read straight from prefs. This class has no setUserType; setCurrentUserType and setUserRole
     * write through their own, differently named prefs methods.
     */
    @Override
    public int getUserType() {
        return prefs.getUserType();
    }

    /**
     * There is no getUserName here; getName and getDisplayName read through their own prefs
     * accessors, so what they return is decided by prefs.
     */
    @Override
    public void setUserName(String userName) {
        prefs.setUserName(userName);
    }

    /**
     * Only stores the token in prefs and makes no request. registerDevice is the separate network
     * call, and it takes its own body, so the stored value reaches the server only if a caller
     * places it there.
     */
    @Override
    public void setDeviceToken(String deviceToken) {
        prefs.setDeviceToken(deviceToken);
    }

    /**
     * Paired with setFirstLaunch; the flag changes only when a caller writes it, since nothing in
     * this class flips it automatically.
     */
    @Override
    public boolean isFirstLaunch() {
        return prefs.isFirstLaunch();
    }

    /**
     * A float straight from prefs, paired with setPlaybackSpeed. No range is checked here, so
     * whatever float was stored, such as 1.5f, comes back unchanged.
     */
    @Override
    public float getPlaybackSpeed() {
        return prefs.getPlaybackSpeed();
    }

    /**
     * Separate from getLastTabIndex; the two read different prefs accessors and are never kept in
     * step by this class.
     */
    @Override
    public int getSelectedTab() {
        return prefs.getSelectedTab();
    }

    @Override
    public String getCountryCode() {
        return prefs.getCountryCode();
    }

    /**
     * The token is a parameter rather than read from prefs, so the caller chooses which token the
     * device is registered under; unregisterDevice takes the same pair of arguments.
     */
    @Override
    public Observable<BaseResponseModel> registerDevice(String authToken, JsonObject jsonObject) {
        return apiService.registerDevice(authToken, jsonObject);
    }

    /**
     * Paired with setVersionCode; doUpdate takes a versionName String instead, so this int is not
     * what that request sends unless a caller converts it.
     */
    @Override
    public int getVersionCode() {
        return prefs.getVersionCode();
    }

    @Override
    public boolean isNotificationEnabled() {
        return prefs.isNotificationEnabled();
    }

    /**
     * Returned as stored. refreshAccessToken and refreshAccessTokenCall take only a JsonObject
     * body, so the caller has to put this value into that body itself.
     */
    @Override
    public String getRefreshToken() {
        return prefs.getRefreshToken();
    }

    /**
     * Read through prefs.getEmail; getUserEmail is a separate accessor, and setEmail writes only
     * through prefs.setEmail.
     */
    @Override
    public String getEmail() {
        return prefs.getEmail();
    }

    @Override
    public String getMobile() {
        return prefs.getMobile();
    }

    /**
     * Read through prefs.getProfileImage, paired with setProfileImage; getUserImageUrl is a
     * distinct value with its own setter.
     */
    @Override
    public String getProfileImage() {
        return prefs.getProfileImage();
    }

    @Override
    public boolean isVibrateEnabled() {
        return prefs.isVibrateEnabled();
    }

    /**
     * An int from prefs, paired with setStudentId; network methods that need a student id take it
     * as an argument rather than reading this value.
     */
    @Override
    public int getStudentId() {
        return prefs.getStudentId();
    }

    /**
     * An int from prefs, while many network methods take batchId as a String; converting between
     * the two forms is up to the caller.
     */
    @Override
    public int getBatchId() {
        return prefs.getBatchId();
    }

    @Override
    public int getOrgId() {
        return prefs.getOrgId();
    }

    /**
     * Clears prefs first, then the chat store. If prefs.clearSession throws, localDb.clearAll
     * never runs and chat data stays in place; swapping the two calls would change which store
     * survives a failure.
     */
    @Override
    public void clearSession() {
        prefs.clearSession();
        localDb.clearAll();
    }

    /**
     * Read through prefs.getDisplayName, separate from getName; this class provides no setter
     * named for either.
     */
    @Override
    public String getDisplayName() {
        return prefs.getDisplayName();
    }
    /**
     * Write-only from this class: there is no matching getter here, and getRetryCount and
     * setRetryCount use their own prefs methods.
     */
    @Override
    public void setRetryEnabled(boolean retryEnabled) {
        prefs.setRetryEnabled(retryEnabled);
    }
    /**
     * Paired with setUserRole, which takes an argument named userType but writes through
     * prefs.setUserRole.
     */
    @Override
    public int getUserRole() {
        return prefs.getUserRole();
    }
    /**
     * Stores the sync time as a String, exactly as given; no parsing or format check is done here,
     * and getLastSyncTime returns what prefs gives back.
     */
    @Override
    public void setLastSyncTime(String lastSyncTime) {
        prefs.setLastSyncTime(lastSyncTime);
    }
    @Override
    public boolean isProfileComplete() {
        return prefs.isProfileComplete();
    }
    /**
     * Paired with isSyncPending; this class never sets the flag itself, so it stays as last
     * written until a caller changes it or prefs clears it.
     */
    @Override
    public void setSyncPending(boolean state) {
        prefs.setSyncPending(state);
    }
    @Override
    public boolean isSyncPending() {
        return prefs.isSyncPending();
    }
    /**
     * Paired with setTutorId; getCaretakerTutorId reads a different prefs value.
     */
    @Override
    public int getTutorId() {
        return prefs.getTutorId();
    }
    /**
     * Paired with setFcmDeviceIdSent; neither registerDevice nor setDeviceToken updates this flag,
     * so callers must set it themselves.
     */
    @Override
    public boolean isFcmDeviceIdSent() {
        return prefs.isFcmDeviceIdSent();
    }
    @Override
    public void setFcmDeviceIdSent(boolean fcmDeviceIdSent) {
        prefs.setFcmDeviceIdSent(fcmDeviceIdSent);
    }
    /**
     * Paired with setSmsSetting as a plain int; getSmsDetails and rechargeSms are the network side
     * and do not touch this value.
     */
    @Override
    public int getSmsSetting() {
        return prefs.getSmsSetting();
    }
    @Override
    public void setSmsSetting(int smsSetting) {
        prefs.setSmsSetting(smsSetting);
    }
    /**
     * Read-only here: no setter for this value exists in this class.
     */
    @Override
    public int getCaretakerTutorId() {
        return prefs.getCaretakerTutorId();
    }
    @Override
    public int getEmailSetting() {
        return prefs.getEmailSetting();
    }
    /**
     * Read through prefs.getUserEmail, not prefs.getEmail; the two are different accessors.
     */
    @Override
    public String getUserEmail() {
        return prefs.getUserEmail();
    }
    /**
     * Paired with setUserImageUrl; getProfileImage is a separate value.
     */
    @Override
    public String getUserImageUrl() {
        return prefs.getUserImageUrl();
    }
    /**
     * Writes through prefs.setCurrentUserType; setCurrentUser takes a UserLoggedInMode instead and
     * writes through its own prefs method.
     */
    @Override
    public void setCurrentUserType(int userType) {
        prefs.setCurrentUserType(userType);
    }
    /**
     * An int read from prefs, while setCurrentUser takes a UserLoggedInMode; the mapping between
     * them lives in prefs.
     */
    @Override
    public int getLoggedInMode() {
        return prefs.getLoggedInMode();
    }

    /**
     * Paired with getNotificationCount; the notification network calls here do not update it, so
     * callers must keep it in step.
     */
    @Override
    public void setNotificationCount(int count) {
        prefs.setNotificationCount(count);
    }
    /**
     * Returns raw JSON text; parsing is left to the caller. setParentsJson stores whatever String
     * it receives.
     */
    @Override
    public String getParentsJson() {
        return prefs.getParentsJson();
    }
    @Override
    public void setParentsJson(String parentsJson) {
        prefs.setParentsJson(parentsJson);
    }
    /**
     * Read-only here; no setter for the expiry exists in this class, and the String is returned
     * without parsing.
     */
    @Override
    public String getPremiumExpiry() {
        return prefs.getPremiumExpiry();
    }
    @Override
    public void setUserImageUrl(String imageUrl) {
        prefs.setUserImageUrl(imageUrl);
    }
    /**
     * Paired with getInstituteName; nothing here checks or trims the name.
     */
    @Override
    public void setInstituteName(String instituteName) {
        prefs.setInstituteName(instituteName);
    }
    /**
     * Read-only here, along with getSubscriberData; updateSubscriberActivity and its Call variant
     * do not change either value.
     */
    @Override
    public boolean isSubscriberDataSynced() {
        return prefs.isSubscriberDataSynced();
    }
    @Override
    public String getSubscriberData() {
        return prefs.getSubscriberData();
    }
    /**
     * These four bank-detail getters read only prefs. getTutorBankDetails fetches bank details
     * from the server, and this class never copies one into the other.
     */
    @Override
    public String getAccountHolderName() {
        return prefs.getAccountHolderName();
    }
    @Override
    public String getBeneficiaryName() {
        return prefs.getBeneficiaryName();
    }
    @Override
    public String getAccountNumber() {
        return prefs.getAccountNumber();
    }
    @Override
    public String getIfscCode() {
        return prefs.getIfscCode();
    }

    /**
     * Write-only from this class; no getter for the selected tutor position is exposed here.
     */
    @Override
    public void setSelectedTutorPosition(int position) {
        prefs.setSelectedTutorPosition(position);
    }

    /**
     * Read-only here, as is getPaymentToken; payStudentFees takes its data in the body, not from
     * these values.
     */
    @Override
    public String getPaymentId() {
        return prefs.getPaymentId();
    }

    @Override
    public String getPaymentToken() {
        return prefs.getPaymentToken();
    }

    @Override
    public int getMonthCount() {
        return prefs.getMonthCount();
    }

    /**
     * Paired with setLanguage; the String is returned exactly as stored.
     */
    @Override
    public String getLanguage() {
        return prefs.getLanguage();
    }

    @Override
    public boolean isTutorialShown() {
        return prefs.isTutorialShown();
    }

    /**
     * Paired with setTimetableVersion; getTimetableEvents does not read or update it.
     */
    @Override
    public int getTimetableVersion() {
        return prefs.getTimetableVersion();
    }

    @Override
    public String getCurrentTimezone() {
        return prefs.getCurrentTimezone();
    }

    /**
     * Keyed by an int message id, while the chat-store methods take a Long; a Long id is usable
     * here only if it fits in int range, up to 2147483647.
     */
    @Override
    public void saveLocalPath(int messageId, String path) {
        cache.saveLocalPath(messageId, path);
    }

    @Override
    public int getRetryCount() {
        return prefs.getRetryCount();
    }

    /**
     * Sends only the body, with no token; retryOtp returns the same GenerateOtp type and likewise
     * takes only a body.
     */
    @Override
    public Observable<GenerateOtp> generateOtp(JsonObject jsonObject) {
        return apiService.generateOtp(jsonObject);
    }

    @Override
    public String getLastSyncTime() {
        return prefs.getLastSyncTime();
    }

    /**
     * Returns a raw JsonObject, so the caller reads the fields itself; verifyUser has the same
     * shape.
     */
    @Override
    public Observable<JsonObject> registerUser(JsonObject jsonObject) {
        return apiService.registerUser(jsonObject);
    }

    @Override
    public String getUserDob() {
        return prefs.getUserDob();
    }

    @Override
    public Observable<JsonObject> verifyUser(JsonObject jsonObject) {
        return apiService.verifyUser(jsonObject);
    }

    /**
     * Paired with setDownloadQuota; nothing here decrements it, so any counting is done by
     * callers.
     */
    @Override
    public int getDownloadQuota() {
        return prefs.getDownloadQuota();
    }

    @Override
    public Observable<GenerateOtp> retryOtp(JsonObject otpRequest) {
        return apiService.retryOtp(otpRequest);
    }

    @Override
    public int getLoginAttempts() {
        return prefs.getLoginAttempts();
    }

    /**
     * Returns whatever the attachment store holds for that id, including null or an empty String
     * if that is what it produces; no file existence check is made here.
     */
    @Override
    public String getLocalPath(int messageId) {
        return cache.getLocalPath(messageId);
    }

    /**
     * Paired with setPageCount as a plain int; paging arguments of network methods are passed
     * separately and never read from this.
     */
    @Override
    public int getPageCount() {
        return prefs.getPageCount();
    }

    /**
     * Attachment paths sit in the attachment store, not in prefs. Neither clearSession nor reset
     * touches them, so they outlive a logout unless this is called.
     */
    @Override
    public void deleteAllLocalPaths() {
        cache.deleteAllLocalPaths();
    }

    /**
     * Returns raw JSON text like getParentsJson; setChildrenJson stores whatever String it is
     * given.
     */
    @Override
    public String getChildrenJson() {
        return prefs.getChildrenJson();
    }

    /**
     * The Call-returning methods, such as this one and trackUserCall, do nothing until executed. Each returned
     * Call can be executed or enqueued only once; use clone to retry it.
     */
    @Override
    public Call<BaseResponseModel> createContactCall(String authToken, JsonObject jsonObject) {
        return apiService.createContactCall(authToken, jsonObject);
    }

    /**
     * Paired with saveUtmParams, which takes a model and a source String; only the model type
     * comes back here.
     */
    @Override
    public UtmModel getUtmModel() {
        return prefs.getUtmModel();
    }

    /**
     * Fetches the batch list for the given token; getTutorBatchList and getTutorBatches are
     * separate requests with their own filters and return types.
     */
    @Override
    public Observable<BatchListModel> getTutorBatchDetails(String authToken) {
        return apiService.getTutorBatchDetails(authToken);
    }

    /**
     * Returns the list as prefs provides it, paired with setHelpVideos; nothing here fetches help
     * videos from the network.
     */
    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        return prefs.getHelpVideos();
    }

    @Override
    public void setMobile(String mobile) {
        prefs.setMobile(mobile);
    }

    @Override
    public String getUserBio() {
        return prefs.getUserBio();
    }

    /**
     * batchId is a String here, as in updateBatchAttendance and getAttendanceDates; the body is
     * passed as given.
     */
    @Override
    public Observable<BaseResponseModel> createBatchAttendance(String authToken, String batchId, JsonObject jsonObject) {
        return apiService.createBatchAttendance(authToken, batchId, jsonObject);
    }

    /**
     * Paired with setSessionValid; clearSession does not call that setter, so whether this resets
     * on logout depends on prefs.clearSession.
     */
    @Override
    public boolean isSessionValid() {
        return prefs.isSessionValid();
    }

    @Override
    public Observable<BaseResponseModel> unregisterDevice(String authToken, JsonObject jsonObject) {
        return apiService.unregisterDevice(authToken, jsonObject);
    }

    @Override
    public int getLastTabIndex() {
        return prefs.getLastTabIndex();
    }

    /**
     * Returns a raw JsonObject; the caller parses it, and nothing is stored into prefs here.
     */
    @Override
    public Observable<JsonObject> getUserDetails(String authToken) {
        return apiService.getUserDetails(authToken);
    }

    @Override
    public int getNotificationCount() {
        return prefs.getNotificationCount();
    }

    @Override
    public void setCartCount(int count) {
        prefs.setCartCount(count);
    }

    @Override
    public int getCartCount() {
        return prefs.getCartCount();
    }

    /**
     * Used alongside createBatchAttendance and updateBatchAttendance, all keyed by a String
     * batchId; the dates come back in a DateModel.
     */
    @Override
    public Observable<DateModel> getAttendanceDates(String authToken, String batchId) {
        return apiService.getAttendanceDates(authToken, batchId);
    }

    @Override
    public void setLanguage(String language) {
        prefs.setLanguage(language);
    }

    @Override
    public void setUserDob(String dob) {
        prefs.setUserDob(dob);
    }

    @Override
    public void setProfileImage(String profileImage) {
        prefs.setProfileImage(profileImage);
    }

    @Override
    public void setTheme(int theme) {
        prefs.setTheme(theme);
    }

    @Override
    public void setChildrenJson(String childrenJson) {
        prefs.setChildrenJson(childrenJson);
    }

    /**
     * Paired with updateGradeStats; both go straight to apiService.
     */
    @Override
    public Observable<GradeResponse> getGradeStats(String authToken) {
        return apiService.getGradeStats(authToken);
    }

    @Override
    public void setUserBio(String bio) {
        prefs.setUserBio(bio);
    }

    @Override
    public int getTheme() {
        return prefs.getTheme();
    }

    /**
     * Returns a NameIdModel; getTutorCourses takes an int subjectId and returns the same type.
     */
    @Override
    public Observable<NameIdModel> createTutorCourses(String authToken, JsonObject jsonObject) {
        return apiService.createTutorCourses(authToken, jsonObject);
    }

    /**
     * Checks prefs only; subscribeCourse does not update this, so a server-side subscription is
     * not reflected here unless a caller writes it.
     */
    @Override
    public boolean isSubscribed(String courseName) {
        return prefs.isSubscribed(courseName);
    }

    @Override
    public boolean isAutoPlay() {
        return prefs.isAutoPlay();
    }

    @Override
    public int getAppOpenCount() {
        return prefs.getAppOpenCount();
    }

    @Override
    public void setAuthToken(String authToken) {
        prefs.setAuthToken(authToken);
    }

    /**
     * Returns a TestGetResponse; evaluateTest submits with SubmitTestResponse and getTestSolutions
     * reads results, all as separate requests.
     */
    @Override
    public Observable<TestGetResponse> startCmsTest(String authToken, JsonObject jsonObject) {
        return apiService.startCmsTest(authToken, jsonObject);
    }

    @Override
    public Observable<TabsListModel> getCourseTabList(String authToken) {
        return apiService.getCourseTabList(authToken);
    }

    /**
     * Paired with setLoggedIn; clearSession does not call that setter itself.
     */
    @Override
    public boolean isLoggedIn() {
        return prefs.isLoggedIn();
    }

    /**
     * Returns BaseResponseModel; addFeeCaretakers, the plural form, returns
     * AddFacultyContactsModel instead.
     */
    @Override
    public Observable<BaseResponseModel> addFeeCaretaker(String authToken, JsonObject jsonObject) {
        return apiService.addFeeCaretaker(authToken, jsonObject);
    }

    /**
     * Returns GetCaretakersModel, the same type as getFeeCaretakers, though the two are different
     * requests.
     */
    @Override
    public Observable<GetCaretakersModel> getEnquiryCaretakers(String authToken) {
        return apiService.getEnquiryCaretakers(authToken);
    }

    @Override
    public Observable<BaseResponseModel> createBatch(String authToken, JsonObject jsonObject) {
        return apiService.createBatch(authToken, jsonObject);
    }

    /**
     * A keyed lookup in prefs; isChatEnabled is a separate accessor, not a hasFeature call.
     */
    @Override
    public boolean hasFeature(String feature) {
        return prefs.hasFeature(feature);
    }

    /**
     * Deletes by body; updateFolder and createFolder are the other folder requests, and
     * createFolder returns a Call.
     */
    @Override
    public Observable<BaseResponseModel> deleteFolders(String authToken, JsonObject jsonObject) {
        return apiService.deleteFolders(authToken, jsonObject);
    }

    @Override
    public String getInstituteName() {
        return prefs.getInstituteName();
    }

    @Override
    public Observable<NewAddedTagModel> createTag(String authToken, JsonObject jsonObject) {
        return apiService.createTag(authToken, jsonObject);
    }

    /**
     * Returns BaseResponseModel, unlike addBatchStudents; the target batches are named in the
     * body, not in a batchId argument.
     */
    @Override
    public Observable<BaseResponseModel> addStudentToMultipleBatches(String authToken, JsonObject jsonObject) {
        return apiService.addStudentToMultipleBatches(authToken, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> rechargeSms(String authToken, JsonObject jsonObject) {
        return apiService.rechargeSms(authToken, jsonObject);
    }

    /**
     * Sends search terms in a body; searchTutorStudents sends them as separate query arguments and
     * needs no body.
     */
    @Override
    public Observable<SearchStudentModel> searchParentStudents(String authToken, JsonObject jsonObject) {
        return apiService.searchParentStudents(authToken, jsonObject);
    }

    /**
     * Returned as a Call and not as an Observable, so it can be run synchronously when no subscriber is
     * around. An unexecuted Call is never sent.
     */
    @Override
    public Call<BaseResponseModel> trackUserCall(String authToken, JsonObject jsonObject) {
        return apiService.trackUserCall(authToken, jsonObject);
    }

    /**
     * Like most write requests here, the payload is a JsonObject built by the caller; nothing here
     * validates its fields.
     */
    @Override
    public Observable<BaseResponseModel> createVideo(String authToken, JsonObject jsonObject) {
        return apiService.createVideo(authToken, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> addCourseToLibrary(String authToken, JsonObject jsonObject) {
        return apiService.addCourseToLibrary(authToken, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> sendEnquiryMessage(String authToken, JsonObject jsonObject) {
        return apiService.sendEnquiryMessage(authToken, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> updateTestStats(String authToken, JsonObject jsonObject) {
        return apiService.updateTestStats(authToken, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> changeStudentBatchStatus(String authToken, JsonObject jsonObject) {
        return apiService.changeStudentBatchStatus(authToken, jsonObject);
    }

    /**
     * Observable variant; updateSubscriberActivityCall sends the same arguments but returns a
     * Call.
     */
    @Override
    public Observable<SubscriberUpdateResponse> updateSubscriberActivity(String token, JsonObject jsonObject) {
        return apiService.updateSubscriberActivity(token, jsonObject);
    }

    /**
     * Returns AddFacultyContactsModel, the same type as addFeeCaretakers and addBatchCoOwners.
     */
    @Override
    public Observable<AddFacultyContactsModel> addFacultyContacts(String token, JsonObject jsonObject) {
        return apiService.addFacultyContacts(token, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> sendStudentFeedback(String token, JsonObject jsonObject) {
        return apiService.sendStudentFeedback(token, jsonObject);
    }

    /**
     * Paired with createTutorEvent and deleteTutorEvent; update and create take a body, delete
     * takes an int eventId.
     */
    @Override
    public Observable<BaseResponseModel> updateTutorEvent(String token, JsonObject jsonObject) {
        return apiService.updateTutorEvent(token, jsonObject);
    }

    /**
     * Returns CreateConversationResponse, the same type as checkConversation, which takes an int
     * userId instead of a body.
     */
    @Override
    public Observable<CreateConversationResponse> createConversation(String token, JsonObject jsonObject) {
        return apiService.createConversation(token, jsonObject);
    }

    /**
     * page is a primitive int so it cannot be null; mimeType and sort are Strings and must be
     * passed in this exact order.
     */
    @Override
    public Observable<OrgSettingsResponse> getOrgSettingsLogin(String token, String mimeType, int page, String sort) {
        return apiService.getOrgSettingsLogin(token, mimeType, page, sort);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchTestStats(String authToken, JsonObject jsonObject) {
        return apiService.updateBatchTestStats(authToken, jsonObject);
    }

    /**
     * Paged by skip and limit, which reach apiService unchanged: skip 20 and limit 10 arrive as 20
     * and 10. batchId is an int here and category comes last.
     */
    @Override
    public Observable<GetAnnouncementResponseModel> getCourseAnnouncements(String token, int batchId, int skip, int limit, String category) {
        return apiService.getCourseAnnouncements(token, batchId, skip, limit, category);
    }

    @Override
    public Observable<BaseResponseModel> createTestStats(String authToken, JsonObject jsonObject) {
        return apiService.createTestStats(authToken, jsonObject);
    }

    /**
     * Unlike most methods here, the token comes second, after category; both are Strings, so
     * swapping them still compiles.
     */
    @Override
    public Observable<TotalBatchesModel> getTotalBatches(String category, String token, Integer batchType) {
        return apiService.getTotalBatches(category, token, batchType);
    }

    @Override
    public Observable<BaseResponseModel> registerTutor(String authToken, JsonObject jsonObject) {
        return apiService.registerTutor(authToken, jsonObject);
    }

    /**
     * Same return type as getTotalBatches but with the token first and no category; batchType is
     * an Integer and may be null.
     */
    @Override
    public Observable<TotalBatchesModel> getTotalBatchesByType(String authToken, Integer batchType) {
        return apiService.getTotalBatchesByType(authToken, batchType);
    }

    @Override
    public Observable<BaseResponseModel> broadcastToTutors(String authToken, JsonObject jsonObject) {
        return apiService.broadcastToTutors(authToken, jsonObject);
    }

    /**
     * Three Strings in a row: token, batchId, type. Swapping any two compiles, so keep this order.
     */
    @Override
    public Observable<GetAttendanceModel> getBatchAttendance(String authToken, String batchId, String type) {
        return apiService.getBatchAttendance(authToken, batchId, type);
    }

    /**
     * A Call with no batchId, returning BaseResponseModel; createBatchAnnouncementCall takes a
     * batchId and returns NoticeHistoryModel.
     */
    @Override
    public Call<BaseResponseModel> createBatchAnnouncements(String authToken, JsonObject jsonObject) {
        return apiService.createBatchAnnouncements(authToken, jsonObject);
    }

    /**
     * batchType is an Integer and can be null; type is a String, and both reach apiService as
     * given.
     */
    @Override
    public Observable<BatchBaseListModel> getTutorBatchList(String authToken, String type, Integer batchType) {
        return apiService.getTutorBatchList(authToken, type, batchType);
    }

    /**
     * batchId comes before the body here, as in createBatchAttendance.
     */
    @Override
    public Observable<BaseResponseModel> updateBatchAttendance(String authToken, String batchId, JsonObject jsonObject) {
        return apiService.updateBatchAttendance(authToken, batchId, jsonObject);
    }

    @Override
    public void setTimetableVersion(int version) {
        prefs.setTimetableVersion(version);
    }

    /**
     * Returns a Call of NoticeHistoryModel, so a caller can read the created announcement from the
     * response once the Call runs.
     */
    @Override
    public Call<NoticeHistoryModel> createBatchAnnouncementCall(String authToken, String batchId, JsonObject jsonObject) {
        return apiService.createBatchAnnouncementCall(authToken, batchId, jsonObject);
    }

    /**
     * Paired with isSecureMode; this class only stores the flag.
     */
    @Override
    public void setSecureMode(boolean secureMode) {
        prefs.setSecureMode(secureMode);
    }

    /**
     * Paired with getDownloadQuota; no bounds are checked, so negative values are stored as given.
     */
    @Override
    public void setDownloadQuota(int downloadQuota) {
        prefs.setDownloadQuota(downloadQuota);
    }

    @Override
    public void setLoginAttempts(int attempts) {
        prefs.setLoginAttempts(attempts);
    }

    @Override
    public void setPageCount(int pageCount) {
        prefs.setPageCount(pageCount);
    }

    /**
     * Takes a String batchId and a body; addBatchCoowners and addBatchCoOwners are the two add
     * requests, which differ in return type.
     */
    @Override
    public Observable<BaseResponseModel> removeBatchCoowners(String token, String batchId, JsonObject jsonObject) {
        return apiService.removeBatchCoowners(token, batchId, jsonObject);
    }

    @Override
    public void setTutorId(int tutorId) {
        prefs.setTutorId(tutorId);
    }

    /**
     * Write-only from this class; no getter for the playback position is exposed here.
     */
    @Override
    public void setPlaybackPosition(int position) {
        prefs.setPlaybackPosition(position);
    }

    @Override
    public void setLastTabIndex(int tabIndex) {
        prefs.setLastTabIndex(tabIndex);
    }

    /**
     * Paired with getUnreadCount; marking conversations or notifications read on the server does
     * not change it.
     */
    @Override
    public void setUnreadCount(int count) {
        prefs.setUnreadCount(count);
    }

    /**
     * A network fetch; the account getters above read prefs, and this class does not sync the two.
     */
    @Override
    public Observable<TutorBankDetailsModel> getTutorBankDetails(String authToken) {
        return apiService.getTutorBankDetails(authToken);
    }

    /**
     * Separate from updateProfile; each sends its own body to a different apiService method.
     */
    @Override
    public Observable<BaseResponseModel> updateTutorProfile(String authToken, JsonObject jsonObject) {
        return apiService.updateTutorProfile(authToken, jsonObject);
    }

    /**
     * Changes the message on the server only; localDb is not updated, so updateMessageStatus must
     * be called to change the local copy.
     */
    @Override
    public Observable<BaseResponseModel> updateChatMessage(String authToken, JsonObject jsonObject) {
        return apiService.updateChatMessage(authToken, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> sendAppDownloadLinks(String authToken, JsonObject jsonObject) {
        return apiService.sendAppDownloadLinks(authToken, jsonObject);
    }

    /**
     * Write-only from this class; no getter for the key is exposed here.
     */
    @Override
    public void setApiKey(String apiKey) {
        prefs.setApiKey(apiKey);
    }

    @Override
    public Observable<LandingScreenBaseResponseModel> getLandingPages(String authToken) {
        return apiService.getLandingPages(authToken);
    }

    /**
     * Returns CreateTestOkModel rather than BaseResponseModel; updateTest and deleteTest return
     * BaseResponseModel.
     */
    @Override
    public Observable<CreateTestOkModel> createTest(String authToken, JsonObject jsonObject) {
        return apiService.createTest(authToken, jsonObject);
    }

    /**
     * Returns ChatContactApiModel; getChatUsers is a separate, filtered and paged request.
     */
    @Override
    public Observable<ChatContactApiModel> getContacts(String authToken) {
        return apiService.getContacts(authToken);
    }

    @Override
    public Observable<BaseResponseModel> createTutorEvent(String authToken, JsonObject jsonObject) {
        return apiService.createTutorEvent(authToken, jsonObject);
    }

    /**
     * Separate from updateBatchTestStats and createTestStats, though all three take a token and a
     * body.
     */
    @Override
    public Observable<BaseResponseModel> submitBatchTestStats(String authToken, JsonObject jsonObject) {
        return apiService.submitBatchTestStats(authToken, jsonObject);
    }

    /**
     * Call variant of updateSubscriberActivity; unlike the Observable, nothing is sent until the
     * Call is executed or enqueued.
     */
    @Override
    public Call<SubscriberUpdateResponse> updateSubscriberActivityCall(String token, JsonObject jsonObject) {
        return apiService.updateSubscriberActivityCall(token, jsonObject);
    }

    @Override
    public Call<BaseResponseModel> createNotificationCall(String token, JsonObject jsonObject) {
        return apiService.createNotificationCall(token, jsonObject);
    }

    /**
     * Returned as a Call, as is editHomework, while deleteHomework and completeHomework return
     * Observables.
     */
    @Override
    public Call<BaseResponseModel> createHomework(String token, JsonObject jsonObject) {
        return apiService.createHomework(token, jsonObject);
    }

    @Override
    public Observable<GetTutorsModel> getEnquiryCaretakerTutors(String token) {
        return apiService.getEnquiryCaretakerTutors(token);
    }

    /**
     * Paired with getChatParticipants, which reads participants by an int conversationId.
     */
    @Override
    public Observable<BaseResponseModel> updateChatParticipants(String token, JsonObject jsonObject) {
        return apiService.updateChatParticipants(token, jsonObject);
    }

    @Override
    public Observable<GetTutorResponse> getTutor(String token) {
        return apiService.getTutor(token);
    }

    /**
     * Keyed by a String conversationId, while server conversation ids here are ints; the boxed
     * Boolean is returned as is, so unboxing a null into boolean would throw NullPointerException.
     */
    @Override
    public Boolean isCanReply(String conversationId) {
        return localDb.isCanReply(conversationId);
    }

    /**
     * Returns a retrofit Call rather than an Observable, so nothing runs until the caller executes or
     * enqueues it, and a Call instance can run only once. No auth token is passed, which lets this
     * run after the stored token is no longer accepted.
     */
    @Override
    public Call<AuthTokenModel> refreshAccessTokenCall(JsonObject jsonObject) {
        return apiService.refreshAccessTokenCall(jsonObject);
    }

    /**
     * Three ids before the body: a String batchId, then an int studentId.
     */
    @Override
    public Observable<BaseResponseModel> updateBatchResource(String token, String batchId, int studentId, JsonObject jsonObject) {
        return apiService.updateBatchResource(token, batchId, studentId, jsonObject);
    }

    /**
     * The argument named userType is written through prefs.setUserRole; getUserRole reads through
     * prefs.getUserRole.
     */
    @Override
    public void setUserRole(int userType) {
        prefs.setUserRole(userType);
    }

    @Override
    public int getUnreadCount() {
        return prefs.getUnreadCount();
    }

    @Override
    public void setEmail(String email) {
        prefs.setEmail(email);
    }

    /**
     * Same request as refreshAccessTokenCall but returned as an Observable for reactive callers. Like that method,
     * it carries only the body and no auth token.
     */
    @Override
    public Observable<AuthTokenModel> refreshAccessToken(JsonObject jsonObject) {
        return apiService.refreshAccessToken(jsonObject);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        prefs.setRefreshToken(refreshToken);
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        prefs.setNotificationEnabled(enabled);
    }

    @Override
    public void setSelectedTab(int tab) {
        prefs.setSelectedTab(tab);
    }

    @Override
    public void setVersionCode(int versionCode) {
        prefs.setVersionCode(versionCode);
    }

    /**
     * Takes only an int batchId and no body; getCourseUpdates fetches the updates by an int
     * courseId.
     */
    @Override
    public Observable<BaseResponseModel> acceptCourseUpdates(String token, int batchId) {
        return apiService.acceptCourseUpdates(token, batchId);
    }

    /**
     * Returns AddStudentErrorModel, not BaseResponseModel, so callers can inspect per-student
     * failures. addStudentToMultipleBatches, by contrast, returns only BaseResponseModel.
     */
    @Override
    public Observable<AddStudentErrorModel> addBatchStudents(String token, String batchId, JsonObject jsonObject) {
        return apiService.addBatchStudents(token, batchId, jsonObject);
    }

    /**
     * batchId comes before the body; updateBatchTimings and updateBatchPermissions follow the same
     * order.
     */
    @Override
    public Observable<BaseResponseModel> updateBatchInfo(String token, String batchId, JsonObject jsonObject) {
        return apiService.updateBatchInfo(token, batchId, jsonObject);
    }

    /**
     * Sends no body, only the token and the String batchId.
     */
    @Override
    public Observable<BaseResponseModel> deleteBatch(String token, String batchId) {
        return apiService.deleteBatch(token, batchId);
    }

    /**
     * Sends to the server only; nothing is written to localDb here, so storing the message locally
     * needs a separate insertMessage call.
     */
    @Override
    public Observable<SendMessageModel> sendMessage(String token, String conversationId, JsonObject jsonObject) {
        return apiService.sendMessage(token, conversationId, jsonObject);
    }

    /**
     * Stores a survey hash for the given screen (1 home, 2 batch, 3 store); getDeeplinkHash reads it.
     */
    @Override
    public void setDeeplinkHash(String hash, int screen) {
        prefs.setDeeplinkHash(hash, screen);
    }

    /**
     * Plural form of addFeeCaretaker with a different return type, AddFacultyContactsModel.
     */
    @Override
    public Observable<AddFacultyContactsModel> addFeeCaretakers(String token, JsonObject jsonObject) {
        return apiService.addFeeCaretakers(token, jsonObject);
    }

    @Override
    public Observable<GetCourseUpdatesModel> getCourseUpdates(String token, int courseId) {
        return apiService.getCourseUpdates(token, courseId);
    }

    /**
     * Creates through a body alone; addStudentParents also takes an int after the body.
     */
    @Override
    public Observable<BaseResponseModel> createParentStudent(String token, JsonObject jsonObject) {
        return apiService.createParentStudent(token, jsonObject);
    }

    /**
     * Submits answers and returns SubmitTestResponse; getTestSolutions reads them back by testId
     * and attemptId.
     */
    @Override
    public Observable<SubmitTestResponse> evaluateTest(String token, JsonObject jsonObject) {
        return apiService.evaluateTest(token, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> updateUserSettings(String token, JsonObject jsonObject) {
        return apiService.updateUserSettings(token, jsonObject);
    }

    /**
     * category precedes batchId here, while getCourseAnnouncements puts category last; skip is an
     * int with no limit argument.
     */
    @Override
    public Observable<NoticeHistoryModel> getBatchAnnouncements(String token, String category, int batchId, int skip, String announcementType) {
        return apiService.getBatchAnnouncements(token, category, batchId, skip, announcementType);
    }

    /**
     * Read through prefs.getName; no setName exists here, and setUserName writes through a
     * different prefs method.
     */
    @Override
    public String getName() {
        return prefs.getName();
    }

    @Override
    public boolean isSecureMode() {
        return prefs.isSecureMode();
    }

    /**
     * Paired with isFirstLaunch; nothing here sets the flag automatically.
     */
    @Override
    public void setFirstLaunch(boolean firstLaunch) {
        prefs.setFirstLaunch(firstLaunch);
    }

    @Override
    public void setVibrateEnabled(boolean enabled) {
        prefs.setVibrateEnabled(enabled);
    }

    @Override
    public void setCountryCode(String countryCode) {
        prefs.setCountryCode(countryCode);
    }

    @Override
    public void setTutorialShown(boolean shown) {
        prefs.setTutorialShown(shown);
    }

    /**
     * Marks messages left in the sending state as not delivered, locally only. The result is the
     * boxed Boolean from localDb.
     */
    @Override
    public Boolean resetSendingMessages() {
        return localDb.resetSendingMessages();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        prefs.setAutoPlay(autoPlay);
    }

    /**
     * First of three lookups keyed by the batchId: getChapters adds a subjectCode and getTopics
     * adds a chapterId.
     */
    @Override
    public Observable<NameIdModel> getSubjects(String token, int batchId) {
        return apiService.getSubjects(token, batchId);
    }

    /**
     * A Call like createHomework; the edited homework is identified inside the body.
     */
    @Override
    public Call<BaseResponseModel> editHomework(String token, JsonObject jsonObject) {
        return apiService.editHomework(token, jsonObject);
    }

    /**
     * folderId is a String here, while getAttachmentFolder takes an int folderId.
     */
    @Override
    public Observable<MultilevelFolderResponse> getMultilevelFolder(String token, String folderId) {
        return apiService.getMultilevelFolder(token, folderId);
    }

    @Override
    public Observable<BaseResponseModel> createVideoFolder(String token, JsonObject jsonObject) {
        return apiService.createVideoFolder(token, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> createAttachment(String token, JsonObject jsonObject) {
        return apiService.createAttachment(token, jsonObject);
    }

    /**
     * Returned as a Call, while createVideoFolder returns an Observable.
     */
    @Override
    public Call<BaseResponseModel> createFolder(String token, JsonObject jsonObject) {
        return apiService.createFolder(token, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchPermissions(String token, String batchId, JsonObject jsonObject) {
        return apiService.updateBatchPermissions(token, batchId, jsonObject);
    }

    /**
     * The int argument goes straight through as the id apiService.deleteFeeCaretaker receives.
     */
    @Override
    public Observable<BaseResponseModel> deleteFeeCaretaker(String token, int folderId) {
        return apiService.deleteFeeCaretaker(token, folderId);
    }

    @Override
    public Observable<BaseResponseModel> deleteAttachments(String token, JsonObject jsonObject) {
        return apiService.deleteAttachments(token, jsonObject);
    }

    /**
     * courseId, announcementId and accept are passed positionally. All three are ints, so swapping
     * two of them still compiles.
     */
    @Override
    public Call<BaseResponseModel> updateResellerAnnouncement(String token, int notificationId, int status, int type) {
        // notificationId, status and type go to apiService in that order.
        return apiService.updateResellerAnnouncement(token, notificationId, status, type);
    }

    /**
     * Stores the subscriber data and its flag in prefs; an empty string removes both.
     */
    @Override
    public void setFeatureFlag(String feature, boolean enabled) {
        // Both arguments go to prefs.setFeatureFlag unchanged; hasFeature, which takes only the
        // feature String, reads through prefs.hasFeature.
        prefs.setFeatureFlag(feature, enabled);
    }

    /**
     * Deletes by body; deleteVideoFolders is the separate folder request.
     */
    @Override
    public Observable<BaseResponseModel> deleteVideos(String token, JsonObject jsonObject) {
        return apiService.deleteVideos(token, jsonObject);
    }

    @Override
    public void setStudentId(int studentId) {
        prefs.setStudentId(studentId);
    }

    /**
     * Only an alias for clearSession. It clears prefs and the local chat store, not the attachment
     * store, so deleteAllLocalPaths must be called separately if the attachment paths have to go as well.
     */
    @Override
    public void reset() {
        clearSession();
    }

    /**
     * Writes only the logged-in flag; clearSession does not call it.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        prefs.setLoggedIn(loggedIn);
    }

    @Override
    public void setOrgId(int orgId) {
        prefs.setOrgId(orgId);
    }

    /**
     * Keyed by a String batchId, like getSoldaNixOrder.
     */
    @Override
    public Observable<DrasaVexModel> getDrasaVex(String token, String batchId) {
        return apiService.getDrasaVex(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> updateConversation(String token, JsonObject jsonObject) {
        return apiService.updateConversation(token, jsonObject);
    }

    /**
     * Note the capital O: addBatchCoOwners returns AddFacultyContactsModel, while addBatchCoowners
     * returns BaseResponseModel.
     */
    @Override
    public Observable<AddFacultyContactsModel> addBatchCoOwners(String token, String batchId, JsonObject jsonObject) {
        return apiService.addBatchCoOwners(token, batchId, jsonObject);
    }

    /**
     * Server-side SMS data; getSmsSetting and setSmsSetting are the local prefs values.
     */
    @Override
    public Observable<SmsDetailsModel> getSmsDetails(String token) {
        return apiService.getSmsDetails(token);
    }

    @Override
    public Observable<BaseResponseModel> deleteNotification(String token, int tagId) {
        return apiService.deleteNotification(token, tagId);
    }

    /**
     * videoId is a String; the returned JWVideoData is passed on as it comes.
     */
    @Override
    public Observable<JWVideoData> getJwVideoUrl(String token, String videoId) {
        return apiService.getJwVideoUrl(token, videoId);
    }

    /**
     * Returns GetTutorResponse, the same type as getTutor and getEnquirySubjects.
     */
    @Override
    public Observable<GetTutorResponse> getEnquirySources(String token) {
        return apiService.getEnquirySources(token);
    }

    @Override
    public Observable<GetTutorsModel> getFeeCaretakerTutors(String token) {
        return apiService.getFeeCaretakerTutors(token);
    }

    @Override
    public Observable<BaseResponseModel> updateProfile(String token, JsonObject jsonObject) {
        return apiService.updateProfile(token, jsonObject);
    }

    /**
     * A Call with an int eventId and a body; nothing is sent until it runs.
     */
    @Override
    public Call<BaseResponseModel> setNotificationSetting(String token, int eventId, JsonObject jsonObject) {
        return apiService.setNotificationSetting(token, eventId, jsonObject);
    }

    /**
     * Reads by the same int screen key that setDeeplinkHash writes with.
     */
    @Override
    public String getDeeplinkHash(int screen) {
        return prefs.getDeeplinkHash(screen);
    }

    /**
     * Returns a raw JsonObject; the caller reads the fields.
     */
    @Override
    public Observable<JsonObject> checkBatch(String token, String batchId) {
        return apiService.checkBatch(token, batchId);
    }

    /**
     * studentId is a String here, while most other methods take an int.
     */
    @Override
    public Observable<BaseResponseModel> deleteUsers(String token, String studentId) {
        return apiService.deleteUsers(token, studentId);
    }

    @Override
    public void setBatchId(int batchId) {
        prefs.setBatchId(batchId);
    }

    /**
     * Marks a survey hash as completed for a screen type ("HOME", "BATCH" or "COURSE").
     */
    @Override
    public void setCacheEntry(String key, String value) {
        // Writes value under key through prefs.setCacheEntry; no getter in this class reads it
        // back.
        prefs.setCacheEntry(key, value);
    }

    /**
     * No token argument: a lead is sent by someone not logged in, so the body says who it is.
     */
    @Override
    public Observable<BaseResponseModel> createLead(JsonObject jsonObject) {
        return apiService.createLead(jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchTimings(String token, String batchId, JsonObject jsonObject) {
        return apiService.updateBatchTimings(token, batchId, jsonObject);
    }

    /**
     * Same return type as getCourseTabsOrder, but keyed by a String batchId instead of a userType.
     */
    @Override
    public Observable<SoldaNixOrderSettings> getSoldaNixOrder(String token, String batchId) {
        return apiService.getSoldaNixOrder(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> updateChatPermissions(String token, JsonObject jsonObject) {
        return apiService.updateChatPermissions(token, jsonObject);
    }

    @Override
    public Observable<TestInstructionsResponse> getTestInstructions(String token, String testId) {
        return apiService.getTestInstructions(token, testId);
    }

    @Override
    public Observable<GetTutorResponse> getEnquirySubjects(String token) {
        return apiService.getEnquirySubjects(token);
    }

    @Override
    public Observable<BaseResponseModel> deleteTutorEvent(String token, int eventId) {
        return apiService.deleteTutorEvent(token, eventId);
    }

    /**
     * Takes an int conversationId, unlike the String ids used by the chat-store methods.
     */
    @Override
    public Observable<ConversationModelV2> getConversationListById(String token, int conversationId) {
        return apiService.getConversationListById(token, conversationId);
    }

    /**
     * Takes an int userId and returns the same type as createConversation.
     */
    @Override
    public Observable<CreateConversationResponse> checkConversation(String token, int userId) {
        return apiService.checkConversation(token, userId);
    }

    /**
     * A String batchId followed by an int id; no body.
     */
    @Override
    public Observable<BaseResponseModel> deleteBatchAnnouncement(String token, String batchId, int testId) {
        return apiService.deleteBatchAnnouncement(token, batchId, testId);
    }

    /**
     * Returns BaseResponseModel, unlike addBatchCoOwners.
     */
    @Override
    public Observable<BaseResponseModel> addBatchCoowners(String token, String batchId, JsonObject jsonObject) {
        return apiService.addBatchCoowners(token, batchId, jsonObject);
    }

    /**
     * batchId is an int here, while getBatchTests takes it as a String.
     */
    @Override
    public Observable<BatchStatsModel> getBatchTestStats(String token, int batchId) {
        return apiService.getBatchTestStats(token, batchId);
    }

    @Override
    public Observable<NameIdModel> createSubject(String token, JsonObject jsonObject) {
        return apiService.createSubject(token, jsonObject);
    }

    /**
     * Marks read on the server only; getUnreadCount in prefs is not changed here.
     */
    @Override
    public Observable<BaseResponseModel> markConversationsRead(String token, String attendanceId) {
        return apiService.markConversationsRead(token, attendanceId);
    }

    /**
     * Clears the chat store only; prefs and attachment paths stay. clearSession calls this after
     * clearing prefs.
     */
    @Override
    public void clearAll() {
        localDb.clearAll();
    }

    @Override
    public Observable<BatchTestModel> getBatchTests(String token, String batchId) {
        return apiService.getBatchTests(token, batchId);
    }

    @Override
    public Observable<TutorDashboardModel> getTutorDashboard(String token) {
        return apiService.getTutorDashboard(token);
    }

    /**
     * type is an Integer and may be null; it passes through unchanged.
     */
    @Override
    public Observable<BatchTestModel> getStudentBatchTests(String token, String batchId, Integer type) {
        return apiService.getStudentBatchTests(token, batchId, type);
    }

    @Override
    public Observable<NotificationRecipientsModel> getNotificationReceivers(String token, String notificationId) {
        return apiService.getNotificationReceivers(token, notificationId);
    }

    /**
     * Two ints, id then status; swapping them compiles.
     */
    @Override
    public Observable<BaseResponseModel> deleteCourseAnnouncement(String token, int id, int status) {
        return apiService.deleteCourseAnnouncement(token, id, status);
    }

    /**
     * batchId then subjectCode, both ints.
     */
    @Override
    public Observable<NameIdModel> getChapters(String token, int batchId, int subjectCode) {
        return apiService.getChapters(token, batchId, subjectCode);
    }

    /**
     * Deletes one resource by an int; deleteBatchResources deletes several through a body.
     */
    @Override
    public Observable<BaseResponseModel> deleteBatchResource(String token, String batchId, int studentId) {
        return apiService.deleteBatchResource(token, batchId, studentId);
    }

    /**
     * batchId then chapterId, both ints.
     */
    @Override
    public Observable<TopicsModel> getTopics(String token, int batchId, int chapterId) {
        return apiService.getTopics(token, batchId, chapterId);
    }

    @Override
    public Observable<BaseResponseModel> deleteBatchResources(String token, String batchId, JsonObject jsonObject) {
        return apiService.deleteBatchResources(token, batchId, jsonObject);
    }

    @Override
    public Observable<NameIdModel> getTutorCourses(String token, int subjectId) {
        return apiService.getTutorCourses(token, subjectId);
    }

    /**
     * userType is an Integer and can be null; this pattern recurs across the fee and enquiry
     * methods.
     */
    @Override
    public Observable<BaseResponseModel> deleteFeeStructure(String token, int structureId, Integer userType) {
        return apiService.deleteFeeStructure(token, structureId, userType);
    }

    @Override
    public Observable<BaseResponseModel> deleteHomework(String token, int homeworkId) {
        return apiService.deleteHomework(token, homeworkId);
    }

    @Override
    public Observable<TestLinkModel> getTestAppearLink(String token, int testId) {
        return apiService.getTestAppearLink(token, testId);
    }

    /**
     * Two ints before the body; swapping them compiles.
     */
    @Override
    public Observable<BaseResponseModel> updateCourseAnnouncement(String token, int homeworkId, int studentId, JsonObject jsonObject) {
        return apiService.updateCourseAnnouncement(token, homeworkId, studentId, jsonObject);
    }

    /**
     * studentId comes before batchId here, while getStudentBatchTestStats takes batchId first.
     */
    @Override
    public Observable<StudentDetailsModel> getStudentBatchDetails(String token, int studentId, String batchId) {
        return apiService.getStudentBatchDetails(token, studentId, batchId);
    }

    /**
     * userType comes last, after the body.
     */
    @Override
    public Observable<BaseResponseModel> updateEnquiry(String token, int recordId, JsonObject jsonObject, Integer userType) {
        return apiService.updateEnquiry(token, recordId, jsonObject, userType);
    }

    @Override
    public Observable<BaseResponseModel> deleteFeeRecord(String token, int recordId, Integer userType) {
        return apiService.deleteFeeRecord(token, recordId, userType);
    }

    /**
     * An int id, then the body.
     */
    @Override
    public Observable<BaseResponseModel> updateTest(String token, int eventId, JsonObject jsonObject) {
        return apiService.updateTest(token, eventId, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> removeTutorParent(String token, int tutorId, int batchId) {
        return apiService.removeTutorParent(token, tutorId, batchId);
    }

    @Override
    public Observable<BaseResponseModel> deleteVideoFolders(String token, JsonObject jsonObject) {
        return apiService.deleteVideoFolders(token, jsonObject);
    }

    /**
     * studentId is an Integer here and may be null, while getBatchAttendanceMonths takes a
     * primitive int.
     */
    @Override
    public Observable<StudentAttendanceMonthsModel> getStudentAttendanceMonthsList(String token, String batchId, Integer studentId) {
        return apiService.getStudentAttendanceMonthsList(token, batchId, studentId);
    }

    /**
     * UserLoggedInMode comes from the deeplink constants; getLoggedInMode reads the mode back.
     */
    @Override
    public void setCurrentUser(UserLoggedInMode mode) {
        prefs.setCurrentUser(mode);
    }

    @Override
    public Observable<TutorAttendanceForStudentMonthsModel> getBatchAttendanceMonths(String token, String batchId, int studentId) {
        return apiService.getBatchAttendanceMonths(token, batchId, studentId);
    }

    /**
     * updateFeeSettings and saveFeeSettings share one signature but call different apiService
     * methods.
     */
    @Override
    public Observable<FeeSettingsModel> getFeeSettings(String token, Integer userType) {
        return apiService.getFeeSettings(token, userType);
    }

    @Override
    public Observable<CreditInfoModel> getCreditInfo(String token) {
        return apiService.getCreditInfo(token);
    }

    /**
     * With limit 20 and offset 40, those same two numbers reach apiService; no paging math is done
     * here.
     */
    @Override
    public Observable<CreditsModel> getCredits(String token, int limit, int offset) {
        return apiService.getCredits(token, limit, offset);
    }

    @Override
    public Observable<FeeRecordModel> getFeeRecord(String token, int recordId, Integer userType) {
        return apiService.getFeeRecord(token, recordId, userType);
    }

    @Override
    public Observable<BaseResponseModel> removeEnquiryCaretaker(String token, int enquiryId) {
        return apiService.removeEnquiryCaretaker(token, enquiryId);
    }

    /**
     * An int from prefs, paired with setUserId, which takes a String.
     */
    @Override
    public int getUserId() {
        return prefs.getUserId();
    }

    @Override
    public Observable<BaseResponseModel> updateEnquiryInfo(String token, int instalmentId, JsonObject jsonObject, Integer userType) {
        return apiService.updateEnquiryInfo(token, instalmentId, jsonObject, userType);
    }

    /**
     * Six arguments; startDate, endDate and search are all Strings, so their order must match. The
     * student variant has no filter.
     */
    @Override
    public Observable<PaidSummaryModel> getPaidFeeSummary(String token, String startDate, String endDate, String search,
            Integer userType, String filter) {
        return apiService.getPaidFeeSummary(token, startDate, endDate, search, userType, filter);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeSettings(String token, JsonObject jsonObject, Integer userType) {
        return apiService.updateFeeSettings(token, jsonObject, userType);
    }

    /**
     * An int enquiryId and a nullable userType.
     */
    @Override
    public Observable<EnquiryListActivityModel> getEnquiryActivities(String token, int enquiryId, Integer userType) {
        return apiService.getEnquiryActivities(token, enquiryId, userType);
    }

    /**
     * Body then userType, as in createFeeRecord and updateFeeRecord.
     */
    @Override
    public Observable<BaseResponseModel> recordFeePayment(String token, JsonObject jsonObject, Integer userType) {
        return apiService.recordFeePayment(token, jsonObject, userType);
    }

    @Override
    public Observable<BaseResponseModel> updateFolder(String token, int enquiryId, JsonObject jsonObject) {
        return apiService.updateFolder(token, enquiryId, jsonObject);
    }

    /**
     * Paired with getRetryCount; nothing here increments it.
     */
    @Override
    public void setRetryCount(int retryCount) {
        prefs.setRetryCount(retryCount);
    }

    /**
     * Same argument order as getPaidFeeSummary and getUnpaidFeeSummary.
     */
    @Override
    public Observable<UpcomingSummaryModel> getUpcomingFeeSummary(String token, String startDate, String endDate,
            String search, Integer userType, String filter) {
        return apiService.getUpcomingFeeSummary(token, startDate, endDate, search, userType, filter);
    }

    @Override
    public Observable<BaseResponseModel> saveFeeSettings(String token, JsonObject jsonObject, Integer userType) {
        return apiService.saveFeeSettings(token, jsonObject, userType);
    }

    /**
     * Returns GetBatchesModel, like getTutorBatches, but keyed by an int studentId.
     */
    @Override
    public Observable<GetBatchesModel> getChatBatchList(String token, int studentId) {
        return apiService.getChatBatchList(token, studentId);
    }

    @Override
    public Observable<BaseResponseModel> createFeeRecord(String token, JsonObject jsonObject, Integer userType) {
        return apiService.createFeeRecord(token, jsonObject, userType);
    }

    /**
     * An int id before the body; the deleted test is not named by a String.
     */
    @Override
    public Observable<BaseResponseModel> deleteTest(String token, int enquiryId, JsonObject jsonObject) {
        return apiService.deleteTest(token, enquiryId, jsonObject);
    }

    /**
     * batchId is a String and userType an Integer.
     */
    @Override
    public Observable<StudentsArrayModel> getBatchTestStudents(String token, String batchId, Integer userType) {
        return apiService.getBatchTestStudents(token, batchId, userType);
    }

    /**
     * Paired with getPlaybackSpeed; any float is stored.
     */
    @Override
    public void setPlaybackSpeed(float speed) {
        prefs.setPlaybackSpeed(speed);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeRecord(String token, JsonObject jsonObject, Integer userType) {
        return apiService.updateFeeRecord(token, jsonObject, userType);
    }

    /**
     * An int studentId and a nullable userType.
     */
    @Override
    public Observable<StudentSummaryModel> getStudentFeeSummary(String token, int studentId, Integer userType) {
        return apiService.getStudentFeeSummary(token, studentId, userType);
    }

    /**
     * Single form; createBatchResources sends several with the same argument order.
     */
    @Override
    public Observable<BaseResponseModel> createBatchResource(String token, String testId, JsonObject jsonObject) {
        return apiService.createBatchResource(token, testId, jsonObject);
    }

    @Override
    public Observable<FolderDetailModel> getAttachmentFolder(String token, int folderId) {
        return apiService.getAttachmentFolder(token, folderId);
    }

    @Override
    public Observable<BaseResponseModel> createBatchResources(String token, String testId, JsonObject jsonObject) {
        return apiService.createBatchResources(token, testId, jsonObject);
    }

    /**
     * testId and attemptId are both Strings; swapping them compiles.
     */
    @Override
    public Observable<TestSolutionResponse> getTestSolutions(String token, String testId, String attemptId) {
        return apiService.getTestSolutions(token, testId, attemptId);
    }

    /**
     * Paired with isSessionValid; this class never sets it on its own.
     */
    @Override
    public void setSessionValid(boolean valid) {
        prefs.setSessionValid(valid);
    }

    @Override
    public Observable<BaseResponseModel> deleteEnquiry(String token, int transactionId, Integer userType) {
        return apiService.deleteEnquiry(token, transactionId, userType);
    }

    /**
     * Same return type as getResourceFolder and getVideoFolder, with different arguments.
     */
    @Override
    public Observable<FreeResourceV2ApiModel> getStudentResourceFolder(String token, String folderId, String type) {
        return apiService.getStudentResourceFolder(token, folderId, type);
    }

    /**
     * studentId is an Integer and can be null.
     */
    @Override
    public Observable<StudentBatchTestModel> getStudentBatchDashboard(String token, String batchId, Integer studentId) {
        return apiService.getStudentBatchDashboard(token, batchId, studentId);
    }

    /**
     * studentId is a String here, with a nullable userType.
     */
    @Override
    public Observable<BaseResponseModel> sendBatchJoinRequest(String token, String studentId, Integer userType) {
        return apiService.sendBatchJoinRequest(token, studentId, userType);
    }

    @Override
    public Observable<BaseResponseModel> updateGradeStats(String token, JsonObject jsonObject) {
        return apiService.updateGradeStats(token, jsonObject);
    }

    /**
     * Stores the model with a source String; getUtmModel returns only the model.
     */
    @Override
    public void saveUtmParams(UtmModel model, String source) {
        prefs.saveUtmParams(model, source);
    }

    /**
     * Takes JsonElement rather than JsonObject, matching createFeeStructure. The two kinds of body are not
     * interchangeable.
     */
    @Override
    public Observable<BaseResponseModel> updateFeeStructure(String token, JsonElement jsonArray, Integer userType) {
        return apiService.updateFeeStructure(token, jsonArray, userType);
    }

    /**
     * batchId before the body.
     */
    @Override
    public Observable<BaseResponseModel> uploadStudyMaterial(String token, String batchId, JsonObject jsonObject) {
        return apiService.uploadStudyMaterial(token, batchId, jsonObject);
    }

    /**
     * Takes a version name String and a platform; getVersionCode's int is not read here.
     */
    @Override
    public Observable<ForceUpdateModel> doUpdate(String token, String versionName, String platform) {
        return apiService.doUpdate(token, versionName, platform);
    }

    /**
     * studentId is an Integer and can be null.
     */
    @Override
    public Observable<StudentDashboardModel> getStudentDashboard(String token, Integer studentId) {
        return apiService.getStudentDashboard(token, studentId);
    }

    @Override
    public Observable<YoutubeItemModel> getYoutubeVideos(String token, String videoId, String type) {
        return apiService.getYoutubeVideos(token, videoId, type);
    }

    /**
     * Paired with getHelpVideos; the list goes to prefs as given.
     */
    @Override
    public void setHelpVideos(ArrayList<HelpVideoData> list) {
        prefs.setHelpVideos(list);
    }

    /**
     * An int studentId before the body.
     */
    @Override
    public Observable<BaseResponseModel> completeHomework(String token, int studentId, JsonObject jsonObject) {
        return apiService.completeHomework(token, studentId, jsonObject);
    }

    /**
     * A String batchId and an int id before the body.
     */
    @Override
    public Observable<BaseResponseModel> updateResourceFolder(String token, String batchId, int testId, JsonObject jsonObject) {
        return apiService.updateResourceFolder(token, batchId, testId, jsonObject);
    }

    /**
     * An int id before the body; createVideoFolder takes only a body.
     */
    @Override
    public Observable<BaseResponseModel> updateVideoFolder(String token, int courseId, JsonObject jsonObject) {
        return apiService.updateVideoFolder(token, courseId, jsonObject);
    }

    /**
     * Subscribes on the server; isSubscribed reads prefs and is not updated here.
     */
    @Override
    public Observable<BaseResponseModel> subscribeCourse(String token, JsonObject jsonObject) {
        return apiService.subscribeCourse(token, jsonObject);
    }

    /**
     * Updates the reply status in the local store only. The server-side state is untouched.
     */
    @Override
    public Boolean setCanReply(String conversationId, boolean canReply) {
        return localDb.setCanReply(conversationId, canReply);
    }

    @Override
    public Observable<FreeResourceV2ApiModel> getVideoFolder(String token, String folderId) {
        return apiService.getVideoFolder(token, folderId);
    }

    /**
     * Student variant with no filter argument.
     */
    @Override
    public Observable<UpcomingSummaryModel> getUpcomingStudentFeeSummary(String token, String startDate, String endDate, String search,
            Integer userType) {
        return apiService.getUpcomingStudentFeeSummary(token, startDate, endDate, search, userType);
    }

    /**
     * The boxed Boolean comes straight from localDb; a null would throw on unboxing into boolean.
     */
    @Override
    public Boolean insertMessage(DbMessage message, String conversationId) {
        return localDb.insertMessage(message, conversationId);
    }

    /**
     * Adds a nullable userType; getBatchDetails takes only a batchId.
     */
    @Override
    public Observable<BatchDetailsModel> getBatchDetailsForStudent(String token, String batchId, Integer userType) {
        return apiService.getBatchDetailsForStudent(token, batchId, userType);
    }

    /**
     * Paged by limit and offset, passed through unchanged.
     */
    @Override
    public Observable<CounsellingModel> getChangemakers(String token, int limit, int offset) {
        return apiService.getChangemakers(token, limit, offset);
    }

    /**
     * messageId is a boxed Long, so null reaches localDb unchanged.
     */
    @Override
    public Boolean deleteMessage(Long messageId) {
        return localDb.deleteMessage(messageId);
    }

    /**
     * batchId comes before studentId here, the reverse of getStudentBatchDetails.
     */
    @Override
    public Observable<StudentTestStatsModelv2> getStudentBatchTestStats(String token, String batchId, int studentId, Integer userType) {
        return apiService.getStudentBatchTestStats(token, batchId, studentId, userType);
    }

    /**
     * A Call with an int contentId before the body.
     */
    @Override
    public Call<BaseResponseModel> addCourseAnnouncement(String token, int contentId, JsonObject jsonObject) {
        return apiService.addCourseAnnouncement(token, contentId, jsonObject);
    }

    /**
     * Local status only; the server copy is not changed.
     */
    @Override
    public Boolean updateMessageStatus(Long messageId, String status) {
        return localDb.updateMessageStatus(messageId, status);
    }

    /**
     * Student variant with no filter argument.
     */
    @Override
    public Observable<UnpaidSummaryModel> getUnpaidStudentFeeSummary(String token, String startDate, String endDate, String search,
            Integer userType) {
        return apiService.getUnpaidStudentFeeSummary(token, startDate, endDate, search, userType);
    }

    /**
     * Read-only here; no setter for banner state exists in this class.
     */
    @Override
    public boolean hasSeenBanner(String key) {
        return prefs.hasSeenBanner(key);
    }

    @Override
    public Observable<BatchDetailsModel> getBatchDetails(String token, String batchId) {
        return apiService.getBatchDetails(token, batchId);
    }

    /**
     * Eight arguments; the two int paging values come before search and type.
     */
    @Override
    public Observable<FeeTransactionModel> getStudentFeeTransactionList(String token, String startDate, String endDate, int limit,
            int offset, String search, String type, Integer userType) {
        return apiService.getStudentFeeTransactionList(token, startDate, endDate, limit, offset, search, type, userType);
    }

    /**
     * search sits between limit and offset, unlike most paged calls here.
     */
    @Override
    public Observable<StudentListModel> getBatchStudents(String token, String batchId, Integer limit, String search,
            Integer offset, Integer userType, String sort) {
        return apiService.getBatchStudents(token, batchId, limit, search, offset, userType, sort);
    }

    /**
     * Fetches the hash only; nothing is stored, so setDeeplinkHash must be called to keep it in
     * prefs.
     */
    @Override
    public Observable<SurveyMonkeyHash> getSurveyMonkeyHash(String token, String surveyId, String userId) {
        return apiService.getSurveyMonkeyHash(token, surveyId, userId);
    }

    /**
     * Same skip and limit layout as getCourseAnnouncements.
     */
    @Override
    public Observable<StudentListModel> getCourseStudents(String token, int batchId, int skip, int limit, String category) {
        return apiService.getCourseStudents(token, batchId, skip, limit, category);
    }

    /**
     * Same return type as getSoldaNixOrder but keyed by a userType.
     */
    @Override
    public Observable<SoldaNixOrderSettings> getCourseTabsOrder(String token, Integer userType) {
        return apiService.getCourseTabsOrder(token, userType);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchRequest(String token, String batchId, JsonObject jsonObject) {
        return apiService.updateBatchRequest(token, batchId, jsonObject);
    }

    /**
     * The single int argument goes to apiService.markNotificationRead as is.
     */
    @Override
    public Observable<BaseResponseModel> markNotificationRead(String token, int studentId) {
        return apiService.markNotificationRead(token, studentId);
    }

    /**
     * An int id and a String status.
     */
    @Override
    public Observable<BaseResponseModel> removeStudentFromBatch(String token, int studentId, String status) {
        return apiService.removeStudentFromBatch(token, studentId, status);
    }

    /**
     * Server-side only. The locally stored notification count stays as it is.
     */
    @Override
    public Observable<BaseResponseModel> markAllNotificationsRead(String token) {
        return apiService.markAllNotificationsRead(token);
    }

    @Override
    public Observable<BaseResponseModel> addEnquiryCaretaker(String token, JsonObject jsonObject) {
        return apiService.addEnquiryCaretaker(token, jsonObject);
    }

    /**
     * Paged by limit and offset; search is a String that can be empty.
     */
    @Override
    public Observable<ConversationModelV2> getConversationList(String token, int limit, int offset, String search) {
        return apiService.getConversationList(token, limit, offset, search);
    }

    /**
     * date is a String and batchId an Integer that may be null.
     */
    @Override
    public Observable<TimetableEventModel> getTimetableEvents(String token, String date, Integer batchId) {
        return apiService.getTimetableEvents(token, date, batchId);
    }

    @Override
    public Observable<BaseResponseModel> assignEnquiriesToCaretaker(String token, JsonObject jsonObject) {
        return apiService.assignEnquiriesToCaretaker(token, jsonObject);
    }

    /**
     * An int batchId then two date Strings; swapping the dates compiles.
     */
    @Override
    public Observable<TutorAttendanceModel> getStudentMonthAttendance(String token, int batchId, String startDate, String endDate) {
        return apiService.getStudentMonthAttendance(token, batchId, startDate, endDate);
    }

    /**
     * The body comes before studentId here, while most calls take the id before the body. Follow
     * each signature exactly.
     */
    @Override
    public Observable<BaseResponseModel> addStudentParents(String token, JsonObject jsonObject, int testId) {
        return apiService.addStudentParents(token, jsonObject, testId);
    }

    /**
     * Seven arguments; getStudentBatchResources adds an Integer batchId at the end.
     */
    @Override
    public Observable<ResourceItemModel> getBatchResources(String token, String folderId, String type, int limit, int offset,
            String search, String sort) {
        return apiService.getBatchResources(token, folderId, type, limit, offset, search, sort);
    }

    /**
     * A String batchId and an int id before the body.
     */
    @Override
    public Observable<BaseResponseModel> updateBatchAnnouncement(String token, String batchId, int studentId, JsonObject jsonObject) {
        return apiService.updateBatchAnnouncement(token, batchId, studentId, jsonObject);
    }

    @Override
    public Observable<BaseResponseModel> createEnquiry(String token, JsonObject jsonObject, Integer userType) {
        return apiService.createEnquiry(token, jsonObject, userType);
    }

    /**
     * Fourteen arguments, mostly Strings; every position must match apiService.getEnquiries, since
     * a swap compiles.
     */
    @Override
    public Observable<EnquiryListModel> getEnquiries(String token, Integer limit, Integer offset, String search, String status,
            String source, String grade, Integer assignedTo, String startDate, String endDate, String followUpStart,
            String followUpEnd, String sortBy, String sortOrder) {
        return apiService.getEnquiries(token, limit, offset, search, status, source, grade, assignedTo, startDate,
                endDate, followUpStart, followUpEnd, sortBy, sortOrder);
    }

    /**
     * An int enquiryId, then Integer limit and offset that may be null.
     */
    @Override
    public Observable<EnquiryHistoryList> getEnquiryHistory(String token, int enquiryId, Integer limit, Integer offset,
            Integer userType) {
        return apiService.getEnquiryHistory(token, enquiryId, limit, offset, userType);
    }

    /**
     * Two ints before the body; userType comes last.
     */
    @Override
    public Observable<BaseResponseModel> updateEnquiryActivity(String token, int studentId, int instalmentId,
            JsonObject jsonObject, Integer userType) {
        return apiService.updateEnquiryActivity(token, studentId, instalmentId, jsonObject, userType);
    }

    @Override
    public Observable<BaseResponseModel> createEnquiryActivity(String token, int studentId, JsonObject jsonObject, Integer userType) {
        return apiService.createEnquiryActivity(token, studentId, jsonObject, userType);
    }

    /**
     * status is an Integer here, while getEnquiries takes it as a String.
     */
    @Override
    public Observable<SignUpsModel> getSignUps(String token, Integer limit, Integer offset, Integer status, String search,
            Integer userType) {
        return apiService.getSignUps(token, limit, offset, status, search, userType);
    }

    /**
     * No userType argument, unlike searchTutorStudents.
     */
    @Override
    public Observable<AllStudentsResponse> getAllStudents(String token, Integer limit, Integer offset, String search,
            String sort) {
        return apiService.getAllStudents(token, limit, offset, search, sort);
    }

    /**
     * Seven arguments; batchId and userType are nullable Integers.
     */
    @Override
    public Observable<SearchStudentModel> searchTutorStudents(String token, Integer limit, Integer offset, String search,
            Integer batchId, Integer userType, String sort) {
        return apiService.searchTutorStudents(token, limit, offset, search, batchId, userType, sort);
    }

    @Override
    public Observable<FeeStructureModel> getFeeStructures(String token, Integer limit, Integer offset, Integer userType) {
        return apiService.getFeeStructures(token, limit, offset, userType);
    }

    /**
     * Returns FeeStructurePostModel, while updateFeeStructure returns BaseResponseModel.
     */
    @Override
    public Observable<FeeStructurePostModel> createFeeStructure(String token, JsonElement jsonArray, Integer userType) {
        return apiService.createFeeStructure(token, jsonArray, userType);
    }

    /**
     * Same order as getPaidFeeSummary, including filter.
     */
    @Override
    public Observable<UnpaidSummaryModel> getUnpaidFeeSummary(String token, String startDate, String endDate,
            String search, Integer userType, String filter) {
        return apiService.getUnpaidFeeSummary(token, startDate, endDate, search, userType, filter);
    }

    /**
     * Nine arguments; filter comes last, after userType.
     */
    @Override
    public Observable<FeeTransactionModel> getFeeTransactions(String token, String startDate, String endDate,
            int limit, int offset, String search, String type, Integer userType, String filter) {
        return apiService.getFeeTransactions(token, startDate, endDate, limit, offset, search, type,
                userType, filter);
    }

    /**
     * An int studentId and a String type.
     */
    @Override
    public Observable<FeeTransactionModel> getStudentFeeTransactions(String token, int studentId, String type, Integer userType) {
        return apiService.getStudentFeeTransactions(token, studentId, type, userType);
    }

    /**
     * Two ints; swapping them compiles.
     */
    @Override
    public Observable<SendReminderModel> sendFeeReminder(String token, int studentId, int instalmentId, Integer userType) {
        return apiService.sendFeeReminder(token, studentId, instalmentId, userType);
    }

    @Override
    public Observable<GetBatchesModel> getTutorBatches(String token, Integer userType) {
        return apiService.getTutorBatches(token, userType);
    }

    /**
     * status sits before the paging values.
     */
    @Override
    public Observable<HomeworkModel> getHomeworks(String token, String batchId, String status, int limit, int offset,
            String search, Integer userType) {
        return apiService.getHomeworks(token, batchId, status, limit, offset, search, userType);
    }

    /**
     * A String batchId and an int homeworkId.
     */
    @Override
    public Observable<HomeworkDetailModel> getHomeworkDetail(String token, String batchId, int homeworkId, Integer userType) {
        return apiService.getHomeworkDetail(token, batchId, homeworkId, userType);
    }

    /**
     * search comes before limit and offset.
     */
    @Override
    public Observable<GetFoldersModel> getFolders(String token, String folderId, String type, String search, int limit,
            int offset) {
        return apiService.getFolders(token, folderId, type, search, limit, offset);
    }

    @Override
    public Observable<TagsListModel> getTags(String token, Integer limit, String search) {
        return apiService.getTags(token, limit, search);
    }

    @Override
    public Observable<GetCaretakersModel> getFeeCaretakers(String token) {
        return apiService.getFeeCaretakers(token);
    }

    /**
     * Returns DeleteUserApiModel; deleteUsers is the separate delete request.
     */
    @Override
    public Observable<DeleteUserApiModel> getUsers(String token, Integer limit, Integer offset, String search,
            String type, Integer userType) {
        return apiService.getUsers(token, limit, offset, search, type, userType);
    }

    /**
     * userType comes before the body here, unlike updateEnquiry.
     */
    @Override
    public Observable<BaseResponseModel> sendEnquiryMessageById(String token, int enquiryId, Integer userType, JsonObject jsonObject) {
        return apiService.sendEnquiryMessageById(token, enquiryId, userType, jsonObject);
    }

    /**
     * type comes after the body.
     */
    @Override
    public Observable<BaseResponseModel> updateSoldaNixOrder(String token, JsonObject jsonObject, String type) {
        return apiService.updateSoldaNixOrder(token, jsonObject, type);
    }

    @Override
    public Observable<FreeResourceV2ApiModel> getResourceFolder(String token, String folderId, String search) {
        return apiService.getResourceFolder(token, folderId, search);
    }

    /**
     * month is a String; studentId may be null.
     */
    @Override
    public Observable<StudentAttendanceModel> getStudentAttendance(String token, String batchId, String month, Integer studentId) {
        return apiService.getStudentAttendance(token, batchId, month, studentId);
    }

    @Override
    public Observable<StudentBatchListModel> getStudentBatchesList(String token, Integer studentId, Integer userType) {
        return apiService.getStudentBatchesList(token, studentId, userType);
    }

    /**
     * testType is an int and comes after batchId.
     */
    @Override
    public Observable<StudentTestStatsModelv2> getStudentTestStatsV2(String token, int studentId, String batchId,
            int testType, Integer userType) {
        return apiService.getStudentTestStatsV2(token, studentId, batchId, testType, userType);
    }

    /**
     * Adds userType to the getBatchAnnouncements order.
     */
    @Override
    public Observable<NoticeHistoryModel> getStudentAnnouncements(String token, String category, int batchId, int skip,
            String announcementType, Integer userType) {
        return apiService.getStudentAnnouncements(token, category, batchId, skip, announcementType, userType);
    }

    @Override
    public Observable<ResourceItemModel> getStudentBatchResources(String token, String folderId, String type, int limit, int offset,
            String search, String sort, Integer batchId) {
        return apiService.getStudentBatchResources(token, folderId, type, limit, offset, search, sort, batchId);
    }

    @Override
    public Observable<PaidSummaryModel> getPaidStudentFeeSummary(String token, String startDate, String endDate, String search,
            Integer userType) {
        return apiService.getPaidStudentFeeSummary(token, startDate, endDate, search, userType);
    }

    /**
     * courseId is an Integer and may be null.
     */
    @Override
    public Observable<BaseResponseModel> payStudentFees(String token, Integer courseId, JsonObject jsonObject) {
        return apiService.payStudentFees(token, courseId, jsonObject);
    }

    /**
     * Eight arguments; limit and offset come last.
     */
    @Override
    public Observable<CourseListModel> getCourses(String token, String search, String type, Integer categoryId, String sortBy,
            String sortOrder, int limit, int offset) {
        return apiService.getCourses(token, search, type, categoryId, sortBy, sortOrder, limit, offset);
    }

    @Override
    public Observable<GetCourseDetailModel> getCourseDetail(String token, int courseId) {
        return apiService.getCourseDetail(token, courseId);
    }

    /**
     * batchId may be null; folderId is a String.
     */
    @Override
    public Observable<GetBatchContentModel> getCourseContent(String token, Integer batchId, int limit, int offset,
            String folderId, Integer userType) {
        return apiService.getCourseContent(token, batchId, limit, offset, folderId, userType);
    }

    /**
     * isPreview is a boxed Boolean, so null passes through.
     */
    @Override
    public Observable<GetOverviewModel> getCourseOverview(String token, Integer courseId, Boolean isPreview) {
        return apiService.getCourseOverview(token, courseId, isPreview);
    }

    /**
     * Fetches notifications; setNotificationCount is not updated here.
     */
    @Override
    public Observable<NotificationResponseModel> getNotifications(String token, int limit, int offset, String type) {
        return apiService.getNotifications(token, limit, offset, type);
    }

    @Override
    public Observable<LeaderboardResponse> getBatchTestLeaderboard(String token, int testId, int limit, int offset, String batchId,
            String type) {
        // An int testId first, then paging values, then a String batchId.
        return apiService.getBatchTestLeaderboard(token, testId, limit, offset, batchId, type);
    }

    /**
     * userType is a primitive int here, so it cannot be null.
     */
    @Override
    public Observable<ChatUsersResponseModel> getChatUsers(String token, int userType, String search, String batchId,
            String courseId, String filter, int limit, int offset) {
        return apiService.getChatUsers(token, userType, search, batchId, courseId, filter, limit, offset);
    }

    @Override
    public Observable<ParticipantsResponseModel> getChatParticipants(String token, int conversationId, String search, int limit,
            int offset) {
        return apiService.getChatParticipants(token, conversationId, search, limit, offset);
    }

    /**
     * lastMessageId is an Integer and may be null.
     */
    @Override
    public Observable<ConversationMessagesResponse> getConversationMessages(String token, int conversationId, Integer lastMessageId) {
        return apiService.getConversationMessages(token, conversationId, lastMessageId);
    }

    /**
     * Two nullable Integers at the end.
     */
    @Override
    public Observable<FiltersData> getChatFilters(String token, String batchId, String courseId, Integer userType,
            Integer conversationType) {
        return apiService.getChatFilters(token, batchId, courseId, userType, conversationType);
    }

    /**
     * A separate prefs accessor, not a hasFeature lookup.
     */
    @Override
    public boolean isChatEnabled() {
        return prefs.isChatEnabled();
    }
}
