/*
 * Stand-in for the IM SDK (io.rong.imlib), which can't be had: the base of every message content,
 * encoded to JSON bytes for the IM cloud of the backend replacement.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }
}
