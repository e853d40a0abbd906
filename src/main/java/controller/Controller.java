/*
 * Runs one game session on a null-layout panel. It stacks the matching grid, a puzzle with its
 * preview, and the money, life, level and time displays over a background, and routes game events
 * between them. Switching the frame to "game" calls start, which launches a TimerThread, builds
 * the life row and enters the first set. GamePlay calls back into addMoney, buffer, playPuzzle and
 * minusTime as play proceeds. Lives, money, level and set are kept here, and gameOver resets them
 * before handing the frame to the win or lose card.
 */
package controller;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import match.GamePlay;

import model.ImageLoader;
import model.Life;
import model.TimerThread;

import music.CoralineMusic;

import puzzle.Puzzle;
import puzzle.PuzzleFace;

public class Controller extends JPanel implements ActionListener
{
	private ImageIcon bg, lifeIcon, buyIcon, buyIcon2, bonusIcon,quitIcon;
	private JLabel bgLabel, bonusLabel, moneyLabel, levelLabel;
	private JButton quitButton, moneyButton;
	/**
	 * Starts at 10 and gameOver puts it back to 10. Each cleared grid adds 20 and each purchase
	 * takes 5.
	 */
	private int moneyCount = 10;
	private JPanel lifePanel,moneyPanel;
	private Font font, timeFont;
	/**
	 * level runs from 1 to 5 during play, and reaching 6 ends the game as a win. set counts sets
	 * within the level and is 0 only before the first setSet.
	 */
	private int level = 1;
	private  int set = 0;
	/**
	 * Slots 0 to 2 hold life icons. Slot 3 is a text label that shows lives above three as "+n".
	 */
	public JLabel[] lifeLabel = new JLabel[4];
	public JLabel minuteLabel;
	public JLabel secLabel;
	GameFrame.GameFramePanel frame;
	GamePlay gamePlay;
	TimerThread timerThread;
	Puzzle puzzle;
	PuzzleFace face;
	Life life;
	ImageLoader loader;
	CoralineMusic music = new CoralineMusic();

