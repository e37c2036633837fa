package co.valmera.app.ui.tutor.createbatch.batchinfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import app.base.BaseFragment;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.ErrorLogger;
import app.tutor.schedule.di.BatchCodeWatcher;
import app.tutor.schedule.di.BatchInfoPresenter;
import app.tutor.schedule.di.DateSetListener;
import app.tutor.schedule.di.ScheduleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import javax.inject.Inject;

/**
 * The first step of a new batch, and the editing of a batch's details: its name, a free batch
 * code (checked as it is typed), its course and subject (picked or added) and its start date.
 */
public class BatchInfoFragment extends BaseFragment implements ScheduleView {

    private static final String PARAM_BATCH = "param_batch";
    private static final int REQUEST_COURSE = 21;
    private static final int REQUEST_SUBJECT = 22;

    /**
     * The host, handed the details once they are complete.
     */
    public interface BatchInfoListener {
        void onBatchInfoEntered(BatchBaseModel batch);
    }

    @Inject
    public BatchInfoPresenter<ScheduleView> presenter;

    public EditText et_batch_name;
    public EditText et_batch_code;
    public TextView tv_batch_code_status;
    public TextView tv_course;
    public TextView tv_subject;
    public TextView tv_start_date;
    public Button b_submit;

    public final Handler handler = new Handler();
    public Timer timer = new Timer();
    public NameId selectedCourse;
    private BatchInfoListener listener;

    /**
     * A batch to edit, or null for a new one.
     */
    public static BatchInfoFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        BatchInfoFragment fragment = new BatchInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (BatchInfoListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_info, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // the tutor's courses are not split into categories: the list asks for all of them
        if (presenter.getSelectedCategory() == null) {
            presenter.setSelectedCategory(new NameId(0, null));
        }
        BatchBaseModel batch = getArguments().getParcelable(PARAM_BATCH);
        if (batch != null) {
            presenter.setBatch(batch);
            presenter.setBatchCodeAvailable(true);
            et_batch_name.setText(batch.getName());
            et_batch_code.setText(batch.getBatchCode());
            selectedCourse = new NameId(batch.getCourseId(), batch.getCourseName());
            presenter.setSelectedSubject(new NameId(batch.getSubjectId(), batch.getSubjectName()));
            try {
                presenter.getBatchStartDate().setTime(new SimpleDateFormat(getString(R.string.date_format_Z_gmt), Locale.ENGLISH).parse(batch.getCreatedDate()));
            } catch (ParseException e) {
                ErrorLogger.logException(e);
            }
            b_submit.setText(R.string.save);
        }
        et_batch_code.addTextChangedListener(new BatchCodeWatcher(this));
        showSelections();
        updateDateDisplay(this);
    }

    @Override
    public void onDestroyView() {
        timer.cancel();
        presenter.detachView();
        super.onDestroyView();
    }

    public void onEnterBatchNameClicked() {
        et_batch_name.requestFocus();
    }

    public void onEnterBatchCodeClicked() {
        et_batch_code.requestFocus();
    }

    /**
     * The start date of the batch.
     */
    public void onSelectBatchCreationClicked() {
        Calendar date = presenter.getBatchStartDate();
        DateSetListener dateSetListener = new DateSetListener(this);
        new DatePickerDialog(requireContext(), (picker, year, month, dayOfMonth) -> dateSetListener.onDatePicked(year, month, dayOfMonth),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)).show();
    }

    public void onSelectCourseClicked() {
        if (presenter.getCourses() == null) {
            presenter.loadCourses(presenter.getSelectedCategory(), true);
        } else {
            showDatePicker();
        }
    }

    public void onSelectSubjectClicked() {
        if (selectedCourse == null) {
            showToast(getString(R.string.select_course_first));
        } else if (presenter.getSubjects() == null) {
            presenter.loadSubjects(selectedCourse, true);
        } else {
            showEmptyState();
        }
    }

    public void onSubmitClicked() {
        String name = et_batch_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.enter_batch_name));
        } else if (!presenter.isBatchCodeAvailable()) {
            showToast(getString(R.string.enter_free_batch_code));
        } else if (selectedCourse == null) {
            showToast(getString(R.string.select_course));
        } else if (presenter.getSelectedSubject() == null) {
            showToast(getString(R.string.select_subject));
        } else {
            BatchBaseModel batch = presenter.getBatch() != null ? new BatchBaseModel(presenter.getBatch()) : new BatchBaseModel();
            batch.setName(name);
            batch.setBatchCode(et_batch_code.getText().toString());
            batch.setCourseId(selectedCourse.getId());
            batch.setCourseName(selectedCourse.getName());
            batch.setSubjectId(presenter.getSelectedSubject().getId());
            batch.setSubjectName(presenter.getSelectedSubject().getName());
            batch.setCreatedDate(DateUtils.formatDate(presenter.getBatchStartDate().getTime(), getString(R.string.date_format_Z_gmt)));
            listener.onBatchInfoEntered(batch);
        }
    }

    /**
     * The answer of a batch code check: whether the code is taken, and whether it can't be used
     * (taken, too short or not alphanumeric).
     */
    @Override
    public void setTimingsEnabled(boolean codeTaken, boolean codeUnusable) {
        presenter.setBatchCodeAvailable(!codeUnusable);
        tv_batch_code_status.setVisibility(View.VISIBLE);
        tv_batch_code_status.setText(codeTaken ? R.string.batch_code_taken : codeUnusable ? R.string.batch_code_rule : R.string.batch_code_free);
    }

    /**
     * The tutor's courses are loaded: the course picker opens.
     */
    @Override
    public void showDatePicker() {
        startActivityForResult(SelectActivity.getIntent(getActivity(), AppConstants.ItemType.Course,
                presenter.getSelectedCategory().getId(), presenter.getCourses()), REQUEST_COURSE);
    }

    /**
     * The subjects of the course are loaded: the subject picker opens.
     */
    @Override
    public void showEmptyState() {
        startActivityForResult(SelectActivity.getIntent(getActivity(), AppConstants.ItemType.Subject,
                selectedCourse.getId(), presenter.getSubjects()), REQUEST_SUBJECT);
    }

    /**
     * The courses did not load: the loading ends.
     */
    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * The subjects did not load: the loading ends.
     */
    @Override
    public void showTimePicker() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        NameId item = data.getParcelableExtra(SelectActivity.PARAM_SELECTED_ITEM);
        if (requestCode == REQUEST_COURSE) {
            // the picker may have added a course: the list is asked for again next time
            presenter.setCourses(null);
            if (selectedCourse == null || selectedCourse.getId() != item.getId()) {
                selectedCourse = item;
                presenter.setSubjects(null);
                presenter.setSelectedSubject(null);
            }
        } else if (requestCode == REQUEST_SUBJECT) {
            presenter.setSubjects(null);
            presenter.setSelectedSubject(item);
        }
        showSelections();
    }

    private void showSelections() {
        tv_course.setText(selectedCourse != null ? selectedCourse.getName() : getString(R.string.select_course));
        tv_subject.setText(presenter.getSelectedSubject() != null ? presenter.getSelectedSubject().getName() : getString(R.string.select_subject));
    }

    public static Handler getHandler(BatchInfoFragment fragment) {
        return fragment.handler;
    }

    public static void updateDateDisplay(BatchInfoFragment fragment) {
        fragment.tv_start_date.setText(DateUtils.formatDate(fragment.presenter.getBatchStartDate().getTime(), "d MMM yyyy"));
    }
}
