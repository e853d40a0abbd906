/*
 * Runs one level of a tile-swapping picture puzzle inside a Swing panel. setInt advances the
 * level, picks the grid size and the picture's row and column, loads the level's tile numbers into
 * arr and builds a grid of image buttons. Two clicks swap the images and numbers of two cells, and
 * after each swap the grid is checked. A solved grid calls endGame(1), which clears the level and
 * passes control back to the Controller. img, arr and button stay in step: index [a][b] is row a,
 * column b in all three.
 */
package puzzle;

import controller.Controller;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class Puzzle extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;
    private JPanel panel = new JPanel();

    /**
     * Six by six to fit the largest level. Only the top-left size by size cells are used.
     */
    private JButton[][] button = new JButton[6][6];
    private Image[][] img = new Image[6][6];
    private int[][] arr = new int[6][6];

    private Border coloredBorder = new LineBorder(Color.YELLOW, 2);
    private Border plainBorder = new LineBorder(Color.WHITE, 1);

    /**
     * hadClicked, holdA and holdB keep the first cell of a pending swap between two action events.
     */
    boolean hadClicked = false;
    private int size;
    private int holdA = 0, holdB = 0;
    int ctr = 0;
    int level = 0, row, col;

    Controller game;
    PuzzleFace face;
    Position pos = new Position();

    public Puzzle(Controller game, PuzzleFace face) {

        this.game = game;
        this.face = face;
        setVisible(true);
        validate();
    }

    private void init() {
        // The last level's panel and buttons go before this level's are added.
        remove(panel);
        panel = new JPanel();
        panel.setSize(new Dimension(600, 600));
        panel.setLayout(new GridLayout(size, size));

        pos.setImg(col, row, size);

        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {

                button[a][b] = new JButton();
                button[a][b].setOpaque(false);
                button[a][b].setBorder(plainBorder);
                button[a][b].setFocusable(true);
                button[a][b].setEnabled(true);
                button[a][b].addActionListener(this);

                img[a][b] = pos.getImg(a, b);
                button[a][b].setIcon(new ImageIcon(img[a][b]));

                panel.add(button[a][b]);
            }
        }
        panel.revalidate();
        panel.setVisible(true);

        add(panel);
        setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {

                // First click: highlight the cell and remember its position.
                if (e.getSource() == button[a][b] && hadClicked == false) {

                    button[a][b].setBorder(coloredBorder);
                    hadClicked = true;

                    holdA = a;
                    holdB = b;

                    // Only 3 by 3 levels limit the second pick. On larger grids any two cells can
                    // be swapped.
                    if (size == 3) {
                        setButtonStatus(a, b);
                    }
                } else if (e.getSource() == button[a][b] && hadClicked == true) {
                    button[a][b].setBorder(coloredBorder);
                    // Second click: images and numbers are swapped together so that arr keeps
                    // describing what the buttons show. Clicking the same cell twice swaps it with
                    // itself and changes nothing.
                    swapButtonImages(a, b);
                    button[a][b].setIcon(new ImageIcon(img[a][b]));
                    button[holdA][holdB].setIcon(new ImageIcon(img[holdA][holdB]));

                    hadClicked = false;

                    int temp = arr[holdA][holdB];
                    arr[holdA][holdB] = arr[a][b];
                    arr[a][b] = temp;

                    // Clears the highlight and re-enables any buttons that setButtonStatus turned
                    // off.
                    resetButton();

                    if (checkPuzzle(arr, size) == 1) {
                        endGame(1);
                    }
                }
            }
        }
    }

    private void initArray(int[][] arr) {
        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {
                arr[a][b] = pos.getPos(level, a, b);
            }
        }
    }

    private void swapButtonImages(int a, int b) {
        Image temp = img[a][b];
        img[a][b] = img[holdA][holdB];
        img[holdA][holdB] = temp;
    }

    private void setButtonStatus(int a, int b) {
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {

                // disable everything except the clicked row and the cells directly above and below
                if ((i != a - 1 && i != a && i != a + 1)
                        || (i == a - 1 && j != b)
                        || (i == a + 1 && j != b)) {

                    button[i][j].setEnabled(false);

                    // Setting the disabled icon as well keeps the picture shown instead of Swing's
                    // greyed version.
                    button[i][j].setIcon(new ImageIcon(img[i][j]));
                    button[i][j].setDisabledIcon(new ImageIcon(img[i][j]));
                }
            }
        }
    }

    private void resetButton() {
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                button[i][j].setEnabled(true);
                button[i][j].setBorder(plainBorder);
            }
        }
    }

    /**
     * Counts cells holding their row-major number a * size + b + 1 and returns 1 only when all
     * size * size cells do. For size 3 the solved grid reads 1 2 3 / 4 5 6 / 7 8 9.
     */
    private int checkPuzzle(int arr[][], int size) {
        int count = 0;
        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {
                if (arr[a][b] == a * size + b + 1) {
                    count++;
                }
            }
        }

        if (count == size * size) {
            return 1;
        }
        return 0;
    }

    /**
     * Called to start each level, including the first after newGame. For example, level 10 gives
     * size 5, row 2, col 2. Level 20 falls in the 17 to 24 range with row 3 and col 4, then
     * becomes size 3 as a multiple of 4. Past level 40 no branch matches, so size, row and col
     * keep their last values.
     */
    public void setInt() {

        level++;

        if (level < 9) {
            size = 3;
            row = 1;
            col = level;
        } else if (level > 8 && level < 17) {
            size = 5;
            row = 2;
            col = level - 8;
        } else if (level > 16 && level < 25) {
            size = 6;
            row = 3;
            col = level - 16;
        } else if (level > 24 && level < 33) {
            size = 6;
            row = 4;
            col = level - 24;
        } else if (level > 32 && level < 41) {
            size = 6;
            row = 5;
            col = level - 32;
        }

        if (level % 4 == 0) {
            size = 3;
        }

        // With no layout manager, the inner panel keeps the 600 by 600 size that init gives it.
        setLayout(null);

        // initArray reads the level and size set above, so it has to follow them.
        initArray(arr);
        init();

    }

    /**
     * Sets level to 0 so the next setInt starts at level 1, and hides this panel and the face.
     */
    public void newGame() {
        level = 0;
        resetButton();
        panel.setVisible(false);
        setVisible(false);
        pos.resetImgArr();
        face.label.setVisible(false);
        face.resetLevel(0);
        face.setVisible(false);
        remove(panel);
    }

    /**
     * Disables the buttons, since a disabled JButton fires no action, so a finished grid takes no
     * more clicks.
     */
    private void resetAll() {
        for (int a = 0; a < size; a++) {
            for (int b = 0; b < size; b++) {
                button[a][b].setEnabled(false);
                img[a][b] = null;
                arr[a][b] = 0;
            }
        }
    }

    public void endGame(int status) {
        
        // Solving a level that is a multiple of 4 earns a life. A status of 0 never does.
        if (level % 4 == 0 && status != 0) {
            game.addLife();
        }

        resetAll();
        pos.resetImgArr();
        setVisible(false);    
        face.label.setVisible(false);
        panel.setVisible(false);
        
        // The level just before a multiple of 4, such as 3 or 7, ends with game.playBonus instead
        // of setSet and pause.
        if ((level + 1) % 4 == 0) {
            game.playBonus();
        } else {
            game.setSet();
            game.pause();
        }
    }
}
