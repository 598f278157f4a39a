/*
 * Base class for centred dialogs that use data binding and an optional presenter. onCreate
 * registers the lazily built presenter and TaskHelper as lifecycle observers, and onStart makes
 * the dialog window's background transparent. onCreateView inflates the layout once and calls the
 * subclass's initialize, while the hidden/pause/resume callbacks decide when freshUI runs.
 * judgePermission and onRequestPermissionsResult together turn a permission request into a single
 * requestPermissionSuccess or requestPermissionFailure call. The loading dialog and child fragment
 * manager only exist after the first onCreateView.
 */
package com.valrinor.framework.abs;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.mvchelper.task.TaskHelper;
import com.valrinor.framework.ui.dialog.loading.LoadingDialog;
import com.valrinor.framework.utils.DensityUtil;
import com.valrinor.framework.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * PRESENTER comes from initPresenter and may be null, in which case nothing is registered with the
 * lifecycle.
 */
public abstract class AbsDialogFragment<PRESENTER extends BaseContract.BasePresenter> extends DialogFragment implements BaseContract.BaseView {
  public final String TAG = getClass().getSimpleName();
  protected boolean isVisible = false;
  /**
   * Built lazily by getTaskHelper and registered as a lifecycle observer in onCreate. The loading
   * dialog cancels tagged tasks through it.
   */
  protected TaskHelper taskHelper;
  /**
   * 数据绑定对象
   */
  protected ViewDataBinding rootDataBinding;
  /**
   * Kept across view recreation, so inflation and initialize happen only once per instance.
   */
  protected View contentView;
  protected int statusBarHeight;
  protected FragmentManager fragmentManager;
  protected LoadingDialog loadingDialog;
  /** 标识 隐藏或显示 */
  private boolean isHidden = true;
  private boolean isLoad = false;
  private Handler handler;
  /**
   * Holds the permissions found missing by the latest judgePermission call.
   */
  private List<String> permissionsList = new ArrayList<>();
  /**
   * Assigned in onCreateView by casting the host activity; a host of another type throws
   * ClassCastException.
   */
  public BaseActivity activity;
  protected Bundle savedInstanceStat;


  /**
   * 存储 子View 集合
   */
  private List<AbsV4Fragment> fragments = new ArrayList<>();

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

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    isVisible = isVisibleToUser;
  }

  /**
   * {@link BaseContract.BasePresenter}
   */
  protected PRESENTER presenter;

  /**
   * 初始化 presenter
   */
  protected abstract PRESENTER initPresenter();

  /**
   * Calls initPresenter until it returns non-null, then caches the result.
   */
  protected PRESENTER getPresenter() {
    if (presenter == null) {
      presenter = initPresenter();
    }
    return presenter;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog exists by onStart, and only the inflated layout's own background stays visible.
    getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    activity = (BaseActivity) getActivity();
    this.savedInstanceStat = savedInstanceState;
    // Called on every onCreateView, even when the view is reused.
    initStatus();
    // Inflation and one-time setup happen only while contentView is null.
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
    // Once shown through here, isLoad stays true, so onResume no longer calls freshUI.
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
    // First resume: isHidden true and isLoad false, so freshUI runs and isHidden clears. Every
    // onPause re-arms it, until onHiddenChanged(false) sets isLoad.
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
    // Needs loadingDialog from onCreateView. A call without tags keeps whatever listener an
    // earlier call set.
    loadingDialog.show();
    if (tag != null && tag.length > 0) {
      // Any dismissal, including the one in dismissLoading, cancels these tags.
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
    // The isAdded test runs when the action is executed, so work posted before removal is skipped.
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
      // Bound to the looper of the thread that first asks for it.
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
    // Before API 23 there are no runtime grants, so success is reported directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      permissionsList.clear();
      for (String permission : permissions) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          permissionsList.add(permission);
        }
      }
      // Example: for A and B where only A is granted, just B is requested; if none are missing,
      // success fires synchronously.
      if (permissionsList.size() == 0) {
        requestPermissionSuccess(requestCode);
      } else {
        // The reply comes to onRequestPermissionsResult under this requestCode.
        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
      }
    } else {
      requestPermissionSuccess(requestCode);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Any denial fails the request, and so does an empty grantResults.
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

  protected void addFragment(AbsV4Fragment fragment, int containerId) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (AbsV4Fragment subfragment : fragments) {
      if (subfragment.isAdded()) {
        transaction.hide(subfragment);
      }
    }
    // A child that is already added is just shown. A new child gets a back-stack entry, which
    // clearFragment can pop.
    if (fragment.isAdded()) {
      transaction.show(fragment).commitAllowingStateLoss();
    } else {
      transaction.addToBackStack(null);
      transaction.add(containerId, fragment).commitAllowingStateLoss();
      fragments.add(fragment);
    }
  }

  protected void clearFragment() {
    // Pops back-stack entries synchronously until none remain.
    while (fragmentManager.getBackStackEntryCount() != 0)
      fragmentManager.popBackStackImmediate();
  }

  public void show(FragmentManager manager) {
    try {
      // Reproduces the flags that DialogFragment's own show sets, then commits with state loss
      // allowed, so showing after the host saved its state does not throw.
      Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
      Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
      dismissed.setAccessible(true);
      dismissed.set(this, false);
      shownByMe.setAccessible(true);
      shownByMe.set(this, true);
      FragmentTransaction ft = manager.beginTransaction();
      // All instances share this tag.
      ft.add(this, "TipDialog");
      ft.commitAllowingStateLoss();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    try {
      // Nulls the inherited child fragment manager, so a later attach builds a new one. Reflection
      // failures are rethrown unchecked.
      Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
      childFragmentManager.setAccessible(true);
      childFragmentManager.set(this, null);
    } catch (NoSuchFieldException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The binding is null when no view was created.
    if (rootDataBinding != null) {
      rootDataBinding.unbind();
    }

  }

  /**
   * 初始化
   */
  protected abstract void initialize();

  /**
   * @return layout 资源Id
   */
  @LayoutRes
  public abstract int getLayoutResId();

  /**
   * Empty hook run from onHiddenChanged and onResume.
   */
  public void freshUI() {

  }
}
