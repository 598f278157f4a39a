package com.garbenor.priviro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.example.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: starts it from the manifest's launcher, opens each
 * activity the app starts, reads what the top screen and dialogs show, taps and types.
 */
public class AppDriver {
    private static BackendServer backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The backend replacement, started once per JVM; the app reaches it through the HTTP proxy settings. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        proxyTo(backend.port());
        return backend;
    }

    /** Points the app at a port where nothing listens (and stops the backend, whose pooled connections would answer). */
    public static void noBackend() throws Exception {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        try (ServerSocket s = new ServerSocket(0)) {
            proxyTo(s.getLocalPort());
        }
    }

    private static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Starts the activity that the manifest names as the launcher. */
    public AppDriver launch() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // a previous test's late starts
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(main);
        return this;
    }

    /** Runs the main looper, opens the activities the app started and drops finished ones, until idle. */
    public void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) allow();
                else start(next);
                continue;
            }
            boolean dropped = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    int at = stack.indexOf(c);
                    c.pause().stop().destroy();
                    stack.remove(c);
                    dropped = true;
                    if (at > 0) returnTo(stack.get(at - 1), c.get(), at == stack.size());
                }
            }
            if (!dropped) {
                return;
            }
        }
    }

    /** The user allows the permissions the top activity asked for. */
    private void allow() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
        if (r == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
    }

    /** Hands a finished activity's result to the one below it (if it was started for one) and resumes that one. */
    private static void returnTo(ActivityController<? extends Activity> below, Activity finished, boolean wasTop) {
        // an implicit intent was started without the component that start() gave it
        for (Intent sent : new Intent[]{finished.getIntent(), new Intent(finished.getIntent()).setComponent(null)}) {
            try {
                shadowOf(below.get()).receiveResult(sent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                break;
            } catch (NullPointerException e) {
                if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) throw e; // else not started for a result
            }
        }
        if (wasTop && !below.get().isFinishing()) below.resume();
    }

    /** Lets this much of the app's clock pass (delayed posts, countdowns), then idles. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Idles until the condition holds (background work such as HTTP calls ends on the main looper). */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            advance(50);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen shows:\n" + screen());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void waitFor(String text) {
        waitUntil("\"" + text + "\"", () -> screen().contains(text));
    }

    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) throw new AssertionError("no activity for " + intent);
            // a copy: the app's own intent is the key of a request for a result
            intent = new Intent(intent).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            stack.add(c);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && ownerOf(shown.get(i)) == top()) return shown.get(i);
        }
        return null;
    }

    /** The activity a dialog shows over (dialogs of activities underneath are not on screen). */
    private static Activity ownerOf(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : d.getOwnerActivity();
    }

    /** What the top activity, the dialog over it and the latest toast show. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("[").append(a == null ? "no activity" : a.getClass().getSimpleName()).append("]\n");
        if (a != null) collect(a.getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("[dialog]\n");
            collect(d.getWindow().getDecorView(), sb);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("[toast] ").append(toast).append('\n');
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = ((EditText) v).getHint();
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Swipes the first pager of the top activity on to its next page. */
    public void swipe() {
        android.support.v4.view.ViewPager pager = first(top().getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        if (pager == null) throw new AssertionError("no pager; screen shows:\n" + screen());
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view that shows this text, in the dialog if one is open, else in the top activity. */
    public void tap(String text) {
        View[] v = {find(front(), text)};
        // a user waits while something such as a 加载中 dialog covers what they look for
        if (v[0] == null) waitUntil("something that shows \"" + text + "\"", () -> (v[0] = find(front(), text)) != null);
        while (!v[0].isClickable() && v[0].getParent() instanceof View) v[0] = (View) v[0].getParent();
        v[0].performClick();
        idle();
    }

    /** The dialog's window if one is open, else the top activity's. */
    private View front() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Types into the field whose hint is this, in the dialog if one is open, else in the top activity. */
    public void type(String hint, String text) {
        EditText[] e = {findField(front(), hint)};
        // as with a tap, a user waits while a dialog covers the field
        if (e[0] == null) waitUntil("a field \"" + hint + "\"", () -> (e[0] = findField(front(), hint)) != null);
        e[0].setText(text);
        idle();
    }

    private static EditText findField(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && ((EditText) v).getHint() != null && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the link (a clickable span) that covers this text, in the dialog if one is open, else in the top activity. */
    public void tapLink(String text) {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        TextView t = findContaining(root, text);
        if (t == null || !(t.getText() instanceof android.text.Spanned)) throw new AssertionError("no link \"" + text + "\"; screen shows:\n" + screen());
        int at = t.getText().toString().indexOf(text);
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) t.getText()).getSpans(at, at + text.length(), android.text.style.ClickableSpan.class);
        if (spans.length == 0) throw new AssertionError("\"" + text + "\" is not a link");
        spans[0].onClick(t);
        idle();
    }

    private static TextView findContaining(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findContaining(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, or "". */
    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** The first shown text view under v whose text is this. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
