package model;

import java.awt.image.BufferedImage;

/**
 *
 * this class cuts square cells out of one sheet picture
 */
public class SpriteSheet {

    private BufferedImage image;

    public SpriteSheet(BufferedImage image) {
        this.image = image;
    }

    /**
     * col and row start at 1, so grabImage(2, 1, 600) is the cell at x 600, y 0.
     */
    public BufferedImage grabImage(int col, int row, int size) {
        return image.getSubimage((col - 1) * size, (row - 1) * size, size, size);
    }
}
