/*
 * Drives a paging list screen built on BaseRecyclerActivity under Robolectric, with an in-memory
 * Source that answers inside the call. The static total sets how many rows the Source can serve,
 * and requests counts its calls. start resets both, builds the activity and drains the main
 * looper, so the first page is in the adapter before any assertion. The test then scrolls to load
 * more, lowers total and pulls to refresh, and finally starts a second activity with no rows to
 * check the empty state.
 */
package com.valrinor.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.valrinor.framework.abs.BaseRecyclerActivity;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.adapter.ListToAdapter;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.application.ZhtApplication;
import com.valrinor.framework.databinding.DialogTipsCustomBinding;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list base screen with MVCHelper: first page, load more while the source has more, the
 * paging end, pull to refresh, and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PagingListTest.App.class)
public class PagingListTest {
    /**
     * Static because each ListActivity builds its own Source through getDataSource, so shared
     * fields are the only way the test reaches it; page reads total on every request.
     */
    static int total;
    /**
     * Incremented once per refresh or loadMore, so it shows whether the list asked again after
     * hasMore turned false.
     */
    static int requests;

    public static class App extends ZhtApplication {
        @Override
        public Class<? extends Activity> getEntranceActivity() {
            return null;
        }

        @Override
        public int getIcLauncher() {
            return 0;
        }

        @Override
        public String getSpName() {
            return "test";
        }
    }

    /** Serves "row 0".."row total-1" in pages of 5; has more while a page came back full. */
    static class Source implements IAsyncDataSource<List<String>> {
        /**
         * next is the offset loadMore continues from; more records whether the last page was full.
         */
        int next;
        boolean more;

        /**
         * Serves rows from to min(total, from + 5) - 1 and sends them before returning, so the
         * list gets the data during the call.
         */
        private RequestHandle page(ResponseSender<List<String>> sender, int from) {
            requests++;
            List<String> rows = new ArrayList<>();
            for (int i = from; i < Math.min(total, from + 5); i++) {
                rows.add("row " + i);
            }
            next = from + rows.size();
            // A full page means more, so a total that is a multiple of five costs one extra
            // request: with total 10 the third call starts at 10, gets no rows and only then sets
            // more to false.
            more = rows.size() == 5;
            sender.sendData(rows);
            return null;
        }

        @Override
        public RequestHandle refresh(ResponseSender<List<String>> sender) {
            return page(sender, 0);
        }

        @Override
        public RequestHandle loadMore(ResponseSender<List<String>> sender) {
            return page(sender, next);
        }

        @Override
        public boolean hasMore() {
            return more;
        }
    }

    /**
     * Puts each row's string in the message view of the dialog_tips_custom binding, used as the
     * item layout for every view type.
     */
    static class Adapter extends ListToAdapter<String, List<String>> {
        Adapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getItemLayoutId(int itemViewType) {
            return R.layout.dialog_tips_custom;
        }

        @Override
        protected void onBindViewHolderHF(BaseViewHolder vh, int position, String data) {
            ((DialogTipsCustomBinding) vh.getDataBinding()).message.setText(data);
        }
    }

    public static class ListActivity extends BaseRecyclerActivity<String, List<String>, BaseContract.BasePresenter> {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the AppCompat theme is in place when the base class
            // builds its views.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void onInit() {
        }

        @Override
        protected IAsyncDataSource<List<String>> getDataSource() {
            return new Source();
        }

        @Override
        protected AbsRecyclerAdapter<String, List<String>> getAdapter() {
            return new Adapter(this);
        }
    }

    /**
     * Sets the row count before the activity exists, because the Source reads total on the first
     * refresh during setup; idling the looper then runs anything posted during setup.
     */
    private static ListActivity start(int rows) {
        total = rows;
        requests = 0;
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; returns the first
     * match or null.
     */
    private static TextView visibleText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = visibleText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsPagesUntilTheSourceHasNoMore_thenPullRefreshes_andShowsEmpty() {
        // The first refresh served rows 0 to 4, so the adapter starts with one page.
        ListActivity activity = start(12);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(5, activity.adapter.getItemCount());
        // Each scroll to the bottom loads the next page; after the short third page nothing more is asked.
        for (int i = 0; i < 4; i++) {
            // A large offset reaches the bottom whatever the row height. Loads go rows 5-9 (full,
            // more stays true), then rows 10-11 (short, more false); the last two scrolls ask
            // nothing, so requests stays at 3.
            list.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, activity.adapter.getItemCount());
        assertEquals(3, requests);
        assertEquals("row 11", activity.adapter.getData().get(11));

        // A smaller total makes the refresh visible: 3 rows afterwards means the list was
        // replaced, not appended to.
        total = 3;
        // Back at the top so the downward drag goes to the refresh view instead of scrolling the
        // list.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        CoolRefreshView refreshView = activity.findViewById(R.id.funnyRefreshView);
        long t = SystemClock.uptimeMillis();
        // One gesture: press at y 10, drag to 200, release at 400, all with the same time stamp.
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // The Source delivers inside refresh, so the refresh has ended once the looper is idle.
        assertTrue(!refreshView.isRefreshing());

        // start resets requests and sets total to 0, so the first refresh sends an empty list and
        // more is false.
        ListActivity empty = start(0);
        assertEquals(0, empty.adapter.getItemCount());
        assertTrue(visibleText(empty.getWindow().getDecorView(), "暂无数据") != null);
    }
}
