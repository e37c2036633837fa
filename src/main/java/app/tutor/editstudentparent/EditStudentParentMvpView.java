/*
 * View callbacks for showing a saved profile and a deleted parent.
 */
package app.tutor.editstudentparent;

import app.base.MvpView;

public interface EditStudentParentMvpView extends MvpView {
    void showProfile(String name, String phone);

    void onParentDeleted();
}
