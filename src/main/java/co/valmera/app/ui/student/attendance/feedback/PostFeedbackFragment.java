/*
 * A dialog in which a student rates one class they attended. The class arrives as a Parcelable
 * argument. onCreateView binds the views and shows the class's date, formatted by the parent
 * attendance fragment's presenter. onSubmitClicked, reached through the submit binding, checks the
 * stars and hands a StudentAttendance with the rating and text to that presenter, together with
 * the parent's batch code.
 */
package co.valmera.app.ui.student.attendance.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;

/**
 * A student rates a class they attended (1 to 5 stars) and may say why; their attendance screen
 * sends it.
 */
public class PostFeedbackFragment extends DialogFragment {

    public static final String TAG = "PostFeedbackFragment";
    private static final String PARAM_ATTENDANCE = "param_attendance";

    public TextView tv_class;
    public RatingBar rating_bar;
    public EditText et_feedback;

    private Unbinder unbinder;

    public static PostFeedbackFragment newInstance(StudentAttendance attendance) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_ATTENDANCE, attendance);
        PostFeedbackFragment fragment = new PostFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast needs the dialog to be shown from a StudentAttendanceFragment's child fragment
        // manager; another parent throws ClassCastException, and having no parent makes
        // requireParentFragment throw IllegalStateException.
        StudentAttendanceFragment attendance = (StudentAttendanceFragment) requireParentFragment();
        tv_class.setText(attendance.presenter.formatAttendanceDate(getAttendance().getAttendanceDate()));
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private StudentAttendance getAttendance() {
        return requireArguments().getParcelable(PARAM_ATTENDANCE);
    }

    public void onSubmitClicked() {
        // Zero stars (a rating below 1) only shows a prompt and keeps the dialog open.
        if (rating_bar.getRating() < 1) {
            Toast.makeText(requireContext(), R.string.rate_the_class, Toast.LENGTH_SHORT).show();
            return;
        }
        StudentAttendance feedback = new StudentAttendance(getAttendance());
        // Math.round turns the float stars into an int: 4.5 becomes 5, and 3.0 stays 3.
        feedback.setRating(Math.round(rating_bar.getRating()));
        // Trimmed, so text that is only spaces is sent as an empty string.
        feedback.setFeedback(et_feedback.getText().toString().trim());
        StudentAttendanceFragment attendance = (StudentAttendanceFragment) requireParentFragment();
        attendance.presenter.submitFeedback(StudentAttendanceFragment.getBatchCode(attendance), feedback);
        // Dismissed right after handing off, without waiting for the submit's result.
        dismiss();
    }
}
