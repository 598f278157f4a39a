/*
 * Shows the user's contacts as a letter-indexed list with in-place search. Data is loaded from
 * ChooseContactSelfDataSource. onEndRefresh copies it into allList, the full set, and into
 * adapterList, the rows being shown, and passes the index letters to the side bar. filter rebuilds
 * adapterList from allList and pushes it to the adapter. A row tap reports the contact to the
 * OnSelectListener, which must be set before any click.
 */
package io.rong.contactcard.choose;

import android.text.TextUtils;
import android.view.View;

import com.priviro.bc_base.entity.ListModel;
import com.priviro.bc_base.entity.UserInfo;
import com.priviro.bc_base.task.ChooseContactSelfDataSource;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.valrinor.framework.abs.BaseIndexBarFragment;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.IDataAdapter;
import com.valrinor.framework.mvchelper.mvc.MVCHelper;
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;

import io.rong.contactcard.adapter.SelectContactListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseFriendFragment extends BaseIndexBarFragment<UserInfo, ListModel<UserInfo>> implements OnRefreshEndListener<ListModel<UserInfo>> {
    /**
     * allList holds every loaded contact and filtering never shrinks it, so clearing the query can
     * restore the full list.
     */
    private List<UserInfo> allList = new ArrayList<>();
    private List<UserInfo> selectList = new ArrayList<>();
    private List<UserInfo> adapterList = new ArrayList<>();
    private OnSelectListener onSelectListener;

    @Override
    public void onEndRefresh(IDataAdapter<ListModel<UserInfo>> adapter, ListModel<UserInfo> data) {
        // A null result or a null list leaves the current rows unchanged.
        if (data == null || data.getList() == null) return;
        // Rows are appended, not replaced. onInit turns off pull-to-refresh and load-more, so a
        // single load is expected.
        allList.addAll(data.getList());
        adapterList.addAll(data.getList());
        indexBar.setLetters(data.getIndex());
    }

    @Override
    public AbsRecyclerAdapter<UserInfo, ListModel<UserInfo>> getAdapter() {
        return new SelectContactListAdapter(activity);
    }

    @Override
    public IAsyncDataSource<ListModel<UserInfo>> getDataSource() {
        return new ChooseContactSelfDataSource();
    }

    @Override
    public void onInit() {
        // Auto load-more and the refresh view are disabled. Registering this fragment for refresh
        // end is how onEndRefresh gets called.
        mvcHelper.setAutoLoadMore(false);
        funnyRefreshView.setEnabled(false);
        setOnStateChangeListener(this);
    }

    @Override
    public List<UserInfo> getListData() {
        return allList;
    }

    @Override
    public MVCHelper<ListModel<UserInfo>> getMvcHelper(CoolRefreshView refreshView) {
        MVCHelper<ListModel<UserInfo>> helper = new MVCCoolHelper<>(refreshView);
        // Passing null removes the load-more footer.
        helper.setmLoadMoreView(null);
        return helper;
    }

    /**
     * A non-empty query keeps rows whose remark, or nickname when remark is empty, contains it as a
     * case-sensitive substring, and hides the index bar and letter headers. An empty query
     * restores all rows.
     */
    public void filter(CharSequence str) {
        adapterList.clear();
        if (!TextUtils.isEmpty(str)) {
            indexBar.setVisibility(View.GONE);
            for (UserInfo userInfo : allList) {
                String name = TextUtils.isEmpty(userInfo.getRemark()) ? userInfo.getNickname() : userInfo.getRemark();
                // Example: the query "an" keeps a contact with remark "Dan". It drops one with
                // nickname "Ann" and remark "Bob", because a remark hides the nickname.
                if (name.contains(str)) {
                    if (selectList.contains(userInfo)) {
                        userInfo.setSelect(true);
                    }
                    adapterList.add(userInfo);
                }
            }
            ((SelectContactListAdapter) adapter).setShowTitle(false);
        }else {
            adapterList.addAll(allList);
            indexBar.setVisibility(View.VISIBLE);
            ((SelectContactListAdapter) adapter).setShowTitle(true);
        }
        adapter.notifyListDataChanged(adapterList,true);
    }

    @Override
    public void itemClicked(AbsRecyclerAdapter.BaseViewHolder holder, int position) {
        // The contact is read from the adapter's own data, and size is that list's length at the
        // moment of the tap.
        UserInfo data = adapter.getData().getList().get(position);
        onSelectListener.onItemSelect(data,adapter.getData().getList().size());
    }

    public void setSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    interface OnSelectListener {
        void onItemSelect(UserInfo userInfo, int size);
        void onItemSelectList(ArrayList<UserInfo> selectList);
    }
}
