/*
 * Watches the system settings provider and turns the music stream's volume into a ratio through
 * VolumeCalculator. It tells VolumeListener only when the ratio differs from the last value it
 * reported. register seeds lastVolume, reports it once at once, then subscribes including
 * descendant URIs. unregister stops updates. Any settings write triggers a re-read, but no
 * callback follows unless the ratio moved.
 */
package audio.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * keep track of system volume
 */
public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator volumeCalculator;
    private final VolumeListener volumeListener;
    /**
     * Last ratio given to the listener; it stays 0 until register runs.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator volumeCalculator, VolumeListener volumeListener) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCalculator = volumeCalculator;
        this.volumeListener = volumeListener;
    }

    /**
     * Uses the current and maximum STREAM_MUSIC levels, so level 5 of 15 becomes calculate(5, 15),
     * and the calculator alone decides the ratio.
     */
    private float readVolumeRatio() {
        int level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeCalculator.calculate(level, max);
    }

    private boolean hasVolumeChanged(float newVolume) {
        // Exact float comparison, so any difference, however small, counts as a change.
        return newVolume != lastVolume;
    }

    private void notifyVolumeListener() {
        volumeListener.onVolumeChanged(lastVolume);
    }

    public void register() {
        lastVolume = readVolumeRatio();
        notifyVolumeListener();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolumeRatio();
        if (hasVolumeChanged(newVolume)) {
            // Stored before notifying, because notifyVolumeListener reports lastVolume rather than
            // newVolume.
            lastVolume = newVolume;
            notifyVolumeListener();
        }
    }
}
