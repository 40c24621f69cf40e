package audio.volume;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that VolumeObserver reports the STREAM_MUSIC volume divided by the stream maximum,
 * computed through VolumeCalculator, to the callback while it is registered. For example, a volume
 * at max reports 1 and a volume of 0 reports 0.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {

    @Test
    public void reportsTheMusicVolumeAsAShareOfItsMaximumOnEachChange() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        List<Float> reported = new ArrayList<>();
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), context,
                new VolumeCalculator(), reported::add);
        // register reports the current share at once: 1 here, since the volume was set to max.
        observer.register();

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        observer.onChange(false);
        // A second onChange with the volume unchanged adds nothing, so only two values are
        // reported.
        observer.onChange(false);
        observer.unregister();
        assertEquals(List.of(1f, 0f), reported);
    }
}
