/*
 * Starts the system camera, the in-app image grid or the in-app crop screen for a result, and
 * turns a returned Uri into a readable file path. Each launcher goes through start, so the result
 * goes to the fragment's onActivityResult when a fragment is given, and to the activity's
 * otherwise; context picks the matching Context for building the explicit intents. getPath works
 * on its own: it maps file and content Uris to a path, and copies the content into the cache
 * folder when the media store gives no existing file.
 */
package com.valrinor.framework.utils.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.valrinor.framework.imagepicker.ui.ImageCropActivity;
import com.valrinor.framework.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：拍照、选图、裁剪。fragment 不为空时由 fragment 启动并接收结果，否则由 activity
 **/
public class PhotoUtils {

    /**
     * The fragment takes precedence. The activity is used only when fragment is null, and must
     * then be non-null.
     */
    private static void start(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Uses the same precedence as start, so the explicit intent is built from the component that
     * will receive the result.
     */
    private static Context context(Activity activity, Fragment fragment) {
        return fragment != null ? fragment.getContext() : activity;
    }

    /**
     * 调用系统相机，照片写入 uri
     */
    public static void takePicture(Activity activity, Fragment fragment, Uri uri, int requestCode) {
        // With EXTRA_OUTPUT set, the camera writes the full-size photo to uri. The grant flags let
        // the camera app read and write uri when it is a content Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, fragment, intent, requestCode);
    }

    /**
     * 从设备图片中选一张；结果的 data 为图片的 Uri
     */
    public static void openPic(Activity activity, Fragment fragment, int requestCode) {
        // Multi mode is off, so only one image can be picked.
        Intent intent = new Intent(context(activity, fragment), ImageGridActivity.class)
                .putExtra(ImageGridActivity.EXTRA_MULTI_MODE, false);
        start(activity, fragment, intent, requestCode);
    }

    /**
     * 裁剪 source，结果以 JPEG 写入 output
     *
     * @param circle 显示圆形裁剪框（输出仍为矩形）
     */
    public static void cropImageUri(Activity activity, Fragment fragment, Uri source, Uri output, int aspectX, int aspectY,
                                    int width, int height, int requestCode, boolean circle) {
        // Passes the aspect ratio as aspectX to aspectY, and width and height as the output size
        // in pixels, to the crop screen as extras.
        Intent intent = new Intent(context(activity, fragment), ImageCropActivity.class)
                .putExtra(ImageCropActivity.EXTRA_SOURCE, source)
                .putExtra(ImageCropActivity.EXTRA_OUTPUT, output)
                .putExtra(ImageCropActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(ImageCropActivity.EXTRA_ASPECT_Y, aspectY)
                .putExtra(ImageCropActivity.EXTRA_OUTPUT_X, width)
                .putExtra(ImageCropActivity.EXTRA_OUTPUT_Y, height)
                .putExtra(ImageCropActivity.EXTRA_CIRCLE, circle);
        start(activity, fragment, intent, requestCode);
    }

    /**
     * @return uri 对应的文件路径：file 直接取路径；content 先查媒体库的 _data，查不到时复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri's path is returned as is, without checking that the file exists.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the _data column; try-with-resources closes the cursor. An
        // exception here, such as a provider without that column, is printed and control moves on
        // to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A path is accepted only if the column is non-null and a file exists there; otherwise
            // the content is copied below.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy always gets a .jpg name and a millisecond timestamp, so each call makes a new
        // cache file that is not deleted here.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // Any failure while opening or copying is caught below and gives null; a partly written
        // copy stays in the cache.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
