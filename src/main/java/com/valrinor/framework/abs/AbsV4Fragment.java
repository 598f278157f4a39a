/*
 * Base class for data-bound fragments with an optional presenter, used as pages inside an
 * AbsActivity and as children of the dialog base classes. onCreate registers the lazily built
 * presenter and TaskHelper as lifecycle observers. onCreateView inflates once and calls the
 * subclass's initialize, and onHiddenChanged, onPause and onResume decide when freshUI runs.
 * judgePermission and onRequestPermissionsResult reduce a permission request to one
 * requestPermissionSuccess or requestPermissionFailure call. addFragment and clearFragment manage
 * nested children through the child fragment manager, and onDestroy releases the binding and
 * closes a loading dialog that is still showing.
 */
package com.valrinor.framework.abs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.abs.presenter.AbsActivity;
import com.valrinor.framework.mvchelper.task.TaskHelper;
import com.valrinor.framework.ui.dialog.loading.LoadingDialog;
import com.valrinor.framework.utils.DensityUtil;
import com.valrinor.framework.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * PRESENTER is supplied by initPresenter and may be null; a null presenter is simply not observed.
 */
public abstract class AbsV4Fragment<PRESENTER extends BaseContract.BasePresenter> extends Fragment implements BaseContract.BaseView {
    public final String TAG = getClass().getSimpleName();

    protected boolean isVisible = false;
    /**
     * Created on demand by getTaskHelper and registered with the lifecycle in onCreate. It also
     * receives cancel calls when a tagged loading dialog is dismissed.
     */
    private TaskHelper taskHelper;
    /**
     * 数据绑定对象
     */
    protected ViewDataBinding rootDataBinding;

    /**
     * Cached so a repeated onCreateView returns the same view without re-inflating or re-running
     * initialize.
     */
    protected View contentView;

    /**
     * Measured once from the host activity in onCreateView.
     */
    protected int statusBarHeight;
    protected FragmentManager fragmentManager;
    protected LoadingDialog loadingDialog;

    /**
     * 标识 隐藏或显示
     */
    private boolean isHidden = true;
    private boolean isLoad = false;
    private Handler handler;
    /**
     * Scratch list of the permissions not yet granted; cleared on each judgePermission call.
     */
    private List<String> permissionsList = new ArrayList<>();
    /**
     * Set in onCreateView by casting the host; the host must be an AbsActivity or a
     * ClassCastException is thrown.
     */
    public AbsActivity activity;
    protected Bundle savedInstanceStat;

    /**
     * @return layout 资源Id
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * 初始化
     */
    protected abstract void initialize();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * 存储 子View 集合
     */
    protected List<Fragment> fragments = new ArrayList<>();

    /**
     * {@link BaseContract.BasePresenter}
     */
    private PRESENTER presenter;

    /**
     * 初始化 presenter
     */
    protected abstract PRESENTER initPresenter();

    /**
     * Lazily calls initPresenter, retrying on each call while it returns null.
     */
    protected PRESENTER getPresenter() {
        if (presenter == null) {
            presenter = initPresenter();
        }
        return presenter;
    }

    /**
     * create
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PRESENTER presenter = getPresenter();
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }

        getLifecycle().addObserver(getTaskHelper());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (AbsActivity) getActivity();
        this.savedInstanceStat = savedInstanceState;
        // Runs on every onCreateView, even when the cached view is returned.
        initStatus();
        // Inflation, the loading dialog, the status bar height, the child manager and initialize
        // are all set up only on the first pass.
        if (contentView == null) {
            rootDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            contentView = rootDataBinding.getRoot();
            loadingDialog = new LoadingDialog(getActivity());
            statusBarHeight = DensityUtil.getStatusBarHeight(activity);
            fragmentManager = getChildFragmentManager();
            initialize();
        }
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Becoming visible re-runs initStatus and freshUI and sets isLoad permanently, which
        // disables the refresh in onResume.
        if (!hidden) {
            initStatus();
            freshUI();
            isLoad = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isHidden = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: the first resume sees isHidden true and isLoad false, calls freshUI and clears
        // isHidden. onPause sets isHidden again, so resumes keep refreshing until
        // onHiddenChanged(false) has run once.
        if (isHidden && !isLoad) {
            freshUI();
            isLoad = false;
            isHidden = false;
        }
    }


    /**
     * 获得 taskHelper
     */
    @Override
    public TaskHelper getTaskHelper() {
        if (taskHelper == null) {
            taskHelper = new TaskHelper();
        }
        return taskHelper;
    }

