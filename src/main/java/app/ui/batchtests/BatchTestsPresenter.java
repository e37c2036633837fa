/*
 * Presenter contract for the batch tests screen: loading tests, fetching a test link, checking the
 * user's id and formatting dates for display.
 */
package app.ui.batchtests;

import co.valmera.app.data.model.base.TestBaseModel;

import app.base.MvpPresenter;

public interface BatchTestsPresenter<V extends BatchTestsView> extends MvpPresenter<V> {
    void loadBatchTests(String batchCode);
    void fetchTestLink(TestBaseModel testBaseModel);
    String formatDate(String createdAt);
    boolean matchesUserRole(int studentId);
    String toDisplayDateTime(String date);
    String toDisplayDateTimeLocal(String date);
}
