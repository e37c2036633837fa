/*
 * Unwraps data to sessionId, kept as a long, which stays 0 if it is never assigned.
 */
package co.valmera.app.data.model.login_signup_otp;

/**
 * The reply to an OTP request: the session the OTP belongs to.
 */
public class GenerateOtp {

    private GenerateOtpResponse data;

    public GenerateOtpResponse getData() {
        return data;
    }

    public static class GenerateOtpResponse {
        private long sessionId;

        public long getSessionId() {
            return sessionId;
        }
    }
}
