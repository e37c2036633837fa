package app.prefs;

import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.utm.UtmModel;

import app.deeplink2.AppConstants;

import java.util.ArrayList;

/**
 * Contract for stored user, session and app settings. The getters pair with the setters of the
 * same name.
 */
public interface AppPreferences {
  boolean isLoggedIn();

  void setLoggedIn(boolean loggedIn);

  /**
   * A parent's children, as JSON (setChildrenJson).
   */
  String getChildrenJson();

  String getAuthToken();

  void setAuthToken(String authToken);

  /**
   * Stores the end of a tutor's premium plan (getPremiumExpiry).
   */
  void setApiKey(String apiKey);

  String getRefreshToken();

  void setRefreshToken(String refreshToken);

  void setCurrentUser(AppConstants.UserLoggedInMode mode);

  int getUserId();

  /**
   * Takes the id as a String while getUserId() returns an int, so implementations must convert
   * between the two forms.
   */
  void setUserId(String userId);

  int getOrgId();

  void setOrgId(int id);

  String getName();

  String getEmail();

  void setEmail(String email);

  void setUserName(String userName);

  String getMobile();

  void setMobile(String mobile);

  /**
   * The student id of a student (setStudentId).
   */
  int getStudentId();

  void setStudentId(int studentId);

  String getDisplayName();

  /**
   * The user's bio (setUserBio).
   */
  String getUserBio();

  void setUserBio(String bio);

  float getPlaybackSpeed();

  void setPlaybackSpeed(float playbackSpeed);

  String getProfileImage();

  void setProfileImage(String profileImage);

  int getDownloadQuota();

  void setDownloadQuota(int downloadQuota);

  /**
   * A tutor's premium status, an AppConstants.YesNo value (setLoginAttempts).
   */
  int getLoginAttempts();

  void setLoginAttempts(int loginAttempts);

  boolean isFirstLaunch();

  void setFirstLaunch(boolean firstLaunch);

  int getVersionCode();

  void setVersionCode(int versionCode);

  boolean isSubscribed(String id);

  void setSelectedTab(int selectedTab);

  /**
   * The parent id of a parent (setSelectedTab).
   */
  int getSelectedTab();

  void setCartCount(int count);

  int getCartCount();

  void setUnreadCount(int count);

  void setRetryEnabled(boolean retryEnabled);

  void setRetryCount(int retryCount);

  int getRetryCount();

  void setNotificationEnabled(boolean notificationEnabled);

  boolean isNotificationEnabled();

  void setDeviceToken(String deviceToken);

  ArrayList<HelpVideoData> getHelpVideos();

  void setHelpVideos(ArrayList<HelpVideoData> helpVideos);

  int getAppOpenCount();

  String getInstituteName();

  int getUserType();

  int getUserRole();

  void setUserRole(int role);

  int getPageCount();

  void setPageCount(int pageCount);

  void setTutorId(int tutorId);

  /**
   * Stores the link hash last opened on a screen; getDeeplinkHash reads it.
   */
  void setDeeplinkHash(String hash, int screen);


  int getBatchId();

  void setBatchId(int batchId);

  void setLastTabIndex(int lastTabIndex);

  /**
   * Whether voice notes are on, an AppConstants.YesNo value (setLastTabIndex).
   */
  int getLastTabIndex();

  /**
   * Saves the UTM parameters together with the given date string; getUtmModel() returns only the
   * model.
   */
  void saveUtmParams(UtmModel utmModel, String date);

  UtmModel getUtmModel();

  /**
   * The link hash last opened on a screen (1 home, 2 batch, 3 store); setDeeplinkHash stores it.
   */
  String getDeeplinkHash(int screen);

  boolean hasFeature(String feature);

  /**
   * Sets a per-name flag that hasFeature() reads back for the same name.
   */
  void setFeatureFlag(String feature, boolean enabled);

  void setSecureMode(boolean secureMode);

  void setTheme(int theme);

  void setVibrateEnabled(boolean enabled);

  int getTheme();

  String getCurrentTimezone();

  String getLastSyncTime();

  void setLastSyncTime(String lastSyncTime);

  void setLanguage(String language);

  String getLanguage();

  boolean isSessionValid();

  void setCacheEntry(String entryName, String cacheContent);

  boolean isAutoPlay();

  /**
   * The user's date of birth (setUserDob).
   */
  String getUserDob();

  void setUserDob(String dob);

  boolean isProfileComplete();

  String getCountryCode();

  void setCountryCode(String countryCode);

  void setPlaybackPosition(int playbackPosition);

  void setTutorialShown(boolean tutorialShown);

  boolean isTutorialShown();

  int getTimetableVersion();

  void setTimetableVersion(int version);

  void setSyncPending(boolean state);

  boolean isSyncPending();

  boolean hasSeenBanner(String id);

  /**
   * Implementations decide which stored keys count as session data and are removed here.
   */
  void clearSession();

  /**
   * The tutor id of a tutor (setTutorId).
   */
  int getTutorId();

  int getNotificationCount();

  void setChildrenJson(String childrenJson);

  void setAutoPlay(boolean autoPlay);

  boolean isFcmDeviceIdSent();

  void setFcmDeviceIdSent(boolean fcmDeviceIdSent);

  int getSmsSetting();

  void setSmsSetting(int smsSetting);

  int getCaretakerTutorId();

  int getEmailSetting();

  String getUserEmail();

  String getUserImageUrl();

  void setCurrentUserType(int userType);

  /**
   * The mode that setCurrentUser stores.
   */
  int getLoggedInMode();

  boolean isVibrateEnabled();

  int getUnreadCount();

  boolean isSecureMode();

  void setSessionValid(boolean sessionValid);

  void setNotificationCount(int count);

  /**
   * A student's parents, as JSON.
   */
  String getParentsJson();

  void setParentsJson(String parentsJson);

  /**
   * The end of a tutor's premium plan, which setApiKey stores.
   */
  String getPremiumExpiry();

  void setUserImageUrl(String imageUrl);

  void setInstituteName(String instituteName);

  /**
   * Whether the subscriber data that setFeatureFlag stores has been sent.
   */
  boolean isSubscriberDataSynced();

  String getSubscriberData();

  /**
   * A tutor's bank account, as the profile screen reads it.
   */
  String getAccountHolderName();

  String getBeneficiaryName();

  String getAccountNumber();

  String getIfscCode();

  /**
   * The position of the tutor whose enquiries the caretaker looks at.
   */
  void setSelectedTutorPosition(int position);

  /**
   * Whether the organisation has the chat (true unless it was turned off).
   */
  boolean isChatEnabled();

  /**
   * The payment gateway's key and token of the institute (online fee payments); the gateway
   * stand-in needs neither, and nothing stores them.
   */
  String getPaymentId();

  String getPaymentToken();

  /**
   * How many months a student's attendance goes back (nothing stores it).
   */
  int getMonthCount();
}
