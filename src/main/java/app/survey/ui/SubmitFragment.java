/*
 * Submit button shown under a survey point's content. Its label travels in the fragment arguments,
 * a click goes through SubmitClickListener to the question listener that SurveyPresenter sets, and
 * its colors come from the scheme passed to applyStyle.
 */
package app.survey.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import survey.model.ColorScheme;
import app.survey.sdk.presentation.theme.SubmitButtonBackground;

public class SubmitFragment extends SurveyPartFragment {

    public static SubmitFragment newInstance(String text) {
        SubmitFragment fragment = new SubmitFragment();
        Bundle args = new Bundle();
        // Keeping the label in the arguments rather than in a field lets it survive when the
        // system recreates the fragment.
        args.putString("submit", text);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.fragment_submit_default, container, false);

        TextView submitButton = view.findViewById(Ids.submit_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        submitButton.setText(getArguments().getString("submit"));

        return view;
    }

    @Override
    public void applyStyle(ColorScheme style) {
        // Called from SurveyPartFragment.onActivityCreated, which runs after onCreateView, so
        // getView already returns the inflated layout.
        TextView submitButton = getView().findViewById(Ids.submit_button);
        submitButton.setTextColor(style.textAccent);
        submitButton.setBackground(SubmitButtonBackground.create(requireContext(), style));
    }
}
