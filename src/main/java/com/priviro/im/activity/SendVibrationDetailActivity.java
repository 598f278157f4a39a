/*
 * A dialog-style screen that sends a vibration message to the conversation named by the intent's
 * "targetId" and "conversationType" extras. onCreate inflates the layout on a transparent window,
 * then initView binds the views and initData reads the extras. initData also sets the title for
 * the conversation type, installs a watcher that re-renders emoji and shows the remaining count
 * out of 30, and wires the two buttons. Send builds an RCVibrationMessage from the typed text or
 * defaultText, hands it to RongIM, hides the keyboard and finishes without waiting for the send
 * callback. Back presses and outside touches are ignored, so send and cancel are the buttons that
 * close it.
 */
package com.priviro.im.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.priviro.im.R;
import com.priviro.im.messages.vibration.RCVibrationMessage;

import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class SendVibrationDetailActivity extends RongBaseNoActionbarActivity {
    private TextView tvTitle;
    private TextView tvTextCount;
    private EditText mMessage;
    private TextView mSend;
    private TextView mCancel;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private Group group;
    /**
     * Message body used when the input is empty; the PRIVATE, ENCRYPTED and GROUP branches of
     * initData reset it to "", so only other conversation types keep this initial value.
     */
    private String defaultText = "震";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rc_ac_vibration_detail);
        // Color 0 is fully transparent, so only the dialog layout itself is drawn over the screen
        // behind.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
        initData();


    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvTextCount = findViewById(R.id.tv_text_count);
        mMessage = findViewById(R.id.message);
        mSend = findViewById(R.id.send);
        mCancel = findViewById(R.id.cancel);
        // Gives initial focus to the cancel button rather than the message field.
        mCancel.requestFocus();
        // Works with the empty onBackPressed override, so the dialog cannot be dismissed except
        // through its buttons.
        setFinishOnTouchOutside(false);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        mTargetId = getIntent().getStringExtra("targetId");
        // The extra must be present: a null value here makes the enum switch below throw a
        // NullPointerException.
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");

        UserInfo userInfo;
        // Conversation types other than the three cases leave the layout's title text and the
        // initial defaultText untouched.
        switch (mConversationType) {
            case PRIVATE:
                userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
                defaultText = "";
                if (userInfo != null) tvTitle.setText("您要震" + userInfo.getName() + "上线吗？");
                break;
            case ENCRYPTED:
                // encrypted target ids carry the user id after the ";;;" separator
                String[] ss = mTargetId.split(";;;");
                // With "x;;;u1" the split gives ["x", "u1"] and id becomes "u1"; a target id
                // without the separator leaves id null, and that null is passed to getUserInfo.
                String id = null;
                if (ss.length >= 2) {
                    id = ss[1];
                }
                userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                defaultText = "";
                if (userInfo != null) tvTitle.setText("您要震" + userInfo.getName() + "上线吗？");
                break;
            case GROUP:
                // Groups get a fixed title, since no single user name applies.
                group = RongUserInfoManager.getInstance().getGroupInfo(mTargetId);
                defaultText = "";
                tvTitle.setText("您要震群内所有人吗？");
                break;
        }

        mMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Selection is saved before setText, because replacing the text resets the cursor.
                if (editable != null) {
                    int start = mMessage.getSelectionStart();
                    int end = mMessage.getSelectionEnd();
                    // The watcher is detached around setText; otherwise setText would fire
                    // afterTextChanged again and loop.
                    mMessage.removeTextChangedListener(this);
                    mMessage.setText(AndroidEmoji.ensure(editable.toString()));
                    mMessage.addTextChangedListener(this);
                    mMessage.setSelection(start, end);
                    // Remaining count is 30 minus the current length, e.g. 12 characters typed
                    // shows "18".
                    int inputCount = 30 - editable.length();
                    tvTextCount.setText(inputCount + "");

                } else {
                    tvTextCount.setText("30");
                }
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the current user only to build the push text; a missing profile yields
                // an empty nickname.
                UserInfo userInfo1 = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId());
                String portraitUrl = "";
                if (userInfo1 != null && userInfo1.getPortraitUri() != null) {
                    portraitUrl = userInfo1.getPortraitUri().toString();
                }
                String nickName = userInfo1 == null ? "" : userInfo1.getName();
                // TextUtils.isEmpty treats an empty field as empty, so the fallback defaultText is
                // sent instead.
                RCVibrationMessage vibrationMessage = RCVibrationMessage.obtain(TextUtils.isEmpty(mMessage.getText()) ? defaultText : mMessage.getText().toString());
                // The second argument is the push content shown to the recipient; all three
                // callbacks are empty and the activity finishes right after, so the send result is
                // never observed here.
                RongIM.getInstance()
                        .sendMessage(io.rong.imlib.model.Message.obtain(mTargetId, mConversationType, vibrationMessage),
                                nickName + "正在震你上线", null, new IRongCallback.ISendMessageCallback() {
                                            @Override
                                            public void onAttached(io.rong.imlib.model.Message message) {

                                            }

                                            @Override
                                            public void onSuccess(io.rong.imlib.model.Message message) {

                                            }

                                            @Override
                                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                                            }
                                        }

                                );
                hideInputKeyBoard();
                SendVibrationDetailActivity.this.finish();
            }
        });
        mCancel.setOnClickListener(view -> {
            hideInputKeyBoard();
            SendVibrationDetailActivity.this.finish();
        });
    }

    /**
     * Uses the message field's window token, which is valid while the dialog is showing.
     */
    private void hideInputKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mMessage.getWindowToken(), 0);
    }

    /**
     * Deliberately empty, which swallows the back key.
     */
    @Override
    public void onBackPressed() {
    }


}
