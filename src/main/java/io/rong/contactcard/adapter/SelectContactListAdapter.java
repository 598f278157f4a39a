/*
 * Binds contact rows for a RecyclerView list: each UserInfo fills one item_layout_select_contact
 * row with a letter header, a display name and a round avatar loaded through Glide.
 */
package io.rong.contactcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priviro.bc_base.adapter.ModeListAdapter;
import com.priviro.bc_base.entity.ListModel;
import com.priviro.bc_base.entity.UserInfo;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.utils.glid.GlideUtils;

import io.rong.contactcard.R;
import io.rong.contactcard.databinding.ItemLayoutSelectContactBinding;

public class SelectContactListAdapter extends ModeListAdapter<UserInfo, ListModel<UserInfo>> {

    /**
     * When false, every row hides its letter header. The value is read only at bind time, so the
     * caller must set it before the list is refreshed.
     */
    private boolean isShowTitle = true;

    public SelectContactListAdapter(Context context) {
        super(context, new ListModel<UserInfo>());
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_layout_select_contact;
    }

    @Override
    public void onBindViewHolderHF(AbsRecyclerAdapter.BaseViewHolder holder, int position, UserInfo item) {
        ItemLayoutSelectContactBinding binding = (ItemLayoutSelectContactBinding) holder.getDataBinding();

        // The header is shown only on rows flagged isTop, and only while titles are enabled.
        if (isShowTitle && item.isTop()) {
            binding.tvLettersTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvLettersTitle.setVisibility(View.GONE);
        }
        binding.tvLettersTitle.setText(item.getFirstLetter());
        // A non-empty remark is shown in place of the nickname.
        binding.tvName.setText(TextUtils.isEmpty(item.getRemark()) ? item.getNickname() : item.getRemark());
        GlideUtils.loadCircleImage(context, item.getPhoto(), binding.ivHeader);
    }
}
