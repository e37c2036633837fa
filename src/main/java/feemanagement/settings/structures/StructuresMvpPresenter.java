package feemanagement.settings.structures;

import app.base.MvpPresenter;

/**
 * In both methods a caretakerTutorId of -1 means no caretaker is sent.
 */
public interface StructuresMvpPresenter<V extends StructuresMvpView> extends MvpPresenter<V> {
    void fetchStructures(int caretakerTutorId);

    void deleteStructure(int id, int caretakerTutorId);

    /**
     * The caretaker tutor id the structures are handled for (-1: the user's own).
     */
    int getRole();

    void setRole(int role);
}
