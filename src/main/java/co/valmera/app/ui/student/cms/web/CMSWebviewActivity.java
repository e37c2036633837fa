/*
 * Shows a test's web page inside the app. onCreate checks the login first and ends the screen
 * without loading if the user is logged out. Otherwise it enables JavaScript and loads the URL
 * from the intent. Back moves through the page's history, and only on the first page does it close
 * the screen with RESULT_OK.
 */
package co.valmera.app.ui.student.cms.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;

import app.ui.cms.web.CmsWebPresenter;
import app.ui.cms.web.CmsWebView;

import javax.inject.Inject;

/**
 * A test of a course, or its solutions, on the tests' web page (PARAM_CMS_URL), for a user who is
 * logged in; closing it lets the course load its content again.
 */
public class CMSWebviewActivity extends BaseActivity implements CmsWebView {

    public static final String PARAM_CMS_URL = "PARAM_CMS_URL";

    @Inject
    public CmsWebPresenter<CmsWebView> presenter;

    public WebView web_view;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.test);
        // The view is looked up before the login check, so it is set even on the early exit.
        web_view = findViewById(R.id.web_view);
        if (!presenter.isLoggedIn()) {
            showToast(getString(R.string.session_expired));
            // finish only schedules the close, so the return stops the page load below.
            finish();
            return;
        }
        web_view.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, followed links load in this view instead of being handed to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra(PARAM_CMS_URL));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            // RESULT_OK is set however the test went, so the caller reloads its content on every
            // close.
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }
}
