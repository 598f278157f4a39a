/*
 * Base class for bottom-sheet dialogs that use data binding and an optional presenter. onCreate
 * applies the bottom-sheet theme and registers the lazily built presenter and TaskHelper as
 * lifecycle observers. onCreateView inflates the layout once and hands off to the subclass's
 * initialize, and the hidden/pause/resume callbacks decide when freshUI runs. Permission checks
 * flow from judgePermission through requestPermissions into onRequestPermissionsResult, which ends
 * in the overridable requestPermissionSuccess or requestPermissionFailure. The loading dialog and
 * child fragment manager are created in the first onCreateView, so showLoading, dismissLoading and
 * addFragment depend on that call having happened.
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
import android.support.design.widget.BottomSheetDialogFragment;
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
 * PRESENTER is whatever the subclass returns from initPresenter. A null presenter is allowed, and
 * then nothing is registered with the lifecycle.
 */
public abstract class AbsBottomDialogFragment<PRESENTER extends BaseContract.BasePresenter> extends BottomSheetDialogFragment implements BaseContract.BaseView {

  public final String TAG = getClass().getSimpleName();
  protected boolean isVisible = false;
  /**
   * Created on first use by getTaskHelper. It observes this fragment's lifecycle from onCreate,
   * and the loading dialog's dismiss listener cancels tagged tasks through it.
   */
  protected TaskHelper taskHelper;
  /**
   * 数据绑定对象
   */
  protected ViewDataBinding rootDataBinding;
  /**
   * Kept for the life of the instance, so a later onCreateView returns the same view and
   * initialize is not run again.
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
   * Reused buffer of the permissions still missing; cleared at the start of each judgePermission
   * call.
   */
  private List<String> permissionsList = new ArrayList<>();
  /**
   * Filled in onCreateView by casting the host, so a host that is not a BaseActivity throws
   * ClassCastException there.
   */
  public BaseActivity activity;
  protected Bundle savedInstanceStat;


  /**
   * 存储 子View 集合
   */
  private List<AbsV4Fragment> fragments = new ArrayList<>();

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    isVisible = isVisibleToUser;
  }

  /**
   * create
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs in onCreate so the style is set before the dialog itself is built.
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    PRESENTER presenter = getPresenter();
    if (presenter != null) {
      getLifecycle().addObserver(presenter);
    }

    getLifecycle().addObserver(getTaskHelper());
  }

  protected PRESENTER presenter;

  /**
   * 初始化 presenter
   */
  protected abstract PRESENTER initPresenter();

  /**
   * Lazily calls initPresenter. If it returns null, the next call asks again.
   */
  protected PRESENTER getPresenter() {
    if (presenter == null) {
      presenter = initPresenter();
    }
    return presenter;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    activity = (BaseActivity) getActivity();
    this.savedInstanceStat = savedInstanceState;
    // Runs on every view creation, including when the cached contentView is reused.
    initStatus();
    // Inflation and the one-time setup (loading dialog, status bar height, child manager,
    // initialize) only happen while contentView is still null.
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
    // Becoming visible re-runs initStatus and freshUI, and sets isLoad for good, so onResume stops
    // refreshing after this point.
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
    // Trace: on the first resume isHidden is true and isLoad is false, so freshUI runs and
    // isHidden becomes false. onPause sets isHidden true again, so each later resume also
    // refreshes, until onHiddenChanged(false) has set isLoad.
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
    // loadingDialog is null before onCreateView. Calling without tags leaves any earlier dismiss
    // listener in place.
    loadingDialog.show();
    if (tag != null && tag.length > 0) {
      // Dismissal by any route, including dismissLoading, cancels these tags; the tags given to
      // dismissLoading itself are not used.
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
    // isAdded is checked when the action runs, not when it is posted, so an action queued before
    // the fragment is removed is silently dropped.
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
      // A no-argument Handler binds to the looper of the thread that first calls this method.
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
    // Below API 23, permissions are granted at install time, so success is reported at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      permissionsList.clear();
      for (String permission : permissions) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          permissionsList.add(permission);
        }
      }
      // Example: asking for A and B with A already granted requests only B. If both are granted,
      // success is called synchronously and no system prompt appears.
      if (permissionsList.size() == 0) {
        requestPermissionSuccess(requestCode);
      } else {
        // The answer arrives in onRequestPermissionsResult with this same requestCode.
        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
      }
    } else {
      requestPermissionSuccess(requestCode);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // One denied permission fails the whole request. An empty grantResults, as from an interrupted
    // request, is reported as a failure.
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
    // A child that is already added is only shown. A new child is added with a back-stack entry,
    // which clearFragment later pops.
    if (fragment.isAdded()) {
      transaction.show(fragment).commitAllowingStateLoss();
    } else {
      transaction.addToBackStack(null);
      transaction.add(containerId, fragment).commitAllowingStateLoss();
      fragments.add(fragment);
    }
  }

  protected void clearFragment() {
    // Pops every back-stack entry synchronously, undoing each add made by addFragment.
    while (fragmentManager.getBackStackEntryCount() != 0)
      fragmentManager.popBackStackImmediate();
  }

  public void show(FragmentManager manager) {
    try {
      // Sets the same DialogFragment state flags that the framework's own show sets, then adds the
      // dialog with commitAllowingStateLoss. This lets it be shown even after the host has saved
      // its state.
      Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
      Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
      dismissed.setAccessible(true);
      dismissed.set(this, false);
      shownByMe.setAccessible(true);
      shownByMe.set(this, true);
      FragmentTransaction ft = manager.beginTransaction();
      // Every instance is added under the same tag.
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
      // Clears the superclass's child fragment manager field, so a fresh one is created if the
      // fragment attaches again. A missing field becomes an unchecked exception.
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
    // rootDataBinding is null if no view was ever created.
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
   * Hook with no body, called from onHiddenChanged and onResume.
   */
  public void freshUI() {

  }
}
