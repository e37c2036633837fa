/*
 * View contract the presenter calls once fee structures have been stored.
 */
package app.feerecord;

import app.base.MvpView;

public interface FeeRecordView extends MvpView {
    void showFeeStructures();
}
