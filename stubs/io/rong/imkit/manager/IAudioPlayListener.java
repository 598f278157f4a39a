/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: audio playback events. */
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