    @Override
    public void showLoading(Object... tag) {
        // loadingDialog is null until onCreateView has run. An untagged call keeps any earlier
        // dismiss listener.
        loadingDialog.show();
        if (tag != null && tag.length > 0) {
            // Dismissing the dialog by any path, including dismissLoading and onDestroy, cancels
            // the tags captured here.
            loadingDialog.setOnDismissListener(dialogInterface -> getTaskHelper().cancel(tag));
        }
    }

    @Override
    public void dismissLoading(Object... tag) {
        loadingDialog.dismiss();
    }

    /**
     * 通过handler 处理 UI 线程操作
     *
     * @param action
     */
    protected final void postRunnable(final Runnable action) {
        // The action is dropped if the fragment is no longer added when the message is handled.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                action.run();
            }
        });
    }

    /**
     * @return Handler 对象
     */
    public Handler getHandler() {
        if (handler == null) {
            // Uses the looper of the thread that first calls getHandler.
            handler = new Handler();
        }
        return handler;
    }

    /**
     * 通过Handler 处理 UI 线程操作 延迟
     *
     * @param action
     * @param delayMillis
     */
    protected final void postDelayed(final Runnable action, long delayMillis) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                action.run();
            }
        }, delayMillis);
    }

    /**
     * 在申请权限前，先调用此方法，有权限申请失败后 requestPermissionFailure 方法会被调用
     * 权限申请全部成功后，requestPermissionSuccess 方法会被调用，全部成功后才会调用！
     *
     * @param requestCode 请求码
     * @param permissions 权限名
     */
    public void judgePermission(int requestCode, String... permissions) {
        // Below API 23, permissions are granted at install, so success is reported immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsList.clear();
            for (String permission : permissions) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }
            // Example: requesting A and B with A granted asks only for B. With nothing missing,
            // success runs synchronously and no prompt is shown.
            if (permissionsList.size() == 0) {
                requestPermissionSuccess(requestCode);
            } else {
                // The outcome returns in onRequestPermissionsResult with the same requestCode.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
            }
        } else {
            requestPermissionSuccess(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single denial fails the request and shows a toast. An empty grantResults, as from an
        // interrupted request, counts as failure.
        if (grantResults.length == 0) {
            requestPermissionFailure(requestCode);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                requestPermissionFailure(requestCode);
                ToastUtils.show(getResources().getString(R.string.need_permission));
                return;
            }
        }
        requestPermissionSuccess(requestCode);
    }

    /**
     * override 以初始化 沉浸式 状态栏
     */
    protected void initStatus() {

    }

    public void requestPermissionFailure(int requestCode) {

    }

    /**
     * 权限申请成功
     *
     * @param requestCode
     */
    public void requestPermissionSuccess(int requestCode) {

    }

    protected void addFragment(Fragment fragment, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment subfragment : fragments) {
            if (subfragment.isAdded()) {
                transaction.hide(subfragment);
            }
        }
        // An already added child is just shown. A new one is added with a back-stack entry, which
        // clearFragment can later pop.
        if (fragment.isAdded()) {
            transaction.show(fragment).commitAllowingStateLoss();
        } else {
            transaction.addToBackStack(null);
            transaction.add(containerId, fragment).commitAllowingStateLoss();
            fragments.add(fragment);
        }
    }

    protected void clearFragment() {
        // Pops entries synchronously until the child back stack is empty.
        while (fragmentManager.getBackStackEntryCount() != 0)
            fragmentManager.popBackStackImmediate();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Nulls the inherited child fragment manager, so a fresh one is made on the next
            // attach. A missing field is rethrown as an unchecked exception.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected void hideSoftInput() {
        // peekDecorView returns null if the window has no decor view yet, and then there is no
        // keyboard to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, a keyboard that was opened with SHOW_FORCED stays visible.
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is null if no view was ever created.
        if (rootDataBinding != null) {
            rootDataBinding.unbind();
        }
        // Closing a dialog that is still showing here also fires its dismiss listener, which
        // cancels any tagged tasks.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Empty hook called from onHiddenChanged and onResume.
     */
    public void freshUI(){

    }
}
