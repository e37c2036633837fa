/*
 * Shows a user's classroom and online batches in two lists, with a heading for each and a note for
 * no results. onCreate binds the views, attaches the presenter and asks for tutor batches if the
 * user is onboarded, otherwise for student batches. The presenter answers with showTutorBatches or
 * showStudentBatches, so only one pair of adapters is ever set on a screen. The search listeners
 * receive this activity, the getters expose the adapters, and updateSearchResults works from
 * whichever pair exists.
 */
package co.valmera.app.ui.tutor.home.batcheslist.allbatches;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.batch.student.StudentBatchListModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.home.batcheslist.BatchListAdapter;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;

import app.student.home.batches.SearchableBatchList;
import app.tutor.allbatches.AllBatchesPresenter;
import app.tutor.allbatches.AllBatchesView;
import app.tutor.allbatches.HideSearchTextClick;
import app.tutor.allbatches.SearchIconClick;
import app.tutor.allbatches.SearchQueryListener;
import app.tutor.allbatches.ShowSearchTextOnClose;
import app.tutor.batches.list.SearchableCourseList;

import javax.inject.Inject;

/**
 * All the batches of the user, classroom and online, in one searchable screen: a tutor's own
 * batches, or the batches a student (or a parent's child) is in.
 */
public class AllBatchesActivity extends BaseActivity implements AllBatchesView {

    @Inject
    public AllBatchesPresenter<AllBatchesView> presenter;

    public RecyclerView rv_classroom_batches;
    public RecyclerView rv_online_batches;
    public TextView tv_classroom_batches;
    public TextView tv_online_batches;
    public TextView tv_no_batches;

    private co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter tutorBatchAdapter;
    private SearchableCourseList searchableCourseList;
    private BatchListAdapter studentBatchAdapter;
    private SearchableBatchList searchableBatchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_batches);
        // Injection must come before attachView, since presenter is null until it runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.all_batches);
        // The views are found before the fetch because both show methods write to them.
        rv_classroom_batches = findViewById(R.id.rv_classroom_batches);
        rv_online_batches = findViewById(R.id.rv_online_batches);
        tv_classroom_batches = findViewById(R.id.tv_classroom_batches);
        tv_online_batches = findViewById(R.id.tv_online_batches);
        tv_no_batches = findViewById(R.id.tv_no_batches);
        rv_classroom_batches.setLayoutManager(new LinearLayoutManager(this));
        rv_online_batches.setLayoutManager(new LinearLayoutManager(this));
        SearchView searchView = findViewById(R.id.search_view);
        findViewById(R.id.layout_search).setOnClickListener(new SearchIconClick(this));
        searchView.setOnSearchClickListener(new HideSearchTextClick(this));
        searchView.setOnCloseListener(new ShowSearchTextOnClose(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Both fetches are passed null. The role checked here decides which adapter fields get
        // filled.
        if (presenter.isOnboarded()) {
            presenter.fetchTutorBatches(null);
        } else {
            presenter.fetchStudentBatches(null);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showTutorBatches(TotalBatchesModel tutorBatches) {
        TotalBatchesModel.TotalBatches batches = tutorBatches.getTotalBatches();
        // Classroom batches go to the tutor adapter. A tap opens the tutor's batch details with
        // the batch wrapped in a BatchBaseModel, and the second lambda argument is ignored, so
        // every tap opens the same screen.
        tutorBatchAdapter = new co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter(this, batches.getBatchesList());
        tutorBatchAdapter.setBatchClickListener((batch, addStudents) -> startActivity(new Intent(this, BatchDetailsActivity.class)
                .putExtra(BatchDetailsActivity.PARAM_BATCH_DETAILS, new BatchBaseModel(batch))));
        rv_classroom_batches.setAdapter(tutorBatchAdapter);
        // The online batches fill the second list through the searchable course list.
        searchableCourseList = new SearchableCourseList(this, batches.getOnlineBatchList());
        rv_online_batches.setAdapter(searchableCourseList);
        // The headings are recomputed only once both adapters are in place.
        updateSearchResults();
    }

    @Override
    public void showStudentBatches(StudentBatchListModel studentBatches) {
        StudentBatchListModel.StudentBatchListData batches = studentBatches.getStudentBatchList();
        // This is the student counterpart of the tutor path: a tap opens the student batch details
        // with the wrapped batch.
        studentBatchAdapter = new BatchListAdapter(this, batches.getBatchesList());
        studentBatchAdapter.setBatchClickListener(batch -> startActivity(new Intent(this, StudentBatchDetailsActivity.class)
                .putExtra(StudentBatchDetailsActivity.PARAM_BATCH_DETAILS, new BatchBaseModel(batch))));
        rv_classroom_batches.setAdapter(studentBatchAdapter);
        searchableBatchList = new SearchableBatchList(this, batches.getOnlineBatchList());
        rv_online_batches.setAdapter(searchableBatchList);
        updateSearchResults();
    }

    /**
     * Shows each list's heading only when it has batches, and a note when none match.
     */
    public void updateSearchResults() {
        // The tutor adapters win when they are set, but only one pair is ever set. An adapter that
        // is still null counts as zero. For example, 0 classroom and 3 online batches hide the
        // classroom heading, show the online heading and hide the note. 0 and 0, which also holds
        // before any batches arrive, shows only the note.
        RecyclerView.Adapter<?> classroom = tutorBatchAdapter != null ? tutorBatchAdapter : studentBatchAdapter;
        RecyclerView.Adapter<?> online = searchableCourseList != null ? searchableCourseList : searchableBatchList;
        int classroomCount = classroom != null ? classroom.getItemCount() : 0;
        int onlineCount = online != null ? online.getItemCount() : 0;
        tv_classroom_batches.setVisibility(classroomCount > 0 ? View.VISIBLE : View.GONE);
        tv_online_batches.setVisibility(onlineCount > 0 ? View.VISIBLE : View.GONE);
        tv_no_batches.setVisibility(classroomCount + onlineCount == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each getter returns null before loading, and also when the other role's lists were loaded.
     */
    public SearchableBatchList getSearchableBatchList() {
        return searchableBatchList;
    }

    public BatchListAdapter getStudentBatchAdapter() {
        return studentBatchAdapter;
    }

    public SearchableCourseList getSearchableCourseList() {
        return searchableCourseList;
    }

    public co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter getTutorBatchAdapter() {
        return tutorBatchAdapter;
    }
}
