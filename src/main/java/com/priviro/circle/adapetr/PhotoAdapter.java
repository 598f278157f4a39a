/*
 * Photo-picker grid adapter that keeps a single placeholder item at the end of its list as an "add
 * photo" tile until maxImgCount entries are reached. The placeholder is recognised by identity, so
 * view type, binding and getData all compare against the same addItem instance.
 */
package com.priviro.circle.adapetr;

import android.content.Context;
import android.view.View;

import com.priviro.contacts.R;
import com.priviro.contacts.databinding.ItemPhotoLayoutBinding;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.adapter.ListToAdapter;
import com.valrinor.framework.imagepicker.bean.MediaItem;
import com.valrinor.framework.utils.glid.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends ListToAdapter<MediaItem, List<MediaItem>> {


    /**
     * The placeholder instance. getData never returns it.
     */
    private MediaItem addItem = new MediaItem();

    private int maxImgCount;

    public PhotoAdapter(Context context, int maxImgCount) {
        super(context);
        this.maxImgCount = maxImgCount;
    }

    @Override
    protected int getItemViewTypeHF(int position) {
        // This is an identity check, so an equal-looking MediaItem supplied from outside still
        // counts as a photo (type 0).
        return mDataList.get(position) == addItem ? 1 : 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_photo_layout;
    }

    @Override
    protected void onBindViewHolderHF(final AbsRecyclerAdapter.BaseViewHolder holder, final int position, final MediaItem mediaItem) {
        ItemPhotoLayoutBinding binding = (ItemPhotoLayoutBinding) holder.getDataBinding();
        if (getItemViewType(position) == 0) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(context, mediaItem.path, binding.ivPhoto, 4);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
            GlideUtils.loadImage(context, R.mipmap.ic_add_photo, binding.ivPhoto);
        }

        if (onItemViewClickListener != null) {
            // Only the delete icon gets this click hook, and it passes the position captured at
            // bind time.
            binding.ivDelete.setOnClickListener(v -> onItemViewClickListener.onItemClick(holder, v, position));
        }

    }

    @Override
    public void notifyListDataChanged(List<MediaItem> list, boolean clear) {
        // The placeholder is taken out first so that appended photos go before it and it is
        // re-added at most once, at the end. With maxImgCount 9, three photos give four cells,
        // while nine photos give nine cells and no add tile.
        mDataList.remove(addItem);
        if (clear) {
            mDataList.clear();
        }
        if (list != null) {
            mDataList.addAll(list);
        }
        if (mDataList.size() < maxImgCount) {
            mDataList.add(addItem);
        }
        notifyDataSetChanged();
    }


    @Override
    public List<MediaItem> getData() {
        // Returns a fresh list of the photos without the placeholder, so callers can change it
        // without touching the adapter's rows.
        ArrayList<MediaItem> data = new ArrayList<>();
        for (MediaItem item : mDataList) {
            if (item != addItem) {
                data.add(item);
            }
        }
        return data;
    }


}
