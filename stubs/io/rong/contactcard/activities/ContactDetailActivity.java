/*
 * Stand-in for the IM SDK's contact-card plugin (io.rong.contactcard), which can't be had: confirms sending a card.
 * Extras: "contact" (UserInfo on the card), "conversationType", "targetId", "title". "发送" sends the card (and the
 * optional note as a text) and returns RESULT_OK with "type", "targetId" and "title"; "取消" returns nothing.
 */
package io.rong.contactcard.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.contactcard.ContactCardExtensionModule;
import io.rong.contactcard.IContactCardInfoProvider;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ContactDetailActivity extends Activity {
    private UserInfo contact;
    private Conversation.ConversationType type;
    private String targetId;
    private String title;
    private AsyncImageView portrait;
    private TextView name;
    private EditText note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        contact = in.getParcelableExtra("contact");
        type = (Conversation.ConversationType) in.getSerializableExtra("conversationType");
        targetId = in.getStringExtra("targetId");
        title = in.getStringExtra("title");
        if (contact == null || type == null || targetId == null) {
            finish();
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
        TextView to = new TextView(this);
        to.setText("发送给：" + (title == null ? targetId : title));
        root.addView(to);
        LinearLayout row = new LinearLayout(this);
        portrait = new AsyncImageView(this);
        row.addView(portrait, new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp)));
        name = new TextView(this);
        name.setPadding((int) (10 * dp), 0, 0, 0);
        row.addView(name);
        root.addView(row);
        note = new EditText(this);
        note.setHint("给朋友留言");
        root.addView(note, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText("发送");
        buttons.addView(send, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        show(contact);
        IContactCardInfoProvider provider = ContactCardExtensionModule.getContactCardInfoProvider();
        if (provider != null) {
            provider.getContactAppointedInfoProvider(contact.getUserId(), contact.getName(),
                    contact.getPortraitUri() == null ? "" : contact.getPortraitUri().toString(),
                    new IContactCardInfoProvider.IContactCardInfoCallback() {
                        @Override
                        public void getContactCardInfoCallback(final List<? extends UserInfo> list) {
                            if (list == null || list.isEmpty() || list.get(0) == null) return;
                            runOnUiThread(() -> show(list.get(0)));
                        }
                    });
        }
        cancel.setOnClickListener(v -> finish());
        send.setOnClickListener(v -> send());
    }

    private void show(UserInfo u) {
        if (!TextUtils.isEmpty(u.getName())) contact.setName(u.getName());
        if (u.getPortraitUri() != null) contact.setPortraitUri(u.getPortraitUri());
        name.setText(contact.getName());
        portrait.setAvatar(contact.getPortraitUri() == null ? null : contact.getPortraitUri().toString(),
                R.drawable.rc_default_portrait);
    }

    private void send() {
        String me = RongIM.getInstance().getCurrentUserId();
        UserInfo mine = RongIM.getInstance().getCurrentUserInfo() != null ? RongIM.getInstance().getCurrentUserInfo()
                : RongUserInfoManager.getInstance().getUserInfo(me);
        ContactMessage card = ContactMessage.obtain(contact.getUserId(), contact.getName(),
                contact.getPortraitUri() == null ? "" : contact.getPortraitUri().toString(), me,
                mine == null ? "" : mine.getName(), "");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, card), "[名片]", null, null);
        String text = note.getText().toString().trim();
        if (!text.isEmpty()) {
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        }
        setResult(RESULT_OK, new Intent().putExtra("type", type).putExtra("targetId", targetId).putExtra("title", title));
        finish();
    }
}
