/*
 * Lets the user pick one friend and returns that contact to the caller as the activity result.
 * initialize places a ChooseFriendFragment into fl_container and registers this activity as the
 * fragment's select listener. It also registers as the search box's TextWatcher, so each keystroke
 * filters the fragment's list. Tapping a row calls onItemSelect, which packs the contact, sets
 * RESULT_OK and finishes.
 */
package io.rong.contactcard.choose;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.entity.UserInfo;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.abs.contract.BaseContract;

import io.rong.contactcard.R;
import io.rong.contactcard.databinding.ContactActivityChooseFriendBinding;

import java.util.ArrayList;

public class ChooseFriendActivity extends BaseActivity<BaseContract.BasePresenter> implements ChooseFriendFragment.OnSelectListener, TextWatcher {
    private ChooseFriendFragment chooseFriendFragment = null;
    private ArrayList<UserInfo> selectList = null;

    @Override
    public int getLayoutResId() {
        return R.layout.contact_activity_choose_friend;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added leaves the options menu empty.
        return true;
    }

    @Override
    public BaseContract.BasePresenter initPresenter() {
        // No presenter is used; the work happens in the fragment and in this activity.
        return null;
    }

    @Override
    public void initialize() {
        ARouter.getInstance().inject(this);
        // The cast matches the layout returned by getLayoutResId, whose binding class is
        // ContactActivityChooseFriendBinding.
        ContactActivityChooseFriendBinding binding = (ContactActivityChooseFriendBinding) rootDataBinding;

        chooseFriendFragment = new ChooseFriendFragment();
        chooseFriendFragment.setSelectListener(this);
        addFragment(chooseFriendFragment, R.id.fl_container);
        binding.etAutoSearch.addTextChangedListener(this);
    }

    @Override
    public void onItemSelect(UserInfo userInfo, int size) {
        Intent intent = new Intent();
        // Result extras: "contact" is converted to the IM UserInfo type, and "size" is the row
        // count shown when tapped. A null photo is passed as a null portrait Uri.
        String photo = userInfo.getPhoto();
        intent.putExtra("contact", new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getNickname(), photo == null ? null : Uri.parse(photo)));
        intent.putExtra("size", size);
        setResult(Activity.RESULT_OK, intent);
        // finish follows setResult, so the caller receives the result intent built above.
        finish();
    }

    @Override
    public void onItemSelectList(ArrayList<UserInfo> selectList) {
        this.selectList = selectList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text can change before the fragment is attached, so filtering waits until isAdded is
        // true, because filter touches the fragment's views and adapter.
        if (chooseFriendFragment != null && chooseFriendFragment.isAdded()) {
            chooseFriendFragment.filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
