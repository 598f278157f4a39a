/*
 * Serves generated PNG files as a content provider under the "media" authority, so that queries
 * and file opens the app makes there are answered from the static pictures list. add writes the
 * files and registers the provider, and query and openFile map ids to list positions, where id is
 * position plus one. pick drives the picker screen the app has opened. The list is static and this
 * code only adds to it, so pictures from earlier add calls in the same process stay listed.
 */
package com.garbenor.priviro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's picture library (MediaStore), which Robolectric lacks: pictures put here are what the
 * app's album picker lists. pick() taps pictures in the picker the app has opened.
 */
public class Gallery extends ContentProvider {
    /**
     * Newest first, because add inserts at index 0; index i is served as _id i + 1, so id 1 is the
     * picture added last.
     */
    private static final List<String> pictures = new ArrayList<>();

    /** Puts n solid-colour PNG pictures into the library. */
    public static void add(int n) throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "media");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        for (int i = 0; i < n; i++) {
            // Names come from the list's current size, so later calls don't overwrite earlier
            // files: after two pictures, the next one is pic2.png.
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic" + pictures.size() + ".png");
            Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // The red channel steps by 40 per picture in this call: i = 0 gives rgb(0, 120, 200),
            // and i = 2 gives rgb(80, 120, 200).
            b.eraseColor(Color.rgb(40 * i, 120, 200));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(0, f.getAbsolutePath());
        }
    }

    /** Taps these pictures (by position) in the album picker on top, then its "done" when several may be picked. */
    public static void pick(AppDriver app, int... positions) {
        // Waits for the picker to be on top and for its first grid to have items, since its
        // adapter may fill after the activity shows.
        app.waitUntil("the album", () -> app.top() instanceof com.valrinor.framework.imagepicker.ui.ImageGridActivity
                && first(app.top().getWindow().getDecorView()).getCount() > 0);
        GridView grid = first(app.top().getWindow().getDecorView());
        // Clicks by position with no item view; the id passed is just the position.
        for (int p : positions) grid.performItemClick(null, p, p);
        app.idle();
        // A picker that is still on top after the clicks is taken as multi-pick, so the line
        // starting with 完成( is tapped to confirm.
        if (app.top() instanceof com.valrinor.framework.imagepicker.ui.ImageGridActivity) {
            for (String line : app.screen().split("\n")) if (line.startsWith("完成(")) app.tap(line);
        }
    }

    /**
     * A depth-first search in child order that returns the first GridView, or null when the tree
     * has none.
     */
    private static GridView first(android.view.View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = first(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // With no projection, the rows carry the two columns _id and _data.
        String[] cols = projection == null ? new String[]{"_id", "_data"} : projection;
        MatrixCursor c = new MatrixCursor(cols);
        String one = uri.getLastPathSegment();
        for (int i = 0; i < pictures.size(); i++) {
            // A numeric last segment selects one row: for .../3 only index 2 is returned; any
            // other URI returns every picture.
            if (one.matches("\\d+") && Integer.parseInt(one) != i + 1) continue;
            Object[] row = new Object[cols.length];
            // The _id column gets the long id, and every other requested column gets the file
            // path.
            for (int k = 0; k < cols.length; k++) row[k] = "_id".equals(cols[k]) ? (Object) (long) (i + 1) : pictures.get(i);
            c.addRow(row);
        }
        return c;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Turns the id back into a list index, so id 1 opens pictures.get(0).
        int i = Integer.parseInt(uri.getLastPathSegment()) - 1;
        return android.os.ParcelFileDescriptor.open(new File(pictures.get(i)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Writes are not supported: insert returns null, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
