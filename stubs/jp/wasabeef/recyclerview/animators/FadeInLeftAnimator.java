/*
 * Stand-in for wasabeef's RecyclerView item animator (its support-library line can't be had):
 * the support library's default animator, whose items fade in and out.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInLeftAnimator extends DefaultItemAnimator {
}
