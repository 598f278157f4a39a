/*
 * Builds the closed red packet in code as a vertical column: the sender's round portrait, a name
 * line, the wish, a square "開" button and a close link. The dialog only reports the open tap to
 * its listener and leaves closing and any follow-up to that listener; the close link just
 * dismisses.
 */
package com.priviro.im.activity.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinor.framework.utils.glid.GlideUtils;

import io.rong.imlib.model.UserInfo;

/**
 * The closed red packet: the sender's portrait and name, the wish, and "開" to open it (the listener takes it).
 */
public class RedDialog extends Dialog {
    public interface OnOpenListener {
        void onOpen();
    }

    public RedDialog(Context context, OnOpenListener listener, UserInfo userInfo, String message) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xffd84e43);
        int p = (int) (24 * dp);
        root.setPadding(p, p, p, p);
        ImageView avatar = new ImageView(context);
        root.addView(avatar, new LinearLayout.LayoutParams((int) (56 * dp), (int) (56 * dp)));
        // The portrait loads only when both userInfo and its portrait URI exist; otherwise the 56
        // dp square stays empty.
        if (userInfo != null && userInfo.getPortraitUri() != null) {
            GlideUtils.loadCircleImage(context, userInfo.getPortraitUri().toString(), avatar);
        }
        TextView name = new TextView(context);
        name.setTextColor(0xfffbe2b1);
        // A missing user or name leaves just the suffix, so the line reads "的红包" with no name
        // before it.
        name.setText((userInfo == null || userInfo.getName() == null ? "" : userInfo.getName()) + "的红包");
        root.addView(name);
        TextView wish = new TextView(context);
        wish.setTextColor(Color.WHITE);
        wish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        wish.setPadding(0, (int) (16 * dp), 0, (int) (24 * dp));
        // A null and an empty message both count as empty and get the fixed default wish.
        wish.setText(TextUtils.isEmpty(message) ? "恭喜发财，大吉大利" : message);
        root.addView(wish);
        TextView open = new TextView(context);
        open.setText("開");
        open.setGravity(Gravity.CENTER);
        open.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        open.setTextColor(0xff333333);
        open.setBackgroundColor(0xfffbe2b1);
        // Tapping open does not dismiss the dialog; with a null listener the tap does nothing.
        open.setOnClickListener(v -> {
            if (listener != null) listener.onOpen();
        });
        // An 80 dp square; at density 3.0 that is 240 px.
        root.addView(open, new LinearLayout.LayoutParams((int) (80 * dp), (int) (80 * dp)));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(0, (int) (16 * dp), 0, 0);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }
}
