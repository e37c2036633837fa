/*
 * Gson maps "data" into SmsDetailsData, whose three long fields come from keys of the same names
 * and stay 0 when a key is absent.
 */
package co.valmera.app.data.model.sms;

import com.google.gson.annotations.SerializedName;

/**
 * The organisation's SMS pack: its balance and the price of a recharge (amounts in paise).
 */
public class SmsDetailsModel {

    @SerializedName("data")
    private SmsDetailsData smsDetailsData;

    public SmsDetailsData getSmsDetailsData() {
        return smsDetailsData;
    }

    public static class SmsDetailsData {
        private long smsBalance;
        private long minimumSMS;
        /**
         * Kept in whole paise as a long, so sums stay exact; 25 paise over 1000 SMS comes to 25000
         * paise, 250 rupees.
         */
        private long perSmsCost;

        public long getSmsBalance() {
            return smsBalance;
        }

        /**
         * The fewest SMS a recharge buys; the unit buttons add multiples of it.
         */
        public long getMinimumSMS() {
            return minimumSMS;
        }

        public long getPerSmsCost() {
            return perSmsCost;
        }
    }
}
