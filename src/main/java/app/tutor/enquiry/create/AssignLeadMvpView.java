package app.tutor.enquiry.create;

import co.valmera.app.ui.base.Selectable;

import app.base.MvpView;

import java.util.ArrayList;

/**
 * View callbacks shared by the enquiry create and assign screens.
 */
public interface AssignLeadMvpView extends MvpView {
    /**
     * Called after both a single add and a multi-assign succeed.
     */
    void onEnquiriesAssigned();

    void showTutors(ArrayList<? extends Selectable> tutors);

    /**
     * Called after an enquiry is added; these screens have no retry view, so nothing changes.
     */
    void showRetry();
}
