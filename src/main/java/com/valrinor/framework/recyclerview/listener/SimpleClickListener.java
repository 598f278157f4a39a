/*
 * Turns touches on a RecyclerView into four subclass callbacks: item click, child-view click, item
 * long click and child-view long click. The first intercepted event captures the RecyclerView and
 * its adapter and builds a gesture detector. That detector's inner listener shares the
 * pressed-view fields with the outer class. onDown records the child under the finger, the tap and
 * long-press callbacks act on it, and the intercept path clears the pressed state on a release the
 * detector did not consume. Positions handed to callbacks are layout positions minus the adapter's
 * header count. Rows whose view type is in isHeaderOrFooterPosition are skipped.
 */
package com.valrinor.framework.recyclerview.listener;

import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.valrinor.framework.recyclerview.adapter.IRecyclerView;
import com.valrinor.framework.recyclerview.holder.BaseQuickViewHolder;

import java.util.Iterator;
import java.util.Set;

public abstract class SimpleClickListener<T extends IRecyclerView> implements RecyclerView.OnItemTouchListener {
	/**
	 * Cast from the RecyclerView's adapter on the first intercepted event and passed to every
	 * callback, so the adapter must implement T.
	 */
	protected T baseAdapter;
	private RecyclerView recyclerView;
	/**
	 * Created lazily in onInterceptTouchEvent; onTouchEvent uses it without a null check, so it
	 * needs an intercept call first.
	 */
	private GestureDetectorCompat mGestureDetector;
	/**
	 * Set in onDown and cleared by resetPressedView, by the release path and while detection is
	 * off; taps and long presses act only while it is set.
	 */
	private boolean mIsPrepressed = false;
	/**
	 * The release path in onInterceptTouchEvent clears the pressed state only when this is true.
	 */
	private boolean mIsShowPress = false;
	/**
	 * Child under the latest down event, or null when the touch landed between or outside items.
	 */
	private View mPressedView = null;
	private boolean shouldDetectGesture = true;
	public static String TAG = "SimpleClickListener";
	private Set<Integer> childClickViewIds;
	private Set<Integer> longClickViewIds;
	/**
	 * Milliseconds a clicked view stays pressed before resetPressedView clears it; kept within
	 * 1..2000 by setLongClickDelta.
	 */
	private int longClickDelta = 200;


