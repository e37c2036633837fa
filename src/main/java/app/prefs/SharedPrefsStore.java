/*
 * Keeps app settings, session credentials and per-user values in one private SharedPreferences
 * file whose name is injected. Each accessor reads or writes a single key, and every write goes
 * through its own editor committed with apply(). Several accessor pairs with unrelated names use
 * the same key, so a write through one is seen by the others; those links are noted at each
 * method. Three gating methods (isSubscribed, hasFeature, hasSeenBanner) each keep a hash, a
 * timestamp and a show count under their own set of keys. setCacheEntry writes the completed hash
 * that each gate checks first. After clearSession removes all keys, every getter returns its
 * default.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.utm.UtmModel;

import app.deeplink2.AppConstants;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The annotation asks the injector to scope a single instance; SharedPrefsStoreFactory supplies
 * the Context and the preference file name.
 */
@Singleton
public class SharedPrefsStore implements AppPreferences {

    /**
     * Public, so code outside this class can read or edit the same file directly and bypass the
     * key mapping below.
     */
    public final SharedPreferences prefs;

    @Inject
    public SharedPrefsStore(Context context, String prefName) {
        // MODE_PRIVATE keeps the file to this app; the same prefName gives the same underlying
        // store within the process.
        this.prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install or a cleared store reports a first launch until
        // setFirstLaunch(false) is called.
        return prefs.getBoolean("PREF_KEY_PIP", true);
    }

    @Override
    public void setFirstLaunch(boolean isFirstLaunch) {
        prefs.edit().putBoolean("PREF_KEY_PIP", isFirstLaunch).apply();
    }

    @Override
    public void setTutorId(int tutorId) {
        prefs.edit().putInt("PREF_KEY_CURRENT_TUTOR_ID", tutorId).apply();
    }

