/*
 * Shows a chapter's tests on two pager pages, each a list with single selection, and sends the one
 * picked to the host create-test activity. showTopics builds one adapter per page. The "mine" page
 * holds the tutor's earlier tests; the "all" page holds those followed by the rest. topicFilter
 * records which page counts for Done, so it must match the page shown. A page change listener and
 * a tab strip are attached before the data arrives, and the tabs fill once the pager gets its
 * adapter.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;

import app.base.BaseFragment;
import app.tutor.selecttopic.injection.SelectTopicPageChangeListener;
import app.tutor.selecttopic.injection.SelectTopicPresenterContract;
import app.tutor.selecttopic.injection.SelectTopicView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The tests of the library on a chapter, on two pages: those the tutor set before, and all of
 * them; Done hands the one picked on the page shown to the create-test screen.
 */
public class SelectTopicFragment extends BaseFragment implements SelectTopicView {

    private static final String PARAM_BATCH = "param_batch";
    private static final String PARAM_CHAPTER_ID = "param_chapter_id";

    /**
     * The pages, by their place in the pager.
     */
    public enum TopicFilter {
        /**
         * The int stored here is the page index in the pager, not a label.
         */
        TUTOR_TOPICS(0), ALL_TOPICS(1);

        private final int name;

        TopicFilter(int name) {
            this.name = name;
        }

        /**
         * Returns the page index, which is used both to pick the page and to set the pager's
         * current item.
         */
        public int getName() {
            return name;
        }
    }

    @Inject
    public SelectTopicPresenterContract<SelectTopicView> presenter;

    public TabLayout tab_layout;
    public ViewPager view_pager;

    /**
     * Decides which adapter onDoneClicked reads. It starts on the tutor page and is reset in
     * showTopics and by setTopicFilter.
     */
    private TopicFilter topicFilter = TopicFilter.TUTOR_TOPICS;
    /**
     * Null until showTopics runs. Each adapter keeps its own selection, so a pick on one page is
     * not seen on the other.
     */
    private SelectSingleItemAdapter tutorTopicsAdapter;
    private SelectSingleItemAdapter allTopicsAdapter;

    public static SelectTopicFragment newInstance(BatchBaseModel batch, int chapterId) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        args.putInt(PARAM_CHAPTER_ID, chapterId);
        SelectTopicFragment fragment = new SelectTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_topic, container, false);
        // Views are bound before initViews uses tab_layout and view_pager.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        BatchBaseModel batch = requireArguments().getParcelable(PARAM_BATCH);
        view_pager.addOnPageChangeListener(new SelectTopicPageChangeListener(this));
        // Linked before any adapter exists, so the tabs are filled once showTopics sets the
        // pager's adapter.
        tab_layout.setupWithViewPager(view_pager);
        presenter.loadTopics(requireArguments().getInt(PARAM_CHAPTER_ID), batch.getBatchId());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showTopics(ArrayList<Topic> selectedTopics, ArrayList<Topic> unselectedTopics) {
        // Example: with earlier tests [A] and others [B, C], the tutor page lists A and the all
        // page lists A, B, C. Earlier tests come first on the all page.
        tutorTopicsAdapter = new SelectSingleItemAdapter(requireContext(), new ArrayList<Selectable>(selectedTopics));
        ArrayList<Selectable> allTopics = new ArrayList<>(selectedTopics);
        allTopics.addAll(unselectedTopics);
        allTopicsAdapter = new SelectSingleItemAdapter(requireContext(), allTopics);
        view_pager.setAdapter(new TopicPagesAdapter());
        // With no earlier tests the tutor page would be empty, so the all page opens instead. The
        // filter is set before the pager moves, so Done reads the page that is shown.
        setTopicFilter(selectedTopics.isEmpty() ? TopicFilter.ALL_TOPICS : TopicFilter.TUTOR_TOPICS);
        view_pager.setCurrentItem(topicFilter.getName());
    }

    public void setTopicFilter(TopicFilter topicFilter) {
        this.topicFilter = topicFilter;
    }

    public void onDoneClicked() {
        // Reads the selection only from the page the filter names. A null adapter means topics
        // have not loaded yet, and that case shows the same message as no selection.
        SelectSingleItemAdapter shown = topicFilter == TopicFilter.ALL_TOPICS ? allTopicsAdapter : tutorTopicsAdapter;
        if (shown == null || shown.getSelectedItem() == null) {
            showToast(getString(R.string.select_topic));
        } else {
            ((CreateTestActivity) requireActivity()).onTopicSelected((Topic) shown.getSelectedItem());
        }
    }

    /**
     * The two pages: the tutor's tests and all of them.
     */
    private class TopicPagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always two pages, matching the two TopicFilter values.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == TopicFilter.ALL_TOPICS.getName() ? R.string.all_topics : R.string.my_topics);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new list built on demand and bound to that page's shared adapter, so
            // the selection survives the page being destroyed and rebuilt.
            RecyclerView list = new RecyclerView(container.getContext());
            list.setLayoutManager(new LinearLayoutManager(container.getContext()));
            list.setAdapter(position == TopicFilter.ALL_TOPICS.getName() ? allTopicsAdapter : tutorTopicsAdapter);
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself, so identity is
            // enough.
            return view == object;
        }
    }
}
