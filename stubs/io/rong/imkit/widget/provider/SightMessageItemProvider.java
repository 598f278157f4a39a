/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: shows a short video's thumbnail; a tap opens the player. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.message.SightMessage;

@ProviderTag(messageContent = SightMessage.class)
public class SightMessageItemProvider extends IContainerItemProvider.MessageProvider<SightMessage> {
    public SightMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        FrameLayout f = new FrameLayout(context);
        f.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        f.addView(new AsyncImageView(context), new FrameLayout.LayoutParams(size, size));
        TextView d = new TextView(context);
        d.setTextColor(Color.WHITE);
        f.addView(d, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        return f;
    }

    @Override
    public void bindView(View v, int position, SightMessage content, UIMessage message) {
        ViewGroup f = (ViewGroup) v;
        Uri thumb = content.getThumbUri();
        ((AsyncImageView) f.getChildAt(0)).setAvatar(thumb == null ? null : thumb.toString(), R.drawable.rc_default_portrait);
        ((TextView) f.getChildAt(1)).setText(String.format("%02d:%02d", content.getDuration() / 60, content.getDuration() % 60));
    }

    @Override
    public Spannable getContentSummary(SightMessage data) { return new SpannableString("[小视频]"); }

    @Override
    public void onItemClick(View view, int position, SightMessage content, UIMessage message) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://" + view.getContext().getPackageName() + "/sight/player"));
        intent.setPackage(view.getContext().getPackageName());
        intent.putExtra("SightMessage", content);
        intent.putExtra("Message", message.getMessage());
        view.getContext().startActivity(intent);
    }
}
