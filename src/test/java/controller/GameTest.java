/*
 * Plays the whole game through its Swing components: each test starts it with GameFrame.main,
 * walks the component tree to find the frame, the card container and the Controller card, then
 * acts through menu mouse events and doClick on real buttons, all run on the event dispatch
 * thread. Checks read the visible card, label texts, icon descriptions and the clock labels,
 * polling with await wherever the timer thread changes them. A Position and a locally initialised
 * match.List predict puzzle layouts and name-to-picture paths; the puzzles counter must be raised
 * before board() is read. Exceptions from any thread are recorded and fail the test at teardown.
 */
package controller;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import match.Item;
import menu.Help;
import menu.Menu;
import model.ImageLoader;
import model.Life;
import model.Lose;
import model.TimerThread;
import model.Win;
import puzzle.Position;

/**
 * Plays the game as GameFrame.main joins it, under Xvfb: mouse events on the menu, clicks on the
 * real buttons, and the labels that a player reads.
 */
public class GameTest {
    private GameFrame applet;
    private Container cards;
    private Controller game;
    /**
     * path() looks names up in this list by index, and the tests compare its final list with the
     * names the game shows, so its order has to match the game's.
     */
    private match.List list = new match.List();
    private Position position = new Position();
    private int puzzles; // puzzles opened since the game began, as Puzzle counts them
    /**
     * Volatile because the handler writes it on whichever thread threw, while close() reads it on
     * the test thread.
     */
    private volatile Throwable uncaught;

    @Before
    public void start() throws Exception {
        // Installed before the game starts, so failures on the event thread or the timer thread
        // are caught too.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught = e);
        new Life(null).setLife(); // the count is static, and an earlier test may end mid-game
        list.init();
        list.setList(5);
        // MouseEvent's class setup takes the toolkit's lock; done before a window shows, it cannot
        // deadlock with the toolkit thread making the window's own first mouse event.
        MouseEvent.getMouseModifiersText(0);
        // Frames from earlier tests are disposed in close() and so are no longer displayable; the
        // search result from the last displayable frame is kept.
        GameFrame.main(new String[0]);
        for (Frame frame : Frame.getFrames())
            if (frame.isDisplayable())
                applet = find(frame, GameFrame.class);
        // The first child of the GameFramePanel holds the cards; shown() and menu() read its
        // children.
        cards = (Container) find(applet, GameFrame.GameFramePanel.class).getComponent(0);
        game = find(cards, Controller.class);
    }

    @After
    public void close() throws Exception {
        // Only a test that pressed play has a timer thread to stop.
        if (game.timerThread != null)
            game.timerThread.stop();
        // Disposing the window makes its frame undisplayable, so the next start() skips it.
        onEdt(() -> SwingUtilities.getWindowAncestor(applet).dispose());
        // Checked last, so exceptions raised while stopping and disposing are reported as well.
        assertNull("uncaught exception", uncaught);
    }

    /** Job 1. */
    @Test
    public void startOpensTheMenu() {
        assertTrue(applet.isShowing());
        assertEquals(new Dimension(850, 600), applet.getSize());
        assertTrue(shown() instanceof Menu);
    }

    /** Job 2. */
    @Test
    public void hoverShowsThatAreasPicture() throws Exception {
        Container menu = (Container) shown();
        // Points pair by index with the expected pictures; the last point, (600, 100), expects the
        // menu background picture.
        int[][] points = {{260, 250}, {340, 300}, {200, 300}, {600, 100}};
        String[] pictures = {"/playbutton.png", "/helpButton.png", "/exitButton.png", "/MenuPic.jpg"};
        for (int i = 0; i < points.length; i++) {
            menu(MouseEvent.MOUSE_MOVED, points[i][0], points[i][1]);
            Container top = null;
            // Exactly one child may be visible: a second visible one fails the assert, and none
            // leaves top null.
            for (Component area : menu.getComponents())
                if (area.isVisible()) {
                    assertNull("one picture at a time", top);
                    top = (Container) area;
                }
            assertTrue(picture(top.getComponent(0)).endsWith(pictures[i]));
        }
    }

    /** Job 3. */
    @Test
    public void helpOpensAndItsBackButtonReturns() throws Exception {
        menuClick(340, 300);
        assertTrue(shown() instanceof Help);
        click(find((Container) shown(), JButton.class));
        assertTrue(shown() instanceof Menu);
    }

