package com.surveymonkey.surveymonkeyandroidsdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the SurveyMonkey SDK's survey fragment (no registry serves the SDK): it shows the
 * fetched page of a survey link in a web view, where the respondent answers it.
 */
public class SMFeedbackFragment extends Fragment {

    private static final String KEY_URL = "url";
    private static final String KEY_HTML = "html";

    /**
     * The fragment for the page (html) fetched from a survey link (url); the app always passes
     * true as the flag.
     */
    public static SMFeedbackFragment a(String url, String html, boolean flag) {
        SMFeedbackFragment fragment = new SMFeedbackFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_HTML, html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView page = new WebView(requireContext());
        page.getSettings().setJavaScriptEnabled(true);
        page.loadDataWithBaseURL(requireArguments().getString(KEY_URL), requireArguments().getString(KEY_HTML),
                "text/html", "UTF-8", null);
        return page;
    }
}
