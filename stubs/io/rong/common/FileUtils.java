/* Stand-in for the IM SDK (io.rong.common), which can't be had: reads the bytes behind a file or content Uri. */
package io.rong.common;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import io.rong.imkit.RongContext;

public class FileUtils {
    public static byte[] getByteFromUri(Uri uri) {
        if (uri == null) return null;
        try {
            InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                    ? new FileInputStream(uri.getPath())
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
}
