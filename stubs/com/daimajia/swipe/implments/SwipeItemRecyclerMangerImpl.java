/*
 * Stand-in for daimajia's SwipeItemRecyclerMangerImpl: remembers which adapter positions are open, so a recycled
 * row shows the state of the position it is bound to, and closes them all on request. The adapter must implement
 * SwipeAdapterInterface.
 */
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {
    private final SwipeAdapterInterface adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> layouts = new HashSet<>();

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        this.adapter = (SwipeAdapterInterface) adapter;
    }

    public void bindView(View view, int position) {
        int id = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout layout = view.findViewById(id);
        if (layout == null) {
            return;
        }
        // The row's current position is kept on the layout under its own id, for the listener below.
        int[] bound = (int[]) layout.getTag(id);
        if (bound == null) {
            final int[] holder = bound = new int[1];
            layout.setTag(id, holder);
            layouts.add(layout);
            layout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout l) {
                    openPositions.add(holder[0]);
                }

                @Override
                public void onClose(SwipeLayout l) {
                    openPositions.remove(holder[0]);
                }
            });
        }
        bound[0] = position;
        boolean open = openPositions.contains(position);
        if (open) {
            layout.open();
        } else {
            layout.close();
        }
    }

    public void closeItem(int position) {
        openPositions.remove(position);
        int id = adapter.getSwipeLayoutResourceId(position);
        for (SwipeLayout layout : layouts) {
            int[] bound = (int[]) layout.getTag(id);
            if (bound != null && bound[0] == position) {
                layout.close();
            }
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : layouts) {
            layout.close();
        }
    }
}
