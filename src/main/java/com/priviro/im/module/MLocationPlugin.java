/*
 * Sends the device's most recent cached location as a location message to the current conversation
 * when the input-bar button is clicked. onClick asks lastKnown for the freshest fix among the
 * enabled providers. It builds the message from a JSON body holding the coordinates and a text
 * label made from them, then sends it through RongIM with null callbacks, so the outcome of the
 * send is not reported.
 */
package com.priviro.im.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;

import com.valrinor.framework.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "位置" plugin: sends the device's last known position as a location message. Without a position (no fix or
 * no permission) it says so and sends nothing.
 */
public class MLocationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) { return new ColorDrawable(0xff42a5f5); }

    @Override
    public String obtainTitle(Context context) { return "位置"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Location location = lastKnown(extension.getContext());
        if (location == null) {
            ToastUtils.show("无法获取当前位置");
            return;
        }
        // The JSON is handed to LocationMessage's byte[] constructor, so the message's fields come
        // from these keys.
        JSONObject o = new JSONObject();
        try {
            o.put("lat", location.getLatitude());
            o.put("lng", location.getLongitude());
            // The label is the coordinates to five decimal places. Locale.US keeps the decimal
            // separator a dot on every device, giving for example "31.23041, 121.47370".
            o.put("poi", String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude()));
        } catch (JSONException ignored) {
        }
        LocationMessage content = new LocationMessage(o.toString().getBytes(StandardCharsets.UTF_8));
        RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), content),
                null, null, null);
    }

    /**
     * Returns the newest cached location across the enabled providers. It returns null when there
     * is no location service, when no provider has a cached fix, or when permission is missing. No
     * new fix is requested, so the result can be old.
     */
    private static Location lastKnown(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, and the loop keeps the fix with the
            // latest timestamp. For example, a fix with time 5000 replaces one with time 1000.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws SecurityException. That becomes null,
            // so onClick shows its message instead of crashing.
            return null;
        }
        return best;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
