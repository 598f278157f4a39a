/*
 * Binds each MediaItem of a list to one image cell, loading the item's path through GlideUtils
 * with a corner radius of 4. Every position uses the same layout.
 */
package com.priviro.contacts.adapter;

import android.content.Context;

import com.priviro.contacts.R;
import com.priviro.contacts.databinding.ItemDynamicImageLayoutBinding;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.adapter.ListToAdapter;
import com.valrinor.framework.imagepicker.bean.MediaItem;
import com.valrinor.framework.utils.glid.GlideUtils;

import java.util.List;

/**
 * 朋友圈图片adapter
 */
public class DynamicImageAdapter extends ListToAdapter<MediaItem, List<MediaItem>> {


    public DynamicImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_dynamic_image_layout;
    }

    /**
     * Binding touches only the image view, so no field of MediaItem other than path is read.
     */
    @Override
    protected void onBindViewHolderHF(AbsRecyclerAdapter.BaseViewHolder holder, final int position, final MediaItem mediaItem) {

        ItemDynamicImageLayoutBinding binding= (ItemDynamicImageLayoutBinding) holder.getDataBinding();
        GlideUtils.loadRoundImage(context,mediaItem.path,binding.ivImage,4);

    }
}
