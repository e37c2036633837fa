/*
 * Opens a share chooser with a text that carries the app's share URL and the signed-in user's id
 * as the referrer parameter. Views are bound in onCreate and released in onDestroy, after the
 * presenter is detached.
 */
package co.valmera.app.ui.tutor.referearn;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpPresenter;
import app.base.MvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tutor invites other tutors to the app with a link that names them as the referrer.
 */
public class ReferEarnActivity extends BaseActivity {

    public MvpPresenter<MvpView> presenter;
    public Button btn_refer_earn;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onReferEarnClicked() {
        // The id comes from the data manager of the application-wide component; e.g. 42 appends
        // "?referrer=42" to the share URL.
        int userId = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager().getUserId();
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_earn_text, getString(R.string.app_share_url) + "?referrer=" + userId));
        // createChooser asks the user, each time, which app sends the text.
        startActivity(Intent.createChooser(share, getString(R.string.refer_earn)));
    }
}
