/*
 * Base for fragments that act as an MvpView: they keep a reference to the host BaseActivity from
 * onAttach until onDetach, and most view calls forward to it, doing nothing while it is null.
 * onViewCreated hands the view to the subclass's initViews, and onDestroy releases the ButterKnife
 * unbinder. Permission requests go through PermissionManager; results come back through
 * onRequestPermissionsResult to a callback that calls onPermissionChanged and then
 * handlePermissionResult. enableTouch and disableTouch need setParentView first. The dataLoaded
 * flag controls whether onResume calls onPermissionsGranted.
 */
package app.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.nedstark.icsa.R;

import app.di.ActivityComponent;
import app.di.ActivityComponent2;
import app.di.module.ActivityModule;
import app.deeplink2.ErrorLogger;
import app.deeplink2.ImageLoader;
import app.deeplink2.MessageUtils;

import java.util.ArrayList;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Set only when the host context is a BaseActivity; it is null before attach, after detach and
     * under any other host, which is why each forwarding method checks it.
     */
    public BaseActivity activity;
    /**
     * Set by subclasses through setUnbinder and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Root whose child views enableTouch and disableTouch toggle; it stays null until
     * setParentView is called.
     */
    public ViewGroup parentView;
    /**
     * Last dialog shown by showProgressDialog; onStopView cancels it if it is still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Only changed through setTouchDisabled; enableTouch and disableTouch leave it as it is.
     */
    public boolean touchDisabled;
    /**
     * Stays false until loadData or setDataLoaded(true) runs; while it is false, a top-level
     * fragment calls onPermissionsGranted on every resume.
     */
    public boolean dataLoaded;

    public void setActivityState(String value, boolean flag) {
        if (this.activity != null) {
            this.activity.setActivityState(value, flag);
        }
    }

    @Override
    public void onResumeView() {
    }

    @Override
    public void showProgressDialog() {
        // Cancels any dialog already showing before the field is replaced, so an earlier dialog is
        // not left on screen with no reference to close it.
        onStopView();
        this.progressDialog = ErrorLogger.showProgressDialog(getActivity());
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionManager so permission requests made through requestPermissions get their
        // callbacks.
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after the view exists, so subclasses can look up their widgets in the view they are
        // given.
        initViews(view);
    }

    @Override
    public void setFeeSettings(FeeSettingsModel feeSettings) {
    }

    @Override
    public void showMessage(String str) {
        if (this.activity != null) {
            this.activity.showMessage(str);
        }
    }

    @Override
    public void onStopView() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }

    @TargetApi(23)
    public void requestPermissions(final int requestCode, PermissionEnum... permissionRequestArr) {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionManager.Builder()
                    .permission(permissionRequestArr)
                    .callback((grantedList, deniedList, deniedForeverList, askedList) -> {
                        // Reports granted when every permission asked was granted, that is when
                        // the granted and asked list sizes match.
                        onPermissionChanged(requestCode, grantedList.size() == askedList.size());
                        // Runs after the summary flag; for example, asking for two permissions and
                        // getting one gives onPermissionChanged false, and then a granted list of
                        // 1 and an asked list of 2 here.
                        handlePermissionResult(requestCode, grantedList, deniedList, deniedForeverList, askedList);
                    })
                    .ask(this);
        }
    }

    public void handlePermissionResult(int requestCode, ArrayList<PermissionEnum> grantedList, ArrayList<PermissionEnum> deniedList, ArrayList<PermissionEnum> deniedForeverList, ArrayList<PermissionEnum> askedList) {
    }

    @Override
    public Context getViewContext() {
        // Null while detached; callers must handle that.
        return this.activity != null ? this.activity.getViewContext() : null;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so any view call that comes after detaching becomes a
        // no-op.
        this.activity = null;
        super.onDetach();
    }

    public void disableTouch() {
        if (this.parentView != null) {
            ImageLoader.setViewsEnabled(this.parentView, false);
        } else {
            // Only logs, with no exception, when the parent view was never set; touch stays as it
            // was.
            MessageUtils.log("call setParentView() before using enable/disableTouch() methods");
        }
    }

    @Override
    public void onPauseView() {
    }

    public abstract void initViews(View view);

    @TargetApi(23)
    public boolean hasPermission(String str) {
        // Below API 23 this always returns true. Otherwise requireActivity throws
        // IllegalStateException if the fragment is not attached.
        if (Build.VERSION.SDK_INT < 23 || PermissionUtils.isGranted(requireActivity(), PermissionEnum.fromManifestPermission(str))) {
            return true;
        }
        return false;
    }

    public void setParentView(ViewGroup viewGroup) {
        this.parentView = viewGroup;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean isTouchDisabled() {
        return this.touchDisabled;
    }

    public void onPermissionChanged(int requestCode, boolean granted) {
    }

    @Override
    public void onDestroy() {
        // The unbinder can be null if the subclass never called setUnbinder.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(false);
    }

    @Override
    public Application getApplication() {
        if (this.activity != null) {
            return this.activity.getApplication();
        }
        return null;
    }

    @Override
    public Integer getOrgId() {
        // Parses the org-id string resource; Integer.valueOf throws NumberFormatException if the
        // resource is not an integer.
        return Integer.valueOf(getString(R.string.valmera_org_id));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host the activity field stays null, so every forwarding method silently
        // does nothing.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            this.activity = baseActivity;
            baseActivity.onFragmentAttached();
        }
    }

    public void onFragmentReady() {
        if (this.activity != null) {
            this.activity.onFragmentReady();
        }
    }

    @Override
    public boolean isOffline() {
        // Reports online (false) while detached.
        return this.activity != null && this.activity.isOffline();
    }

    @Override
    public void onError(String str) {
        if (this.activity != null) {
            this.activity.onError(str);
        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public void hideKeyboard() {
        if (this.activity != null) {
            this.activity.hideKeyboard();
        }
    }

    @Override
    public void onError(int i) {
        if (this.activity != null) {
            this.activity.onError(i);
        }
    }

    @Override
    public void showToast(String str) {
        if (this.activity != null) {
            this.activity.showToast(str);
        }
    }

    @Override
    public void showLoading() {
        if (this.activity != null) {
            this.activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (this.activity != null) {
            this.activity.hideLoading();
        }
    }

    public void enableTouch() {
        if (this.parentView != null) {
            ImageLoader.setViewsEnabled(this.parentView, true);
        } else {
            MessageUtils.log("call setParentView() before using enable/disableTouch() methods");
        }
    }

    public ActivityComponent getComponent() {
        if (this.activity != null) {
            // Builds a new component on each call, from the application's component and an
            // ActivityModule wrapping the host. The cast throws ClassCastException if the
            // application is not a ValmeraApplication.
            return ActivityComponent2.builder().applicationComponent(((ValmeraApplication) this.activity.getApplication()).getApplicationComponent()).activityModule(new ActivityModule(this.activity)).build();
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        return this.activity;
    }

    public void onRefresh() {
    }

    /**
     * The screen's permissions are granted (or none are needed): a page of a pager is told so when
     * it is shown.
     */
    public void onPermissionsGranted() {
    }

    public interface Callback {
    }

    /**
     * A screen's own fragment (not one nested in another) loads its data when it is first shown;
     * a pager resumes only the page shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Nothing here sets dataLoaded, so unless the subclass calls loadData or
        // setDataLoaded(true), onPermissionsGranted runs again on each resume.
        if (!dataLoaded && getParentFragment() == null) {
            onPermissionsGranted();
        }
    }

    /**
     * Passing false makes the next resume of a top-level fragment call onPermissionsGranted again.
     */
    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * Whether the tab has loaded its data: the fee screen's pager loads a tab the first time it is
     * shown.
     */
    public boolean hasLoadedData() {
        return dataLoaded;
    }

    public void loadData() {
        // Only raises the flag; after this, onResume stops calling onPermissionsGranted.
        dataLoaded = true;
    }
}