	public Controller(GameFrame.GameFramePanel gameFramePanel)
	{
		frame = gameFramePanel;
		music.initSoundEffects();
		setLayout(null);
		setFocusable(true);
		// Asks for keyboard focus whenever this panel becomes visible, such as when the card
		// layout shows it.
		addComponentListener(new ComponentAdapter() 
		{
			public void componentShown(ComponentEvent e) 
			{
				requestFocusInWindow();
			}
		});
		loader = new ImageLoader();
	    bg = new ImageIcon(getClass().getResource("/bg.jpg"));//放背景

	    bgLabel = new JLabel(bg);
		bgLabel.setBounds(0,0,850,600);
		face = new PuzzleFace();
		face.setBounds(625, 50, 190, 340);
		gamePlay = new GamePlay();
		// Hands this controller to GamePlay, which calls back into it for money, time and the
		// puzzle when a grid is cleared or a cell is missed.
		gamePlay.init(this);
		gamePlay.setBounds(25, 0, 825, 600);
		gamePlay.setVisible(true);
		gamePlay.setFocusable(true);
		puzzle = new Puzzle(this, face);
		puzzle.setBounds(25, 0, 600, 600);
		puzzle.setOpaque(false);
		// If any image fails to load, the trace is printed and that icon stays null, so the label
		// or button using it is built without an image.
		try {
			lifeIcon = loader.loadImage("/life.png");
			buyIcon = loader.loadImage("/buy.png");
			buyIcon2 = loader.loadImage("/buy2.png");
			bonusIcon = loader.loadImage("/bonus.png");
			quitIcon = loader.loadImage("/quit.png");

		} catch (IOException e) {
			e.printStackTrace();
		}
		//設置關卡的textfield
		levelLabel = new JLabel("Level "+level);
		levelLabel.setBounds(670,125,190,30);
		levelLabel.setFont(new Font("Berni Bold",Font.BOLD,40));
		levelLabel.setForeground(Color.WHITE);
		levelLabel.setVisible(true);
		//匹配階段，解完一題有獎勵互動
		bonusLabel = new JLabel(bonusIcon);
		bonusLabel.setBounds(650,300,175,176);
		bonusLabel.setVisible(false);
		//結束break鈕
		quitButton = new JButton(quitIcon);
		quitButton.setBounds(680,525,107,75);
		quitButton.setContentAreaFilled(false);
		quitButton.setBorder(null);
		quitButton.addActionListener(this);
		//秒數textfield
		timeFont = new Font("Berni Bold",Font.BOLD,30);
		minuteLabel 	= new JLabel("");
		minuteLabel.setBounds(710,0, 35, 50);
		minuteLabel.setFont(timeFont);
		minuteLabel.setForeground(Color.WHITE);
		secLabel 	= new JLabel("");
		secLabel.setBounds(740,0, 50, 50);
		secLabel.setFont(timeFont);
		secLabel.setForeground(Color.WHITE);
		//加時間鈕
		font = new Font("Berni Bold", Font.BOLD, 15);
		moneyPanel = new JPanel();
		moneyPanel.setBounds(640, 82, 190, 40);
		moneyPanel.setOpaque(false);
		moneyPanel.setLayout(new GridLayout());
		moneyLabel = new JLabel("$"+moneyCount);
		moneyLabel.setForeground(Color.WHITE);
		moneyLabel.setFont(timeFont);
		moneyPanel.add(moneyLabel);
		moneyButton = new JButton(buyIcon);
		moneyButton.setRolloverIcon(buyIcon2);
		moneyButton.setForeground(Color.WHITE);
		moneyButton.setContentAreaFilled(false);
		moneyButton.setFont(font);
		moneyButton.addActionListener(this);
		moneyPanel.add(moneyButton);
		//加到panel裡
		add(levelLabel);
		add(quitButton);
		add(minuteLabel);
		add(secLabel);
		add(face);
		add(puzzle);
		add(bonusLabel);
		// The money panel lives inside the background label, so its bounds are relative to that
		// label, which sits at this panel's origin.
		bgLabel.add(moneyPanel);
		add(gamePlay);
		add(bgLabel);
		setVisible(true);
		validate();
	}
	public void start()
	{
		// The timer must exist before setSet stops its countdown. showLife runs before setSet
		// because setSet revalidates lifePanel. A new thread is made on every start.
		timerThread = new TimerThread(this);
		timerThread.start();
		showLife();
		setSet();
	}
	//顯示目前有幾條命
	private void showLife()
	{
		lifePanel = new JPanel();
		lifePanel.setLayout(new GridLayout(1,4));
		lifePanel.setBounds(640, 41, 190, 40);
		lifePanel.setOpaque(false);
		life = new Life(this);
		int count;
		// The loop leaves count at 3, so the text label below fills the fourth slot.
		for(count = 0; count < 3;count++)
		{
			lifeLabel[count] = new JLabel(lifeIcon);
			lifePanel.add(lifeLabel[count]);
			lifeLabel[count].setVisible(true);
		}
		lifeLabel[count] = new JLabel("");
		lifeLabel[count].setFont(new Font("Berni Bold",Font.BOLD,25));
		lifeLabel[count].setVisible(true);
		lifeLabel[count].setForeground(Color.WHITE);
		lifePanel.add(lifeLabel[count]);
		bgLabel.add(lifePanel);
		lifePanel.setVisible(true);
		revalidate();
	}
	//設定set，set到到七後要換關
	public void setSet()
	{
		// Each call moves to the next set. Starting from set 0, the first call gives set 1. Six
		// more calls reach set 7, which becomes level 2, set 1, so each level has six sets.
		timerThread.stopCountdown();
		set++;	
		if (set == 7)
		{
			level++;
			levelLabel.setText("Level "+level);
			set = 1;
		}
		// After level 5's sixth set, the next call reaches level 6 and ends the game as a win
		// instead of building another grid.
		if (level == 6)
		{
			gameOver("win");
		}
		else
		{
			music.playGameMusic("ta da");
			bonusLabel.setVisible(false);
			// The level goes to GamePlay before init, because init builds the name list and grid
			// from the rows, columns and quotas that setLevel chooses.
			gamePlay.setLevel(level);
			gamePlay.init(this);
			lifePanel.revalidate();
			revalidate();
		}
	}
	//獎勵
	public void playBonus()
	{
		// Stops the countdown, then holds the calling thread for one second. After that the bonus
		// sound, bonus image and puzzle appear, with the timer set to 60.
		timerThread.stopCountdown();
		try 
		{
			Thread.sleep(1000);
		} 
		catch (Exception e) {}
		music.playGameMusic("bonus");
		bonusLabel.setVisible(true);
		timerThread.setTime(60);
		face.init();
		puzzle.setInt();
		puzzle.setVisible(true);
		face.setVisible(true);
		lifePanel.revalidate();
		// Re-adding the background keeps it last in the child list, so it stays painted behind the
		// rest.
		add(bgLabel);
		revalidate();
	}
	//獎勵結束
	public void stopBonus()
	{
		puzzle.endGame(0);
	}
	//開puzzle，記！被暫停
	public void playPuzzle()
	{
		// Shows the same puzzle as playBonus, but with no delay, sound, bonus image or timer
		// reset. The countdown is only stopped.
		face.init();
		puzzle.setInt();
		timerThread.stopCountdown();
		puzzle.setVisible(true);
		face.setVisible(true);
		revalidate();
	}
	public void pause()
	{
		timerThread.pause();
	}
	//加緩衝時間
	public void buffer()
	{
		// Adds time without stopping the countdown, unlike addTime below.
		timerThread.addTime();
	}
	//加一顆命，有到四條+與命數+-1
	public void addLife()
	{
		life.addLife();
		int tmpLife = life.getLife();
		// With four or more lives, the three icons stay and slot 3 shows the extra, so 5 lives
		// shows "+2". Below four, the icon at index lives-1 is shown, so going to 2 lives reveals
		// slot 1.
		if (tmpLife >= 4)
		{
			lifeLabel[3].setText("+"+(tmpLife-3));
			lifeLabel[3].setVisible(true);
		}
		else
			lifeLabel[tmpLife-1].setVisible(true);//tmpLife-1代表根據生命值顯示出來
		lifePanel.revalidate();
		// A component has one parent, so this moves lifePanel out of the background label into
		// this panel. Re-adding the background keeps it at the back.
		add(lifePanel);
		add(bgLabel);
	}
	//生命值<4就消失一個，生命值在4以上則會是+1，+2
	public void minusLife()
	{
		life.minusLife();
		int tmpLife = life.getLife();
		// Zero lives ends the game as a loss. Otherwise, dropping to 2 lives hides slot 2, and
		// dropping from 4 to 3 hides the "+n" label in slot 3.
		if (tmpLife == 0)
		{
			gameOver("lose");
		}
		else
		{
			music.playGameMusic("minusLife");
			if (tmpLife >= 4)
				lifeLabel[3].setText("+"+(tmpLife-3));
			else
				lifeLabel[tmpLife].setVisible(false);//消失一個生命值
		}
		lifePanel.revalidate();
		add(bgLabel);
		revalidate();
	}
	//加錢 +20
	public void addMoney()
	{
		moneyCount+=20;
		music.playGameMusic("buy");
		moneyLabel.setText("$ "+moneyCount);
	}
	//扣錢播放音效，並加緩衝時間 -5
	public void minusMoney()
	{
		// Each purchase costs 5 and buys time through addTime. From the starting 10, two purchases
		// reach 0, and further clicks do nothing until a cleared grid adds 20.
		if (moneyCount > 0)
		{
			moneyCount-=5;
			music.playGameMusic("buy");
			moneyLabel.setText("$ "+moneyCount);
			addTime();		
		}
	}
	public void addTime()
	{
		timerThread.stopCountdown();
		timerThread.addTime();
	}
	public void minusTime()
	{
		timerThread.minusTime();
	}

	public void actionPerformed(ActionEvent ae) 
	{
		if (ae.getSource() == moneyButton)
		{
			minusMoney();
		}
		else if (ae.getSource() == quitButton)
		{
			// The quit button ends the whole program.
			System.exit(0);
		}
	}
	//遊戲結束
	public void gameOver(String result)
	{
		// Stops the timer and shows the result card with its sound. It then resets grid, lives,
		// money, puzzle, level and set, so the next start begins at level 1, set 0. A result other
		// than "win" or "lose" shows no card but still resets.
		timerThread.stop();
		if (result.equals("win"))
		{
			frame.Switch("win");
			music.playGameMusic("win");
		}
		else if (result.equals("lose"))
		{
			frame.Switch("lose");
			music.playGameMusic("lose");
		}
		gamePlay.over();
		life.setLife();
		moneyCount = 10;
		moneyLabel.setText("$ "+moneyCount);
		puzzle.newGame();
		level = 1;
		levelLabel.setText("Level "+level);
		set = 0;
		for(int count = 0; count <3; count++)
		{
			lifeLabel[count].setVisible(false);
			lifePanel.setVisible(false);
		}
		setVisible(false);
		remove(this);
	}
}
