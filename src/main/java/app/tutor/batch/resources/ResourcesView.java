/*
 * View contract a resources screen implements so its presenter can drive loading state, the paged
 * resource list, a free resource, the category list and the empty state.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface ResourcesView extends MvpView {

    void hideProgressBar();

    void showEmptyState();

    void showResources(ArrayList<ResourceItem> resourcesList, int pageTotal);

    void showFreeResource(FreeResourceV2ApiModel freeResource);

    void setRefreshing(boolean refreshing);

    void showCategories(ArrayList<NameId> categoryList);

    /**
     * Exposes the hosting activity to the presenter.
     */
    BaseActivity getBaseActivity();

    /**
     * A resource was deleted: the list loads again.
     */
    void showRetry();
}
