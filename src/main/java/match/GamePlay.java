/*
 * Runs the matching grid for one set: a board of distinct random pictures on the left and a short
 * list of names to find on the right. setLevel picks the grid size and quotas, and init rebuilds
 * both panels. Each correct click replaces the found picture, refills that name slot from the
 * level's list and counts toward the level quota. Reaching the quota disables the board and calls
 * back into the controller for money, extra time and the puzzle. A wrong click costs time.
 */
package match;

import controller.Controller;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import music.CoralineMusic;

public class GamePlay extends JPanel
{
	private JPanel leftPanel, rightPanel; //左、右
	/**
	 * count is shared between methods: setList leaves it at limit, and the click handler then uses
	 * it as the index of the next name to bring in. click counts correct finds in this grid.
	 */
	private int rows, cols, level, limit, count, toFind, fontSize, click;
	private JButton[][] buttons = new JButton[8][8];
	public JLabel[] itemLabel = new JLabel[40];
	private String[][] elements = new String[8][8];
	private String[] storedList = new String[40];
	private String[] showedList = new String[8];
	private String[] comparedList = new String[40];
	private int[][] checkIndex = new int[8][8];
	/**
	 * tracker marks the cells whose picture is currently named in a shown slot. checkIndex and
	 * elements hold each cell's image index and path taken from Item.
	 */
	private boolean[][] tracker = new boolean[8][8];
	Controller game;
	private Item item;
	private List lists;
	
	CoralineMusic music = new CoralineMusic();
	
	public void init(Controller game)
	{
		this.game = game;
		music.initGameMusic();
		setLayout(null);
		setSize(new Dimension(800, 600));
		// A fresh Item and List are made each set, so no image is still marked as used from the
		// previous grid.
		item = new Item();
		lists = new List();
		// The last set's name list and grid go before start adds this set's.
		removeAll();
		revalidate();
		start();
		setOpaque(false);
		setVisible(true);
	}

	public void start()//開始，叫出圖、左右的函式
	{
		lists.init();
		setList();
		setGrid();
	}

	public void setLevel(int level)
	{
		this.level = level;
		// Grids are square, from 3x3 at level 1 to 8x8 at level 5. Any other level leaves the
		// previous sizes in place.
		if (level == 1)
		{
			rows = 3; cols = 3;
			fontSize = 19;
		}
		else if (level == 2)
		{
			rows = 5; cols = 5;
			fontSize = 19;
		}
		else if (level == 3)
		{
			rows = 6; cols = 6;
			fontSize = 19;
		}
		else if (level == 4)
		{
			rows = 7; cols = 7;
			fontSize = 18;
		}
		else if (level == 5)
		{
			rows = 8; cols = 8;
			fontSize = 18;
		}
		setLimit(level);
	}

	private void setList()//設定右邊版面的表單
	{
		lists.setList(level);
		rightPanel = new JPanel();
		rightPanel.setLayout(null);
		rightPanel.setBounds(615,0,240,600);
		comparedList = lists.getList();
		storedList = lists.getFinalList();
		JPanel insidePanel  = new JPanel();
		// The name grid has rows rows and cols-2 columns, for example 3 by 1 at level 1.
		insidePanel.setLayout(new GridLayout(rows,cols-2));
		insidePanel.setBounds(0,153,190,370);
		insidePanel.setOpaque(false);
		Font font = new Font("CoralineAZ",Font.BOLD,fontSize);
		// Fills the first limit slots. The loop leaves count equal to limit for the click handler.
		for(count = 0; count < limit; count++)
		{
			itemLabel[count] = new JLabel(storedList[count]);
			itemLabel[count].setVisible(true);
			itemLabel[count].setFont(font);
			itemLabel[count].setForeground(Color.WHITE);
			itemLabel[count].revalidate();
			showedList[count] = comparedList[count];
			insidePanel.add(itemLabel[count]);
		}
		rightPanel.add(insidePanel);
		rightPanel.setOpaque(false);
		add(rightPanel);
		rightPanel.revalidate();
	}

