/*
 * Maps the response's data object onto TutorBankDetails, a read-only holder of the beneficiary
 * name, account number and IFSC code as strings. Keeping the account number as a String preserves
 * leading zeros that a numeric type would drop.
 */
package co.valmera.app.data.model.payments;

import com.google.gson.annotations.SerializedName;

/**
 * The bank account a tutor is paid into.
 */
public class TutorBankDetailsModel {

    @SerializedName("data")
    private TutorBankDetails tutorBankDetails;

    public TutorBankDetails getTutorBankDetails() {
        return tutorBankDetails;
    }

    public static class TutorBankDetails {
        private String beneficiaryName;
        private String accountNumber;
        private String ifscCode;

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }
    }
}
