/*
 * Static helpers for image files: they find the app's picture folder, then create, look up and
 * write JPEG files in it, shrink an image into the cache folder, turn a Drawable into a Bitmap,
 * and register a file with the media store. Every picture-folder lookup goes through imageDir,
 * which falls back to internal storage when external storage gives null, and which creates the
 * folder on each call. Apart from insertIntoMediaStore, the methods take their Context from
 * ZhtLibrary.getContext(), so it must return a usable Context before they run. I/O errors are
 * printed, not thrown; callers see failure only through a null or the original file.
 */
package com.valrinor.framework.utils.file;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;

import com.valrinor.framework.ZhtLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：文件工具
 **/
public class FileUtils {

    /**
     * @return 应用包名，用作下载目录名
     */
    public static String getPackageName() {
        return ZhtLibrary.getContext().getPackageName();
    }

    /**
     * 应用自己的图片目录（外部存储不可用时为内部 files 目录）
     */
    private static File imageDir() {
        Context context = ZhtLibrary.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is not available, so the internal
        // files folder takes its place under the same subfolder name.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Runs on every call and does nothing when the folder already exists, so callers never
        // need to create it themselves.
        dir.mkdirs();
        return dir;
    }

    /**
     * @return 图片目录下新的空文件 prefix_时间.jpg
     */
    public static File createImgFile(String prefix) {
        // Two calls with the same prefix in the same millisecond map to the same path;
        // createNewFile then leaves the existing file in place, and that file is returned.
        File file = new File(imageDir(), prefix + "_" + System.currentTimeMillis() + ".jpg");
        try {
            // Whether creation succeeded is not reported; the File object is returned in every
            // case.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * @return 图片目录下名为 name 的文件，不存在时为 null
     */
    public static File isHaveFile(String name) {
        File file = new File(imageDir(), name);
        // The name is used exactly as given, with no prefix or timestamp added, unlike
        // createImgFile.
        return file.exists() ? file : null;
    }

    /**
     * 以 JPEG 存入图片目录，返回文件；失败时为 null
     */
    public static File saveImageToGallery(Bitmap bitmap, String name) {
        File file = new File(imageDir(), name);
        // An existing file with the same name is overwritten, and the try block closes the stream
        // before the file is returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把图片缩到不超过 maxWidth x maxHeight，以 JPEG 存入缓存目录并返回；读不出图片时返回原文件
     */
    public static File compressImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while halving once more still leaves both sides at or above
        // their limits. Example: a 4000x3000 image with limits 1000x1000 gives sample 2, because
        // 4000/4 and 3000/4 would leave the height at 750, below 1000.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        // Switches to a real decode. The power-of-two sample gives a bitmap at or just above the
        // limits, so far less memory is used than with a full decode.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile gives null when the path can't be read or isn't an image, and the caller then
        // gets the original file unchanged.
        if (bitmap == null) {
            return new File(path);
        }
        // The scale is capped at 1, so small images are never enlarged. Continuing the example,
        // the 2000x1500 decode gives min(0.5, 0.667) = 0.5, which yields 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Math.max(1, ...) keeps each side at least 1 px, because a very thin image could
            // otherwise round a side down to 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        // Each call writes a new file named by the current millisecond in the cache folder;
        // nothing here deletes older ones.
        File out = new File(ZhtLibrary.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, the original path is handed back, so callers always get a file
            // they can use.
            return new File(path);
        }
    }

    /**
     * Returns the bitmap a BitmapDrawable already holds; for any other drawable, it paints the
     * drawable onto a new ARGB_8888 bitmap of the drawable's intrinsic size.
     */
    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as a plain color, report -1; the Math.max gives
        // them a 1x1 bitmap, because createBitmap does not accept sizes of zero or less.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints into the drawable's bounds, so they are set to the whole bitmap. The
        // drawable keeps these new bounds afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把文件登记到媒体库，相册里可以看到
     */
    public static void insertIntoMediaStore(Context context, boolean isVideo, File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // time is in milliseconds, but DATE_ADDED holds seconds: 1,500,000 ms is stored as 1500.
        values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000);
        // The MIME type depends only on isVideo, not on the file's real content.
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        try {
            // Any failure from the insert is caught and printed, and the caller gets no result
            // either way.
            context.getContentResolver().insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
