/*
 * Assorted helpers: emptiness and format checks, hit-testing a touch against a view, showing and
 * hiding the soft keyboard, reading asset text, adding a phone contact and opening the SMS
 * composer. isMobilePhone delegates to RegexUtils.checkMobile.
 */
package com.valrinor.framework.utils;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 描述：常用工具
 **/
public class Utils {

    /**
     * Same rule as Check.isEmpty for collections.
     */
    public static boolean listIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * @return 触点不在 v 上时为 true（v 为空也为 true），用于点击空白处收起键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v == null) {
            return true;
        }
        int[] location = new int[2];
        // Both the view position and the raw touch are in screen coordinates. The edges count as
        // inside: for a view at x 100 with width 50, x 150 is inside and 151 is outside.
        v.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x < location[0] || x > location[0] + v.getWidth() || y < location[1] || y > location[1] + v.getHeight();
    }

    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // pass.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * @return 密码至少 6 位
     */
    public static boolean isSimplePasswrod(String password) {
        // Only the length is checked: "aaaaaa" passes and "12345" fails.
        return password != null && password.length() >= 6;
    }

    public static boolean isMobilePhone(String phone) {
        return RegexUtils.checkMobile(phone);
    }

    /**
     * @return assets 中文件的文本（UTF-8）
     */
    public static String getJson(Context context, String fileName) throws IOException {
        // Reads the whole file into memory in 8 KB chunks; the stream is closed even when a read
        // fails, and IOException, such as a missing file, goes to the caller.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * 把号码以 name 存入通讯录
     */
    public static void insertContact(String phone, String name, Context context) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name give a raw contact that belongs to no sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        try {
            // Any failure, including a missing contacts permission, is printed and swallowed, so
            // the caller gets no signal.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开短信界面，填好号码与内容
     */
    public static void doSendSMSTo(String phone, String message, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        // Messaging apps read the body from the "sms_body" extra; if no app handles smsto,
        // startActivity throws to the caller.
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }
}
