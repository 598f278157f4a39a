/*
 * Wraps one Intent in a chainable builder bound to either an Activity or a support Fragment, then
 * starts the target screen from that host. Each put, flag and target setter changes the same
 * instance-owned Intent and returns this, so calls can be chained before a final navigation call.
 * Navigation always sets the target class last and launches through the Fragment when one was
 * given, otherwise through the Activity. Because the Intent is kept, extras and flags stay in
 * place for any later navigation on the same instance.
 */
package com.valrinor.framework.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityUtils {
    /**
     * Set only when the instance comes from newInstance(Activity); used as the launch host only
     * while fragment is null.
     */
    private Activity activity;
    /**
     * Set only when the instance comes from newInstance(Fragment); when present it takes
     * precedence over activity in both navigation methods.
     */
    private Fragment fragment;
    /**
     * Created once per instance and never reset, so a second navigation call resends every extra
     * and flag added before the first.
     */
    private Intent intent = new Intent();

    /**
     * An instance built this way has neither host, so both navigation methods start nothing.
     */
    private ActivityUtils() {
    }

    private ActivityUtils(Activity activity) {
        this.activity = activity;
    }

    private ActivityUtils(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ActivityUtils newInstance(Activity activity) {
        return new ActivityUtils(activity);
    }

    public static ActivityUtils newInstance(Fragment fragment) {
        return new ActivityUtils(fragment);
    }

    /**
     * Calls intent.setClass with the given class, which replaces any component chosen earlier
     * through setComponent, setClassName or setClass. If the Fragment has no Context (for example
     * when detached), the call returns without starting anything or reporting it.
     */
    public void navigation(Class<? extends Activity> clazz) {
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                intent.setClass(context, clazz);
                fragment.startActivity(intent);
            }
        } else if (activity != null) {
            intent.setClass(activity, clazz);
            activity.startActivity(intent);
        }
    }

    /**
     * Same host choice as the single-argument navigation, but the request code comes back to
     * onActivityResult of whichever host launched it, the Fragment or the Activity.
     */
    public void navigation(Class<? extends Activity> clazz, int requestCode) {
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                intent.setClass(context, clazz);
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (activity != null) {
            intent.setClass(activity, clazz);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** 参数相关   开始 */
    public ActivityUtils putExtra(@Nullable String name, boolean value) {
        // Every putExtra overload forwards to the matching Intent.putExtra; reusing a name
        // replaces the value stored under it earlier.
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, byte value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, char value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, short value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, int value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, long value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, float value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, double value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, CharSequence value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, Parcelable value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putParcelableArrayListExtra(
            @Nullable String name, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(name, value);
        return this;
    }

    public ActivityUtils putIntegerArrayListExtra(@Nullable String name, ArrayList<Integer> value) {
        intent.putIntegerArrayListExtra(name, value);
        return this;
    }

    public ActivityUtils putStringArrayListExtra(@Nullable String name, ArrayList<String> value) {
        intent.putStringArrayListExtra(name, value);
        return this;
    }

    public ActivityUtils putCharSequenceArrayListExtra(
            @Nullable String name, ArrayList<CharSequence> value) {
        intent.putCharSequenceArrayListExtra(name, value);
        return this;
    }

    /**
     * A value whose static type is both Parcelable and Serializable matches this overload and the
     * Parcelable one equally, so it needs a cast to pick one.
     */
    public ActivityUtils putExtra(@Nullable String name, Serializable value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, boolean[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, byte[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, short[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, char[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, int[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, long[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, float[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, double[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, String[] value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityUtils putExtra(@Nullable String name, CharSequence[] value) {
        intent.putExtra(name, value);
        return this;
    }

    /**
     * Merges the bundle into the existing extras; keys not in the bundle keep their earlier
     * values.
     */
    public ActivityUtils putExtras(@NonNull Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    /**
     * Discards all extras added so far, including those from earlier putExtra calls, and copies in
     * the extras of src.
     */
    public ActivityUtils replaceExtras(@NonNull Intent src) {
        intent.replaceExtras(src);
        return this;
    }

    /**
     * Same as the Intent variant: all current extras are dropped and replaced by the bundle's
     * contents.
     */
    public ActivityUtils replaceExtras(@NonNull Bundle extras) {
        intent.replaceExtras(extras);
        return this;
    }

    public ActivityUtils removeExtra(String name) {
        intent.removeExtra(name);
        return this;
    }
    /** 参数相关   结束 */

    /** FLAG相关  开始 */
    public ActivityUtils setFlags(int flags) {
        // Overwrites the whole flag set, so flags from earlier addFlags calls are lost; call it
        // before addFlags, not after.
        intent.setFlags(flags);
        return this;
    }

    /**
     * Bitwise-ORs the flags into the current set.
     */
    public ActivityUtils addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    /**
     * Intent.removeFlags exists only from API 26, hence the RequiresApi guard.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public ActivityUtils removeFlags(int flags) {
        intent.removeFlags(flags);
        return this;
    }
    /**FLAG相关   结束 */

    /**URL相关    开始 */
    //包名相关
    public ActivityUtils setPackage(@Nullable String packageName) {
        // The package restriction survives navigation, which only changes the component.
        intent.setPackage(packageName);
        return this;
    }

    /**
     * Has no effect on the launch target when followed by navigation, because navigation sets its
     * own class.
     */
    public ActivityUtils setComponent(@Nullable ComponentName component) {
        intent.setComponent(component);
        return this;
    }

    public ActivityUtils setClassName(Context context, String className) {
        intent.setClassName(context, className);
        return this;
    }

    public ActivityUtils setClassName(String packageName, String className) {
        intent.setClassName(packageName, className);
        return this;
    }

    //Class相关
    public ActivityUtils setClass(Context packageContext, Class<?> cls) {
        // Like the other target setters, this only matters if the intent is used without
        // navigation, which replaces the class.
        intent.setClass(packageContext, cls);
        return this;
    }

    //设置data
    public ActivityUtils setUrl(@Nullable Uri data) {
        // Intent.setData also clears any MIME type set before.
        intent.setData(data);
        return this;
    }
}
