/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: plays one voice clip at a time with MediaPlayer. */
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import io.rong.common.RLog;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playing;
    private IAudioPlayListener listener;
    public static AudioPlayManager getInstance() { return INSTANCE; }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener l) {
        stopPlay();
        if (uri == null) {
            if (l != null) l.onStop(null);
            return;
        }
        try {
            final MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(context, uri);
            mp.setOnCompletionListener(p -> {
                release();
                if (l != null) l.onComplete(uri);
            });
            mp.prepare();
            mp.start();
            player = mp;
            playing = uri;
            listener = l;
            if (l != null) l.onStart(uri);
        } catch (Exception e) {
            RLog.e("AudioPlayManager", "startPlay " + uri, e);
            release();
            if (l != null) l.onStop(uri);
        }
    }

    public void stopPlay() {
        Uri uri = playing;
        IAudioPlayListener l = listener;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
            }
        }
        release();
        if (uri != null && l != null) l.onStop(uri);
    }

    public Uri getPlayingUri() { return playing; }

    private void release() {
        if (player != null) player.release();
        player = null;
        playing = null;
        listener = null;
    }
}
