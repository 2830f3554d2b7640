/*
 * Holds one immutable point: position x, y and color channels r, g, b, a, all fixed at
 * construction.
 */
package mapper;

public final class ColorPlot {
    public final double x, y, r, g, b, a;

    public ColorPlot(double x, double y, double r, double g, double b, double a) {
        this.x = x;
        this.y = y;
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
