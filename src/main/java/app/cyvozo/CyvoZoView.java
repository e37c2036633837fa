/*
 * View contract exposing its hosting BaseActivity, whose string resources the presenter reads.
 */
package app.cyvozo;

import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

public interface CyvoZoView extends MvpView {

    public BaseActivity getBaseActivity();
}
