// Stand-in for Epic Fight's TimePairList: pairs of begin and end times, in seconds.
package yesman.epicfight.api.utils;

public class TimePairList {
    private final float[] times;

    private TimePairList(float[] times) {
        this.times = times;
    }

    public static TimePairList create(float... times) {
        return new TimePairList(times);
    }
}
