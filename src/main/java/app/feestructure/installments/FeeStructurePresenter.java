/*
 * Presenter contract for fee structures, adding calls to create and to update a structure for a
 * given caretaker tutor id.
 */
package app.feestructure.installments;

import co.valmera.app.data.model.payments.structure.FeeStructure;

import app.base.MvpPresenter;

public interface FeeStructurePresenter<V extends FeeStructureView> extends MvpPresenter<V> {

    void sendStructure(FeeStructure feeStructure,int caretakerTutorId);

    void updateStructure(FeeStructure feeStructure,int caretakerTutorId,boolean isAutoChanged);
}
