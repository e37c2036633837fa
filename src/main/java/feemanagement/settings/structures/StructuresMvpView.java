/*
 * View callbacks for the fee structures screen. StructuresPresenter calls hideProgressDialog after
 * a delete whether it succeeds or fails.
 */
package feemanagement.settings.structures;

import co.valmera.app.data.model.payments.structure.FeeStructureModel;

import app.base.MvpView;

public interface StructuresMvpView extends MvpView {
    void showStructures(FeeStructureModel feeStructureModel);

    void onStructureDeleted(int id);

    void onStructuresLoadFailed();

    void hideProgressDialog();
}