	private void setGrid()//設定版面
	{
		leftPanel = new JPanel();
		leftPanel.setLayout(new GridLayout(rows,1));
		leftPanel.setSize(600, 600);
		try 
		{
			// Loads two more images than there are cells, so once the board is filled two pictures
			// remain free for replacements. For example, a 3x3 grid loads 11 and places 9.
			item.generateImg(rows*cols);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		ButtonListener listener = new ButtonListener();
		for (int row = 0; row < rows; row++)
		{
			for (int col = 0; col < cols; col++)
			{
				// Each draw marks its image as used, so no picture appears twice. checkIndex and
				// elements must be read right after the draw, because Item reports only the latest
				// one.
				buttons[row][col] = new JButton(item.getImage(rows*cols));//表示getRandom的圖
				buttons[row][col].setVisible(true);
				buttons[row][col].setEnabled(true);
				buttons[row][col].setBorder(null);
				buttons[row][col].setContentAreaFilled(false);
				buttons[row][col].setOpaque(false);
				buttons[row][col].addActionListener(listener);
				leftPanel.add(buttons[row][col]);
				checkIndex[row][col] = item.getIndex();
				elements[row][col] = item.getPath();
				tracker[row][col] = false;
			}
		}
		compare();
		add(leftPanel);
		leftPanel.setOpaque(false);
		leftPanel.setVisible(true);
		leftPanel.revalidate();
	}

	private void compare()
	{
		for (int row = 0; row < rows; row++)
		{
			for (int col = 0; col < cols; col++)
			{
				for (int slot = 0; slot < limit; slot++)
				{
					// Matches by reference (==), so a cell counts only when its path is the same
					// String object as the slot entry. This loop only sets marks; the click
					// handler clears the mark of a found cell.
					if (elements[row][col] == showedList[slot])
					{
						tracker[row][col] = true;
					}
				}
			}
		}
	}

	/**
	 * limit is how many names are shown at once. toFind is how many must be found to clear the
	 * level. Example: level 2 shows 5 names and needs 20 finds.
	 */
	public void setLimit(int level)
	{
		if (level == 1)
		{
			limit = 3;
			toFind = 9;
		}
		else if (level == 2)
		{
			limit = 5;
			toFind = 20;
		}
		else if (level == 3)
		{
			limit = 6;
			toFind = 30;
		}
		else if (level == 4)
		{
			limit = 7;
			toFind = 35;
		}
		else if (level == 5)
		{
			limit = 8;
			toFind = 40;
		}

	}

	public class ButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			for (int row = 0; row < rows; row++)
			{
				for (int col = 0; col < cols; col++)
				{
					if (ae.getSource() == buttons[row][col])
					{
						// Unmarked cells are misses: they play the wrong sound and cost time.
						if (tracker[row][col])
						{
							for (int slot = 0; slot < limit; slot++)
							{
								if (elements[row][col] == showedList[slot])
								{
									music.playGameMusic("check");
									click++;
									// Refills the freed slot with the next name until toFind names
									// have been used, then blanks it.
									if (count < toFind)
									{
										showedList[slot] = comparedList[count];
										itemLabel[slot].setText(storedList[count]);
									}
									else
									{
										showedList[slot] = null;
										itemLabel[slot].setText(showedList[slot]);
									}
									count++;
								}
							}
							// The replacement is drawn before the old image is released, so it
							// comes from the two free pictures and never repeats the one just
							// found. The new index and path are then recorded and the marks
							// rebuilt.
							buttons[row][col].setIcon(item.getImage(rows*cols+2));
							item.setChecker(checkIndex[row][col]);
							tracker[row][col] = false;
							checkIndex[row][col] = item.getIndex();
							elements[row][col] = item.getPath();
							compare();
							// click reaches toFind only after every name has been found, which
							// ends this grid.
							if (click == toFind)
							{
								updateLevel();
								click = 0;
							}
						}
						else
						{
							music.playGameMusic("wrong");
							game.minusTime();
						}
					}
				}
			}
		}
	}

	public void updateLevel()
	{
		for (int row = 0; row < rows; row++)
		{
			for (int col = 0; col < cols; col++)
			{
				// Hides and disables the board so it takes no clicks while the puzzle runs.
				buttons[row][col].setEnabled(false);
				buttons[row][col].setVisible(false);
			}
		}
		game.addMoney();
		game.buffer();
		game.playPuzzle();
		revalidate();
	}
	public void over()
	{
		// Resets the find counter. count needs no reset here because setList sets it again.
		click = 0;
		setVisible(false);
		rightPanel.setVisible(false);
		leftPanel.setVisible(false);
		remove(this);
		revalidate();
	}
}
