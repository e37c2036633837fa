package feemanagement.settings.structures;

import app.base.MvpPresenter;

/**
 * In both methods a caretakerTutorId of -1 means no caretaker is sent.
 */
public interface StructuresMvpPresenter<V extends StructuresMvpView> extends MvpPresenter<V> {
    void fetchStructures(int caretakerTutorId);

    void deleteStructure(int id, int caretakerTutorId);
}
