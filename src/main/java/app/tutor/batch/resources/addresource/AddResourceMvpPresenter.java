/*
 * Presenter contract for the add-resource screen. The view supplies a YouTube link,
 * fetchYoutubeItem looks it up, and the presenter keeps the resulting item. The presenter also
 * holds the chosen tags and the target, either a batch or a free resource with a parent folder id,
 * before addYoutubeResource saves it. getSelectedTagsText and formatTime give the view display
 * strings.
 */
package app.tutor.batch.resources.addresource;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;

import app.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for adding a YouTube resource either to a batch or as a free resource.
 */
public interface AddResourceMvpPresenter<V extends AddResourceMvpView> extends MvpPresenter<V> {

    void loadTags();

    void fetchYoutubeItem(String youtubeUrl);

    boolean isFreeResource();

    void addYoutubeResource(String youtubeUrl);

    YoutubeItem getYoutubeItem();

    void setBatch(BatchBaseModel batch);

    void setFreeResource(boolean freeResource);

    /**
     * Folder id sent as parentFolderId with the new resource; defaults to 0 in the presenter.
     */
    void setParentFolderId(int parentFolderId);

    void setYoutubeItem(YoutubeItem youtubeItem);

    String getSelectedTagsText();

    ArrayList<NameId> getTags();

    void setTags(ArrayList<NameId> tagArrayList);

    /**
     * Returns a compact clock string from a date string, dropping a zero hour or minute.
     */
    String formatTime(String date);
}