	@Override
	public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
		if (!shouldDetectGesture()) {
			return false;
		}
		// Runs once, because recyclerView is non-null afterwards, so an adapter swapped in later
		// is not picked up here.
		if (this.recyclerView == null) {
			this.recyclerView = rv;
			baseAdapter = (T) this.recyclerView.getAdapter();
			mGestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(), new ItemTouchHelperGestureListener(this.recyclerView));
		}

		// An unconsumed ACTION_UP after a visible press, such as the release that ends a long
		// press, clears the pressed view so the next gesture starts fresh.
		if (!mGestureDetector.onTouchEvent(e) && e.getActionMasked() == MotionEvent.ACTION_UP && mIsShowPress) {
			if (mPressedView != null) {
				BaseQuickViewHolder baseQuickViewHolder = (BaseQuickViewHolder) recyclerView.getChildViewHolder(mPressedView);
				if (baseQuickViewHolder != null) {
					if (baseQuickViewHolder.getItemViewType() != 4098 || baseQuickViewHolder.getItemViewType() != 4096) {
						mPressedView.setPressed(false);
					}
				} else {
					mPressedView.setPressed(false);
				}
				mPressedView = null;
			}
			mIsShowPress = false;
			mIsPrepressed = false;
		}

		return false;
	}



	/**
	 * Feeds the same detector, so pressed-state handling matches the intercept path.
	 */
	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		if (!shouldDetectGesture()) {
			return;
		}
		mGestureDetector.onTouchEvent(e);
	}





	/**
	 * Runs inside the detector's callbacks and reads and writes the outer class's pressed-view
	 * fields directly.
	 */
	private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
		private RecyclerView recyclerView;

		public ItemTouchHelperGestureListener(RecyclerView recyclerView) {
			this.recyclerView = recyclerView;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			if (!shouldDetectGesture()) {
				return false;
			}
			mIsPrepressed = true;
			// A null result here makes the later tap and long-press handlers do nothing.
			mPressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
			super.onDown(e);
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
			if (!shouldDetectGesture()) {
				return;
			}
			// Marks the press as shown only when onDown actually hit a child.
			if (mIsPrepressed && mPressedView != null) {
				mIsShowPress = true;
			}
			super.onShowPress(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (!shouldDetectGesture()) {
				return false;
			}
			// Child-click ids are tested first, and the first enabled, visible child containing
			// the touch wins and goes to onItemChildClick. Otherwise the whole item goes to
			// onItemClick. For example, layout position 3 with one header yields position 2.
			if (mIsPrepressed && mPressedView != null) {
				View childView = mPressedView;
				BaseQuickViewHolder vh = (BaseQuickViewHolder) recyclerView.getChildViewHolder(childView);

				// Returns before resetPressedView, so mPressedView stays set until the next
				// onDown.
				if (isHeaderOrFooterPosition(vh.getLayoutPosition())) {
					return false;
				}

				childClickViewIds = vh.getChildClickViewIds();
				if (childClickViewIds != null && childClickViewIds.size() > 0) {
					for (Integer childClickViewId : childClickViewIds) {
						View childView2 = childView.findViewById(childClickViewId);
						boolean inRange = inRangeOfView(childView2, e);
						if (inRange && childView2.isEnabled()) {
							setPressViewHotSpot(e, childView2);
							// 处理
							childView2.setPressed(true);
							onItemChildClick(baseAdapter, childView2, vh.getLayoutPosition() - baseAdapter.getHeaderLayoutCount());
							resetPressedView(childView2);
							return true;
						} else {
							// Children that were not touched are unpressed while scanning, so only
							// the hit child shows pressed.
							childView2.setPressed(false);
						}
					}
					// Reached only when no child id matched the touch point.
					setPressViewHotSpot(e, childView);
					mPressedView.setPressed(true);

					// Clears child pressed states so that only the item itself appears pressed.
					for (Integer childClickViewId : childClickViewIds) {
						View childView2 = childView.findViewById(childClickViewId);
						childView2.setPressed(false);
					}

					onItemClick(baseAdapter, childView, vh.getLayoutPosition() - baseAdapter.getHeaderLayoutCount());

				} else {
					setPressViewHotSpot(e, childView);
					mPressedView.setPressed(true);

					for (Integer childClickViewId : childClickViewIds) {
						View childView2 = childView.findViewById(childClickViewId);
						childView2.setPressed(false);
					}

					onItemClick(baseAdapter, childView, vh.getLayoutPosition() - baseAdapter.getHeaderLayoutCount());
				}

				// Unpresses the item after longClickDelta and drops the gesture state at once.
				resetPressedView(childView);

			}

			// Reports the tap as handled even when no child was under the finger.
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			if (!shouldDetectGesture()) {
				return;
			}
			if (mIsPrepressed && mPressedView != null) {


				// The vibration happens before the header/footer check, so those rows still
				// vibrate.
				mPressedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

				BaseQuickViewHolder vh = (BaseQuickViewHolder) recyclerView.getChildViewHolder(mPressedView);
				if (isHeaderOrFooterPosition(vh.getLayoutPosition())) {
					return;
				}
				boolean hadDoChildLongClick = false;
				longClickViewIds = vh.getItemChildLongClickViewIds();
				// The first enabled, visible long-click child under the finger takes the event and
				// the loop stops. Setting mIsShowPress lets the release path unpress it.
				if (longClickViewIds != null && longClickViewIds.size() > 0) {
					for (Integer longClickViewId : longClickViewIds) {
						View childView = mPressedView.findViewById(longClickViewId);
						boolean inRange = inRangeOfView(childView, e);
						if (inRange && childView.isEnabled()) {
							setPressViewHotSpot(e, childView);
							// 处理
							onItemChildLongClick(baseAdapter, childView, vh.getLayoutPosition() - baseAdapter.getHeaderLayoutCount());
							childView.setPressed(true);
							mIsShowPress = true;
							hadDoChildLongClick = true;
							break;
						}
					}
				}
				// No child matched, so the whole item receives the long click and is shown
				// pressed.
				if (!hadDoChildLongClick) {
					onItemLongClick(baseAdapter, mPressedView, vh.getLayoutPosition() - baseAdapter.getHeaderLayoutCount());
					setPressViewHotSpot(e, mPressedView);
					mPressedView.setPressed(true);

					for (Integer longClickViewId : longClickViewIds) {
						View childView2 = mPressedView.findViewById(longClickViewId);
						childView2.setPressed(false);
					}

					mIsShowPress = true;
				}

			}
		}

		/**
		 * The visual pressed state lingers for longClickDelta ms, but the flags are cleared
		 * immediately, so further callbacks in this gesture do nothing.
		 */
		private final void resetPressedView(final View childView) {
			if (childView != null) {
				childView.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (childView != null) {
							childView.setPressed(false);
						}
					}
				}, longClickDelta);
			}
			mIsPrepressed = false;
			mPressedView = null;
		}
	}


	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}


	/**
	 * The position is the adapter data position: layout position minus getHeaderLayoutCount().
	 */
	public abstract void onItemClick(T baseQuickAdapter, View view, int position);

	public abstract void onItemChildClick(T baseQuickAdapter, View view, int position);

	public abstract void onItemLongClick(T baseQuickAdapter, View view, int position);

	public abstract void onItemChildLongClick(T baseQuickAdapter, View view, int position);

	/**
	 * Compares the event's raw screen coordinates with the view's on-screen rectangle, edges
	 * included. A view at (100,200) sized 50x40 matches raw x 100..150 and y 200..240. Invisible
	 * or gone views never match.
	 */
	public boolean inRangeOfView(View view, MotionEvent ev) {
		int[] location = new int[2];
		if (view.getVisibility() != View.VISIBLE) {
			return false;
		}
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		if (ev.getRawX() < x || ev.getRawX() > (x + view.getWidth()) || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight())) {
			return false;
		}
		return true;
	}

	/**
	 * @return whether the position is header view or footer view.
	 */
	private boolean isHeaderOrFooterPosition(int position) {
		// Falls back to the RecyclerView's adapter when none was captured, and returns false when
		// neither is available.
		T adapter = baseAdapter;
		if (adapter == null) {
			if (recyclerView == null) {
				return false;
			}
			adapter = (T) recyclerView.getAdapter();
			baseAdapter = adapter;
		}
		// Rows with any of these view types are excluded from click and long-click handling.
		final int type = baseAdapter.getItemViewType(position);
		return type == 4100
				|| type == 4097
				|| type == 4099
				|| type == 4098
				|| type == 4096;
	}

	/**
	 * Subtracts the view's position in its parent from the event coordinates. Skipped before API
	 * 21, where Drawable.setHotspot does not exist.
	 */
	private void setPressViewHotSpot(MotionEvent e, View pressedView) {
		// drawable hot spot is supported from Lollipop
		if (Build.VERSION.SDK_INT < 21) {
			return;
		}
		if (pressedView != null && pressedView.getBackground() != null) {
			pressedView.getBackground().setHotspot(e.getX() - pressedView.getX(), e.getY() - pressedView.getY());
		}
	}

	/**
	 * With false, every entry point returns early and the pressed state is dropped on the next
	 * check.
	 */
	public void setShouldDetectGesture(boolean flag) {
		shouldDetectGesture = flag;
	}

	/**
	 * Reporting disabled also clears mIsPrepressed and mPressedView, so re-enabling cannot act on
	 * a stale view.
	 */
	private boolean shouldDetectGesture() {
		if (!shouldDetectGesture) {
			mIsPrepressed = false;
			mPressedView = null;
		}
		return shouldDetectGesture;
	}

	/**
	 * Values of zero or less, or above 2000, fall back to 200; for example, 5000 becomes 200 while
	 * 500 is kept.
	 */
	public void setLongClickDelta(int longClickDelta) {
		if (longClickDelta <= 0 || longClickDelta > 2000) {
			this.longClickDelta = 200;
		} else {
			this.longClickDelta = longClickDelta;
		}
	}
}
