/*
 * Hosts the game either as an applet or, through main, inside a plain window, using one panel
 * whose card layout switches among the menu, help, game, win and lose screens. Screens are
 * registered under those names and shown with Switch. Switching to "game" also starts the
 * controller's timer, lives and first set.
 */
package controller;

import java.awt.CardLayout;
import java.awt.Dimension;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

import menu.Help;
import menu.Menu;

import model.Lose;
import model.Win;

import music.CoralineMusic;

public class GameFrame extends JApplet
{
	/**
	 * Does the applet viewer's part: one window holding the applet at its 850x600 size.
	 */
	public static void main(String[] args)
	{
		JFrame window = new JFrame();
		GameFrame applet = new GameFrame();
		applet.setPreferredSize(new Dimension(850, 600));
		window.add(applet);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.pack();
		applet.init();
		applet.start();
		window.setVisible(true);
	}

	public void init()
	{
		getContentPane().add(new GameFramePanel());
		// Menu music starts once, when the applet is initialised.
		new CoralineMusic().menuMusic();
	}
	
	public class GameFramePanel extends JPanel
	{
		private Menu menu;
		private Help help;
		private Controller game;
		private Win win;
		private Lose lose;
		private JPanel panel;
		private CardLayout layout;
		
		/**
		 * Every screen is built up front, and each one receives this panel so it can call Switch.
		 */
		public GameFramePanel()
		{
			setLayout(null);
			layout = new CardLayout();
			menu = new Menu(this);
			menu.setBounds(0, 0, 850, 600);
			menu.setFocusable(false);
			help = new Help(this);
			help.setBounds(0, 0, 850, 600);
			game = new Controller(this);
			game.setBounds(0, 0, 850, 600);
			win = new Win(this);
			win.setBounds(0, 0, 850, 600);
			lose = new Lose(this);
			lose.setBounds(0, 0, 850, 640);
			panel = new JPanel();
			panel.setOpaque(false);
			panel.setBounds(0, 0, 850, 600);
			panel.setLayout(layout);
			panel.add(menu, "menu");
			panel.add(help, "help");
			panel.add(game, "game");
			panel.add(win, "win");
			panel.add(lose, "lose");
			add(panel);
			setVisible(true);
			revalidate();
		}
		
		public void Switch(String str)
		{
			layout.show(panel, str);
			// Each switch to "game" calls start again, which makes a new timer thread and a new
			// life row.
			if (str.equals("game"))
			{
				game.start();
			}
		}

	}

}
