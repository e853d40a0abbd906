/*
 * Holds the starting arrangement of tile numbers for 40 levels and cuts each level's picture into
 * square tiles. Puzzle reads a level's numbers cell by cell through getPos. It counts the level
 * solved when the cell at row a, column b holds a * size + b + 1, so each number says where that
 * cell's tile belongs in row-major order. setImg loads img before getImg is used, and resetImgArr
 * clears the area the last setImg filled. Puzzle passes setImg the same size it uses for its own
 * grid and for reading these grids.
 */
package puzzle;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;

import model.ImageLoader;
import model.SpriteSheet;

public class Position {

    /**
     * Grid for level 1, indexed [row][column]. The solved order is 1 2 3 / 4 5 6 / 7 8 9, so the 8
     * in the top-left cell belongs at row 2, column 1 (2 * 3 + 1 + 1 = 8).
     */
    private int[][] level1 = {
        {8, 7, 4},
        {9, 6, 2},
        {5, 3, 1}
    };
    private int[][] level2 = {
        {9, 8, 5},
        {1, 3, 7},
        {6, 2, 4}
    };
    private int[][] level3 = {
        {9, 5, 7},
        {8, 1, 4},
        {2, 6, 3}
    };
    private int[][] level4 = {
        {6, 7, 4},
        {8, 1, 9},
        {5, 3, 2}
    };
    private int[][] level5 = {
        {6, 8, 7},
        {2, 4, 9},
        {3, 1, 5}
    };
    private int[][] level6 = {
        {7, 5, 4},
        {6, 3, 1},
        {8, 9, 2}
    };
    private int[][] level7 = {
        {5, 7, 4},
        {2, 9, 8},
        {3, 6, 1}
    };
    private int[][] level8 = {
        {8, 6, 9},
        {1, 3, 7},
        {4, 2, 5}
    };
    /**
     * Levels 9 to 15, except 12, use 5 by 5 grids, matching the size 5 that Puzzle.setInt picks
     * for that range.
     */
    private int[][] level9 = {
        {22, 23, 17, 18, 12},
        {15, 8, 20, 4, 21},
        {25, 9, 16, 24, 11},
        {6, 14, 5, 10, 13},
        {2, 7, 3, 19, 1}
    };
    private int[][] level10 = {
        {11, 16, 21, 2, 7},
        {12, 17, 22, 3, 8},
        {13, 18, 23, 4, 19},
        {9, 14, 24, 25, 15},
        {20, 10, 5, 1, 6}
    };
    private int[][] level11 = {
        {20, 5, 1, 3, 2},
        {10, 15, 25, 22, 21},
        {24, 19, 14, 17, 16},
        {23, 4, 9, 12, 11},
        {18, 13, 8, 7, 6}
    };
    /**
     * Every fourth level is 3 by 3, because Puzzle.setInt forces size 3 whenever the level is a
     * multiple of 4.
     */
    private int[][] level12 = {
        {8, 6, 5},
        {9, 7, 4},
        {3, 2, 1},};

    private int[][] level13 = {
        {9, 18, 17, 16, 13},
        {25, 24, 23, 22, 21},
        {20, 19, 5, 4, 3},
        {8, 15, 14, 12, 11},
        {2, 1, 6, 7, 10}
    };
    private int[][] level14 = {
        {24, 10, 12, 16, 20},
        {15, 23, 21, 11, 17},
        {19, 3, 25, 22, 18},
        {9, 4, 7, 2, 5},
        {14, 8, 6, 13, 1}
    };
    private int[][] level15 = {
        {13, 20, 15, 12, 11},
        {14, 19, 18, 17, 6},
        {2, 25, 21, 16, 7},
        {24, 1, 23, 22, 8},
        {3, 4, 5, 10, 9}
    };

    private int[][] level16 = {
        {8, 6, 4},
        {9, 7, 2},
        {5, 3, 1},};

