package co.valmera.app.ui.common.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.signup.otp.BackClickListener;
import app.signup.otp.ChangeImageClickListener;
import app.signup.otp.CountryClickListener;
import app.signup.otp.DoneClickListener;

/**
 * Connects the sign-up screen's views to the activity fields and routes its clicks to it.
 */
public class SignupActivity_ViewBinding implements Unbinder {
    public SignupActivity target;
    public View backView;
    public View countryView;
    public View imageView;
    public View doneView;

    public SignupActivity_ViewBinding(SignupActivity target, View source) {
        this.target = target;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
        target.ll_countries = Utils.findRequiredView(source, R.id.ll_countries, "field 'll_countries'");
        target.search_country = Utils.findRequiredViewAsType(source, R.id.search_country, "field 'search_country'", SearchView.class);
        target.rv_countries = Utils.findRequiredViewAsType(source, R.id.rv_countries, "field 'rv_countries'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'onCountryClick'");
        target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        countryView = view;
        view.setOnClickListener(new CountryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'onChangeImageClicked'");
        target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new ChangeImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'onDoneClicked'");
        target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", Button.class);
        doneView = view;
        view.setOnClickListener(new DoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        SignupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_back = null;
        target.et_name = null;
        target.et_mobile = null;
        target.et_email = null;
        target.tv_country_code = null;
        target.iv_profile = null;
        target.tv_terms = null;
        target.btn_done = null;
        target.ll_countries = null;
        target.search_country = null;
        target.rv_countries = null;
        for (View view : new View[]{backView, countryView, imageView, doneView}) {
            view.setOnClickListener(null);
        }
        backView = countryView = imageView = doneView = null;
    }
}
