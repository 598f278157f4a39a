package com.garbenor.priviro;

import com.priviro.bc_base.BCApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

/**
 * The app's own BCApplication, with ARouter's route tables registered first. On a phone a build plugin
 * registers them; under Robolectric there is no dex for ARouter to scan, so the generated Root,
 * Providers and Interceptors tables are found on the class path and registered here.
 * (Not named Test + BCApplication: Robolectric would pick that for every test by convention.)
 */
public class RoutedApplication extends BCApplication {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    @Override
    public void onCreate() {
        try {
            // Robolectric keeps static state between the tests of a class but makes a new Application and main
            // looper for each: ARouter is made to forget the last test's init (context, handler, tables).
            for (String c : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                java.lang.reflect.Field f = Class.forName(c).getDeclaredField("hasInit");
                f.setAccessible(true);
                f.setBoolean(null, false);
            }
            // A new process has none of the last test's background work: it was stopped as that test ended (onTerminate),
            // before Robolectric emptied the main looper; RxJava's schedulers start again.
            io.reactivex.schedulers.Schedulers.start();
            // The IM stand-in forgets its main-looper handler and its event bus's subscribers, and the app's event hub
            // the last test's observers (its activities are never destroyed).
            java.lang.reflect.Field subscribers = io.rong.eventbus.EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((java.util.List<?>) subscribers.get(io.rong.eventbus.EventBus.getDefault())).clear();
            java.lang.reflect.Field main = io.rong.imlib.RongIMClient.class.getDeclaredField("main");
            main.setAccessible(true);
            main.set(io.rong.imlib.RongIMClient.getInstance(), null);
            for (String cache : new String[]{"users", "groups", "members", "asked"}) { // nor its user and group caches
                java.lang.reflect.Field f = io.rong.imkit.userInfoCache.RongUserInfoManager.class.getDeclaredField(cache);
                f.setAccessible(true);
                ((java.util.Map<?, ?>) f.get(io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance())).clear();
            }
            java.lang.reflect.Field observers = com.valrinor.framework.utils.observer.ObserverManager.class.getDeclaredField("observers");
            observers.setAccessible(true);
            ((java.util.Map<?, ?>) observers.get(com.valrinor.framework.utils.observer.ObserverManager.getInstance())).clear();
            // So are the app's open database (each test has new app files) and its cached login user.
            reset("org.litepal.tablemanager.Connector", "helper", null);
            reset("com.priviro.bc_base.utils.AppConfig", "cachedUser", com.priviro.bc_base.utils.AppConfig.Companion.getInstance());
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // FileProvider's cached roots would name the last test's app folders
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            Enumeration<URL> urls = getClass().getClassLoader().getResources(PKG);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
                for (File f : files == null ? new File[0] : files) {
                    String n = f.getName();
                    if (n.endsWith(".class") && (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                            || n.startsWith("ARouter$$Interceptors$$"))) {
                        register.invoke(null, PKG.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }

    /**
     * Robolectric ends each test with this, before it empties the main looper. The test's background work ends here:
     * the backend replacement that was answering it stops (the next test starts a fresh one), the IM session ends, and
     * RxJava's workers are stopped and waited for, so none of their answers reaches the next test.
     */
    @Override
    public void onTerminate() {
        try {
            stopWork();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onTerminate();
    }

    private static void stopWork() throws Exception {
        AppDriver.noBackend();
        io.rong.imlib.RongIMClient.setConnectionStatusListener(null);
        io.rong.imlib.RongIMClient.getInstance().logout();
        io.reactivex.schedulers.Schedulers.shutdown();
        settle();
    }

    /** Waits (up to 30 s) until no worker thread of RxJava or the IM stand-in is running a task. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (busy(true) && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    /** Whether a worker thread of RxJava (with im, of the IM stand-in too) is running a task: the app's requests. */
    static boolean busy(boolean im) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ((t.getName().startsWith("Rx") || im && t.getName().startsWith("rong-im")) && t.isAlive()
                    && java.util.Arrays.stream(t.getStackTrace()).noneMatch(f -> f.getMethodName().equals("getTask"))) {
                return true;
            }
        }
        return false;
    }

    private static void reset(String type, String field, Object owner) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, null);
    }
}