    /**
     * From level 17 on, grids are 6 by 6 except at multiples of 4 (20, 24, 28, 32, 36, 40), which
     * stay 3 by 3.
     */
    private int[][] level17 = {
        {21, 28, 6, 22, 33, 27},
        {24, 18, 13, 12, 16, 14},
        {11, 30, 36, 1, 35, 20},
        {4, 17, 23, 29, 7, 26},
        {15, 34, 10, 5, 8, 32},
        {3, 9, 2, 31, 25, 19}
    };
    private int[][] level18 = {
        {35, 16, 27, 9, 28, 25},
        {5, 21, 30, 19, 31, 33},
        {10, 3, 17, 34, 15, 8},
        {29, 4, 23, 14, 2, 20},
        {11, 22, 36, 26, 32, 6},
        {24, 18, 12, 7, 1, 13}
    };
    private int[][] level19 = {
        {35, 13, 7, 8, 14, 32},
        {16, 25, 31, 36, 2, 26},
        {34, 24, 30, 18, 1, 33},
        {10, 12, 29, 23, 19, 21},
        {28, 6, 5, 17, 11, 3},
        {22, 4, 15, 27, 20, 9}
    };

    private int[][] level20 = {
        {5, 8, 4},
        {9, 1, 7},
        {6, 3, 2},};

    private int[][] level21 = {
        {32, 16, 22, 10, 33, 27},
        {20, 21, 34, 31, 36, 19},
        {15, 9, 28, 26, 35, 13},
        {8, 2, 30, 23, 17, 7},
        {6, 24, 29, 5, 14, 25},
        {1, 4, 12, 3, 18, 11}
    };
    private int[][] level22 = {
        {27, 12, 33, 17, 22, 16},
        {32, 35, 24, 29, 36, 23},
        {6, 21, 28, 26, 31, 30},
        {34, 3, 2, 14, 9, 13},
        {15, 8, 20, 18, 5, 7},
        {11, 4, 25, 10, 19, 1}
    };
    private int[][] level23 = {
        {36, 30, 1, 32, 2, 15},
        {4, 24, 29, 35, 26, 31},
        {10, 19, 25, 11, 7, 21},
        {34, 16, 5, 3, 9, 20},
        {22, 17, 23, 6, 13, 14},
        {18, 28, 12, 33, 8, 27}
    };

    private int[][] level24 = {
        {9, 8, 5},
        {6, 3, 2},
        {1, 4, 7},};

    private int[][] level25 = {
        {33, 27, 30, 21, 24, 15},
        {16, 22, 17, 28, 23, 35},
        {10, 11, 34, 36, 5, 29},
        {4, 18, 12, 32, 31, 26},
        {9, 6, 20, 25, 8, 19},
        {1, 3, 7, 14, 13, 2}
    };
    private int[][] level26 = {
        {34, 31, 35, 32, 7, 19},
        {26, 5, 20, 1, 25, 13},
        {11, 33, 3, 4, 21, 27},
        {36, 17, 28, 18, 30, 9},
        {23, 22, 12, 15, 6, 10},
        {8, 29, 2, 24, 14, 16}
    };
    private int[][] level27 = {
        {29, 5, 32, 35, 31, 33},
        {34, 24, 18, 2, 27, 25},
        {30, 28, 8, 12, 19, 21},
        {22, 36, 6, 14, 15, 13},
        {23, 16, 20, 17, 7, 9},
        {4, 11, 10, 26, 3, 1}
    };
    private int[][] level28 = {
        {7, 4, 1},
        {9, 3, 8},
        {6, 2, 5}
    };
    
    private int[][] level29 = {
        {34, 12, 23, 31, 13, 24},
        {6, 5, 36, 29, 25, 7},
        {11, 18, 17, 19, 35, 30},
        {16, 32, 22, 3, 27, 9},
        {26, 28, 14, 33, 2, 21},
        {10, 20, 4, 8, 15, 1}
    };
    private int[][] level30 = {
        {34, 28, 27, 33, 2, 21,},
        {22, 29, 18, 26, 24, 31,},
        {23, 16, 36, 30, 25, 12,},
        {10, 35, 6, 32, 1, 19,},
        {3, 9, 14, 17, 13, 11,},
        {4, 20, 5, 8, 15, 7,}
    };
    private int[][] level31 = {
        {11, 31, 36, 32, 30, 33,},
        {25, 5, 26, 18, 27, 24,},
        {34, 19, 12, 20, 35, 21,},
        {13, 28, 14, 6, 15, 29,},
        {22, 7, 17, 8, 23, 9,},
        {1, 4, 2, 10, 3, 16,}
    };
    private int[][] level32 = {
        {3, 8, 7},
        {6, 9, 4},
        {5, 2, 1}
    };
    
