/*
 * Shares one image file to a chosen social platform through the ShareAction builder. Results go to
 * the caller's listener or, when none is given, to ToastListener. A missing file is reported
 * through that same callback's onError, and no share is started.
 */
package com.share.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 分享工具：把一张图片分享到指定平台。
 * With no listener, the result is shown as a toast on the sharing screen.
 */
public class ShareUtils {

    public static void share(Activity activity, SHARE_MEDIA platform, File file, UMShareListener listener) {
        // A null or finishing activity ends the call silently: no callback fires, not even
        // onError.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UMShareListener callback = listener != null ? listener : new ToastListener(activity);
        if (file == null || !file.exists()) {
            // Routes the missing-file case through the chosen callback, so the default listener
            // shows a failure toast.
            callback.onError(platform, new Throwable("图片不存在"));
            return;
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(new UMImage(activity, file))
                .setCallback(callback)
                .share();
    }

    /**
     * 默认回调：提示分享结果
     */
    private static class ToastListener implements UMShareListener {
        private final Activity activity;

        ToastListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appends the throwable's message when there is one; otherwise only the bare failure
            // text is shown.
            show(t != null && t.getMessage() != null ? "分享失败：" + t.getMessage() : "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            show("分享已取消");
        }

        private void show(String msg) {
            // Skips the toast if the screen has started finishing before the share result arrives.
            if (!activity.isFinishing()) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
