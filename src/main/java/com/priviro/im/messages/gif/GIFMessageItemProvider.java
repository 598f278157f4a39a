/*
 * Shows GIF messages in the chat as a fixed 120dp square image loaded with Glide, and opens
 * GifPicturePreviewActivity with the message content when one is tapped. newView builds the bare
 * ImageView once, and bindView fills it for each row it is reused for. The click handler acts only
 * when the content has a remote URI.
 */
package com.priviro.im.messages.gif;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.content.Intent;

import com.priviro.im.activity.GifPicturePreviewActivity;
import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.GIFMessage;

/** An animated picture in a chat; a tap shows it full screen. */
@ProviderTag(messageContent = GIFMessage.class, showReadState = true)
public class GIFMessageItemProvider extends IContainerItemProvider.MessageProvider<GIFMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The size is 120dp converted to pixels by the screen density, so it is 240 px at density
        // 2.0. CENTER_CROP then fills that square and crops whichever side of the picture is
        // longer.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void bindView(View v, int position, GIFMessage content, UIMessage message) {
        // The remote URI is preferred and the local one is the fallback, so a GIF with no remote
        // URI yet still shows from the device file. The cast holds because newView always returns
        // an ImageView.
        Glide.with(v.getContext()).load(content.getRemoteUri() != null ? content.getRemoteUri() : content.getLocalUri()).into((ImageView) v);
    }

    /**
     * Every GIF gets the same fixed summary text, whatever its content.
     */
    @Override
    public Spannable getContentSummary(GIFMessage data) { return new SpannableString("[动画表情]"); }

    @Override
    public void onItemClick(View view, int position, GIFMessage content, UIMessage message) {
        // A tap on content without a remote URI is ignored, so the preview opens only once that
        // URI exists.
        if (content.getRemoteUri() == null) return;
        view.getContext().startActivity(new Intent(view.getContext(), GifPicturePreviewActivity.class).putExtra("message", content));
    }
}