    private int[][] level33 = {
        {12, 13, 6, 7, 23, 1},
        {19, 18, 25, 35, 31, 29},
        {30, 26, 24, 8, 34, 2},
        {32, 36, 33, 11, 14, 28},
        {17, 3, 5, 21, 16, 20},
        {9, 22, 15, 10, 27, 4}
    };
    private int[][] level34 = {
        {26, 29, 20, 36, 8, 35},
        {17, 21, 30, 32, 23, 2},
        {27, 5, 33, 24, 31, 11},
        {28, 9, 18, 15, 34, 25},
        {3, 16, 14, 12, 19, 22},
        {4, 13, 6, 7, 10, 1}
    };
    private int[][] level35 = {
        {32, 23, 26, 33, 22, 20},
        {11, 15, 29, 30, 14, 17},
        {34, 27, 35, 21, 5, 31},
        {3, 16, 9, 6, 25, 28},
        {12, 2, 36, 8, 24, 19},
        {1, 10, 7, 18, 13, 4} 
    };

    private int[][] level36 = {
        {9, 8, 7},
        {1, 3, 2},
        {6, 5, 4}
    };
    
    private int[][] level37 = {
        {4, 33, 10, 32, 16, 1},
        {27, 34, 26, 28, 7, 22},
        {5, 21, 11, 20, 29, 13},
        {15, 17, 14, 35, 19, 6},
        {23, 9, 18, 8, 12, 25},
        {3, 36, 2, 30, 31, 24}
    };
    private int[][] level38 = {
        {15, 36, 21, 20, 35, 31},
        {24, 27, 26, 30, 25, 29},
        {33, 18, 4, 32, 23, 19},
        {3, 6, 9, 12, 13, 17},
        {34, 14, 5, 10, 11, 7},
        {8, 28, 2, 22, 1, 16}
    };
    private int[][] level39 = {
        {11, 14, 23, 8, 35, 2},
        {20, 17, 26, 29, 32, 34},
        {33, 24, 28, 30, 22, 36},
        {6, 27, 12, 10, 18, 16},
        {21, 31, 4, 25, 5, 19},
        {13, 3, 7, 9, 1, 15}
    };
    private int[][] level40 = {
        {8, 9, 5},
        {7, 6, 4},
        {3, 2, 1}
    };

    /**
     * source is the whole sheet, loaded once by the constructor. puzzle is the level's picture
     * that setImg cuts from it.
     */
    private BufferedImage source;
    private BufferedImage puzzle;

    /**
     * Six by six because the largest grid is 6 by 6. setImg fills only the top-left size by size
     * cells.
     */
    private Image[][] img = new Image[6][6];
    /**
     * tileSize is the tile edge in pixels. size is kept so resetImgArr clears the same area that
     * setImg filled.
     */
    int tileSize = 0, size = 0;

    ImageLoader loader = new ImageLoader();

