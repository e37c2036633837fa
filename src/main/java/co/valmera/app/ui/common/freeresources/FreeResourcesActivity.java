/*
 * Asks the presenter for the study-material tags on start. When showTags receives them, it builds
 * one StudyMaterialFragment page per tag in a ViewPager with matching tabs. An empty list leaves
 * no pages and shows the empty text instead.
 */
package co.valmera.app.ui.common.freeresources;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import app.ui.freeresources.FreeResourcesMvpPresenter;
import app.ui.freeresources.FreeResourcesPageChangeListener;
import app.ui.freeresources.FreeResourcesView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The study material, a tab for each tag.
 */
public class FreeResourcesActivity extends BaseActivity implements FreeResourcesView {

    public FreeResourcesMvpPresenter<FreeResourcesView> presenter;

    public TabLayout tab_layout;
    public ViewPager view_pager;
    public TextView tv_empty;

    /**
     * Replaced on every showTags call; null before the first one.
     */
    public HomePagerAdapter pagerAdapter;
    private Unbinder unbinder;

    public static HomePagerAdapter getPagerAdapter(FreeResourcesActivity activity) {
        return activity.pagerAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_resources);
        // Views are bound before the presenter is attached and asked for tags, since showTags
        // writes to them.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.fetchTags();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showTags(ArrayList<NameId> tags) {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        for (NameId tag : tags) {
            // The tag's name is both the tab title and its page's argument.
            pagerAdapter.addTab(tag.getName(), StudyMaterialFragment.newInstance(tag.getName()));
        }
        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(new FreeResourcesPageChangeListener(this));
        // Set up after the adapter, so the tabs take their titles from the pages just added.
        tab_layout.setupWithViewPager(view_pager);
        // With no tags, the pager stays empty and only this text explains it.
        tv_empty.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
