/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: what a conversation screen hears from its RongExtension.
 * The extension itself sends the typed text and opens the plugin board; these calls tell the screen it happened.
 */
package io.rong.imkit;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public interface IExtensionClickListener {
    default void onEditTextClick(EditText editText) {
    }

    /** The text has been sent already when this is called. */
    default void onSendToggleClick(View v, String text) {
    }

    default void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    default void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    default void onSwitchToggleClick(View v, ViewGroup inputBoard) {
    }

    default void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }
}
