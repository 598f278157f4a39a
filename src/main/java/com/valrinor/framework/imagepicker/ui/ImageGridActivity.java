package com.valrinor.framework.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrinor.framework.imagepicker.ImagePicker;
import com.valrinor.framework.imagepicker.bean.MediaItem;
import com.valrinor.framework.utils.RxSchedulers;
import com.valrinor.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 描述：从设备图片（MediaStore，新的在前）中选图。单选时点一张即返回；多选时最多选 EXTRA_SELECT_LIMIT 张，
 * 点"完成"返回。返回 RESULT_OK：data 为第一张的 content Uri，ImagePicker.EXTRA_RESULT_ITEMS 为全部选中项。
 * 不裁剪，裁剪用 PhotoUtils.cropImageUri。
 **/
public class ImageGridActivity extends Activity {
    public static final String EXTRA_MULTI_MODE = "extra_multi_mode";
    public static final String EXTRA_SELECT_LIMIT = "extra_select_limit";

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private boolean multiMode;
    private int limit;
    private TextView done;
    private TextView empty;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiMode = getIntent().getBooleanExtra(EXTRA_MULTI_MODE, ImagePicker.getInstance().isMultiMode());
        limit = getIntent().getIntExtra(EXTRA_SELECT_LIMIT, ImagePicker.getInstance().getSelectLimit());
        int padding = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setPadding(padding, padding, padding, padding);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setPadding(padding, padding, padding, padding);
        done.setVisibility(multiMode ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> finishWithResult());
        bar.addView(done);
        root.addView(bar);
        FrameLayout content = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter = new Adapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        content.addView(grid);
        empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        content.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            load();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ToastUtils.show("需要读取图片的权限");
            finish();
        }
    }

    private void load() {
        Observable.fromCallable(() -> {
            List<Object[]> rows = new ArrayList<>();
            Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            try (Cursor cursor = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    rows.add(new Object[]{ContentUris.withAppendedId(base, cursor.getLong(0)), cursor.getString(1)});
                }
            }
            return rows;
        }).compose(RxSchedulers.applyObservableAsync()).subscribe(rows -> {
            for (Object[] row : rows) {
                uris.add((Uri) row[0]);
                paths.add((String) row[1]);
            }
            empty.setVisibility(uris.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }, Throwable::printStackTrace);
    }

    private void onPick(int position) {
        if (!multiMode) {
            selected.add(position);
            finishWithResult();
            return;
        }
        if (selected.contains(position)) {
            selected.remove(Integer.valueOf(position));
        } else if (selected.size() >= limit) {
            ToastUtils.show("最多选择" + limit + "张图片");
        } else {
            selected.add(position);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + limit + ")");
    }

    private void finishWithResult() {
        if (selected.isEmpty()) {
            finish();
            return;
        }
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int position : selected) {
            items.add(new MediaItem(paths.get(position), 0));
        }
        setResult(RESULT_OK, new Intent().setData(uris.get(selected.get(0)))
                .putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public Object getItem(int position) {
            return uris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            int size = parent.getWidth() / 3;
            image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : dp(110)));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setAlpha(selected.contains(position) ? 0.5f : 1f);
            Glide.with(ImageGridActivity.this).load(uris.get(position)).into(image);
            return image;
        }
    }
}
