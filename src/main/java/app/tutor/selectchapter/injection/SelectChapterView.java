/*
 * View contract for the chapter screen; the presenter calls showChapters with the loaded list of
 * names and ids.
 */
package app.tutor.selectchapter.injection;

import co.valmera.app.data.model.base.NameId;

import app.base.MvpView;

import java.util.ArrayList;

public interface SelectChapterView extends MvpView {

    void showChapters(ArrayList<NameId> chapterList);
}
