/*
 * Callbacks that the fee structure presenter makes into its screen after a structure is created or
 * updated, or when an auto-structure alert should show.
 */
package app.feestructure.installments;

import co.valmera.app.data.model.payments.structure.FeeStructure;

import app.base.MvpView;

public interface FeeStructureView extends MvpView {

    void onStructureAdded(FeeStructure feeStructure);

    void onStructureUpdated(FeeStructure feeStructure);

    void showAutoStructureAlert();
}