    /** Job 5. */
    @Test
    public void playOpensTheFirstRound() throws Exception {
        play();
        assertSame(game, shown());
        await("2:59", () -> game.minuteLabel.getText().equals("2:") && game.secLabel.getText().equals("59"));
        assertEquals("$10", label("$").getText());
        assertEquals("Level 1", label("Level").getText());
        for (int i = 0; i < 3; i++)
            assertTrue(game.lifeLabel[i].isVisible() && picture(game.lifeLabel[i]).endsWith("/life.png"));
        // The fourth life label carries the bonus-life text, which is empty at the start.
        assertEquals("", game.lifeLabel[3].getText());
        assertEquals(3, names().size());
        assertEquals(9, grid().length);
    }

    /** Job 6. */
    @Test
    public void matchRoundSwapsFoundNamesChargesWrongClicksAndPaysAtTheEnd() throws Exception {
        play();
        // A wrong click costs four seconds and nextTick waits one more tick, so 2:55 (175) becomes
        // 2:50 (170).
        int before = nextTick();
        click(wrongCell());
        assertEquals(before - 5, nextTick());

        String name = names().get(0);
        JButton cell = cellOf(name);
        String picture = picture(cell);
        click(cell);
        // A found name is replaced in the list by the fourth entry of the final list, and its cell
        // gets a new picture.
        assertEquals(list.getFinalList()[3], names().get(0));
        assertNotEquals(picture, picture(cell));

        before = nextTick();
        findAll();
        // Clearing the round adds ten seconds, less the tick nextTick waits for: 170 becomes 179.
        assertEquals(before + 9, nextTick());
        // The round pays $20, taking money from 10 to 30.
        assertEquals(30, money());
        assertTrue(tile(0, 0).isShowing());
    }

    /** Job 7. */
    @Test
    public void puzzleSwapsSelectedTilesAndSolvedStartsTheNextSet() throws Exception {
        play();
        findAll();
        // Raised before board(), so position.getPos reads this puzzle's layout.
        puzzles++;
        int[][] board = board();
        click(tile(0, 0));
        assertEquals(Color.YELLOW, ((LineBorder) tile(0, 0).getBorder()).getLineColor());
        // With (0,0) selected, every tile on its row and the one directly below are enabled;
        // diagonal tiles and those two rows down are not.
        assertTrue(tile(0, 2).isEnabled() && tile(1, 0).isEnabled());
        assertFalse(tile(1, 1).isEnabled() || tile(2, 0).isEnabled());
        Image first = image(0, 0), second = image(0, 1);
        click(tile(0, 1));
        // The tiles exchange the very Image objects, not copies.
        assertSame(second, image(0, 0));
        assertSame(first, image(0, 1));
        // Keeps the test's board in step with the swap made on screen.
        int moved = board[0][0];
        board[0][0] = board[0][1];
        board[0][1] = moved;

        solve(board);
        assertFalse(tile(0, 0).isShowing());
        assertTrue(grid()[0].isShowing());
        await("2:59 again", () -> game.minuteLabel.getText().equals("2:") && game.secLabel.getText().equals("59"));
    }

    /** Job 8. */
    @Test
    public void bonusAfterThreePuzzlesGivesALifeUnlessItsTimeRunsOut() throws Exception {
        play();
        for (int set = 0; set < 3; set++)
            round();
        assertTrue(bonus().isVisible());
        await("bonus clock", () -> game.minuteLabel.getText().equals("1:"));
        puzzles++;
        solve(board());
        assertEquals("+1", game.lifeLabel[3].getText());
        assertFalse(bonus().isVisible());

        for (int set = 0; set < 3; set++)
            round();
        assertTrue(bonus().isVisible());
        puzzles++;
        // Fifteen minusTime calls take one minute off, moving the bonus clock to its last minute.
        for (int i = 0; i < 15; i++)
            game.minusTime(); // the bonus clock runs down as it would in a minute's wait
        await("the bonus's last minute", () -> game.minuteLabel.getText().equals("0:"));
        // Fifteen more run the bonus clock out, so the bonus is lost and the next set starts.
        for (int i = 0; i < 15; i++)
            game.minusTime();
        await("the next set", () -> grid().length > 0 && grid()[0].isShowing());
        assertFalse(tile(0, 0).isShowing() || bonus().isVisible());
        // The earlier +1 stays; the missed bonus adds nothing.
        assertEquals("+1", game.lifeLabel[3].getText());
    }

