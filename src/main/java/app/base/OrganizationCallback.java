package app.base;

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.reflect.TypeToken;
/**
 * Typed TypeToken subclass for OrganizationDetails that holds the presenter and adds nothing else.
 */
public class OrganizationCallback extends TypeToken<OrganizationDetails> {

    public final BasePresenter presenter;

    public OrganizationCallback(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }
}
