/*
 * Loads the chapters for the batch's subject and shows them in a child single-choice picker. Done
 * on the picker goes to an outside click listener, which uses the accessors here. The picked
 * chapter is stored in this fragment, and the host activity, which must implement ChapterDetails,
 * is told. The test model passed in as an argument is kept so it can be handed on with the
 * chapter.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;

import app.base.BaseFragment;
import app.tutor.selectchapter.injection.SelectChapterClickListener;
import app.tutor.selectchapter.injection.SelectChapterPresenterContract;
import app.tutor.selectchapter.injection.SelectChapterView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The chapters of the batch's subject, to pick the one whose test the batch takes; Done hands the
 * chapter to the create-test screen.
 */
public class SelectChapterFragment extends BaseFragment implements SelectChapterView {

    private static final String PARAM_BATCH = "param_batch";
    private static final String PARAM_TEST = "param_test";

    @Inject
    public SelectChapterPresenterContract<SelectChapterView> presenter;

    /**
     * The test passed in by newInstance; the choice made here is attached to it.
     */
    private TestBaseModel chapterModel;
    /**
     * Null until the Done listener stores a choice through setSelectedChapter.
     */
    private Selectable chapterItem;
    /**
     * Null until showChapters runs, so the accessors that use it only work after the chapters
     * arrive.
     */
    private SelectSingleItemFragment picker;

    /**
     * Told of the chapter picked, then of the test with its chapter.
     */
    public interface ChapterDetails {
        void select(Selectable chapter);

        void select(TestBaseModel test);
    }

    public static SelectChapterFragment newInstance(BatchBaseModel batch, TestBaseModel test) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        args.putParcelable(PARAM_TEST, test);
        SelectChapterFragment fragment = new SelectChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are reached through the child picker rather than bound fields, so nothing is bound
        // here before injection.
        View view = inflater.inflate(R.layout.fragment_select_chapter, container, false);
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        chapterModel = requireArguments().getParcelable(PARAM_TEST);
        BatchBaseModel batch = requireArguments().getParcelable(PARAM_BATCH);
        // Chapters are fetched by the batch's subject and batch id; the result comes back through
        // showChapters.
        presenter.loadChapters(batch.getSubjectId(), batch.getBatchId());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showChapters(ArrayList<NameId> chapterList) {
        // A new picker each load, swapped in with replace, so a second load shows one list rather
        // than stacking two.
        picker = SelectSingleItemFragment.newInstance(chapterList);
        picker.setDoneListener(new SelectChapterClickListener(this));
        getChildFragmentManager().beginTransaction().replace(R.id.fl_chapters, picker).commit();
    }

    /**
     * The chapter list's picker.
     */
    public SelectSingleItemAdapter getPresenter() {
        // Returns the current picker's adapter. It depends on picker having been set by
        // showChapters.
        return SelectSingleItemFragment.getAdapter(picker);
    }

    public Selectable getChapterItem() {
        return chapterItem;
    }

    public void setSelectedChapter(Selectable chapterItem) {
        this.chapterItem = chapterItem;
    }

    public TestBaseModel getChapterModel() {
        return chapterModel;
    }

    /**
     * The host activity must implement ChapterDetails, or this cast fails.
     */
    public ChapterDetails getChapterDetails() {
        return (ChapterDetails) requireActivity();
    }
}