    /** Job 9. */
    @Test
    public void buyTakesFiveDollarsForTenSecondsUntilMoneyRunsOut() throws Exception {
        play();
        AbstractButton buy = null;
        // The buy button is known only by its icon's description.
        for (AbstractButton b : all(game, AbstractButton.class))
            if (b.getIcon() != null && picture(b).endsWith("/buy.png"))
                buy = b;
        int before = nextTick();
        click(buy);
        assertEquals(before + 9, nextTick());
        // Money starts at $10 and each buy takes $5: 10, 5, then 0.
        assertEquals(5, money());
        click(buy);
        assertEquals(0, money());
        before = nextTick();
        click(buy);
        // With no money the third buy adds no time, so the clock moves only by its one tick.
        assertEquals(before - 1, nextTick());
        assertEquals(0, money());
    }

    /** Job 10. */
    @Test
    public void clockAtZeroCostsALifeAndTheLastTenSecondsCountDown() throws Exception {
        play();
        // Picked once: a cell whose picture matches no listed name stays wrong for the whole test.
        JButton wrong = wrongCell();
        for (String minute : new String[] {"1:", "0:"}) {
            await("a fresh minute", () -> game.secLabel.getText().equals("59"));
            // Fifteen wrong clicks at four seconds each take away sixty seconds, so 2:59 becomes
            // 1:59 and then 0:59.
            for (int i = 0; i < 15; i++)
                click(wrong); // four seconds each: a minute's worth
            await(minute, () -> game.minuteLabel.getText().equals(minute) && game.secLabel.getText().equals("59"));
        }
        // Forty-eight seconds more take 0:59 down to 0:11, and the next ticks reach the last ten
        // seconds.
        for (int i = 0; i < 12; i++)
            click(wrong);
        // countdown is private, so it is read by reflection; get() turns the checked exception
        // into an AssertionError so it can be called inside the lambda.
        Field countdown = TimerThread.class.getDeclaredField("countdown");
        countdown.setAccessible(true);
        await("countdown sound", () -> get(countdown, game.timerThread).equals(true));
        assertTrue(game.lifeLabel[2].isVisible());
        // Twelve more seconds empty the clock, which takes away the third life.
        for (int i = 0; i < 3; i++)
            click(wrong);
        await("a life lost", () -> !game.lifeLabel[2].isVisible());
        assertTrue(game.lifeLabel[1].isVisible());
        await("clock restarts", () -> game.minuteLabel.getText().equals("1:") && game.secLabel.getText().equals("59"));
    }

    /** Jobs 11 and 12, and a win's timer thread ends. */
    @Test
    public void sixSetsALevelThroughFiveGridsThenTheWinCard() throws Exception {
        play();
        int[] sides = {3, 5, 6, 7, 8};
        // Six sets on each of five levels, thirty in all; the grid holds side squared cells, so
        // level 3 shows 36.
        for (int level = 1; level <= 5; level++)
            for (int set = 1; set <= 6; set++) {
                assertEquals(level, level());
                assertEquals(sides[level - 1] * sides[level - 1], grid().length);
                playSet();
            }
        assertTrue(shown() instanceof Win);
        assertTimerEnds();
        click(find((Container) shown(), JButton.class));
        await("menu", () -> shown() instanceof Menu);
        freshGame();
    }

    /** Job 13, and a lost game's timer thread ends. */
    @Test
    public void losingInTheFirstRoundThenPlayingAgainStartsAFreshGame() throws Exception {
        play();
        JButton wrong = wrongCell();
        // Each pass spends a minute in wrong clicks; sec is read before the clicks, so any change
        // of the second label, or the Lose card, ends the wait.
        while (!(shown() instanceof Lose)) {
            String sec = game.secLabel.getText();
            for (int i = 0; i < 15; i++)
                click(wrong);
            await("a minute lost", () -> shown() instanceof Lose || !game.secLabel.getText().equals(sec));
        }
        assertTimerEnds();
        click(find((Container) shown(), JButton.class));
        await("menu", () -> shown() instanceof Menu);
        freshGame();
        // After the reset, six sets still end level 1 and the seventh puzzle belongs to level 2,
        // which also shows that puzzles = 0 matches the new game's own count.
        for (int set = 1; set <= 6; set++) {
            assertEquals(1, level());
            playSet();
        }
        assertEquals(2, level());
    }

