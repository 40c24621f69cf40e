package audio.volume;

/**
 * Turns a stream's volume level into a share of its maximum, from 0 to 1.
 */
public class VolumeCalculator {

    public float calculate(int level, int max) {
        return max <= 0 ? 0f : (float) level / max;
    }
}
