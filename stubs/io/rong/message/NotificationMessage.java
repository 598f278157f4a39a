/* Stand-in for the IM SDK (io.rong.message), which can't be had: the base of notification contents (shown centered). */
package io.rong.message;

public abstract class NotificationMessage extends JsonMessageContent {
    protected NotificationMessage() {
    }

    protected NotificationMessage(byte[] data) { super(data); }
}
