/*
 * Stateless helpers for planar distance and for rescaling arrays in place to sum to one or to unit
 * length.
 */
package utils;

public final class Utils {
    public static double distance2D(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * A zero sum yields NaN or infinities.
     */
    public static void normalizeSetToSumToOne(double[] set) {
        double sum = 0.0;
        for (double d : set)
            sum += d;
        for (int i = 0; i < set.length; ++i)
            set[i] /= sum;
    }

    /**
     * Uses only entries 0 to 3.
     */
    public static void normalizeVec4D(double[] v) {
        double length = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2] + v[3] * v[3]);
        for (int i = 0; i < 4; ++i)
            v[i] /= length;
    }
}