    @Override
    public int getTutorId() {
        // -1 stands for an absent id; getUserId and getStudentId use the same -1 default.
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1);
    }

    @Override
    public void setRetryCount(int count) {
        // Read back by getRetryCount, which defaults to 0 rather than -1.
        prefs.edit().putInt("PREF_KEY_RETRY_COUNT", count).apply();
    }

    @Override
    public void setCacheEntry(String tabTitle, String cpSurvey) {
        // Picks the completed-hash key to write: HOME is checked by isSubscribed, BATCH by
        // hasFeature and COURSE by hasSeenBanner. Any other value writes nothing, and a null
        // cpSurvey throws NullPointerException from the String switch.
        switch (cpSurvey) {
            case "HOME":
                // Once tabTitle is stored here, isSubscribed returns false for that exact hash
                // until the key changes or is cleared.
                prefs.edit().putString("PREF_KEY_SM_COMPLETED_SURVEY_HASH", tabTitle).apply();
                break;

            case "BATCH":
                prefs.edit().putString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_BATCH", tabTitle).apply();
                break;

            case "COURSE":
                prefs.edit().putString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COURSE", tabTitle).apply();
                break;

            default:
                break;
        }
    }

    @Override
    public void setAuthToken(String authToken) {
        prefs.edit().putString("PREF_KEY_ACCESS_TOKEN", authToken).apply();
    }

    @Override
    public String getAuthToken() {
        // null means no token is stored, including after clearSession.
        return prefs.getString("PREF_KEY_ACCESS_TOKEN", null);
    }

    @Override
    public void setUserId(String userId) {
        // The value is stored as an int, so a non-numeric or null userId throws
        // NumberFormatException before anything is written; for example "42" is stored as 42 and
        // read back by getUserId.
        prefs.edit().putInt("PREF_KEY_CURRENT_USER_ID", Integer.parseInt(userId)).apply();
    }

    @Override
    public int getUserId() {
        return prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1);
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        // Uses the same key as getCountryCode and setCountryCode, so a device token and a country
        // code overwrite each other.
        prefs.edit().putString("PREF_KEY_FCM_DEVICE_ID", deviceToken).apply();
    }

    @Override
    public String getChildrenJson() {
        // Returns the raw JSON string exactly as passed to setChildrenJson, unparsed.
        return prefs.getString("PREF_KEY_CURRENT_PARENT_CHILDREN", null);
    }

    @Override
    public void setUserName(String userName) {
        // getName, getDisplayName and getCurrentTimezone read this same key.
        prefs.edit().putString("PREF_KEY_CURRENT_USER_NAME", userName).apply();
    }

    @Override
    public String getUserBio() {
        return prefs.getString("PREF_KEY_CURRENT_USER_BIO", null);
    }

    @Override
    public void setEmail(String email) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_EMAIL", email).apply();
    }

    @Override
    public String getName() {
        return prefs.getString("PREF_KEY_CURRENT_USER_NAME", null);
    }

    @Override
    public void setMobile(String mobile) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_MOBILE", mobile).apply();
    }

    @Override
    public String getProfileImage() {
        // Reads the key that setProfileImage writes and that saveUtmParams also writes with its
        // utmStr argument, so whichever call ran last wins; empty string when absent.
        return prefs.getString("PREF_KEY_UTM_STR", "");
    }

    @Override
    public void setProfileImage(String profileImage) {
        prefs.edit().putString("PREF_KEY_UTM_STR", profileImage).apply();
    }

    @Override
    public String getRefreshToken() {
        return prefs.getString("PREF_KEY_REFRESH_TOKEN", null);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        prefs.edit().putString("PREF_KEY_REFRESH_TOKEN", refreshToken).apply();
    }

    @Override
    public void setStudentId(int studentId) {
        prefs.edit().putInt("PREF_KEY_CURRENT_STUDENT_ID", studentId).apply();
    }

    @Override
    public int getStudentId() {
        return prefs.getInt("PREF_KEY_CURRENT_STUDENT_ID", -1);
    }

    @Override
    public void setUnreadCount(int count) {
        // Read back by getUnreadCount; getNotificationCount reads a different key.
        prefs.edit().putInt("PREF_KEY_NOTIFICATION_FLAG", count).apply();
    }

    @Override
    public int getNotificationCount() {
        // Same key as getAppOpenCount and setNotificationCount; when the key is absent this getter
        // gives -1 while getAppOpenCount gives 0.
        return prefs.getInt("PREF_KEY_NEW_NOTI_COUNT", -1);
    }

    @Override
    public void setTheme(int themeType) {
        // getTheme and getEmailSetting both read this key, so they return the same stored int.
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_EMAIL", themeType).apply();
    }

    @Override
    public int getTheme() {
        return prefs.getInt("PREF_KEY_USER_SETTINGS_EMAIL", -1);
    }

    @Override
    public void setLanguage(String language) {
        prefs.edit().putString("PREF_KEY_LANGUAGE", language).apply();
    }

    @Override
    public String getLanguage() {
        return prefs.getString("PREF_KEY_LANGUAGE", "");
    }

    @Override
    public void setUserRole(int role) {
        prefs.edit().putInt("PREF_KEY_USER_ROLE", role).apply();
    }

    @Override
    public int getUserRole() {
        // An absent key falls back to the NO value of AppConstants.YesNo; getOrgId and
        // getLastTabIndex use the same default.
        return prefs.getInt("PREF_KEY_USER_ROLE", AppConstants.YesNo.NO.getValue());
    }

    @Override
    public void setBatchId(int batchId) {
        prefs.edit().putInt("PREF_KEY_BATCH_ID", batchId).apply();
    }

    @Override
    public int getBatchId() {
        return prefs.getInt("PREF_KEY_BATCH_ID", -1);
    }

    @Override
    public int getLoggedInMode() {
        // With no stored mode this reports the logged-out mode's type; setCurrentUser writes this
        // key.
        return prefs.getInt("PREF_KEY_USER_LOGGED_IN_MODE", AppConstants.UserLoggedInMode.MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setUserDob(String dob) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_DOB", dob).apply();
    }

    @Override
    public String getUserDob() {
        return prefs.getString("PREF_KEY_CURRENT_USER_DOB", null);
    }

    @Override
    public void setApiKey(String apiKey) {
        // Writes the key that getPremiumExpiry reads.
        prefs.edit().putString("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY", apiKey).apply();
    }

    @Override
    public void setChildrenJson(String childrenJson) {
        prefs.edit().putString("PREF_KEY_CURRENT_PARENT_CHILDREN", childrenJson).apply();
    }

    @Override
    public void setUserBio(String bio) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_BIO", bio).apply();
    }

    @Override
    public boolean isSyncPending() {
        // Defaults to true, so a cleared store reports pending work until setSyncPending(false) is
        // called.
        return prefs.getBoolean("PREF_KEY_SYNC_PENDING", true);
    }

    @Override
    public void setSyncPending(boolean state) {
        prefs.edit().putBoolean("PREF_KEY_SYNC_PENDING", state).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        return prefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS", true);
    }

    @Override
    public void setRetryEnabled(boolean isRetryEnabled) {
        // Same boolean key that setFeatureFlag writes and isSubscriberDataSynced reads.
        prefs.edit().putBoolean("PREF_KEY_IS_SUBSCRIBER_DATA", isRetryEnabled).apply();
    }

    @Override
    public void setSecureMode(boolean isSecureMode) {
        prefs.edit().putBoolean("PREF_KEY_SECURE_MODE", isSecureMode).apply();
    }

    @Override
    public float getPlaybackSpeed() {
        // Float key shared with setPlaybackSpeed; -1f when nothing has been stored.
        return prefs.getFloat("PREF_KEY_TUTOR_TAX_AMOUNT", -1f);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        prefs.edit().putFloat("PREF_KEY_TUTOR_TAX_AMOUNT", speed).apply();
    }

    @Override
    public void setPlaybackPosition(int time) {
        prefs.edit().putInt("PREF_KEY_IS_STORE_ENABLED", time).apply();
    }

    @Override
    public void setSelectedTab(int tabIndex) {
        prefs.edit().putInt("PREF_KEY_CURRENT_PARENT_ID", tabIndex).apply();
    }

    @Override
    public int getSelectedTab() {
        // -1 when no tab index has been stored.
        return prefs.getInt("PREF_KEY_CURRENT_PARENT_ID", -1);
    }

    @Override
    public void setLastTabIndex(int index) {
        prefs.edit().putInt("PREF_KEY_VOICE_NOTE_FLAG", index).apply();
    }

    @Override
    public int getLastTabIndex() {
        // Same NO default as getUserRole when the key is absent.
        return prefs.getInt("PREF_KEY_VOICE_NOTE_FLAG", AppConstants.YesNo.NO.getValue());
    }

    @Override
    public boolean isTutorialShown() {
        // Defaults to false until setTutorialShown(true) is called.
        return prefs.getBoolean("PREF_KEY_CONTACTS_UPLOAD_DONE", false);
    }

    @Override
    public void setTutorialShown(boolean isTutorialShown) {
        prefs.edit().putBoolean("PREF_KEY_CONTACTS_UPLOAD_DONE", isTutorialShown).apply();
    }

    //empty string when screen is not 1, 2 or 3
    @Override
    public String getDeeplinkHash(int screen) {
        // Maps screen to the same three keys that setDeeplinkHash writes; for example screen 2
        // reads the BATCH key.
        switch (screen) {
            case 1:
                return prefs.getString("PREF_KEY_SM_SURVEY_HASH_HOME_CP", "");

            case 2:
                return prefs.getString("PREF_KEY_SM_SURVEY_HASH_BATCH_CP", "");

            case 3:
                return prefs.getString("PREF_KEY_SM_SURVEY_HASH_STORE_CP", "");

            default:
                return "";
        }
    }

    @Override
    public String getCountryCode() {
        // Same key as setDeviceToken; null when absent.
        return prefs.getString("PREF_KEY_FCM_DEVICE_ID", null);
    }

    @Override
    public void setCountryCode(String countryCode) {
        prefs.edit().putString("PREF_KEY_FCM_DEVICE_ID", countryCode).apply();
    }

    @Override
    public UtmModel getUtmModel() {
        // Parses the JSON written by saveUtmParams. When nothing was saved the default parses to
        // null, and malformed stored JSON makes Gson throw.
        Gson gson = new Gson();
        return gson.fromJson(prefs.getString("PREF_KEY_UTM_DATA", ""), UtmModel.class);
    }

    @Override
    public void saveUtmParams(UtmModel utmModel, String utmStr) {
        Gson gson = new Gson();
        String utmData = gson.toJson(utmModel);
        // Both keys are put on one editor, so they are applied together; utmStr goes to the key
        // that getProfileImage reads.
        prefs.edit()
                .putString("PREF_KEY_UTM_DATA", utmData)
                .putString("PREF_KEY_UTM_STR", utmStr)
                .apply();
    }

    @Override
    public int getOrgId() {
        // Same NO default as getUserRole when no org id is stored.
        return prefs.getInt("PREF_KEY_ORG_ID", AppConstants.YesNo.NO.getValue());
    }

    @Override
    public void setOrgId(int orgId) {
        prefs.edit().putInt("PREF_KEY_ORG_ID", orgId).apply();
    }

    @Override
    public void clearSession() {
        // Removes every key in the file, not only credentials: survey gating state, the
        // first-launch flag, help videos and settings all return to their defaults.
        prefs.edit().clear().apply();
    }

    @Override
    public boolean isSessionValid() {
        // Defaults to false until setSessionValid(true) is called.
        return prefs.getBoolean("PREF_FCM_SUBSCRIBE_TOPICS_CHECK_V35", false);
    }

    @Override
    public void setPageCount(int pageCount) {
        // Same key as setDownloadQuota, getDownloadQuota and getPageCount, so all four share one
        // int.
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_CONTENT_STORE", pageCount).apply();
    }

    @Override
    public int getUserType() {
        return prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1);
    }

    @Override
    public void setTimetableVersion(int version) {
        // Same key as setCartCount, getCartCount and getTimetableVersion.
        prefs.edit().putInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", version).apply();
    }

    @Override
    public String getCurrentTimezone() {
        // Reads the user-name key that setUserName writes.
        return prefs.getString("PREF_KEY_CURRENT_USER_NAME", null);
    }

    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        Gson gson = new Gson();
        // The TypeToken keeps the generic ArrayList<HelpVideoData> type, which a plain class
        // literal would erase, so Gson builds HelpVideoData elements.
        Type listType = new TypeToken<ArrayList<HelpVideoData>>() {
        }.getType();
        // Returns null when no list has been saved.
        return gson.fromJson(prefs.getString("PREF_KEY_HELP_VIDEOS", ""), listType);
    }

    @Override
    public void setHelpVideos(ArrayList<HelpVideoData> helpVideoData) {
        // A null or empty list leaves the stored list in place rather than clearing it, so
        // getHelpVideos keeps returning the previous list.
        if (helpVideoData != null && !helpVideoData.isEmpty()) {
            Gson gson = new Gson();
            String utmData = gson.toJson(helpVideoData);
            prefs.edit()
                    .putString("PREF_KEY_HELP_VIDEOS", utmData)
                    .apply();
        }
    }

    @Override
    public void setDeeplinkHash(String hash, int screen) {
        // Screens other than 1, 2 and 3 are ignored and nothing is written.
        switch (screen) {
            case 1:
                prefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_HOME_CP", hash).apply();
                break;

            case 2:
                prefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_BATCH_CP", hash).apply();
                break;

            case 3:
                prefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_STORE_CP", hash).apply();
                break;

            default:
                break;
        }
    }

    // A survey that is not completed may be shown again once a day (86400000 ms), while the count is at most 3
    @Override
    public boolean isSubscribed(String hashKey) {
        boolean shouldShowSurvey = false;
        // A hash recorded as completed through setCacheEntry with HOME is never shown again.
        if (!prefs.getString("PREF_KEY_SM_COMPLETED_SURVEY_HASH", "").equals(hashKey)) {
            // Same hash as the last one shown: it is shown again only after the interval and while
            // the count allows. Trace: on first sight the count resets to 0 and the hash is shown,
            // raising it to 1; later shows happen at counts 1, 2 and 3, the last raising it to 4.
            // So one hash is shown at most four times.
            if (prefs.getString("PREF_KEY_SM_SURVEY_HASH", "").equals(hashKey)) {
                if ((System.currentTimeMillis() - prefs.getLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP", 0L)) >= 86400000L && prefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT", 0) <= 3) {
                    shouldShowSurvey = true;
                }
            } else {
                // A different hash starts a new cycle; the count is reset to 0 before the
                // increment below.
                shouldShowSurvey = true;
                prefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT", 0).apply();
            }
        }

        if (shouldShowSurvey) {
            // Each put uses its own editor. Because apply updates memory at once, the read inside
            // the increment sees the 0 from the reset above and stores 1.
            prefs.edit().putLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP", System.currentTimeMillis()).apply();
            prefs.edit().putString("PREF_KEY_SM_SURVEY_HASH", hashKey).apply();
            prefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT", prefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT", 0) + 1).apply();
        }
        return shouldShowSurvey;
    }

    @Override
    public boolean hasSeenBanner(String hashKey) {
        boolean shouldShowSurvey = false;
        // Same gate as isSubscribed but on the COURSE keys, so its completed hash, timestamp and
        // count are separate from the HOME ones and from the BATCH ones.
        if (!prefs.getString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COURSE", "").equals(hashKey)) {
            if (prefs.getString("PREF_KEY_SM_SURVEY_HASH_COURSE", "").equals(hashKey)) {
                if ((System.currentTimeMillis() - prefs.getLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_COURSE", 0L)) >= 86400000L && prefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE", 0) <= 3) {
                    shouldShowSurvey = true;
                }
            } else {
                shouldShowSurvey = true;
                prefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE", 0).apply();
            }
        }

        // Records the time, the hash and the incremented count only when the hash is shown, so a
        // refused call leaves the cycle unchanged.
        if (shouldShowSurvey) {
            prefs.edit().putLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_COURSE", System.currentTimeMillis()).apply();
            prefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_COURSE", hashKey).apply();
            prefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE", prefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE", 0) + 1).apply();
        }
        return shouldShowSurvey;
    }

    @Override
    public boolean hasFeature(String hashKey) {
        boolean shouldShowSurvey = false;
        // Same gate as isSubscribed but on the BATCH keys, whose completed hash comes from
        // setCacheEntry with BATCH.
        if (!prefs.getString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_BATCH", "").equals(hashKey)) {
            if (prefs.getString("PREF_KEY_SM_SURVEY_HASH_BATCH", "").equals(hashKey)) {
                if ((System.currentTimeMillis() - prefs.getLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_BATCH", 0L)) >= 86400000L && prefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH", 0) <= 3) {
                    shouldShowSurvey = true;
                }
            } else {
                shouldShowSurvey = true;
                prefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH", 0).apply();
            }
        }

        if (shouldShowSurvey) {
            prefs.edit().putLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_BATCH", System.currentTimeMillis()).apply();
            prefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_BATCH", hashKey).apply();
            prefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH", prefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH", 0) + 1).apply();
        }
        return shouldShowSurvey;
    }

    @Override
    public int getAppOpenCount() {
        // Reads the notification-count key with a 0 default, unlike getNotificationCount, which
        // returns -1 for the same absent key.
        return prefs.getInt("PREF_KEY_NEW_NOTI_COUNT", 0);
    }

    @Override
    public void setCartCount(int count) {
        // The cart count shares its key with the timetable version, so each overwrites the other.
        prefs.edit().putInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", count).apply();
    }

    @Override
    public int getCartCount() {
        return prefs.getInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", -1);
    }

    @Override
    public void setVibrateEnabled(boolean enabled) {
        prefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE", enabled).apply();
    }

    @Override
    public void setLoginAttempts(int loginAttempts) {
        // Read back by getLoginAttempts, which returns -1 when nothing is stored.
        prefs.edit().putInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", loginAttempts).apply();
    }

    @Override
    public int getLoginAttempts() {
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", -1);
    }

    @Override
    public String getEmail() {
        return prefs.getString("PREF_KEY_CURRENT_USER_EMAIL", null);
    }

    @Override
    public String getMobile() {
        return prefs.getString("PREF_KEY_CURRENT_USER_MOBILE", null);
    }

    @Override
    public int getDownloadQuota() {
        // Reads the same int as getPageCount, defaulting to 0.
        return prefs.getInt("PREF_KEY_USER_SETTINGS_CONTENT_STORE", 0);
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        // Read back by isAutoPlay, which defaults to false.
        prefs.edit().putBoolean("PREF_KEY_USER_PERMISSION_ACCEPTED", isAutoPlay).apply();
    }

    @Override
    public boolean isAutoPlay() {
        return prefs.getBoolean("PREF_KEY_USER_PERMISSION_ACCEPTED", false);
    }

    @Override
    public void setLoggedIn(boolean login) {
        prefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND", login).apply();
    }

    @Override
    public boolean isLoggedIn() {
        // Defaults to true, so a cleared store reports logged in until setLoggedIn(false) is
        // called; this flag is separate from getLoggedInMode.
        return prefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND", true);
    }

    @Override
    public boolean isFcmDeviceIdSent() {
        return prefs.getBoolean("PREF_KEY_FCM_DEVICE_ID_SENT", false);
    }

    @Override
    public void setFcmDeviceIdSent(boolean isFcmDeviceIdSent) {
        prefs.edit().putBoolean("PREF_KEY_FCM_DEVICE_ID_SENT", isFcmDeviceIdSent).apply();
    }

    @Override
    public int getSmsSetting() {
        return prefs.getInt("PREF_KEY_USER_SETTINGS_SMS", -1);
    }

    @Override
    public void setSmsSetting(int smsSetting) {
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_SMS", smsSetting).apply();
    }

    @Override
    public int getCaretakerTutorId() {
        return prefs.getInt("CARETAKER_TUTOR_ID", -1);
    }

    @Override
    public int getEmailSetting() {
        // Returns the same stored int as getTheme.
        return prefs.getInt("PREF_KEY_USER_SETTINGS_EMAIL", -1);
    }

    @Override
    public String getUserEmail() {
        // Same key and null default as getEmail.
        return prefs.getString("PREF_KEY_CURRENT_USER_EMAIL", null);
    }

    @Override
    public String getUserImageUrl() {
        return prefs.getString("PREF_KEY_CURRENT_USER_IMG_URL", null);
    }

    @Override
    public void setCurrentUserType(int userType) {
        prefs.edit().putInt("PREF_KEY_CURRENT_USER_TYPE", userType).apply();
    }

    @Override
    public void setCurrentUser(AppConstants.UserLoggedInMode userLoggedInMode) {
        // Stores the enum's int type, which getLoggedInMode returns as a plain int.
        prefs.edit().putInt("PREF_KEY_USER_LOGGED_IN_MODE", userLoggedInMode.getType()).apply();
    }

    @Override
    public void setFeatureFlag(String flagDataJson, boolean isFlagEnabled) {
        // Non-empty JSON stores both values. Empty JSON removes both, so isSubscriberDataSynced
        // returns its true default and getSubscriberData its empty default. A null flagDataJson
        // throws NullPointerException at isEmpty.
        if (!flagDataJson.isEmpty()) {
            prefs.edit().putString("PREF_KEY_SUBSCRIBER_DATA", flagDataJson).apply();
            prefs.edit().putBoolean("PREF_KEY_IS_SUBSCRIBER_DATA", isFlagEnabled).apply();
        } else {
            prefs.edit().remove("PREF_KEY_SUBSCRIBER_DATA").apply();
            prefs.edit().remove("PREF_KEY_IS_SUBSCRIBER_DATA").apply();
        }
    }

    @Override
    public int getRetryCount() {
        // Defaults to 0, so an absent count reads as no retries yet.
        return prefs.getInt("PREF_KEY_RETRY_COUNT", 0);
    }

    @Override
    public String getDisplayName() {
        return prefs.getString("PREF_KEY_CURRENT_USER_NAME", null);
    }

    @Override
    public void setDownloadQuota(int downloadQuota) {
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_CONTENT_STORE", downloadQuota).apply();
    }

    @Override
    public int getPageCount() {
        return prefs.getInt("PREF_KEY_USER_SETTINGS_CONTENT_STORE", 0);
    }

    @Override
    public int getVersionCode() {
        return prefs.getInt("PREF_KEY_VERSION_CODE", -1);
    }

    @Override
    public void setVersionCode(int versionCode) {
        prefs.edit().putInt("PREF_KEY_VERSION_CODE", versionCode).apply();
    }

    @Override
    public void setNotificationEnabled(boolean notificationEnabled) {
        prefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS", notificationEnabled).apply();
    }

    @Override
    public String getInstituteName() {
        return prefs.getString("PREF_KEY_ORG_NAME", null);
    }

    @Override
    public String getLastSyncTime() {
        return prefs.getString("PREF_KEY_LAST_SYNC_TIME", null);
    }

    @Override
    public void setLastSyncTime(String lastSyncTime) {
        prefs.edit().putString("PREF_KEY_LAST_SYNC_TIME", lastSyncTime).apply();
    }

    @Override
    public boolean isProfileComplete() {
        // Defaults to false when the key is absent.
        return prefs.getBoolean("PREF_KEY_PROFILE_COMPLETE", false);
    }

    @Override
    public int getTimetableVersion() {
        // Same key as getCartCount, with the same -1 default.
        return prefs.getInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", -1);
    }

    @Override
    public boolean isVibrateEnabled() {
        // Defaults to true, so vibration reads as on until setVibrateEnabled(false) is called.
        return prefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE", true);
    }

    @Override
    public int getUnreadCount() {
        return prefs.getInt("PREF_KEY_NOTIFICATION_FLAG", -1);
    }

    @Override
    public boolean isSecureMode() {
        return prefs.getBoolean("PREF_KEY_SECURE_MODE", false);
    }

    @Override
    public void setSessionValid(boolean sessionValid) {
        // Writes the flag that isSessionValid reads.
        prefs.edit().putBoolean("PREF_FCM_SUBSCRIBE_TOPICS_CHECK_V35", sessionValid).apply();
    }

    @Override
    public void setNotificationCount(int count) {
        prefs.edit().putInt("PREF_KEY_NEW_NOTI_COUNT", count).apply();
    }

    @Override
    public String getParentsJson() {
        return prefs.getString("PREF_KEY_CURRENT_STUDENT_PARENTS", null);
    }

    @Override
    public void setParentsJson(String parentsJson) {
        prefs.edit().putString("PREF_KEY_CURRENT_STUDENT_PARENTS", parentsJson).apply();
    }

    @Override
    public String getPremiumExpiry() {
        return prefs.getString("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY", null);
    }

    @Override
    public void setUserImageUrl(String imageUrl) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_IMG_URL", imageUrl).apply();
    }

    @Override
    public void setInstituteName(String instituteName) {
        prefs.edit().putString("PREF_KEY_ORG_NAME", instituteName).apply();
    }

    @Override
    public boolean isSubscriberDataSynced() {
        // Defaults to true; both setFeatureFlag and setRetryEnabled write this key.
        return prefs.getBoolean("PREF_KEY_IS_SUBSCRIBER_DATA", true);
    }

    @Override
    public String getSubscriberData() {
        // Empty string when absent or after setFeatureFlag is given empty JSON.
        return prefs.getString("PREF_KEY_SUBSCRIBER_DATA", "");
    }

    @Override
    public String getAccountHolderName() {
        // Each bank field getter returns null while its key is absent.
        return prefs.getString("PREF_KEY_BANK_ACCOUNT_HOLDER_NAME", null);
    }

    @Override
    public String getBeneficiaryName() {
        return prefs.getString("PREF_KEY_BANK_BENEFICIARY_NAME", null);
    }

    @Override
    public String getAccountNumber() {
        return prefs.getString("PREF_KEY_BANK_ACCOUNT_NUMBER", null);
    }

    @Override
    public String getIfscCode() {
        return prefs.getString("PREF_KEY_BANK_IFSC_CODE", null);
    }

    @Override
    public void setSelectedTutorPosition(int position) {
        prefs.edit().putInt("PREF_KEY_SELECTED_TUTOR_POSITION", position).apply();
    }

    @Override
    public boolean isChatEnabled() {
        // Defaults to true when the key is absent.
        return prefs.getBoolean("PREF_KEY_CHAT_ENABLED", true);
    }

    @Override
    public String getPaymentId() {
        return prefs.getString("PREF_KEY_PAYMENT_ID", null);
    }

    @Override
    public String getPaymentToken() {
        return prefs.getString("PREF_KEY_PAYMENT_TOKEN", null);
    }

    @Override
    public int getMonthCount() {
        // -1 when no month count is stored.
        return prefs.getInt("PREF_KEY_ATTENDANCE_MONTH_COUNT", -1);
    }
}
