/*
 * Paints an image by blending colored points, mixing every stored point's color into each pixel
 * with weights that fall off sharply with distance. add and clear manage the shared point list,
 * getImage computes per-pixel RGBA values from it, and getBufferedImage turns that result into an
 * ARGB image, so points must be added before either is called.
 */
package mapper;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import utils.Utils;

public final class ColorMapper {
    private ArrayList<ColorPlot> plot = new ArrayList<>();
    private int width;
    private int height;
    /**
     * Distance cap used by getImage, applied only while infiniteRadius is false; it stays infinite
     * unless the radius constructor sets it.
     */
    private double radius = Double.POSITIVE_INFINITY;
    private boolean infiniteRadius;
    private double intensity = 3.0;

    public ColorMapper(int width, int height, double intensity, double radius) {
        this(width, height, intensity, false);
        this.radius = radius;
    }

    public ColorMapper(int width, int height, double intensity, boolean infiniteRadius) {
        this(width, height);
        this.intensity = intensity;
        this.infiniteRadius = infiniteRadius;
    }

    public ColorMapper(int width, int height) {
        this.width = width;
        this.height = height;
        for (ColorPlot p : plot) {
            if (p.x > width || p.y > height)
                throw new IllegalArgumentException(String.format("X: %s or Y: %s is out of image bounds.", p.x, p.y));
        }
    }

    public double[][][] getImage () {
        // Indexed as [x][y][channel], with channels red, green, blue and alpha in that order.
        double[][][] img = new double[width][height][4];
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                double[] distances = new double[plot.size()];
                for (int k = 0; k < plot.size(); ++k) {
                    double d = Utils.distance2D(i, j, plot.get(k).x, plot.get(k).y);
                    // Clamping makes every point beyond the radius count as exactly radius away.
                    // With radius 5, distances 2 and 9 become 2 and 5.
                    if (d > radius && !infiniteRadius)
                        d = radius;
                    distances[k] = d;
                }
                Utils.normalizeSetToSumToOne(distances);
                for (int k = 0; k < distances.length; ++k) {
                    // The weight is (1 - share of the total distance) raised to points ×
                    // intensity. For distances 1 and 3 with intensity 3: shares 0.25 and 0.75,
                    // exponent 6, weights about 0.178 and 0.0002. The exponent grows with the
                    // point count because shares shrink as points are added. A lone point's share
                    // is always one, so it gets the full weight instead.
                    distances[k] = plot.size() == 1 ? 1.0 : Math.pow(1.0 - distances[k], plot.size() * intensity);
                }

                double r = 0.0, g = 0.0, b = 0.0, a = 0.0;
                for (int k = 0; k < plot.size(); ++k) {
                    r = r + plot.get(k).r * distances[k];
                    g = g + plot.get(k).g * distances[k];
                    b = b + plot.get(k).b * distances[k];
                    a = a + plot.get(k).a * distances[k];
                }
                img[i][j][0] = r;
                img[i][j][1] = g;
                img[i][j][2] = b;
                img[i][j][3] = a;

                Utils.normalizeVec4D(img[i][j]);
            }
        }
        return img;
    }

    public BufferedImage getBufferedImage() {
        double[][][] img = getImage();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                // Each channel is scaled to 0–255 and truncated, so values must stay within 0..1
                // or the Color constructor throws. The alpha at index 3 is dropped, and this
                // constructor makes every pixel opaque.
                Color c = new Color((int)(img[i][j][0]*255), (int)(img[i][j][1]*255), (int)(img[i][j][2]*255));
                image.setRGB(i, j, c.getRGB());
            }
        }

        return image;
    }

    /**
     * x and y are in the same pixel units as getImage's loop indices; they are not bounds-checked
     * here.
     */
    public void add(double x, double y, double r, double g, double b, double a) {
        this.plot.add(new ColorPlot(x, y, r, g, b, a));
    }

    public void clear() {
        this.plot.clear();
    }
}
