package com.garbenor.priviro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The device's photo gallery (MediaStore), holding the photos a test puts there. */
public class Gallery extends ContentProvider {
    private static File photo;

    /** One photo in the gallery; storage and camera allowed. */
    public static void holdsOnePhoto() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo1.png");
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream o = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    /** In the app's picture grid, taps the first photo. */
    public static void pickFirst(AppDriver app) {
        app.waitUntil("the photo grid", () -> app.top().getWindow().getDecorView().findViewById(android.R.id.content) != null
                && findGrid(app) != null && findGrid(app).getCount() > 0);
        GridView grid = findGrid(app);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        app.idle();
    }

    private static GridView findGrid(AppDriver app) {
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(app.top().getWindow().getDecorView());
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof GridView) return (GridView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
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
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor c = new MatrixCursor(columns);
        if (photo != null) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = MediaStore.Images.Media._ID.equals(columns[i]) ? (Object) 1L : photo.getAbsolutePath();
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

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
