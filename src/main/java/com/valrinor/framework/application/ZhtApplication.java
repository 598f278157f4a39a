/*
 * Application base that stores itself as a static singleton in onCreate, then initialises
 * ZhtLibrary with the subclass's SharedPreferences name and then LitePal. Subclasses supply the
 * entrance activity, launcher icon and preferences name. isMainProcess finds this process in the
 * running-process list and compares its name with the package name.
 */
package com.valrinor.framework.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.valrinor.framework.ZhtLibrary;

import org.litepal.LitePal;

/**
 * 描述：应用基类，启动时初始化框架
 **/
public abstract class ZhtApplication extends Application {
    private static ZhtApplication instance;

    public static ZhtApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library init, so code reached from ZhtLibrary.init can already use
        // getInstance or getContext. Both return null before onCreate has run.
        instance = this;
        // getSpName is abstract, so the subclass value is read here during startup.
        ZhtLibrary.init(this, getSpName());
        LitePal.initialize(this);
    }

    /**
     * @return 入口 Activity
     */
    public abstract Class<? extends Activity> getEntranceActivity();

    /**
     * @return 应用图标
     */
    public abstract int getIcLauncher();

    /**
     * @return SharedPreferences 名称
     */
    public abstract String getSpName();

    /**
     * @return 当前进程是否为主进程
     */
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // The current pid picks this process's entry out of all running app processes.
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    // The main process runs under the package name itself; any other process name
                    // counts as not main.
                    return getPackageName().equals(info.processName);
                }
            }
        }
        // When the manager or the process list is unavailable, or this pid is not listed, the
        // process is treated as the main one.
        return true;
    }
}
