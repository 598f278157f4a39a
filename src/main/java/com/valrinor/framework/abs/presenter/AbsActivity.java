/*
 * Base screen for MVP views. It builds the presenter lazily, registers it and a TaskHelper as
 * lifecycle observers, and backs the loading calls with one LoadingDialog. It also switches child
 * fragments in one container and runs runtime permission checks that end in
 * requestPermissionSuccess or requestPermissionFailure. It can style the status bar and hides the
 * keyboard on taps outside a focused EditText. onDestroy closes the dialog and unbinds
 * rootDataBinding when a subclass has set it.
 */
package com.valrinor.framework.abs.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.mvchelper.task.TaskHelper;
import com.valrinor.framework.ui.dialog.loading.LoadingDialog;
import com.valrinor.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：带 presenter、任务管理、加载框与权限申请的 Activity 基类
 **/
public abstract class AbsActivity<PRESENTER extends BaseContract.BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {

    protected Bundle savedInstanceState;
    protected ViewDataBinding rootDataBinding;
    protected FragmentManager fragmentManager;
    /**
     * Fragments added through addFragment, in order; every one of them is hidden whenever another
     * is shown.
     */
    protected List<Fragment> fragments = new ArrayList<>();
    private TaskHelper taskHelper;
    private PRESENTER presenter;
    private LoadingDialog loadingDialog;
    /** A tap outside the focused text field hides the soft keyboard unless a screen turns this off. */
    protected boolean isTouchHide = true;

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    protected abstract PRESENTER initPresenter();

    /**
     * Lazily built. A null from initPresenter is retried on the next call.
     */
    protected PRESENTER getPresenter() {
        if (presenter == null) {
            presenter = initPresenter();
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two fields are set before super.onCreate, so they are available to anything it
        // calls back into.
        this.savedInstanceState = savedInstanceState;
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        PRESENTER presenter = getPresenter();
        // A null presenter is skipped rather than observed; the TaskHelper below is registered
        // either way.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
        getLifecycle().addObserver(getTaskHelper());
    }

    @Override
    public TaskHelper getTaskHelper() {
        if (taskHelper == null) {
            taskHelper = new TaskHelper();
        }
        return taskHelper;
    }

    @Override
    public void showLoading(Object... tag) {
        getLoadingDialog().show();
        // The dismiss listener is set only when tags are given, and it replaces any earlier one. A
        // later call without tags keeps the old listener, so that dismissal still cancels the
        // earlier tags.
        if (tag != null && tag.length > 0) {
            loadingDialog.setOnDismissListener(dialogInterface -> getTaskHelper().cancel(tag));
        }
    }

    /** The loading dialog, made on first use so that a screen can set its text before showing it. */
    protected LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // Checks only on ACTION_DOWN and always passes the event on afterwards, so the tap still
        // reaches its target.
        if (isTouchHide && ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof android.widget.EditText) {
                android.graphics.Rect r = new android.graphics.Rect();
                focus.getGlobalVisibleRect(r);
                // A tap inside the field's visible area keeps the keyboard open.
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideSoftInput();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dismissLoading(Object... tag) {
        // Does nothing when the dialog was never made or is already hidden; tag is not used here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void closeActivity() {
        finish();
    }

    protected void addFragment(Fragment fragment, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: with A shown, addFragment(B) hides A and adds B. A later addFragment(A) hides
        // both, then shows A again in the same transaction.
        for (Fragment added : fragments) {
            if (added.isAdded()) {
                transaction.hide(added);
            }
        }
        if (fragment.isAdded()) {
            // commitAllowingStateLoss does not throw after state has been saved, but such a change
            // can be lost if the activity is restored.
            transaction.show(fragment).commitAllowingStateLoss();
        } else {
            transaction.add(containerId, fragment).commitAllowingStateLoss();
            fragments.add(fragment);
        }
    }

    /**
     * 申请权限，全部通过后调用 requestPermissionSuccess，否则 requestPermissionFailure
     */
    public void judgePermission(int requestCode, String... permissions) {
        // Below API 23, permissions are granted at install time, so success is reported at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // If every permission is already held, success fires synchronously and no system
            // dialog appears; otherwise only the missing ones are requested.
            if (missing.isEmpty()) {
                requestPermissionSuccess(requestCode);
            } else {
                requestPermissions(missing.toArray(new String[0]), requestCode);
            }
        } else {
            requestPermissionSuccess(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result (an interrupted request) counts as failure but shows no toast.
        if (grantResults.length == 0) {
            requestPermissionFailure(requestCode);
            return;
        }
        // The first denial reports failure and shows the toast once; success needs every result
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissionFailure(requestCode);
                ToastUtils.show(getResources().getString(R.string.need_permission));
                return;
            }
        }
        requestPermissionSuccess(requestCode);
    }

    /**
     * Empty hooks for subclasses, called with the same requestCode passed to judgePermission.
     */
    public void requestPermissionSuccess(int requestCode) {
    }

    public void requestPermissionFailure(int requestCode) {
    }

    /**
     * 设置状态栏颜色与文字颜色
     *
     * @param color         状态栏颜色
     * @param isDrak        状态栏文字是否为深色
     * @param showBottomBar 是否显示底部导航栏
     */
    public void setLightMode(int color, boolean isDrak, boolean showBottomBar) {
        Window window = getWindow();
        // Translucent status is cleared and bar backgrounds are drawn by the window, so that
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Starts from the current flags so other system UI bits are kept. isDrak true adds
        // LIGHT_STATUS_BAR, and showBottomBar false adds HIDE_NAVIGATION.
        int flags = window.getDecorView().getSystemUiVisibility();
        flags = isDrak ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = showBottomBar ? flags & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    protected void hideSoftInput() {
        // peekDecorView gives null before the window has a decor; then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before super.onDestroy, while the activity's window still exists.
        dismissLoading();
        super.onDestroy();
        // rootDataBinding is set only by subclasses; unbind detaches the binding from its observed
        // data.
        if (rootDataBinding != null) {
            rootDataBinding.unbind();
        }
    }
}
