/*
 * Shows the account balance and acts as a hub linking to the wallet's other screens. initialize
 * takes the data-binding object, routes its click events to onClick, styles the action bar, and
 * then asks the presenter for the balance. The result returns through getAccountMoneySuccess or
 * getAccountMoneyFailure. onClick opens the record, withdrawal, transfer and small-change screens
 * through ARouter paths.
 */
package com.priviro.im.activity.redpacket;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.bc_base.contract.WalletContract;
import com.priviro.bc_base.entity.wallet.WalletEntity;
import com.priviro.bc_base.presenter.WalletPresenter;
import com.priviro.im.R;
import com.priviro.im.databinding.ActivityMyWalletBinding;
import com.valrinor.framework.abs.BaseActivity;
import com.valrinor.framework.utils.StatusBarUtil;
import com.valrinor.framework.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

@Route(path = "/chat/my_wallet_activity")
public class MyWalletActivity extends BaseActivity<WalletPresenter<WalletContract.View>> implements WalletContract.View,
        View.OnClickListener {
    ActivityMyWalletBinding binding;

    @Override
    protected WalletPresenter<WalletContract.View> initPresenter() {
        return new WalletPresenter<>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initialize() {
        // The base class supplies the inflated binding, which is cast to this layout's binding
        // type; the cast holds only while getLayoutResId returns activity_my_wallet.
        binding = (ActivityMyWalletBinding) rootDataBinding;
        binding.setOnClickEvent(this::onClick);
        initView();
        // Requested last, after the binding is assigned, because the success callback writes into
        // binding.tvAmount.
        getPresenter().getAccountMoney();
    }

    private void initActionbar() {
        actionBar.setBackgroundColor(getResources().getColor(R.color.wallet_action_bar));
        actionBar.setNavigationIcon(R.mipmap.icon_back_white);
        // The status bar uses the same wallet colour as the action bar, with light content to suit
        // the white icon and title.
        StatusBarUtil.setStatusBarMode(this, false, R.color.wallet_action_bar);
        titleView.setTextColor(getResources().getColor(R.color.white));
    }

    private void initView() {
        initActionbar();
    }

    @Override
    public void getAccountMoneySuccess(@Nullable WalletEntity walletEntity) {
        if (walletEntity != null) {
            binding.tvAmount.setText(walletEntity.getMoney());
        }
    }

    @Override
    public void getAccountMoneyFailure(@Nullable Exception exception) {
        // A null exception produces no message, so the failure passes silently.
        if (exception != null) {
            ToastUtils.show(exception.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRedPacketRecord) {
            ARouter.getInstance().build("/chat/redpacket_record_activity").navigation();
        } else if (v.getId() == R.id.tv_withdraw) {
            ARouter.getInstance().build("/chat/apply_withdrawal_activity").navigation();
        } else if (v.getId() == R.id.tv_recharge) {
            // The recharge entry only shows a toast and navigates nowhere.
            ToastUtils.show("开发中...");
        } else if (v.getId() == R.id.tv_transfer_record) {
            ARouter.getInstance().build("/mine/transfer_record_activity").navigation();
        }else if (v.getId() == R.id.tv_pin_money_details) {
            ARouter.getInstance().build("/mine/loose_change_activity").navigation();
        }


    }
}
