/*
 * Maps the response's data object onto one FeeSettings; getFeeSettings() returns null if it was
 * absent.
 */
package co.valmera.app.data.model.payments.settings;

import com.google.gson.annotations.SerializedName;

/**
 * A tutor's fee settings.
 */
public class FeeSettingsModel {

    @SerializedName("data")
    private FeeSettings feeSettings;

    public FeeSettings getFeeSettings() {
        return feeSettings;
    }
}
