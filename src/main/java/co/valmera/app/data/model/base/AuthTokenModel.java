/*
 * Holds the new access and refresh tokens from the refresh reply. There are no setters, so Gson
 * fills both fields.
 */
package co.valmera.app.data.model.base;

/**
 * The tokens a refresh of the access token returns.
 */
public class AuthTokenModel {

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
