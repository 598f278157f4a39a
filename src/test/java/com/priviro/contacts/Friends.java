package com.priviro.contacts;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbenor.priviro.Accounts;
import com.garbenor.priviro.AppDriver;
import com.priviro.account.LoginActivity;
import com.priviro.bc_base.ImService.ImRongService;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps the contacts, groups and circle tests share: new users, friendships as set-up, login to a tab. */
final class Friends {
    static final String PW = "abc12345";

    private Friends() {}

    /** A new user signed up at the backend: {phone, id, nickname}. */
    static String[] user() {
        String phone = Accounts.newPhone();
        return new String[]{phone, Accounts.signUp(phone, PW), "u" + phone.substring(7)};
    }

    /** a asks b to be friends and b agrees, at the backend (set-up for jobs that start from a friendship). */
    static void friends(String[] a, String[] b) {
        String id = Accounts.api("Home/Message/addFriend", a[1], "cuid", b[1], "remark", "")
                .getAsJsonObject("data").get("id").getAsString();
        Accounts.api("Home/message/handleFriendApply", b[1], "id", id, "state", "2");
    }

    /** From the app's start through login to the main screen, then to the tab with this title. */
    static AppDriver login(String[] user, String tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        AppDriver app = Accounts.toLogin();
        Accounts.login(app, user[0], PW);
        toTab(app, tab);
        return app;
    }

    /** Another user on the same phone: logs out as the app does (the IM service) and logs the other one in. */
    static AppDriver switchTo(AppDriver app, String[] user, String tab) {
        while (app.top() != null) {
            app.top().finish();
            app.idle();
        }
        ARouter.getInstance().navigation(ImRongService.class).loginOut(RuntimeEnvironment.getApplication());
        app.waitUntil("the login screen", () -> app.top() instanceof LoginActivity);
        Accounts.login(app, user[0], PW);
        toTab(app, tab);
        return app;
    }

    private static void toTab(AppDriver app, String tab) {
        app.waitUntil("the main screen", () -> app.top().getClass().getSimpleName().equals("MainActivity")
                && app.screen().contains(tab));
        app.tap(tab);
    }

    /** Taps the shown view with this id name (icons without text). */
    static void click(AppDriver app, String id) {
        app.top().findViewById(app.top().getResources().getIdentifier(id, "id", app.top().getPackageName())).performClick();
        app.idle();
    }

    /** Taps the top screen's first action-bar item (an icon without text). */
    static void menuIcon(AppDriver app) {
        View item = find(app.top().getWindow().getDecorView(), android.support.v7.view.menu.ActionMenuItemView.class);
        if (item == null) throw new AssertionError("no menu item; screen shows:\n" + app.screen());
        org.robolectric.shadows.ShadowToast.reset();
        item.performClick();
        app.idle();
        // a group chat's menu asks to try again while its members load (a real wait, not the app's clock); a user does
        app.waitUntil("the menu's answer", () -> {
            if (!"请稍后再试".equals(AppDriver.toast())) return true;
            org.robolectric.shadows.ShadowToast.reset();
            item.performClick();
            app.idle();
            return false;
        });
    }

    /** Taps the item at this position of the shown list (RecyclerView) with this id name. */
    static void clickItem(AppDriver app, String id, int position) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) app.top()
                .findViewById(app.top().getResources().getIdentifier(id, "id", app.top().getPackageName()));
        app.waitUntil("item " + position + " of " + id, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle();
    }

    /** Taps the row of a plain list (ListView) that shows this text, in the dialog if one is open. */
    static void tapRow(AppDriver app, String text) {
        View root = app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.top().getWindow().getDecorView();
        android.widget.ListView list = find(root, android.widget.ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) row).getText())) {
                int at = list.getPositionForView(row);
                list.performItemClick(row, at, list.getItemIdAtPosition(at));
                app.idle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\"; screen shows:\n" + app.screen());
    }

    /** Scrolls the top screen's list (RecyclerView) to its end, as a finger would. */
    static void scrollDown(AppDriver app) {
        scrollTo(app, true);
    }

    /** Scrolls the top screen's list (RecyclerView) to its end or back to its start. */
    static void scrollTo(AppDriver app, boolean end) {
        android.support.v7.widget.RecyclerView list = find(app.top().getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        list.scrollToPosition(end ? list.getAdapter().getItemCount() - 1 : 0);
        app.advance(100);
    }

    /** The text of the QR code the app saved last (a dialog's QR card), as a camera would read it. */
    static String qrText(AppDriver app) throws Exception {
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        app.waitUntil("the QR code", () -> dir.listFiles().length > 0);
        java.io.File[] f = dir.listFiles();
        java.util.Arrays.sort(f, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        android.graphics.Bitmap bm = android.graphics.BitmapFactory.decodeFile(f[0].getPath());
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
