/*
 * Lets a tutor paste a YouTube link, look up the video, pick tags and add the video to the batch
 * passed in PARAM_BATCH. Each step is forwarded to the injected presenter, and results come back
 * through the AddResourceMvpView methods: the tags, the found video or none, and the added
 * resource. The presenter keeps the batch, the tags and the last found video, so it is attached
 * and given the batch before any lookup. Done checks the plan first and the lookup second; after a
 * successful add, showRetry ends the screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import app.tutor.batch.resources.addresource.AddResourceMvpView;
import app.tutor.batch.resources.addresource.AddResourceMvpPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Adds a YouTube video to a batch's resources (PARAM_BATCH): the video of the link is looked up,
 * shown, tagged and added, for a tutor with the premium plan.
 */
public class AddResourceActivity extends BaseActivity implements AddResourceMvpView {

    /**
     * Read back with getParcelableExtra in onCreate, so the batch travels as a Parcelable.
     */
    public static final String PARAM_BATCH = "param_batch";

    @Inject
    public AddResourceMvpPresenter<AddResourceMvpView> presenter;

    public EditText et_youtube_url;
    public TextView tv_video_title;
    public TextView tv_category;

    private Unbinder unbinder;

    public static Intent getIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, AddResourceActivity.class).putExtra(PARAM_BATCH, batch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_resource);
        // Views are bound before the presenter is attached, so callbacks that arrive during
        // setBatch or loadTags find them set.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.setBatch(getIntent().getParcelableExtra(PARAM_BATCH));
        // The link is trimmed before the lookup, so leading or trailing spaces from a paste don't
        // reach the presenter.
        findViewById(R.id.tv_find_video).setOnClickListener(view -> presenter.fetchYoutubeItem(et_youtube_url.getText().toString().trim()));
        presenter.loadTags();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showTags(ArrayList<NameId> tagArrayList) {
        // The tags go straight back to the presenter to store, and onSelectCategoryClicked reads
        // them from there.
        presenter.setTags(tagArrayList);
    }

    /**
     * The tags to file the video under.
     */
    public void onSelectCategoryClicked() {
        ArrayList<NameId> tags = presenter.getTags();
        // Null means the tags haven't arrived yet: a load is started and the user has to tap again
        // once they have.
        if (tags == null) {
            presenter.loadTags();
            return;
        }
        // names and checked line up with tags by index, which the dialog's which argument relies
        // on.
        String[] names = new String[tags.size()];
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            names[i] = tags.get(i).getName();
            checked[i] = tags.get(i).isSelected();
        }
        // Each check changes the NameId's selection at once, so closing the dialog without Done
        // keeps the changes but leaves tv_category's text as it was.
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_tags)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> tags.get(which).setIsSelected(isChecked))
                .setPositiveButton(R.string.done, (dialog, which) -> tv_category.setText(presenter.getSelectedTagsText()))
                .show();
    }

    @Override
    public void showYoutubeItem(YoutubeItem youtubeItem) {
        tv_video_title.setVisibility(View.VISIBLE);
        // R.string.video_found takes the snippet's title and then the duration as given in the
        // content details.
        tv_video_title.setText(getString(R.string.video_found, youtubeItem.getSnippet().getTitle(), youtubeItem.getContentDetails().getDuration()));
    }

    @Override
    public void showNoVideos() {
        tv_video_title.setVisibility(View.GONE);
        showMessage(getString(R.string.no_video_at_link));
    }

    public void onDoneClicked() {
        // Example: a non-premium tutor who has already found a video still gets the upgrade sheet;
        // only a premium tutor reaches the found-video check.
        if (!presenter.isPremium()) {
            new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
        } else if (presenter.getYoutubeItem() == null) {
            showMessage(getString(R.string.find_video_first));
        } else {
            // The link is read from the field again at this point and trimmed, as it was for the
            // lookup.
            presenter.addYoutubeResource(et_youtube_url.getText().toString().trim());
        }
    }

    @Override
    public void showResourceAdded() {
        showToast(getString(R.string.resource_added));
    }

    /**
     * The video is added: back to the resources, which load again.
     */
    @Override
    public void showRetry() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
