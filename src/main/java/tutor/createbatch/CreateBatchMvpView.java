/*
 * View contract for batch creation that adds a success callback to the base view.
 */
package tutor.createbatch;

import app.base.MvpView;

public interface CreateBatchMvpView extends MvpView {
    void onBatchCreated();
}
