/*
 * Blends three single-channel points into a 200 by 150 field and writes it as PNG to args[0],
 * which must be given or indexing throws.
 */
import java.io.File;

import javax.imageio.ImageIO;

import mapper.ColorMapper;

public class Example {
    public static void main(String[] args) throws Exception {
        ColorMapper mapper = new ColorMapper(200, 150, 3.0, true);
        mapper.add(30, 30, 1, 0, 0, 1);
        mapper.add(170, 40, 0, 1, 0, 1);
        mapper.add(100, 130, 0, 0, 1, 1);
        ImageIO.write(mapper.getBufferedImage(), "png", new File(args[0]));
    }
}
