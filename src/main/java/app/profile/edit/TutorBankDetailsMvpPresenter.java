/*
 * Presenter contract for a profile screen that also carries bank details. fetchBankDetails loads
 * them, a getter exposes each field, and one updateProfile call saves the profile and bank fields
 * together. validateField checks a single form field.
 */
package app.profile.edit;

import android.widget.EditText;

import app.base.MvpPresenter;

/**
 * Presenter contract for editing a profile that also carries tutor bank details.
 */
public interface TutorBankDetailsMvpPresenter<V extends TutorBankDetailsMvpView> extends MvpPresenter<V> {

    void fetchBankDetails();

    String getAccountHolderName();

    String getBeneficiaryName();

    String getAccountNumber();

    String getUserName();

    String getIfscCode();

    /**
     * The second argument is treated as the bio by the implementing presenter.
     */
    void updateProfile(String name, String username, String profilePicUrl,
                       String beneficiaryName, String accountNumber, String ifsc);

    boolean validateField(EditText editText);
}
