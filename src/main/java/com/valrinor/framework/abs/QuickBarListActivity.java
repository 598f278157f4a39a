/*
 * A ListView of entries that carry a first letter, with a letter index bar for jumping through
 * them. Touching a letter shows it in a TextView for two seconds and scrolls to the first entry
 * with that letter. Scrolling keeps a second label set to the letter of the top visible entry.
 * Header views shift ListView positions, so the jump, scroll and click paths all convert between
 * list positions and adapter data indexes. The subclass supplies the adapter through getAdapter,
 * and init runs after all listeners are set.
 */
package com.valrinor.framework.abs;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valrinor.framework.R;
import com.valrinor.framework.abs.adapter.SimpleListAdapter;
import com.valrinor.framework.utils.Utils;
import com.valrinor.framework.view.QuickIndexBar;
import com.valrinor.framework.view.QuickIndexBar.QuickIndexEntity;

public abstract class QuickBarListActivity<DATA extends QuickIndexEntity> extends BaseActivity implements AdapterView.OnItemClickListener {
    protected ListView listView;
    protected QuickIndexBar indexBar;
    protected TextView selectedWord;
    protected TextView index;
    protected SimpleListAdapter<DATA> adapter;
    protected FrameLayout fl_progress;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_quickbar_list;
    }

    @Override
    protected void initialize() {
        listView = (ListView) findViewById(R.id.list_view);
        indexBar = (QuickIndexBar) findViewById(R.id.indexBar);
        selectedWord = (TextView) findViewById(R.id.selectedWord);
        index = (TextView) findViewById(R.id.index);
        fl_progress = (FrameLayout) findViewById(R.id.fl_progress);
        adapter = getAdapter();
        listView.setAdapter(adapter);
        // A linear scan stops at the first match. With data [A, A, B], one header and the word B,
        // i is 2 and the list selects position 3. If no entry matches, the list does not move.
        indexBar.setListener((word) -> {
            showLetter(word);
            for (int i = 0; i < adapter.getData().size(); i++) {
                QuickIndexEntity indexEntity = ( QuickIndexEntity) adapter.getData().get(i);
                if (indexEntity != null && TextUtils.equals(word, indexEntity.getFirstLetter())) {
                    listView.setSelection(i + listView.getHeaderViewsCount());
                    break;
                }
            }
        });
        // The label is filled from the first entry here because the scroll listener starts at
        // position 0 and updates only when the top row changes. With empty data the label is left
        // as it is.
        if (!Utils.listIsEmpty(adapter.getData())) {
            QuickIndexEntity quickIndexEntity = (QuickIndexEntity) adapter.getData().get(0);
            index.setText(quickIndexEntity.getFirstLetter());
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last top position seen, so the label is updated only when it changes.
            private int firstVisibleItem = 0;


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleItemCount, int totalItemCount) {
                if (firstVisible != firstVisibleItem) {
                    firstVisibleItem = firstVisible;

                    int dataIndex = firstVisibleItem - listView.getHeaderViewsCount();
                    // The range check skips header rows, which give a negative index, and any row
                    // past the end of the data.
                    if (dataIndex >= 0 && dataIndex < adapter.getData().size()) {
                        QuickIndexEntity indexEntity = (QuickIndexEntity) adapter.getData().get(dataIndex);
                        index.setText(indexEntity.getFirstLetter());
                    }
                }
            }
        });
        listView.setOnItemClickListener(this);
        init();
    }

    /**
     * A message with what 1 makes the index bar visible, and other values are ignored. showLetter
     * also posts its hide runnable on this handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    indexBar.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    };

    protected void showLetter(String text) {

        selectedWord.setVisibility(View.VISIBLE);
        selectedWord.setText(text);

        // Clearing with null drops every pending callback and message on this handler, so each new
        // letter restarts the two-second hide timer instead of being hidden early by an older tap.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectedWord.setVisibility(View.GONE);
            }
        }, 2000);

    }

    protected abstract SimpleListAdapter getAdapter();


    /**
     * Final so that subclasses handle clicks through itemClicked, which already has the header
     * offset removed.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final int headerViewCount = listView.getHeaderViewsCount();
        // Taps on header rows never reach itemClicked.
        if (position < headerViewCount)
            return;
        // With two headers, list position 5 becomes data index 3.
        itemClicked(adapterView, view, position - headerViewCount, id);
    }

    protected void itemClicked(AdapterView<?> adapterView, View view, int position, long id) {
    }

    /**
     * Called at the end of initialize, after the adapter and all listeners are in place.
     */
    protected abstract void init();
}
