/*
 * Declares the HTTP contract for the app's server calls. Retrofit turns each abstract method into
 * a request: arguments fill path segments, query parameters, headers and JSON bodies, and the
 * reply is decoded into the declared model type. Most methods send a caller-supplied token in an
 * x-access-token header; the test-taking group uses x-cms-access-token, and a few OTP,
 * registration, lead, org-settings and token-refresh calls send no token. Methods returning
 * Observable issue the request on each subscription, while Call results run once through execute()
 * or enqueue(). Relative paths resolve against the Retrofit base URL, paths with a leading slash
 * resolve from the host root, and one method carries a full external URL.
 */
package app.network;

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
import co.valmera.app.data.model.videostore.content.GetBatchContentModel;
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.data.model.videostore.storetabs.TabsListModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppApiService {

    /**
     * The id fills {testId} and is URL-encoded, so reserved characters cannot split the path. The
     * token goes in x-cms-access-token, a different header from the x-access-token that the rest
     * of the interface uses.
     */
    @GET("test/{testId}/instructions")
    Observable<TestInstructionsResponse> getTestInstructions(@Header("x-cms-access-token") String accessToken,@Path("testId") String id);


    /**
     * The JsonObject is serialized as the entire request body, so its keys must match what the
     * endpoint reads. A null body makes Retrofit throw IllegalArgumentException while building the
     * request, before anything is sent.
     */
    @POST("test/start")
    Observable<TestGetResponse> startCmsTest(@Header("x-cms-access-token") String accessToken, @Body JsonObject body);

    /**
     * Uses the same CMS header as startCmsTest. Because the result is an Observable, each
     * subscription posts the body again, so subscribing twice submits the evaluation twice.
     */
    @POST("test/evaluate")
    Observable<SubmitTestResponse> evaluateTest(@Header("x-cms-access-token") String accessToken, @Body JsonObject body);

    /**
     * Both ids are path segments. If either is null, Retrofit throws IllegalArgumentException when
     * it builds the request, because path values may not be null.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    Observable<TestSolutionResponse> getTestSolutions(@Header("x-cms-access-token") String accessToken, @Path("testId") String id, @Path("studentTestId") String studentTestId);

    /**
     * The absolute URL overrides the base URL, so this request goes directly to the YouTube Data
     * API and carries no app token. The API key travels as the key query parameter. listOfIds
     * fills id, which that API reads as comma-separated video ids, and part selects which resource
     * sections come back.
     */
    @GET("https://www.googleapis.com/youtube/v3/videos")
    Observable<YoutubeItemModel> getYoutubeVideos(@Query("id") String listOfIds, @Query("key") String key, @Query("part") String part);

    /**
     * Takes no token header, so it can run before a session exists. The annotation fixes
     * Content-Type to JSON regardless of what the body holds.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    Observable<GenerateOtp> generateOtp(@Body JsonObject param);

    /**
     * Same body type and response model as generateOtp, but posted to the retry route.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    Observable<GenerateOtp> retryOtp(@Body JsonObject param);

    /**
     * The leading slash resolves this path from the host root and drops any path segments in the
     * base URL, unlike the relative v2/otp routes above. The reply is kept as a raw JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    Observable<JsonObject> registerUser(@Body JsonObject param);


    /**
     * The token is the only argument. If it is null, Retrofit leaves the header off instead of
     * failing.
     */
    @GET("v2/org/details")
    Observable<OrgDetailsResponse> getOrgDetails(@Header("x-access-token") String token);

    /**
     * Posts the refresh payload with no access-token header, so the request does not depend on the
     * token currently held.
     */
    @POST("users/refreshAccessToken")
    Observable<AuthTokenModel> refreshAccessToken(@Body JsonObject param);

    /**
     * Builds the same request as refreshAccessToken but returns a Call, which execute() can run on
     * the calling thread. A Call runs only once, so a retry needs clone().
     */
    @POST("users/refreshAccessToken")
    Call<AuthTokenModel> refreshAccessTokenCall(@Body JsonObject param);

    /**
     * The conversation id is a String path segment here, whereas the chat v2 methods further down
     * pass conversation ids as int query parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("conversations/{conversationId}")
    Observable<SendMessageModel> sendMessage(@Header("x-access-token") String token, @Path("conversationId") String conversationId, @Body JsonObject body);

    /**
     * Takes no parameters besides the token, so the server decides which contacts to return from
     * the token alone.
     */
    @GET("conversationContacts")
    Observable<ChatContactApiModel> getContacts(@Header("x-access-token") String token);

    /**
     * Posts the video description in the JSON body to v2/videos, with the JSON Content-Type fixed
     * by the annotation.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    Observable<BaseResponseModel> createVideo(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Creates a folder under v2/videos/folders. Like createVideo, the response is only a
     * BaseResponseModel.
     */
    @POST("v2/videos/folders")
    Observable<BaseResponseModel> createVideoFolder(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * parentFolderId is a String, so any value is sent after URL encoding. updateVideoFolder below
     * uses an int for its folder id instead.
     */
    @GET("v2/videos/folder/{parentFolderId}")
    Observable<FreeResourceV2ApiModel> getVideoFolder(@Header("x-access-token") String token, @Path("parentFolderId") String parentFolderId);

    /**
     * The int folder id selects the folder in the path, and the JSON body carries the fields to
     * change.
     */
    @PATCH("v2/videos/folders/{folderId}")
    Observable<BaseResponseModel> updateVideoFolder(@Header("x-access-token") String token, @Path("folderId") int folderId, @Body JsonObject param);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v2/videos/folders", hasBody = true)
    Observable<BaseResponseModel> deleteVideoFolders(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * The folder id is a primitive int, so it is always present in the path and a null value is
     * impossible.
     */
    @GET("v2/attachments/{folderId}")
    Observable<FolderDetailModel> getAttachmentFolder(@Header("x-access-token") String token, @Path("folderId") int folderId);

    /**
     * Posts the attachment description in the body. No Content-Type annotation is set, so the
     * header comes from the body's converter.
     */
    @POST("v2/attachments")
    Observable<BaseResponseModel> createAttachment(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Same DELETE-with-body pattern as deleteVideoFolders, applied to the attachments route.
     */
    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    Observable<BaseResponseModel> deleteAttachments(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Returns a Call, so the caller chooses between execute() and enqueue(). The batch code is the
     * path key that most batch routes here use.
     */
    @POST("batches/{batchCode}/announcements")
    Call<NoticeHistoryModel> createBatchAnnouncementCall(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject param);

    /**
     * Posts study material for one batch. The v2 prefix makes this a different route from the
     * unversioned batches/{batchCode} routes.
     */
    @POST("v2/batches/{batchCode}/study-material")
    Observable<BaseResponseModel> uploadStudyMaterial(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject body);

    /**
     * Call variant of updateSubscriberActivity. The request is identical and only the execution
     * model differs.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    Call<SubscriberUpdateResponse> updateSubscriberActivityCall(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Observable variant of updateSubscriberActivityCall. The request is sent again on every
     * subscription.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    Observable<SubscriberUpdateResponse> updateSubscriberActivity(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * The path has no homework id, so the body must identify which homework to edit. The Call
     * result leaves execution to the caller.
     */
    @PATCH("v2/homeworks/edit")
    Call<BaseResponseModel> editHomework(@Header("x-access-token") String token, @Body JsonObject param);

    /******************************** Mark all notifications read *******************/

    @PUT("v2/notifications")
    Observable<BaseResponseModel> markAllNotificationsRead(@Header("x-access-token") String token);

    /**
     * The int id selects one notification. The path is the same one that setNotificationSetting
     * patches, but this method sends a PUT with no body.
     */
    @PUT("v2/notifications/{notificationId}")
    Observable<BaseResponseModel> markNotificationRead(@Header("x-access-token") String token, @Path("notificationId") int notificationId);

    /**
     * Deletes one notification by id. Each subscription sends another DELETE.
     */
    @DELETE("v2/notifications/{notificationId}")
    Observable<BaseResponseModel> deleteNotification(@Header("x-access-token") String token, @Path("notificationId") int notificationId);

    /**
     * limit and offset are primitives and are always sent; for example, limit 20 with offset 40
     * asks for the third page of twenty. type is a String and is dropped from the query when null.
     */
    @GET("v2/notifications")
    Observable<NotificationResponseModel> getNotifications(@Header("x-access-token") String token, @Query("limit") int limit, @Query("offset") int offset,@Query("type") String type);

    /**
     * The URL lists batchCode before studentId, the reverse of the parameter order. Because
     * Retrofit binds placeholders by name, both are still filled correctly.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    Observable<BaseResponseModel> removeStudentFromBatch(@Header("x-access-token") String token, @Path("studentId") int studentId, @Path("batchCode") String batchCode);

    /**
     * The body is a JsonElement rather than a JsonObject, so it can also be a JSON array. tutorId
     * is a boxed Integer, and when it is null the tutorId parameter is left out of the query.
     */
    @POST("/fees/structure")
    Observable<FeeStructurePostModel> createFeeStructure(@Header("x-access-token") String token, @Body JsonElement jsonObject, @Query("tutorId") Integer tutorId);

    /**
     * Unlike createFeeStructure, this body must be a JsonObject. A null tutorId is omitted from
     * the query.
     */
    @POST("/fees/record")
    Observable<BaseResponseModel> createFeeRecord(@Header("x-access-token") String token, @Body JsonObject jsonObject, @Query("tutorId") Integer tutorId);

    /**
     * PATCH counterpart of createFeeStructure, with the same JsonElement body and the same
     * optional tutorId.
     */
    @PATCH("/fees/structure")
    Observable<BaseResponseModel> updateFeeStructure(@Header("x-access-token") String token, @Body JsonElement jsonObject, @Query("tutorId") Integer tutorId);

    /**
     * PATCH counterpart of createFeeRecord, on the same /fees/record path resolved from the host
     * root.
     */
    @PATCH("/fees/record")
    Observable<BaseResponseModel> updateFeeRecord(@Header("x-access-token") String token, @Body JsonObject jsonObject, @Query("tutorId") Integer tutorId);

    @GET("/fees/summary?type=unpaid")
    Observable<UnpaidSummaryModel> getUnpaidFeeSummary(@Header("x-access-token") String token, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("tutorId") Integer tutorId, @Query("batchIds") String batchIds);

    /**
     * Same parameters as getUnpaidFeeSummary. Only the fixed type value and the response model
     * differ.
     */
    @GET("/fees/summary?type=paid")
    Observable<PaidSummaryModel> getPaidFeeSummary(@Header("x-access-token") String token, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("tutorId") Integer tutorId, @Query("batchIds") String batchIds);

    /**
     * Third variant of the fee summary request, fixed to type=upcoming and decoded into
     * UpcomingSummaryModel.
     */
    @GET("/fees/summary?type=upcoming")
    Observable<UpcomingSummaryModel> getUpcomingFeeSummary(@Header("x-access-token") String token, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("tutorId") Integer tutorId, @Query("batchIds") String batchIds);

    /**
     * Posts to the unversioned tests/stats route. submitBatchTestStats below posts to
     * v2/batches/tests/stats instead.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    Observable<BaseResponseModel> createTestStats(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * PATCHes the unversioned stats route. updateBatchTestStats targets the v2 route.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    Observable<BaseResponseModel> updateTestStats(@Header("x-access-token") String token, @Body JsonObject param);


    /**
     * Registers a device for the token's user, with the device details in the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    Observable<BaseResponseModel> registerDevice(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Partial update of user settings. Only the keys present in the body are sent.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    Observable<BaseResponseModel> updateUserSettings(@Header("x-access-token") String token, @Body JsonObject param);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    Observable<BaseResponseModel> unregisterDevice(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * The request is a GET with no body, but the fixed Content-Type header is still sent.
     * categoryId is a primitive, so it always appears in the query, even when it is 0.
     */
    @Headers("Content-Type: application/json")
    @GET("tutors/courses")
    Observable<NameIdModel> getTutorCourses(@Header("x-access-token") String token, @Query("categoryId") int categoryId);

    /**
     * Creates a course. The reply decodes into NameIdModel, the same type the GET variant returns.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    Observable<NameIdModel> createTutorCourses(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * courseId is a primitive and is always sent. It is paired with createSubject on the same
     * path.
     */
    @Headers("Content-Type: application/json")
    @GET("tutors/subjects")
    Observable<NameIdModel> getSubjects(@Header("x-access-token") String token, @Query("courseId") int courseId);

    /**
     * POST counterpart of getSubjects. The new subject's fields travel in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/subjects")
    Observable<NameIdModel> createSubject(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Profile update sent as a POST to a tutor-specific route. updateProfile below uses PATCH on
     * profiles.
     */
    @POST("tutors/update/profile")
    Observable<BaseResponseModel> updateTutorProfile(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * PATCHes the generic profiles route with a JSON body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    Observable<BaseResponseModel> updateProfile(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Returns a Call, leaving execution to the caller; the Content-Type is fixed to JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("users/contacts")
    Call<BaseResponseModel> createContactCall(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Tracking call returned as a Call, so it runs only when the caller executes or enqueues it.
     */
    @POST("v2/users/userTrack")
    Call<BaseResponseModel> trackUserCall(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * The response keeps the raw JsonObject type rather than a dedicated model, so callers read its fields
     * themselves.
     */
    @Headers("Content-Type: application/json")
    @GET("users/details")
    Observable<JsonObject> getUserDetails(@Header("x-access-token") String token);

    /******************************* APIS FOR BATCHES MODULE **************************************/
    @GET("v2/tutors/batches")
    Observable<GetBatchesModel> getTutorBatches(@Header("x-access-token") String token, @Query("tutorId") Integer tutorId);

    /**
     * Creates a batch from the JSON body. The new batch's details are not part of the declared
     * response type.
     */
    @Headers("Content-Type: application/json")
    @POST("batches")
    Observable<BaseResponseModel> createBatch(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Content-Type is declared although the DELETE has no body. The batch code alone selects what
     * is removed.
     */
    @Headers("Content-Type: application/json")
    @DELETE("batches/{batchCode}")
    Observable<BaseResponseModel> deleteBatch(@Header("x-access-token") String token, @Path("batchCode") String batchCode);

    /**
     * Shares its path with updateBatchResource, which sends PATCH instead of DELETE. The int
     * videoId is always present.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    Observable<BaseResponseModel> deleteBatchResource(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("videoId") int videoId);


    /**
     * Updates a batch's info fields from the JSON body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/info")
    Observable<BaseResponseModel> updateBatchInfo(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject body);

    /**
     * The check response keeps the raw JsonObject type, so callers interpret the fields themselves.
     */
    @Headers("Content-Type: application/json")
    @GET("batches/{batchCode}/check")
    Observable<JsonObject> checkBatch(@Header("x-access-token") String token, @Path("batchCode") String batchCode);

    /**
     * Every filter is a boxed Integer or a String, so any null argument is dropped from the query;
     * with limit 10, offset 0 and everything else null, only those two are sent. batchIdColl is
     * one string, so multiple ids must be joined by the caller.
     */
    @GET("/tutors/students")
    Observable<SearchStudentModel> searchTutorStudents(@Header("x-access-token") String token, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("search") String query, @Query("ownership") Integer ownership, @Query("tutorId") Integer tutorId, @Query("batchIdColl") String batchIdColl);

    /**
     * Creates a student under a parent, with the student data in the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    Observable<BaseResponseModel> createParentStudent(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    /**
     * Successful replies are decoded into AddStudentErrorModel rather than BaseResponseModel, so
     * callers read that model for the outcome.
     */
    @POST("batches/{batchCode}/students")
    Observable<AddStudentErrorModel> addBatchStudents(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject body);

    /**
     * Adds a student to multiple batches in one POST. The body lists the batches.
     */
    @POST("batches/students/multiple")
    Observable<BaseResponseModel> addStudentToMultipleBatches(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Tutor-side batch details. getBatchDetailsForStudent decodes the same model from a student
     * route.
     */
    @GET("batches/{batchCode}/details")
    Observable<BatchDetailsModel> getBatchDetails(@Header("x-access-token") String token, @Path("batchCode") String batchCode);

    /**
     * PATCHes join requests for a batch, with the decision carried in the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    Observable<BaseResponseModel> updateBatchRequest(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject jsonObject);

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    Observable<BaseResponseModel> sendBatchJoinRequest(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("studentId") Integer studentId);

    /**
     * PATCHes the batch timings, which the JSON body describes.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/timings")
    Observable<BaseResponseModel> updateBatchTimings(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject jsonObject);

    /**
     * Creates attendance for a batch. updateBatchAttendance PATCHes the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/attendance")
    Observable<BaseResponseModel> createBatchAttendance(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject jsonObject);

    /**
     * Fetches SoldaNixOrderSettings for a batch. getCourseTabsOrder decodes the same model from a
     * course route.
     */
    @GET("v2/batch/tabs/{batchCode}")
    Observable<SoldaNixOrderSettings> getSoldaNixOrder(@Header("x-access-token") String token, @Path("batchCode") String batchCode);

    /**
     * The body comes before the path parameter in the signature, but the {batchCode} placeholder
     * is still filled by name.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    Observable<BaseResponseModel> updateSoldaNixOrder(@Header("x-access-token") String token, @Body JsonObject body, @Path("batchCode") String batchCode);

    /******************************* APIS FOR BATCHES MODULE ENDS **************************************/

    @GET("v2/batches/details")
    Observable<StudentBatchListModel> getStudentBatchesList(@Header("x-access-token") String authToken, @Query("studentId") Integer studentId, @Query("batchType") Integer batchType);

    /**
     * The filters are boxed or String values, so each is dropped when null. signedUp is sent only
     * when provided.
     */
    @GET("v2/users")
    Observable<DeleteUserApiModel> getUsers(@Header("x-access-token") String token, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("type") String type, @Query("search") String search, @Query("signedUp") Integer signedUp);

    /**
     * Hits the same path as getStudentBatchesList and getTotalBatchesByType; which model decodes
     * the reply depends only on the method called. tutorId is a String here, not an Integer.
     */
    @GET("v2/batches/details")
    Observable<TotalBatchesModel> getTotalBatches(@Header("x-access-token") String token, @Query("tutorId") String tutorId, @Query("batchType") Integer type);

    /**
     * Sends the same request as getTotalBatches with a null tutorId, since the only difference is
     * that the tutorId query parameter is absent.
     */
    @GET("v2/batches/details")
    Observable<TotalBatchesModel> getTotalBatchesByType(@Header("x-access-token") String token, @Query("batchType") Integer type);

    /**
     * Student-side view of batch details. A null id drops studentId from the query.
     */
    @GET("students/batches/{batchCode}/details")
    Observable<BatchDetailsModel> getBatchDetailsForStudent(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("studentId") Integer id);

    /******************************* APIS FOR BATCH SETTINGS **************************************/

    @Headers("Content-Type: application/json")
    @GET("batches/{batchCode}/settings")
    Observable<DrasaVexModel> getDrasaVex(@Header("x-access-token") String token, @Path("batchCode") String batchCode);

    /**
     * PATCHes the batch permissions from the body. getDrasaVex reads the related settings route.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    Observable<BaseResponseModel> updateBatchPermissions(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject param);

    /******************************* APIS FOR BATCH SETTINGS ENDS **************************************/

    /******************************* APIS FOR ATTENDANCE MODULE **************************************/
    @Headers("Content-Type: application/json")
    @GET("batches/{batchCode}/attendanceDates")
    Observable<DateModel> getAttendanceDates(@Header("x-access-token") String token, @Path("batchCode") String batchCode);

    /**
     * date is a String, so the caller decides its format. When date is null the parameter is left
     * off.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batches/{batchCode}/attendance")
    Observable<GetAttendanceModel> getBatchAttendance(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("date") String date);

    /**
     * PATCH counterpart of createBatchAttendance on the same unversioned attendance path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/attendance")
    Observable<BaseResponseModel> updateBatchAttendance(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject body);

    /**
     * Both path values bind by name, and month is sent as given.
     */
    @GET("batches/{batchCode}/attendance/students/{studentId}/months")
    Observable<TutorAttendanceModel> getStudentMonthAttendance(@Header("x-access-token") String token, @Path("studentId") int studentId, @Path("batchCode") String batchCode, @Query("month") String month);

    /**
     * studentId is a primitive query value, so it is always sent, even as 0.
     */
    @GET("batches/{batchCode}/attendance/months")
    Observable<TutorAttendanceForStudentMonthsModel> getBatchAttendanceMonths(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("studentId") int studentId);

    /******************************* APIS FOR ATTENDANCE MODULE ENDS **************************************/

    /******************************* APIS FOR NOTICE MODULE STARTS**************************************/

    @GET("batches/{batchCode}/announcements")
    Observable<NoticeHistoryModel> getBatchAnnouncements(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("limit") int limit, @Query("offset") int offset, @Query("search") String query);

    /**
     * Unlike getBatchAnnouncements, the path starts with students and the request carries a
     * studentId that can be omitted.
     */
    @GET("students/{batchCode}/announcements")
    Observable<NoticeHistoryModel> getStudentAnnouncements(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("limit") int limit, @Query("offset") int offset, @Query("search") String query, @Query("studentId") Integer studentId);

    /**
     * Deletes one announcement. Both path values must be supplied, and the int id cannot be null.
     */
    @DELETE("batches/{batchCode}/announcements/{announcementId}")
    Observable<BaseResponseModel> deleteBatchAnnouncement(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("announcementId") int id);

    /**
     * PATCHes one announcement, with the batch code, the id and the body fields all required.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    Observable<BaseResponseModel> updateBatchAnnouncement(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("announcementId") int id, @Body JsonObject jsonObject);

    /******************************* APIS FOR NOTICE MODULE ENDS**************************************/

    /******************************* APIS FOR STUDENTS INSIDE BATCH LIST STARTS**************************************/

    @Headers("Content-Type: application/json")
    @GET("v2/batches/{batchCode}/students")
    Observable<StudentListModel> getBatchStudents(@Header("x-access-token") String token, @Path("batchCode") String batchCode,
                                                  @Query("isActive") Integer isActive, @Query("type") String type,
                                                  @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("search") String query);

    /******************************* APIS FOR STUDENTS INSIDE BATCH LIST ENDS **************************************/

    /******************************* APIS FOR DETAILED STUDENT VIEW **************************************/

    @GET("students/{studentId}/batches/{batchCode}/details")
    Observable<StudentDetailsModel> getStudentBatchDetails(@Header("x-access-token") String token, @Path("studentId") int studentId, @Path("batchCode") String batchCode);

    /******************************* APIS FOR DETAILED STUDENT VIEW ENDS **************************************/

    /******************************* APIS FOR ADD PHONE NUMBER STARTS **************************************/

    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    Observable<BaseResponseModel> addStudentParents(@Header("x-access-token") String token, @Body JsonObject body, @Path("studentId") int studentId);

    /**
     * Returns all of the tutor's batches with details, using only the token.
     */
    @GET("tutors/batches/details")
    Observable<BatchListModel> getTutorBatchDetails(@Header("x-access-token") String token);

    /**
     * Deletes a tutor event by its int id.
     */
    @DELETE("tutors/events/{id}")
    Observable<BaseResponseModel> deleteTutorEvent(@Header("x-access-token") String token, @Path("id") int id);

    /**
     * Creates a tutor event from the body. updateTutorEvent PATCHes the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    Observable<BaseResponseModel> createTutorEvent(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * The path has no event id, so the body must identify which event to change.
     */
    @PATCH("tutors/events")
    Observable<BaseResponseModel> updateTutorEvent(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    /******************************* APIS FOR ADD PHONE NUMBER ENDS **************************************/

    /******************************* APIS FOR HOMEWORK MODULE STARTS**************************************/

    @POST("v2/homeworks")
    Call<BaseResponseModel> createHomework(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    /**
     * limit and offset are always sent, while month, search and studentId are dropped when null.
     */
    @GET("v2/homeworks/{batchCode}")
    Observable<HomeworkModel> getHomeworks(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("month") String month, @Query("limit") int limit, @Query("offset") int offset, @Query("search") String query,@Query("studentId") Integer studentId);

    /**
     * The homework id is in the path, and studentId is an optional query value.
     */
    @GET("v2/homeworks/{batchCode}/{homeworkId}")
    Observable<HomeworkDetailModel> getHomeworkDetail(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("homeworkId") int homeworkId,@Query("studentId") Integer studentId);


    /**
     * Deletes a homework by id. The batch code is not part of this path.
     */
    @DELETE("v2/homeworks/{homeworkId}")
    Observable<BaseResponseModel> deleteHomework(@Header("x-access-token") String token, @Path("homeworkId") int homeworkId);

    /**
     * PATCH whose body carries the completion details for the given homework id.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    Observable<BaseResponseModel> completeHomework(@Header("x-access-token") String token, @Path("homeworkId") int homeworkId, @Body JsonObject body);

    /******************************* APIS FOR HOMEWORK MODULE ENDS **************************************/

    /******************************* APIS FOR STUDENT LISTING MODULE STARTS**************************************/

    @GET("v2/users?type=1")
    Observable<AllStudentsResponse> getAllStudents(@Header("x-access-token") String token, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("search") String query, @Query("batchIdColl") String batchIdColl);

    /**
     * Token-only request for the tutor dashboard model.
     */
    @GET("tutors/dashboard")
    Observable<TutorDashboardModel> getTutorDashboard(@Header("x-access-token") String token);


    /**
     * A null id omits studentId, leaving the server to choose from the token alone.
     */
    @GET("students/dashboard")
    Observable<StudentDashboardModel> getStudentDashboard(@Header("x-access-token") String token, @Query("studentId") Integer id);


    /**
     * The search criteria go in a POST body instead of query parameters, unlike
     * searchTutorStudents. Both decode into SearchStudentModel.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    Observable<SearchStudentModel> searchParentStudents(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * PATCH on the same path that deleteBatchResource uses for DELETE.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    Observable<BaseResponseModel> updateBatchResource(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("videoId") int videoId, @Body JsonObject jsonObject);

    /******************************* APIS FOR STUDENT LISTING MODULE ENDS**************************************/

    /******************************* APIS FOR FEE MODULE STARTS**************************************/
    @GET("v2/students/resources/{batchCode}/{parentFolderId}")
    Observable<FreeResourceV2ApiModel> getStudentResourceFolder(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("parentFolderId") String parentFolderId);

    /**
     * Tutor-side resource folder lookup. Both ids are Strings, and the path is v2/resources, not
     * v2/students/resources.
     */
    @GET("v2/resources/{batchId}/{parentFolderId}")
    Observable<FreeResourceV2ApiModel> getResourceFolder(@Header("x-access-token") String token, @Path("batchId") String batchId, @Path("parentFolderId") String parentFolderId);

    /**
     * limit and offset are always present, and the other filters disappear from the query when
     * null.
     */
    @GET("students/fees/transactions")
    Observable<FeeTransactionModel> getStudentFeeTransactionList(@Header("x-access-token") String token, @Query("type") String type, @Query("search") String search, @Query("limit") int limit, @Query("offset") int offset, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("studentId") Integer studentId);

    /**
     * Student-side unpaid summary. The fixed type=unpaid stays before the appended query values.
     */
    @GET("students/fees/summary?type=unpaid")
    Observable<UnpaidSummaryModel> getUnpaidStudentFeeSummary(@Header("x-access-token") String token, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("studentId") Integer studentId);

    /**
     * Same request as the unpaid variant except for the fixed type=paid and the response model.
     */
    @GET("students/fees/summary?type=paid")
    Observable<PaidSummaryModel> getPaidStudentFeeSummary(@Header("x-access-token") String token, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("studentId") Integer studentId);


    /**
     * Upcoming variant of the student fee summary. A null studentId is omitted.
     */
    @GET("students/fees/summary?type=upcoming")
    Observable<UpcomingSummaryModel> getUpcomingStudentFeeSummary(@Header("x-access-token") String token, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("studentId") Integer studentId);

    /******************************* APIS FOR FEE MODULE ENDS **************************************/

    @Headers("Content-Type: application/json")
    @GET("events")
    Observable<TimetableEventModel> getTimetableEvents(@Header("x-access-token") String token, @Query("date") String date, @Query("studentId") Integer studentId);

    /**
     * Both ids are primitives, so both always appear in the query.
     */
    @Headers("Content-Type: application/json")
    @GET("tutors/chapters")
    Observable<NameIdModel> getChapters(@Header("x-access-token") String token, @Query("subjectId") int subjectId, @Query("batchId") int batchId);

    /**
     * Both ints fill path segments, and the route is under tests/chapters.
     */
    @Headers("Content-Type: application/json")
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    Observable<TopicsModel> getTopics(@Header("x-access-token") String token, @Path("chapterId") int chapterId, @Path("batchId") int batchId);

    /******************************* APIS FOR BATCH TESTS MODULE STARTS**************************************/

    @POST("v2/batches/tests")
    Observable<CreateTestOkModel> createTest(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * PATCHes one batch test, which the int path id identifies.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    Observable<BaseResponseModel> updateTest(@Header("x-access-token") String token, @Path("batchTestId") int batchTestId, @Body JsonObject body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    Observable<BaseResponseModel> deleteTest(@Header("x-access-token") String token, @Path("batchTestId") int batchTestId, @Body JsonObject body);

    /**
     * Declares a JSON Content-Type on a body-less GET. The batch code selects the tests returned.
     */
    @Headers("Content-Type: application/json")
    @GET("tests/batches/{batchCode}")
    Observable<BatchTestModel> getBatchTests(@Header("x-access-token") String token, @Path("batchCode") String code);

    /**
     * batchTestId is a boxed Integer used as a path value, so passing null makes Retrofit throw
     * rather than omit it.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    Observable<StudentsArrayModel> getBatchTestStudents(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Path("batchTestId") Integer batchTestId);

    /**
     * Fetches stats for one batch test, which the int path id selects.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batches/tests/stats/{batchTestId}")
    Observable<BatchStatsModel> getBatchTestStats(@Header("x-access-token") String token, @Path("batchTestId") int batchTestId);

    /**
     * v2 counterpart of updateTestStats. The target stats are described in the body.
     */
    @PATCH("v2/batches/tests/stats/update")
    Observable<BaseResponseModel> updateBatchTestStats(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Posts announcements for several batches at once. The Call result leaves the caller to run
     * it.
     */
    @POST("v2/batches/announcements/multiple")
    Call<BaseResponseModel> createBatchAnnouncements(@Header("x-access-token") String token, @Body JsonObject body);

    /******************************* APIS FOR BATCH TESTS MODULE ENDS **************************************/


    // ******************** STUDENT
    @Headers("Content-Type: application/json")
    @GET("students/batches/{batchCode}/tests/details")
    Observable<BatchTestModel> getStudentBatchTests(@Header("x-access-token") String token, @Path("batchCode") String code, @Query("studentId") Integer studentId);

    /**
     * The batch test id is a primitive path value, and studentId is optional.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    Observable<StudentTestStatsModelv2> getStudentBatchTestStats(@Header("x-access-token") String token, @Path("batchCode") String code, @Path("batchTestId") int batchTestId, @Query("studentId") Integer studentId);

    /**
     * testId is a String path segment while courseId and contentId are ints, so the three are
     * encoded and validated differently.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    Observable<StudentTestStatsModelv2> getStudentTestStatsV2(@Header("x-access-token") String token, @Path("courseId") int courseId, @Path("testId") String testId, @Path("contentId") int contentId, @Query("studentId") Integer studentId);

    /**
     * tags, query and search are dropped when null, while limit and offset are always sent. The
     * sortBy value arrives through the parameter named query.
     */
    @GET("v2/batches/{batchCode}/resources")
    Observable<ResourceItemModel> getBatchResources(@Header("x-access-token") String token, @Path("batchCode") String code, @Query("tags") String tags, @Query("limit") int limit, @Query("offset") int offset, @Query("sortBy") String query, @Query("search") String search);

    /**
     * Student-side version of getBatchResources, with the same paging rules and an optional
     * studentId.
     */
    @GET("v2/students/{batchCode}/resources")
    Observable<ResourceItemModel> getStudentBatchResources(@Header("x-access-token") String token, @Path("batchCode") String code, @Query("tags") String tags, @Query("limit") int limit, @Query("offset") int offset, @Query("sortBy") String query, @Query("search") String search, @Query("studentId") Integer id);

    /**
     * month and studentId are both optional query values.
     */
    @GET("students/attendance/batches/{batchCode}")
    Observable<StudentAttendanceModel> getStudentAttendance(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("month") String month, @Query("studentId") Integer id);

    /**
     * Per-batch student dashboard. It decodes StudentBatchTestModel rather than
     * StudentDashboardModel.
     */
    @GET("students/dashboard/batches/{batchCode}")
    Observable<StudentBatchTestModel> getStudentBatchDashboard(@Header("x-access-token") String token, @Path("batchCode") String code, @Query("studentId") Integer studentId);

    // **************************** RESOURCES MODULE STARTS

    @POST("v2/resources/{batchCode}")
    Observable<BaseResponseModel> createBatchResource(@Header("x-access-token") String token, @Path("batchCode") String code, @Body JsonObject body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v2/resources/{batchCode}", hasBody = true)
    Observable<BaseResponseModel> deleteBatchResources(@Header("x-access-token") String token, @Path("batchCode") String code, @Body JsonObject params);

    /**
     * Posts to the unversioned batches/{batchCode}/resources route, which is a different endpoint
     * from createBatchResource's v2/resources route.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    Observable<BaseResponseModel> createBatchResources(@Header("x-access-token") String token, @Path("batchCode") String code, @Body JsonObject body);

    /**
     * PATCHes one resource folder, with both the batch code and the int folder id in the path.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    Observable<BaseResponseModel> updateResourceFolder(@Header("x-access-token") String token, @Path("batchCode") String code, @Path("folderId") int folderId, @Body JsonObject body);

    // *********************************RESOURCES MODULE ENDS

    /******************************* APIS FOR SMS MARKETING*************************************/
    @GET("v2/org/details/smsRecharge")
    Observable<SmsDetailsModel> getSmsDetails(@Header("x-access-token") String token);

    /**
     * Posts a recharge request. The amount or plan is carried in the body.
     */
    @POST("v2/org/smsRecharge")
    Observable<BaseResponseModel> rechargeSms(@Header("x-access-token") String token, @Body JsonObject body);
    /*****************************APIS FOR SMS MARKETING ENDS**********************************/

    /*********************************   CREDITS STARTS ***************************************/
    @GET("credits")
    Observable<CreditsModel> getCredits(@Header("x-access-token") String token, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The leading slash resolves from the host root, while getCredits uses a relative path.
     */
    @GET("/credits/info")
    Observable<CreditInfoModel> getCreditInfo(@Header("x-access-token") String token);
    /********************************* CREDITS ENDS *****************************************/

    /************************************* PAYMENTS MODULE **********************************/
    @GET("/fees/settings")
    Observable<FeeSettingsModel> getFeeSettings(@Header("x-access-token") String token, @Query("tutorId") Integer tutorId);

    /**
     * PATCHes fee settings, with tutorId omitted from the query when null.
     */
    @PATCH("/fees/settings")
    Observable<BaseResponseModel> updateFeeSettings(@Header("x-access-token") String token, @Body JsonObject param, @Query("tutorId") Integer tutorId);

    /**
     * Builds exactly the same PATCH request as updateFeeSettings; only the method name differs.
     */
    @PATCH("/fees/settings")
    Observable<BaseResponseModel> saveFeeSettings(@Header("x-access-token") String token, @Body JsonObject param, @Query("tutorId") Integer tutorId);

    /**
     * limit, offset and tutorId are all boxed, so each can be left out.
     */
    @GET("/fees/structure")
    Observable<FeeStructureModel> getFeeStructures(@Header("x-access-token") String token, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("tutorId") Integer tutorId);

    /**
     * The structure id is a required int path value.
     */
    @DELETE("/fees/structure/{structureId}")
    Observable<BaseResponseModel> deleteFeeStructure(@Header("x-access-token") String token, @Path("structureId") int structureId, @Query("tutorId") Integer tutorId);

    /**
     * Token-only request listing fee caretakers.
     */
    @GET("v2/fees/caretakers")
    Observable<GetCaretakersModel> getFeeCaretakers(@Header("x-access-token") String token);

    /**
     * Removes one fee caretaker by its tutor id.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    Observable<BaseResponseModel> deleteFeeCaretaker(@Header("x-access-token") String token, @Path("caretakerTutorId") int caretakerTutorId);

    /**
     * Returns the bank account details model from a payments route, using only the token.
     */
    @GET("payments/accounts")
    Observable<TutorBankDetailsModel> getTutorBankDetails(@Header("x-access-token") String token);

    /**
     * The relative v2/fees/caretakers path here and addFeeCaretakers' /v2/fees/caretakers resolve
     * to the same URL only when the base URL has no path segments.
     */
    @POST("v2/fees/caretakers")
    Observable<BaseResponseModel> addFeeCaretaker(@Header("x-access-token") String token, @Body JsonObject params);

    /**
     * The student id is in the path, and a null tutorId is dropped.
     */
    @GET("/fees/student/{studentId}/summary")
    Observable<StudentSummaryModel> getStudentFeeSummary(@Header("x-access-token") String token, @Path("studentId") int studentId, @Query("tutorId") Integer tutorId);

    /**
     * Fetches one fee record by id, with an optional tutorId.
     */
    @GET("/fees/record/{recordId}")
    Observable<FeeRecordModel> getFeeRecord(@Header("x-access-token") String token, @Path("recordId") int recordId, @Query("tutorId") Integer tutorId);

    /**
     * DELETE counterpart of getFeeRecord on the same path.
     */
    @DELETE("/fees/record/{recordId}")
    Observable<BaseResponseModel> deleteFeeRecord(@Header("x-access-token") String token, @Path("recordId") int recordId, @Query("tutorId") Integer tutorId);

    /**
     * Only type and tutorId are filters, and both can be left out.
     */
    @GET("/fees/student/{studentId}/transactions")
    Observable<FeeTransactionModel> getStudentFeeTransactions(@Header("x-access-token") String token, @Path("studentId") int studentId, @Query("type") String type, @Query("tutorId") Integer tutorId);

    /**
     * Nine filters in total. limit and offset are always sent, the rest only when non-null, and
     * batchIds is one pre-joined string.
     */
    @GET("/fees/transactions")
    Observable<FeeTransactionModel> getFeeTransactions(@Header("x-access-token") String token, @Query("type") String type, @Query("search") String search, @Query("limit") int limit, @Query("offset") int offset, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("tutorId") Integer tutorId, @Query("batchIds") String batchIds);

    /**
     * The path literal already fixes type=1. studentId is appended after it and omitted when null,
     * while the payment details go in the JSON body.
     */
    @POST("students/fees/transactions/pay?type=1")
    Observable<BaseResponseModel> payStudentFees(@Header("x-access-token") String token, @Query("studentId") Integer id, @Body JsonObject body);

    /**
     * Records a payment. A null tutorId is omitted.
     */
    @POST("/fees/record/payment")
    Observable<BaseResponseModel> recordFeePayment(@Header("x-access-token") String token, @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /************************************* PAYMENTS MODULE ENDS********************************/


    @GET("v2/enquiries")
    Observable<EnquiryListModel> getEnquiries(@Header("x-access-token") String token, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("sort") String sort, @Query("search") String search, @Query("followUpType") String followUpType, @Query("status") String status, @Query("tutorId") Integer tutorId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("source") String source, @Query("activitystatus") String activitystatus, @Query("assignedLead") String assignedLead, @Query("subject") String subject);

    /**
     * Sends no token header and posts only the lead body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    Observable<BaseResponseModel> createLead(@Body JsonObject body);

    /**
     * Paged enquiry history. limit and offset are boxed here, so they can also be left out.
     */
    @GET("/enquiries/{enquiryId}/history")
    Observable<EnquiryHistoryList> getEnquiryHistory(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("tutorId") Integer tutorId);

    /**
     * The fixed status=created stays in the query alongside tutorId.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    Observable<EnquiryListActivityModel> getEnquiryActivities(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Query("tutorId") Integer tutorId);

    /**
     * A GET on the reminder route for one instalment of one record. Because it is an Observable,
     * each subscription sends another request.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
     Observable<SendReminderModel> sendFeeReminder(@Header("x-access-token") String token, @Path("recordId") int recordId, @Path("instalmentId") int instalmentId, @Query("tutorId") Integer tutorId);

    /********************************* ENQUIRY MODULE *********************************/
    @DELETE("/enquiries/{enquiryId}")
    Observable<BaseResponseModel> deleteEnquiry(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Query("tutorId") Integer tutorId);

    /**
     * PATCHes one enquiry, with the body before tutorId in the signature.
     */
    @PATCH("/enquiries/{enquiryId}")
    Observable<BaseResponseModel> updateEnquiry(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /**
     * Produces the same PATCH request as updateEnquiry; only the method name differs.
     */
    @PATCH("/enquiries/{enquiryId}")
    Observable<BaseResponseModel> updateEnquiryInfo(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /**
     * Both ids are required path values, and the activity changes are in the body.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    Observable<BaseResponseModel> updateEnquiryActivity(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Path("activityId") int activityId, @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /**
     * Creates an activity under one enquiry. updateEnquiryActivity then addresses it by activity
     * id.
     */
    @POST("/enquiries/{enquiryId}/activities")
    Observable<BaseResponseModel> createEnquiryActivity(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /**
     * Decodes into GetTutorResponse, the same model used by getEnquirySubjects and getTutor.
     */
    @GET("/v2/enquiries/sources")
    Observable<GetTutorResponse> getEnquirySources(@Header("x-access-token") String token);

    /**
     * Same response model as getEnquirySources, on the subjects route.
     */
    @GET("/v2/enquiries/subjects")
    Observable<GetTutorResponse> getEnquirySubjects(@Header("x-access-token") String token);

    /**
     * Token-only request, again decoded into GetTutorResponse.
     */
    @GET("/v2/tutors/get")
    Observable<GetTutorResponse> getTutor(@Header("x-access-token") String token);

    /**
     * Returns GetCaretakersModel, the same type as getFeeCaretakers but from the enquiry route.
     */
    @GET("/v2/enquiry/caretakers")
    Observable<GetCaretakersModel> getEnquiryCaretakers(@Header("x-access-token") String token);

    /**
     * Relative path, while the neighbouring enquiry caretaker routes start with a slash.
     */
    @GET("v2/enquiry/caretaker/tutors")
    Observable<GetTutorsModel> getEnquiryCaretakerTutors(@Header("x-access-token") String token);

    /**
     * Creates an enquiry. A null tutorId is omitted.
     */
    @POST("/enquiries")
    Observable<BaseResponseModel> createEnquiry(@Header("x-access-token") String token, @Body JsonObject params, @Query("tutorId") Integer tutorId);

    /**
     * The message body and an optional tutorId travel together, and the enquiry id is in the path.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    Observable<BaseResponseModel> sendEnquiryMessageById(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Query("tutorId") Integer tutorId, @Body JsonObject body);

    /**
     * Same POST path as addFacultyContacts. Only the decoded response type differs.
     */
    @POST("/v2/enquiry/caretakers")
    Observable<BaseResponseModel> addEnquiryCaretaker(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Shares its request with addEnquiryCaretaker but decodes into AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    Observable<AddFacultyContactsModel> addFacultyContacts(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Removes an enquiry caretaker by tutor id, resolved from the host root.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    Observable<BaseResponseModel> removeEnquiryCaretaker(@Header("x-access-token") String token, @Path("caretakerTutorId") int caretakerTutorId);

    /**
     * Assigns several enquiries at once. The body carries the caretaker and the enquiries.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    Observable<BaseResponseModel> assignEnquiriesToCaretaker(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Host-root variant of the fee caretaker path, decoded into AddFacultyContactsModel.
     */
    @POST("/v2/fees/caretakers")
    Observable<AddFacultyContactsModel> addFeeCaretakers(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Bulk message to enquiries. Individual messages use sendEnquiryMessageById.
     */
    @POST("v2/enquiries/message")
    Observable<BaseResponseModel> sendEnquiryMessage(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Both query values are Strings and are dropped when null.
     */
    @GET("v2/org/monkey")
    Observable<SurveyMonkeyHash>getSurveyMonkeyHash(@Header("x-access-token") String token,@Query("orgCode") String orgCode,@Query("screen") String screen);

    /**
     * Paged list with primitive limit and offset, so both are always sent.
     */
    @GET("v2/changemakers")
    Observable<CounsellingModel> getChangemakers(@Header("x-access-token") String token, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Posts a student feedback body.
     */
    @POST("v2/students/feedbacks")
    Observable<BaseResponseModel> sendStudentFeedback(@Header("x-access-token") String token, @Body JsonObject body);
    /********************************* ENQUIRY MODULE ENDS*********************************/

    /********************************* STUDENT REGISTRATION **************************/

    @Headers("Content-Type: application/json")
    @GET("v2/org/settings/login")
    Observable<OrgSettingsResponse> getOrgSettingsLogin(@Query("appCountryCode") String appCountryCode, @Query("appTimeZone") String appTimeZone, @Query("orgId") int orgId, @Query("orgCode") String orgCode);
    /********************************* STUDENT REGISTRATION * end*********************************/

    /********************************* APP DOWNLOAD LINK *********************************/
    @POST("/v2/batches/multiple/appDownloads")
    Observable<BaseResponseModel> sendAppDownloadLinks(@Header("x-access-token") String token, @Body JsonObject body);
    /********************************* APP DOWNLOAD LINK ENDS*********************************/

    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    Observable<BaseResponseModel> removeTutorParent(@Header("x-access-token") String token, @Path("studentId") int studentId, @Path("parentId") int parentId);

    /********************************* SIGNUPS **************************/

    @GET("v2/users?type=1")
    Observable<SignUpsModel> getSignUps(@Header("x-access-token") String token, @Query("newStudents") Integer newStudents, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("search") String search, @Query("signedUp") Integer signedUp);
    /*********************************SIGNUPS ENDS **************************/

    /************************BATCH STUDENT PLAYGROUND***********************/
    @PATCH("v2/batches/student/changeStatus")
    Observable<BaseResponseModel> changeStudentBatchStatus(@Header("x-access-token") String token, @Body JsonObject body);
    /************************ENDS BATCH STUDENT PLAYGROUND**************************/

    /*****************************COURSES ***************************************/
    @GET("v2/folders")
    Observable<GetFoldersModel> getFolders(@Header("x-access-token") String token,
                                           @Query("tags") String tags, @Query("search") String search, @Query("sortBy") String sortBy,
                                           @Query("limit") int limit, @Query("offset") int offset);

    /**
     * sortId is boxed and dropped when null. tabCategoryId, filterId and categoryId are Strings
     * sent as given. limit and offset always appear.
     */
    @GET("v2/courses")
    Observable<CourseListModel> getCourses(@Header("x-access-token") String token,
                                           @Query("tabCategoryId") String tabCategoryId, @Query("search") String search,
                                           @Query("sortId") Integer sortId, @Query("filterId") String filterId,
                                           @Query("categoryId") String categoryId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * storeEvent is a boxed Boolean, rendered as true or false and left off when null.
     * getCourseDetail calls the same path without it and decodes a different model.
     */
    @GET("v2/course/{courseId}")
    Observable<GetOverviewModel> getCourseOverview(@Header("x-access-token") String token,
                                                   @Path("courseId") Integer courseId, @Query("storeEvent") Boolean storeEvent);

    /**
     * folderId and courseId are boxed and optional, while limit and offset are always present.
     */
    @GET("v2/course/content/get")
    Observable<GetBatchContentModel> getCourseContent(@Header("x-access-token") String token, @Query("folderId") Integer folderId,
                                                      @Query("limit") int limit, @Query("offset") int offset,
                                                      @Query("search") String search, @Query("courseId") Integer courseId);

    /**
     * Token-only request for the course tab list.
     */
    @GET("v2/course/coursesTabList")
    Observable<TabsListModel> getCourseTabList(@Header("x-access-token") String token);

    /**
     * Reuses SoldaNixOrderSettings, keyed by a course id instead of a batch code.
     */
    @GET("v2/course/courseTabList/{courseId}")
    Observable<SoldaNixOrderSettings> getCourseTabsOrder(@Header("x-access-token") String token, @Path("courseId") Integer courseId);

    /**
     * Same path as getCourseOverview, but with no storeEvent parameter, and decoded into
     * GetCourseDetailModel.
     */
    @GET("v2/course/{courseId}")
    Observable<GetCourseDetailModel> getCourseDetail(@Header("x-access-token") String token,
                                                     @Path("courseId") int courseId);

    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    Observable<StudentListModel> getCourseStudents(@Header("x-access-token") String token,
                                                   @Path("courseId") int courseId,
                                                   @Query("limit") int limit, @Query("offset") int offset, @Query("search") String search);

    /**
     * vidKey is the only query value and is omitted when null.
     */
    @GET("v2/course/content/getJWUrl")
    Observable<JWVideoData> getJwVideoUrl(@Header("x-access-token") String token,
                                          @Query("vidKey") String vidKey);

    // *****************************ANNOUNCEMENTS***************************

    @GET("v2/course/announcement/get/{courseId}")
    Observable<GetAnnouncementResponseModel> getCourseAnnouncements(@Header("x-access-token") String token, @Path("courseId") int courseId,
                                                                    @Query("limit") int limit, @Query("offset") int offset,
                                                                    @Query("search") String query);

    /**
     * Both ids are required int path values.
     */
    @DELETE("v2/course/announcement/delete/{courseId}/{announcementId}")
    Observable<BaseResponseModel> deleteCourseAnnouncement(@Header("x-access-token") String token, @Path("courseId") int courseId,
                                                           @Path("announcementId") int announcementId);

    /**
     * Host-root POST returned as a Call. The announcement fields are in the body.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    Call<BaseResponseModel> addCourseAnnouncement(@Header("x-access-token") String token, @Path("courseId") int courseId,
                                                  @Body JsonObject param);

    @POST("/v2/course/announcement/reseller/update/{courseId}/{announcementId}")
    Call<BaseResponseModel> updateResellerAnnouncement(@Header("x-access-token") String token, @Path("courseId") int courseId,
                                                       @Path("announcementId") int announcementId, @Query("accept") int accept);

    /**
     * PATCH counterpart of addCourseAnnouncement, addressed by course and announcement id.
     */
    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    Observable<BaseResponseModel> updateCourseAnnouncement(@Header("x-access-token") String token, @Path("courseId") int courseId,
                                                           @Path("announcementId") int announcementId, @Body JsonObject param);

    /**
     * POST with no body, so an empty request body is sent. The course id alone selects the
     * updates.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    Observable<BaseResponseModel> acceptCourseUpdates(@Header("x-access-token") String token, @Path("courseId") int courseId);

    /**
     * Reads the pending updates that acceptCourseUpdates acts on.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    Observable<GetCourseUpdatesModel> getCourseUpdates(@Header("x-access-token") String token, @Path("courseId") int courseId);

    /********************************* COURSES ENDS*********************************/

    @HTTP(method = "DELETE", path = "v2/users")
    Observable<BaseResponseModel> deleteUsers(@Header("x-access-token") String token, @Query("userIds") String userIds);

    /**
     * Returns a TestLinkModel for one batch test id.
     */
    @GET("students/tests/{batchTestId}/appear")
    Observable<TestLinkModel> getTestAppearLink(@Header("x-access-token") String token,
                                                @Path("batchTestId") int batchTestId);

    /**
     * PATCH with no body, sent empty. The String conversation id is the only input besides the
     * token.
     */
    @PATCH("tutor/conversations/{conversationId}")
    Observable<BaseResponseModel> markConversationsRead(@Header("x-access-token") String token, @Path("conversationId") String conversationId);

    /**
     * Broadcasts the JSON params to tutors.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    Observable<BaseResponseModel> broadcastToTutors(@Header("x-access-token") String token, @Body JsonObject params);

    /************************ ATTENDANCE * STUDENTS*************************************************/
    @GET("students/attendance/batches/{batchCode}/months")
    Observable<StudentAttendanceMonthsModel> getStudentAttendanceMonthsList(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Query("studentId") Integer id);

    /*************************ATTENDANCE * STUDENTS ENDS*******************************************/

    @POST("v2/tutors/register")
    Observable<BaseResponseModel> registerTutor(@Header("x-access-token") String authToken, @Body JsonObject param);

    /**
     * Verification sends no access token, and the response keeps the raw JsonObject type.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    Observable<JsonObject> verifyUser(@Body JsonObject param);


    /*********************** CHAT V2 ***********************************/

    @GET("/v2/chats/conversations/get")
    Observable<ConversationMessagesResponse> getConversationMessages(@Header("x-access-token") String token, @Query("conversationId") int conversationId, @Query("lastMessageId") Integer lastMessageId);

    /**
     * Same path as getConversationList. Passing conversationId selects a single conversation
     * instead of a page.
     */
    @GET("v2/chats/conversationList/get")
    Observable<ConversationModelV2> getConversationListById(@Header("x-access-token") String token, @Query("conversationId") int conversationId);

    /**
     * Paged form of the conversation list. A null search is dropped.
     */
    @GET("v2/chats/conversationList/get")
    Observable<ConversationModelV2> getConversationList(@Header("x-access-token") String token, @Query("limit") int limit, @Query("offset") int offset, @Query("search") String query);

    /**
     * Creates a conversation and returns CreateConversationResponse, the same model
     * checkConversation returns.
     */
    @POST("/v2/chats/conversations/add")
    Observable<CreateConversationResponse> createConversation(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * conversationType=1 is fixed in the path, and participantUserId is always appended.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    Observable<CreateConversationResponse> checkConversation(@Header("x-access-token") String token, @Query("participantUserId") int participantUserId);

    /**
     * Conversation changes are posted in the body.
     */
    @POST("/v2/chats/conversations/update")
    Observable<BaseResponseModel> updateConversation(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * conversationId, limit and offset are primitives and are always sent, while a null search is
     * omitted.
     */
    @GET("/v2/chats/participants/get")
    Observable<ParticipantsResponseModel> getChatParticipants(@Header("x-access-token") String token, @Query("conversationId") int conversationId, @Query("search") String query,
                                                              @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The segment is sent exactly as written, with an uppercase V. The int flag is always sent.
     */
    @GET("/V2/chats/batchList")
    Observable<GetBatchesModel> getChatBatchList(@Header("x-access-token") String token, @Query("manageAnnouncements") int manageAnnouncements);

    /**
     * idleConversationId, limit and offset are primitives and are always sent. The String filters
     * are dropped when null.
     */
    @GET("/v2/chats/users/get")
    Observable<ChatUsersResponseModel> getChatUsers(@Header("x-access-token") String token, @Query("idleConversationId") int idleConversationId, @Query("search") String query,
                                                    @Query("batchId") String batchId, @Query("courseId") String courseId, @Query("userType") String userType,
                                                    @Query("limit") int limit, @Query("offset") int offset);

    /**
     * limit and offset are boxed here, so they can also be omitted.
     */
    @GET("/v2/chats/filter/get")
    Observable<FiltersData> getChatFilters(@Header("x-access-token") String token, @Query("type") String type,
                                           @Query("search") String search, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * Message updates are posted to the chat message route.
     */
    @POST("/v2/chats/message/update")
    Observable<BaseResponseModel> updateChatMessage(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Participant changes for a conversation are carried in the body.
     */
    @POST("/v2/chats/participants/update")
    Observable<BaseResponseModel> updateChatParticipants(@Header("x-access-token") String token, @Body JsonObject param);


    /**
     * Permission updates are posted in the body.
     */
    @POST("/v2/chats/permissions/update")
    Observable<BaseResponseModel> updateChatPermissions(@Header("x-access-token") String token, @Body JsonObject param);

    /*********************** CHAT V2 ENDS ***********************************/

    /*************COURSE REMAINING APIS*****************/

    @POST("/v2/course/shared/addCourseToLibrary")
    Observable<BaseResponseModel> addCourseToLibrary(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * Relative path, while addCourseToLibrary above uses a host-root path.
     */
    @POST("v2/course/subscribe")
    Observable<BaseResponseModel> subscribeCourse(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * batchTestId and batchIdArray are Strings and are dropped when null. testId, limit and offset
     * are always sent.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    Observable<LeaderboardResponse> getBatchTestLeaderboard(@Header("x-access-token") String token, @Path("testId") int testId, @Query("limit") int limit, @Query("offset") int offset, @Query("batchTestId") String batchTestId, @Query("batchIdArray") String batchIdArray);

    /**
     * v2 create route for batch test stats, paired with updateBatchTestStats.
     */
    @POST("v2/batches/tests/stats")
    Observable<BaseResponseModel> submitBatchTestStats(@Header("x-access-token") String token, @Body JsonObject param);

    /**
     * The String folder id is URL-encoded into the path.
     */
    @GET("v2/folder/{folderId}")
    Observable<MultilevelFolderResponse> getMultilevelFolder(@Header("x-access-token") String token, @Path("folderId") String id);

    /**
     * default is a Java keyword, so the parameter is named defaultParam while the query key stays
     * default.
     */
    @GET("v2/tags")
    Observable<TagsListModel> getTags(@Header("x-access-token") String token, @Query("default") Integer defaultParam, @Query("batchCode") String batchCode);

    /********************* LANDING SCREEN *********************/
    @GET("v2/notifications/landingPages")
    Observable<LandingScreenBaseResponseModel> getLandingPages(@Header("x-access-token") String token);

    /**
     * userType fills the type query value and is omitted when null.
     */
    @GET("v2/notifications/receivers/data")
    Observable<NotificationRecipientsModel> getNotificationReceivers(@Header("x-access-token") String token, @Query("type") String userType);
    /********************** LANDING SCREEN END **************/

    @GET("orgs/{orgCode}/forceUpdate")
    Observable<ForceUpdateModel> doUpdate(@Header("x-access-token") String token, @Path("orgCode") String orgCode, @Query("versionName") String versionName);


    /**
     * Posts to the v2/notifications path that getNotifications reads from, returned as a Call.
     */
    @POST("v2/notifications")
    Call<BaseResponseModel> createNotificationCall(@Header("x-access-token") String token, @Body JsonObject body);

    /*********************GRADE STATS*****************/


    @GET("/v2/batches/tests/grades/stats")
    Observable<GradeResponse> getGradeStats(@Header("x-access-token") String token);


    /**
     * PATCHes grade stats. getGradeStats reads them from the neighbouring route.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    Observable<BaseResponseModel> updateGradeStats(@Header("x-access-token") String token, @Body JsonObject body);

    /*********************CREATE TAG *********************/
    @POST("v2/tags")
    Observable<NewAddedTagModel> createTag(@Header("x-access-token") String token, @Body JsonObject body);

    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    Observable<BaseResponseModel> deleteFolders(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Creates a folder. The Call result leaves execution to the caller.
     */
    @POST("v2/folders")
    Call<BaseResponseModel> createFolder(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    /**
     * Shares its path with addBatchCoowners. The DELETE body lists the co-owners to remove.
     */
    @HTTP(method = "DELETE", path = "batches/{batchCode}/coowners", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> removeBatchCoowners(@Header("x-access-token") String token, @Path("batchCode") String code, @Body JsonObject body);

    /**
     * POST counterpart of removeBatchCoowners on the unversioned coowners route.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    Observable<BaseResponseModel> addBatchCoowners(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject body);

    /*********************CREATE TAG ENDS HERE ***************/

    @PATCH("v2/folders/{folderId}")
    Observable<BaseResponseModel> updateFolder(@Header("x-access-token") String token, @Path("folderId") int id, @Body JsonObject body);

    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> deleteVideos(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Both filters are optional and are dropped when null.
     */
    @GET("tutors/batches")
    Observable<BatchBaseListModel> getTutorBatchList(@Header("x-access-token") String token, @Query("filter") String filter, @Query("batchType") Integer batchType);

    /**
     * v2 route distinct from addBatchCoowners. It decodes into AddFacultyContactsModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    Observable<AddFacultyContactsModel> addBatchCoOwners(@Header("x-access-token") String token, @Path("batchCode") String batchCode, @Body JsonObject jsonObject);

    /**
     * PATCH on the same path that markNotificationRead updates with PUT. The settings are in the
     * body.
     */
    @PATCH("v2/notifications/{notificationId}")
    Call<BaseResponseModel> setNotificationSetting(@Header("x-access-token") String token,@Path("notificationId") int notificationId,@Body JsonObject body);

    /**
     * Token-only request returning the fee caretaker tutors model.
     */
    @GET("v2/fees/caretaker/tutors")
    Observable<GetTutorsModel> getFeeCaretakerTutors(@Header("x-access-token") String token);


}
