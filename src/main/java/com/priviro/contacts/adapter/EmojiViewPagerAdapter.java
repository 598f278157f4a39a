/*
 * Pages the emoji set from EmojiconDatas into grids of three rows by seven columns for an
 * IndicatorViewPager. Each page holds up to twenty emojis plus a trailing delete cell, and is
 * built as a fresh RecyclerView with its own EmojiGridAdapter. Taps reach the EmojiClickListener:
 * type 1 cells report the emoji, and any other type reports a delete. The listener is copied into
 * each page when the page is created, so it has to be set before the pager asks for pages.
 */
package com.priviro.contacts.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priviro.circle.dto.EmojiconDatas;
import com.priviro.circle.entity.Emoji;
import com.priviro.contacts.R;
import com.valrinor.framework.utils.Check;
import com.valrinor.framework.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiViewPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private static final int ROW = 3;
    private static final int COLUMN = 7;
    private final Emoji[] emojis = EmojiconDatas.getData();
    // 每页表情数，留一格给删除键
    private final int pageTotal = (ROW * COLUMN - 1);
    private EmojiClickListener emojiClickListener;

    @Override
    public int getCount() {
        // Ceiling division. For example, 45 emojis give 45/20 = 2 full pages plus one page for the
        // 5 left over, 3 pages in all; 40 emojis give exactly 2 pages.
        if ((emojis.length % pageTotal) > 0) {
            return emojis.length / pageTotal + 1;
        }
        return emojis.length / pageTotal;
    }

    @Override
    public View getViewForTab(final int position, View convertview, ViewGroup container) {
        if (convertview == null) {
            convertview = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.tab_indicator, container, false);
        }
        return convertview;
    }

    @Override
    public View getViewForPage(int position, View convertview, ViewGroup container) {
        Context context = container.getContext();
        // convertview is not reused, so every call returns a new grid.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, COLUMN);
        RecyclerView.LayoutManager layoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(layoutManager);
        EmojiGridAdapter adapter = new EmojiGridAdapter(getPagerEmojis(position));
        recyclerView.setAdapter(adapter);
        if (emojiClickListener != null) {
            adapter.setEmojiClickListener(emojiClickListener);
        }
        return recyclerView;
    }

    private List<Emoji> getPagerEmojis(int index) {
        List<Emoji> data = new ArrayList<>();
        List<Emoji> emojiList = Arrays.asList(emojis);
        // The end index is clamped to the array length. On page 2 of 45 emojis the slice runs from
        // 40 to 45, not 40 to 60.
        data.addAll(emojiList.subList(index * pageTotal, (index + 1) * pageTotal > emojis.length ? emojis.length : (index + 1) * pageTotal));
        // An entry with type 2 and code point 0 marks the delete cell that always ends the page.
        data.add(new Emoji(0, "", 2));
        return data;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    public interface EmojiClickListener {
        void clickEmoji(Emoji emoji);

        void deleteEmoji();
    }

    public static class EmojiGridAdapter extends RecyclerView.Adapter<EmojiHolder> {
        private List<Emoji> emojiData = new ArrayList<>();
        private EmojiClickListener emojiClickListener;

        public EmojiGridAdapter(List<Emoji> emojiList) {
            // The list is copied, so later changes to the caller's list do not affect this grid.
            if (!Check.isEmpty(emojiList)) {
                emojiData.addAll(emojiList);
            }
        }

        public void setEmojiClickListener(EmojiClickListener listener) {
            this.emojiClickListener = listener;
        }

        @NonNull
        @Override
        public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_layout
                    , parent, false);
            return new EmojiHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
            final Emoji emoji = emojiData.get(position);
            holder.updateItem(emoji);
            if (emojiClickListener != null) {
                // The listener is checked at bind time, so rows bound while no listener is set get
                // no click handler.
                holder.itemView.setOnClickListener(v -> {
                    if (emoji.getType() == 1) {
                        emojiClickListener.clickEmoji(emoji);
                    } else {
                        emojiClickListener.deleteEmoji();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return emojiData.size();
        }
    }

    public static class EmojiHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView image;

        public EmojiHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            image = (ImageView) itemView.findViewById(R.id.image);

        }

        public void updateItem(Emoji emoji) {
            // Both visibilities are set in each branch so that a recycled holder never shows text
            // and image together. Type 1 shows the emoji text, and other types show the image from
            // the layout.
            if (emoji.getType() == 1) {
                textView.setText(emoji.getEmojiText());
                image.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }
        }
    }


}