    /** Job 16. */
    @Test
    public void imageLoaderLoadsEveryPicture() throws Exception {
        Item item = new Item();
        item.generateImg(65);
        for (int i = 0; i < 67; i++)
            assertTrue(item.getImage(67).getIconWidth() > 0);
        ImageLoader loader = new ImageLoader();
        for (String name : new String[] {"/bg.jpg", "/MenuPic.jpg", "/playbutton.png", "/helpButton.png",
                "/exitButton.png", "/instruct.jpg", "/win.jpg", "/lose.jpg", "/life.png", "/buy.png", "/buy2.png",
                "/bonus.png", "/quit.png", "/menu.png", "/menu2.png"})
            assertTrue(name, loader.loadImage(name).getIconWidth() > 0);
        // The two sheet images are 4800 and 1200 pixels wide.
        assertEquals(4800, loader.loadBufferedImage("/puzzles.png").getWidth());
        assertEquals(1200, loader.loadBufferedImage("/origPuzzle.png").getWidth());
    }

    private void freshGame() throws Exception {
        play();
        // Position layouts are indexed by puzzles opened in this game, so the count starts over
        // with the new game.
        puzzles = 0;
        assertEquals(1, level());
        assertEquals(10, money());
        assertEquals(9, grid().length);
        for (int i = 0; i < 3; i++)
            assertTrue(game.lifeLabel[i].isVisible());
        assertEquals("", game.lifeLabel[3].getText());
    }

    private void assertTimerEnds() throws Exception {
        // thread is private inside TimerThread and is read by reflection; join allows up to three
        // seconds for it to end.
        Field field = TimerThread.class.getDeclaredField("thread");
        field.setAccessible(true);
        Thread thread = (Thread) field.get(game.timerThread);
        thread.join(3000);
        assertFalse("timer thread still runs", thread.isAlive());
    }

    private void play() throws Exception {
        // (260, 250) is the point where the hover test shows the play button's picture.
        menuClick(260, 250);
    }

    private void playSet() throws Exception {
        round();
        // The bonus puzzle follows some sets only, and its puzzle counts toward puzzles like any
        // other.
        if (bonus().isVisible()) {
            puzzles++;
            solve(board());
        }
    }

    private void round() throws Exception {
        findAll();
        puzzles++;
        solve(board());
    }

    private void findAll() throws Exception {
        // Clicks the first listed name's cell until the grid's first cell is hidden, which marks
        // the round as cleared.
        while (grid()[0].isVisible())
            click(cellOf(names().get(0)));
    }

    /** Sorts the board, moving each tile along its row and then up its column as 3x3 allows. */
    private void solve(int[][] board) throws Exception {
        // For each target cell in reading order, finds where tile r * size + c + 1 lies, swaps it
        // along its row into column c, then moves it up one row at a time to row r; cells already
        // filled sit above and before it, so they are never disturbed. In a 3x3 board, tile 1 at
        // (2,1) goes to (2,0), then (1,0), then (0,0).
        int size = board.length;
        for (int r = 0; r < size; r++)
            for (int c = 0; c < size; c++) {
                int y = 0, x = 0;
                for (int a = 0; a < size; a++)
                    for (int b = 0; b < size; b++)
                        if (board[a][b] == r * size + c + 1) {
                            y = a;
                            x = b;
                        }
                if (x != c)
                    swap(board, y, x, y, c);
                for (; y > r; y--)
                    swap(board, y, c, y - 1, c);
            }
    }

    private void swap(int[][] board, int a, int b, int c, int d) throws Exception {
        // The first click selects and the second swaps; the board array is updated in the same way
        // afterwards.
        click(tile(a, b));
        click(tile(c, d));
        int moved = board[a][b];
        board[a][b] = board[c][d];
        board[c][d] = moved;
    }

    private int[][] board() {
        // The tile panel is square, so 9 tiles give a 3x3 board.
        int size = (int) Math.sqrt(tiles().getComponentCount());
        int[][] board = new int[size][size];
        for (int a = 0; a < size; a++)
            for (int b = 0; b < size; b++)
                board[a][b] = position.getPos(puzzles, a, b);
        return board;
    }

    private Container tiles() {
        // The newest tile panel is the puzzle panel's last child.
        return (Container) game.puzzle.getComponent(game.puzzle.getComponentCount() - 1);
    }

    private JButton tile(int a, int b) {
        Container tiles = tiles();
        // Tiles are stored row by row, so (1,2) on a 3x3 board is child 5.
        return (JButton) tiles.getComponent(a * (int) Math.sqrt(tiles.getComponentCount()) + b);
    }

