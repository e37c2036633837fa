/*
 * These are the callbacks the fee record presenter uses to tell the instalments screen about
 * loaded, changed, failed or deleted records.
 */
package app.feerecord.installments;

import app.base.MvpView;

public interface FeeRecordView extends MvpView {

    void showFeeRecord();

    void refreshInstalments();

    void showFetchError();

    void onRecordDeleted();

    void onRecordChanged();
}
