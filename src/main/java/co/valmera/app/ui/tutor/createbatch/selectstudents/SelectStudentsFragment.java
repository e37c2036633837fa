package co.valmera.app.ui.tutor.createbatch.selectstudents;

import android.os.Bundle;
import android.view.View;

import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemFragment;

import app.ui.batch.selectstudents.mvp.StudentListPresenterContract;
import app.ui.batch.selectstudents.mvp.StudentListView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picks students among the current students of a batch, e.g. for a new batch made from it.
 */
public class SelectStudentsFragment extends SelectMultiItemFragment implements StudentListView {

    private static final String PARAM_BATCH_CODE = "param_batch_code";

    @Inject
    public StudentListPresenterContract<StudentListView> presenter;

    public static SelectStudentsFragment newInstance(String batchCode) {
        Bundle args = new Bundle();
        args.putString(PARAM_BATCH_CODE, batchCode);
        SelectStudentsFragment fragment = new SelectStudentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        getComponent().inject(this);
        presenter.attachView(this);
        presenter.fetchStudentList(getArguments().getString(PARAM_BATCH_CODE));
    }

    @Override
    public void showStudents(StudentListModel.StudentList studentsList) {
        setItems(new ArrayList<Selectable>(studentsList.getStudents()));
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
