/*
 * Reads the login and user-details replies. Each static parser first narrows the reply to its data
 * object with data(), then takes one piece from it: the user, the country list, a flag or a count.
 * parseUserDetailsV2 chooses the concrete class from the user's type and has Gson fill it from the
 * whole data object, so the session fields here and the role fields of the subclass come from one
 * object. Every parser copes with a null reply or a missing data object and returns null, an empty
 * list, false or 0.
 */
package co.valmera.app.data.model.login_signup_otp;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.drawer.DrawerOptionsModel;
import co.valmera.app.data.model.signups.CountryResponse;

import app.deeplink2.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A user's session and details, read from the "data" object of the OTP verification and of the
 * user details replies; the role's own details are in the subclass of the user's type.
 */
public class UserLoginDetails {

    private UserBaseModel user;
    private String accessToken;
    private String refreshToken;
    private OrganizationDetails org;
    private ArrayList<DrawerOptionsModel> drawerOptions;

    public UserBaseModel getUser() {
        return user;
    }

    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public OrganizationDetails getOrg() {
        return org;
    }

    public ArrayList<DrawerOptionsModel> getDrawerOptions() {
        return drawerOptions;
    }

    private static JsonObject data(JsonObject response) {
        // Yields null in three cases: no reply, no data key, or a data value that is not an
        // object, such as a JSON null or an array.
        JsonElement data = response != null ? response.get("data") : null;
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /**
     * The user of the reply, or null when it names none.
     */
    public static UserBaseModel parseUser(JsonObject response) {
        JsonObject data = data(response);
        // Parses only the user key; the rest of data is ignored here.
        return data != null && data.has("user") ? new Gson().fromJson(data.get("user"), UserBaseModel.class) : null;
    }

    public static ArrayList<CountryResponse> parseCountryList(JsonObject response) {
        JsonObject data = data(response);
        if (data == null || !data.has("countries")) {
            // Returns a fresh empty list rather than null, so callers can iterate it without a
            // check.
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CountryResponse elements rather than maps.
        return new Gson().fromJson(data.get("countries"), new TypeToken<ArrayList<CountryResponse>>() {
        }.getType());
    }

    /**
     * The details of a signed-up user, as the subclass of their role; null without a user.
     */
    public static UserLoginDetails parseUserDetailsV2(JsonObject response) {
        UserBaseModel user = parseUser(response);
        if (user == null) {
            return null;
        }
        // Falls back to the base class for any other user type, which then carries only the shared
        // session fields.
        Class<? extends UserLoginDetails> type = UserLoginDetails.class;
        if (user.getType() == AppConstants.UserRole.TUTOR.getValue()) {
            type = TutorLoginDetails.class;
        } else if (user.getType() == AppConstants.UserRole.STUDENT.getValue()) {
            type = StudentLoginDetails.class;
        } else if (user.getType() == AppConstants.UserRole.PARENT.getValue()) {
            type = ParentLoginDetails.class;
        }
        // Parses the whole data object again, user included, into the chosen class; for a tutor
        // reply, fields such as tutorId land in TutorLoginDetails.
        return new Gson().fromJson(data(response), type);
    }

    /**
     * The user details reply has the shape of the verification reply.
     */
    public static UserLoginDetails parseUserDetails(JsonObject response) {
        // Delegates unchanged, so both replies share the rule that a reply with no user yields
        // null.
        return parseUserDetailsV2(response);
    }

    public static boolean parseIsVoiceNotesEnabled(JsonObject response) {
        JsonObject data = data(response);
        // False when data or the key is missing; otherwise the key's value read as a boolean.
        return data != null && data.has("isVoiceNotesEnabled") && data.get("isVoiceNotesEnabled").getAsBoolean();
    }

    public static boolean parseIsNotificationEnabled(JsonObject response) {
        JsonObject data = data(response);
        return data != null && data.has("isNotificationEnabled") && data.get("isNotificationEnabled").getAsBoolean();
    }

    public static int parseNotificationCount(JsonObject response) {
        JsonObject data = data(response);
        // Defaults to 0 when the key is absent, so a reply without a count reads as no
        // notifications.
        return data != null && data.has("notificationCount") ? data.get("notificationCount").getAsInt() : 0;
    }
}
