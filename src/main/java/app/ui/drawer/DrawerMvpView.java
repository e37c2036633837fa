/*
 * Marker view contract for the drawer; it adds nothing to MvpView.
 */
package app.ui.drawer;

import app.base.MvpView;

public interface DrawerMvpView extends MvpView {



}
