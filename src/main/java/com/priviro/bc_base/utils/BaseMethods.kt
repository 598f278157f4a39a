package com.priviro.bc_base.utils

import android.view.View

/**
 * Null receivers are ignored, so optional views need no check.
 */
fun View?.visible() {
    if (this != null && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Only a VISIBLE view changes, so an INVISIBLE view stays INVISIBLE. The same holds in
 * invisible(), where a GONE view stays GONE.
 */
fun View?.gone() {
    if (this != null && visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

fun View?.visibleToggle() {
    if (this != null) {
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

fun View?.invisible() {
    if (this != null && visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Call forms of visible() and gone(), as in `gone(binding.ivDelete)`; the JVM names differ from the
 * extensions', which compile to the same signature.
 */
@JvmName("visibleView")
fun visible(view: View?) = view.visible()

@JvmName("goneView")
fun gone(view: View?) = view.gone()
