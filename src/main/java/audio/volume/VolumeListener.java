/*
 * Callback that receives a new volume value as a float.
 */
package audio.volume;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
