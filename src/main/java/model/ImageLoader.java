/*
 * Loads pictures from the classpath, either as a Swing ImageIcon for labels and buttons or as a
 * BufferedImage decoded by ImageIO.
 */
package model;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 *
 * this class loads images from the classpath
 */
public class ImageLoader {

    public ImageLoader() {

    }
    public ImageIcon loadImage(String path) throws IOException {
        // A path with a leading slash, as all callers pass, is resolved from the classpath root
        // rather than from this class's package.
        return new ImageIcon(this.getClass().getResource(path));
    }

    public BufferedImage loadBufferedImage(String path) throws IOException {
        return ImageIO.read(getClass().getResource(path));
    }
}
