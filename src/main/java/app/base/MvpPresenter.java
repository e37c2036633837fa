package app.base;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;

/**
 * What every presenter offers its screen.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

    boolean isPremium();

    OrganizationDetails getOrganizationData();

    UserBaseModel getUserModel();

    boolean isValidKey(String surveyHash);
}
