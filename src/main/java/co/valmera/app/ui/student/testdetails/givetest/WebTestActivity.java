/*
 * Loads the test's URL from the intent in a WebView with JavaScript on, titled with the test's
 * name. The back key never leaves directly. It opens a confirm dialog whose answer goes to a
 * WebTestActivityCallback, which reaches that dialog through getDialogHelper.
 */
package co.valmera.app.ui.student.testdetails.givetest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;

import app.payment.dialog.ConfirmDialog;
import app.testperformance.givetest.WebTestActivityCallback;

/**
 * An online test of a batch, taken on its page; leaving asks first.
 */
public class WebTestActivity extends BaseActivity {

    private static final String PARAM_URL = "param_url";
    private static final String PARAM_TEST_NAME = "param_test_name";

    public WebView web_view;
    private ConfirmDialog dialogHelper;

    public static Intent getIntent(Context context, String url, String testName) {
        return new Intent(context, WebTestActivity.class).putExtra(PARAM_URL, url).putExtra(PARAM_TEST_NAME, testName);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra(PARAM_TEST_NAME));
        web_view = findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, pages the test navigates to load inside this WebView
        // instead of going to a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra(PARAM_URL));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the screen. A new dialog
        // is made on each press.
        dialogHelper = ConfirmDialog.newInstance(getString(R.string.leave_test), getString(R.string.continue_test),
                getString(R.string.leave_test_title), getString(R.string.leave_test_message));
        dialogHelper.setListener(new WebTestActivityCallback(this));
        dialogHelper.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public static ConfirmDialog getDialogHelper(WebTestActivity activity) {
        return activity.dialogHelper;
    }
}
