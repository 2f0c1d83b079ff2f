/*
 * Tests whether closed integer intervals, each given as a two-element list of start and end, cover
 * a range with no gaps.
 */
package work.heling.algo;

import java.util.List;

public class RcIntegerIntervalUtil {


    /**
     * 是否在指定的区间内
     * 递归
     * @param intervals
     * @param x
     * @param y
     * @return
     */
    public static boolean isInsideIntervals(List<List<Long>> intervals, long x, long y) {
        for (List<Long> interval : intervals) {
            if (x >= interval.get(0) && x <= interval.get(1)) {
                if (y <= interval.get(1)) {
                    return true;
                } else {
                    // Coverage reached the end of this interval, so the search restarts at the
                    // next integer. Example: [1,5],[6,10] with x=1, y=10 continues at 6 and
                    // succeeds; [1,5],[7,10] continues at 6, finds no interval and returns false.
                    long xn = interval.get(1) + 1;
                    return isInsideIntervals(intervals, xn, y);
                }
            }
        }
        return false;
    }

    /**
     * 判断区间是否连续
     * @param intervals
     * @return
     */
    public static boolean isIntervalsContinuous(List<List<Long>> intervals) {
        Long min = null;
        Long max = null;
        for (List<Long> interval : intervals) {
            min = min == null ? interval.get(0) : Math.min(min,interval.get(0));
            max = max == null ? interval.get(1) : Math.max(max,interval.get(1));
        }
        // An empty list has no min and counts as not continuous.
        if (min == null) {
            return false;
        }
        return isInsideIntervals(intervals,min,max);
    }

}
