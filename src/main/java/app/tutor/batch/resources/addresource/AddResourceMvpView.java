/*
 * View contract for the add-resource screen: the presenter pushes tags, the fetched video's
 * details, a no-video state and the added confirmation through it.
 */
package app.tutor.batch.resources.addresource;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface AddResourceMvpView extends MvpView {

    void showTags(ArrayList<NameId> tagArrayList);

    void showYoutubeItem(YoutubeItem youtubeItem);

    void showNoVideos();

    void showResourceAdded();

    BaseActivity getBaseActivity();

    /**
     * The video is added: the screen is done.
     */
    void showRetry();
}