    /**
     * Loads the sheet once per Position. If loading fails, the stack trace is printed and source
     * stays null.
     */
    public Position() {
        try {
            source = loader.loadBufferedImage("/puzzles.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cuts the picture at col, row from the sheet, then splits it into size by size tiles stored
     * row by row in img. Puzzle passes row 1 to 5 and col 1 to 8, derived from its level number.
     * size must not exceed 6, the bounds of img.
     */
    public void setImg(int col, int row, int size) {
        this.size = size;
        
        SpriteSheet spriteSheet = new SpriteSheet(source);
        // 600 is the picture's edge. tileSize times size comes to 600 for sizes 3, 5 and 6 (200 *
        // 3, 120 * 5, 100 * 6), the same edge as the panel Puzzle lays the tiles into.
        puzzle = spriteSheet.grabImage(col, row, 600);

        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {

                // The tile edge is 600 / size, rounded down: 3 gives 200, 5 gives 120, 6 gives
                // 100, 7 gives 85. Any other size keeps the previous tileSize, which is 0 on first
                // use.
                if (size == 3) {
                    tileSize = 200;
                } else if (size == 5) {
                    tileSize = 120;
                } else if (size == 6) {
                    tileSize = 100;
                } else if (size == 7) {
                    tileSize = 85;
                } else if (size == 8) {
                    // 600 / 8 is exactly 75.
                    tileSize = 75;
                }

                // A SpriteSheet over the cropped picture is built for each tile, so tiles come
                // from puzzle rather than from source.
                SpriteSheet sheet = new SpriteSheet(puzzle);
                // tile at column b + 1, row a + 1 of the cropped puzzle image; img is indexed
                // [row][column], the same way the level grids and Puzzle's button array are.
                img[a][b] = sheet.grabImage(b + 1, a + 1, tileSize);
            }
        }
    }
    
    /**
     * Clears only the area the last setImg filled. Before any setImg, size is 0 and nothing
     * changes.
     */
    public void resetImgArr() {
        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {
                img[a][b] = null;
            }
        }
    }

    /**
     * Returns null for a cell outside the last setImg area or after resetImgArr. Indices above 5
     * throw.
     */
    public Image getImg(int a, int b) {
        return img[a][b];
    }

    /**
     * Maps a level number to its grid and returns the tile number at row a, column b. A level
     * outside 1 to 40 returns 0. An a or b past the grid's edge throws
     * ArrayIndexOutOfBoundsException, so a 3 by 3 level must be read with size 3. Example:
     * getPos(9, 0, 0) returns 22, while a solved 5 by 5 grid holds 1 there.
     */
    public int getPos(int level, int a, int b) {
        int hold = 0;
        if (level == 1) {
            hold = level1[a][b];
        } else if (level == 2) {
            hold = level2[a][b];
        } else if (level == 3) {
            hold = level3[a][b];
        } else if (level == 4) {
            hold = level4[a][b];
        } else if (level == 5) {
            hold = level5[a][b];
        } else if (level == 6) {
            hold = level6[a][b];
        } else if (level == 7) {
            hold = level7[a][b];
        } else if (level == 8) {
            hold = level8[a][b];
        } else if (level == 9) {
            hold = level9[a][b];
        } else if (level == 10) {
            hold = level10[a][b];
        } else if (level == 11) {
            hold = level11[a][b];
        } else if (level == 12) {
            hold = level12[a][b];
        } else if (level == 13) {
            hold = level13[a][b];
        } else if (level == 14) {
            hold = level14[a][b];
        } else if (level == 15) {
            hold = level15[a][b];
        } else if (level == 16) {
            hold = level16[a][b];
        } else if (level == 17) {
            hold = level17[a][b];
        } else if (level == 18) {
            hold = level18[a][b];
        } else if (level == 19) {
            hold = level19[a][b];
        } else if (level == 20) {
            hold = level20[a][b];
        } else if (level == 21) {
            hold = level21[a][b];
        } else if (level == 22) {
            hold = level22[a][b];
        } else if (level == 23) {
            hold = level23[a][b];
        } else if (level == 24) {
            hold = level24[a][b];
        } else if (level == 25) {
            hold = level25[a][b];
        } else if (level == 26) {
            hold = level26[a][b];
        } else if (level == 27) {
            hold = level27[a][b];
        } else if (level == 28) {
            hold = level28[a][b];
        } else if (level == 29) {
            hold = level29[a][b];
        } else if (level == 30) {
            hold = level30[a][b];
        } else if (level == 31) {
            hold = level31[a][b];
        } else if (level == 32) {
            hold = level32[a][b];
        } else if (level == 33) {
            hold = level33[a][b];
        } else if (level == 34) {
            hold = level34[a][b];
        } else if (level == 35) {
            hold = level35[a][b];
        } else if (level == 36) {
            hold = level36[a][b];
        } else if (level == 37) {
            hold = level37[a][b];
        } else if (level == 38) {
            hold = level38[a][b];
        } else if (level == 39) {
            hold = level39[a][b];
        } else if (level == 40) {
            hold = level40[a][b];
        }
        return hold;
    }
}
