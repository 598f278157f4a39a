/*
 * Stand-in for the IM SDK (io.rong.common), which can't be had: reads the bytes behind a file or content Uri. A content
 * Uri is read from the file its provider names in "_data" (as the media store does), else from the provider's stream.
 */
package io.rong.common;

import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import io.rong.imkit.RongContext;

public class FileUtils {
    public static byte[] getByteFromUri(Uri uri) {
        if (uri == null) return null;
        try {
            String path = "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : dataPath(uri);
            InputStream in = path != null ? new FileInputStream(path)
                    : RongContext.getInstance().getContentResolver().openInputStream(uri);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            RLog.e("FileUtils", "getByteFromUri " + uri, e);
            return null;
        }
    }

    private static String dataPath(Uri uri) {
        try (Cursor c = RongContext.getInstance().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
