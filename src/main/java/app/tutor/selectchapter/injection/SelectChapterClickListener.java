/*
 * Handles the done action of the chapter-selection dialog. With nothing selected it shows a toast
 * and stops. Otherwise it logs an analytics event, then copies the chosen chapter onto the
 * fragment's selection, its chapter model and its chapter details, in that order.
 */
package app.tutor.selectchapter.injection;

import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;

import app.analytics.CmsAnalytics;

import app.deeplink2.ErrorLogger;

import app.android.core.ui.common.dialog.listener.ActionDoneListener;

import java.util.HashMap;

public class SelectChapterClickListener implements ActionDoneListener {

    public final SelectChapterFragment fragment;

    public SelectChapterClickListener(SelectChapterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void submitSelection() {

        if (fragment.getPresenter().getSelectedItem() == null) {
            fragment.showToast("Select Chapter !!");
        } else {

            // Analytics errors are caught and logged so that they never block the selection steps
            // that follow.
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("chapterId", fragment.getChapterItem().getItemId());
                properties.put("chapterName", fragment.getChapterItem().getItemName());

                CmsAnalytics.INSTANCE.selectChapter(fragment.requireContext(), properties);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            fragment.setSelectedChapter(fragment.getPresenter().getSelectedItem());
            // Item ids are strings here. parseInt throws NumberFormatException for a non-numeric
            // id, and this line is outside the try, so such an id would stop the remaining steps.
            fragment.getChapterModel().setChapterId(Integer.parseInt(fragment.getChapterItem().getItemId()));
            fragment.getChapterModel().setChapterName(fragment.getChapterItem().getItemName());
            fragment.getChapterDetails().select(fragment.getChapterItem());
            fragment.getChapterDetails().select(fragment.getChapterModel());
        }
    }
}
