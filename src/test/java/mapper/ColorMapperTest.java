/*
 * Checks ColorMapper through add, getImage (a width by height array of four-channel pixels),
 * getBufferedImage and clear, comparing pixels against single-point colors normalized to unit
 * length.
 */
package mapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColorMapperTest {
    /**
     * A color (1,0,0,1) normalized to unit length becomes (HALF,0,0,HALF).
     */
    private static final double HALF = Math.sqrt(0.5);

    @Test
    public void blendsPointsIntoUnitLengthField() {
        for (ColorMapper mapper : new ColorMapper[] {new ColorMapper(50, 40, 3.0, true), new ColorMapper(50, 40)}) {
            mapper.add(5, 5, 1, 0, 0, 1);
            mapper.add(45, 35, 0, 0, 1, 1);
            double[][][] img = mapper.getImage();
            assertEquals(50, img.length);
            assertEquals(40, img[0].length);
            // The pixel under a point equals that point's normalized color.
            assertArrayEquals(new double[] {HALF, 0, 0, HALF}, img[5][5], 1e-9);
            for (double[][] column : img) {
                for (double[] p : column)
                    assertEquals(1.0, Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2] + p[3] * p[3]), 1e-9);
            }
        }
    }

    @Test
    public void rendersOpaqueImage() {
        ColorMapper mapper = new ColorMapper(20, 20, 3.0, 5.0);
        mapper.add(2, 3, 0, 1, 0, 1);
        mapper.add(15, 15, 1, 0, 0, 1);
        // HALF times 255 truncates to 180, the expected green byte under opaque alpha.
        int green = (int) (HALF * 255);
        assertEquals(0xFF000000 | green << 8, mapper.getBufferedImage().getRGB(2, 3));
        mapper.clear();
        mapper.add(2, 3, 0, 1, 0, 1);
        // With one point left after clear, even the far pixel takes its color.
        assertEquals(0xFF000000 | green << 8, mapper.getBufferedImage().getRGB(15, 15));
    }

    @Test
    public void clearedMapperFollowsNewPointsAlone() {
        ColorMapper mapper = new ColorMapper(20, 20, 3.0, true);
        mapper.add(2, 2, 1, 0, 0, 1);
        mapper.add(15, 15, 0, 1, 0, 1);
        mapper.clear();
        mapper.add(2, 15, 0, 0, 1, 1);
        mapper.add(15, 2, 0, 1, 0, 1);
        // The red point added before clear leaves no red at its old pixel.
        assertEquals(0.0, mapper.getImage()[2][2][0], 0.0);
        assertArrayEquals(new double[] {0, 0, HALF, HALF}, mapper.getImage()[2][15], 1e-9);
    }

    @Test
    public void pointsBeyondRadiusWeighAlike() {
        // Pixel (25,2) lies about 16.1, 25.1 and 26.0 from the three points, all beyond 2.0, so
        // the channels come out equal.
        double[] far = threePoints(new ColorMapper(30, 10, 3.0, 2.0)).getImage()[25][2];
        assertEquals(far[0], far[1], 1e-12);
        assertEquals(far[1], far[2], 1e-12);
        double[] infinite = threePoints(new ColorMapper(30, 10, 3.0, true)).getImage()[25][2];
        // Without that bound the nearest point, green at (9,0), dominates.
        assertTrue(infinite[1] > infinite[0] && infinite[1] > infinite[2]);
    }

    private static ColorMapper threePoints(ColorMapper mapper) {
        mapper.add(0, 0, 1, 0, 0, 1);
        mapper.add(9, 0, 0, 1, 0, 1);
        mapper.add(0, 9, 0, 0, 1, 1);
        return mapper;
    }
}
