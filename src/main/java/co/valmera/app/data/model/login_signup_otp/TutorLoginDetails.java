/*
 * Adds a tutor's id and premium plan to the shared session fields of UserLoginDetails.
 * parseUserDetailsV2 picks this class when the user's type is the tutor role, so these fields are
 * read from the same data object.
 */
package co.valmera.app.data.model.login_signup_otp;

/**
 * A tutor's details: their tutor id and premium plan (AppConstants.YesNo status, expiry date).
 */
public class TutorLoginDetails extends UserLoginDetails {

    private int tutorId;
    /**
     * An int flag, not a boolean; premiumExpiry stays unparsed text.
     */
    private int premiumStatus;
    private String premiumExpiry;

    public int getTutorId() {
        return tutorId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public int getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(int premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getPremiumExpiry() {
        return premiumExpiry;
    }

    public void setPremiumExpiry(String premiumExpiry) {
        this.premiumExpiry = premiumExpiry;
    }
}
