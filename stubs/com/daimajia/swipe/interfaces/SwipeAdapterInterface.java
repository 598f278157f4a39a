/*
 * Stand-in for daimajia's SwipeAdapterInterface: the adapter names the SwipeLayout id inside each row.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
