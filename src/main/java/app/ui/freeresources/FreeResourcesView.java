/*
 * View contract that receives the loaded tag list for display.
 */
package app.ui.freeresources;

import app.base.MvpView;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

public interface FreeResourcesView extends MvpView {

    void showTags(ArrayList<NameId> tags);
}