    private Image image(int a, int b) {
        return ((ImageIcon) tile(a, b).getIcon()).getImage();
    }

    private JLabel bonus() {
        for (JLabel label : all(game, JLabel.class))
            if (label.getIcon() != null && picture(label).endsWith("/bonus.png"))
                return label;
        return null;
    }

    /** The newest grid: GamePlay adds a name list and then a grid for every set. */
    private JButton[] grid() {
        Container grid = (Container) game.gamePlay.getComponent(game.gamePlay.getComponentCount() - 1);
        return all(grid, JButton.class).toArray(new JButton[0]);
    }

    private ArrayList<String> names() {
        // The name list is added just before its grid, so it is the second-last child.
        Container names = (Container) game.gamePlay.getComponent(game.gamePlay.getComponentCount() - 2);
        ArrayList<String> shown = new ArrayList<>();
        for (JLabel label : all(names, JLabel.class))
            if (label.getText() != null)
                shown.add(label.getText());
        return shown;
    }

    private String path(String name) {
        // Searches the first 40 entries; the path sits at the same index in getList as the name in
        // getFinalList.
        for (int i = 0; i < 40; i++)
            if (list.getFinalList()[i].equals(name))
                return list.getList()[i];
        return null;
    }

    private JButton cellOf(String name) {
        for (JButton cell : grid())
            if (picture(cell).endsWith(path(name)))
                return cell;
        return null;
    }

    /**
     * A cell whose picture matches no listed name; null if every cell is listed.
     */
    private JButton wrongCell() {
        for (JButton cell : grid()) {
            boolean listed = false;
            for (String name : names())
                listed |= picture(cell).endsWith(path(name));
            if (!listed)
                return cell;
        }
        return null;
    }

    private int level() {
        // Non-digits are stripped, so "Level 1" gives 1 and "$10" gives 10.
        return Integer.parseInt(label("Level").getText().replaceAll("\\D", ""));
    }

    private int money() {
        return Integer.parseInt(label("$").getText().replaceAll("\\D", ""));
    }

    private JLabel label(String start) {
        for (JLabel label : all(game, JLabel.class))
            if (label.getText() != null && label.getText().startsWith(start))
                return label;
        return null;
    }

    /** Waits for the clock's next tick and gives the time it shows, in seconds. */
    private int nextTick() throws Exception {
        // The text is read before waiting; once it changes, "1:" and "05" give 65.
        String sec = game.secLabel.getText();
        await("a tick", () -> !game.secLabel.getText().equals(sec));
        return Integer.parseInt(game.minuteLabel.getText().replace(":", "")) * 60
                + Integer.parseInt(game.secLabel.getText());
    }

    /**
     * The first visible child of the card container is taken as the shown card.
     */
    private Component shown() {
        for (Component card : cards.getComponents())
            if (card.isVisible())
                return card;
        return null;
    }

    private void menuClick(int x, int y) throws Exception {
        // A move comes before the click, as a player's pointer would, selecting the area under the
        // point just as the hover test shows.
        menu(MouseEvent.MOUSE_MOVED, x, y);
        menu(MouseEvent.MOUSE_CLICKED, x, y);
    }

    private void menu(int id, int x, int y) throws Exception {
        Component menu = cards.getComponent(0);
        // The event goes straight to the menu card, child 0, and invokeAndWait returns only after
        // it is handled.
        onEdt(() -> menu.dispatchEvent(new MouseEvent(menu, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    private void click(AbstractButton button) throws Exception {
        // doClick(0) presses without a delay, and invokeAndWait returns once the action listeners
        // have run.
        onEdt(() -> button.doClick(0));
    }

    private static String picture(Component c) {
        ImageIcon icon = (ImageIcon) (c instanceof JLabel ? ((JLabel) c).getIcon() : ((AbstractButton) c).getIcon());
        // String.valueOf turns a null description into "null", so endsWith checks fail instead of
        // throwing.
        return String.valueOf(icon.getDescription());
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static void await(String what, BooleanSupplier ok) throws InterruptedException {
        // Polls every 10 ms for up to eight seconds, then fails with a message naming what never
        // happened.
        long end = System.currentTimeMillis() + 8000;
        while (!ok.getAsBoolean()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static <T> T find(Container root, Class<T> type) {
        ArrayList<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Depth first and parent before children, so find returns the first match in that order, or
     * null.
     */
    private static <T> ArrayList<T> all(Container root, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type));
        }
        return found;
    }
}
