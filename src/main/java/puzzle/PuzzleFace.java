/*
 * Shows one 150-pixel sprite-sheet tile chosen by a level counter. The constructor loads the
 * sheet; each init() call advances the level and swaps the label's icon.
 */
package puzzle;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import model.ImageLoader;
import model.SpriteSheet;

public class PuzzleFace extends JPanel {
	/**
	 * Static, so all panels share it, and each constructor reloads it.
	 */
	private static BufferedImage source;
	public JLabel label = new JLabel();
	private int row,col;
	/**
	 * Starts at 0, so the first init() shows level 1.
	 */
	int level = 0;
	ImageLoader loader;
	SpriteSheet sheet;
	
	public PuzzleFace(){
		
			this.setLayout(null);
	        this.setSize(new Dimension(190,340));
			this.setOpaque(false);
		
				loader = new ImageLoader();
		
		try {
			source = loader.loadBufferedImage("/origPuzzle.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		sheet = new SpriteSheet(source);
		
		
		this.add(label);
        this.revalidate();
        this.setVisible(true);
	}
	
	public void init(){

		setInt();
		label.setIcon(new ImageIcon(sheet.grabImage(col, row, 150)));
		label.setBounds(40,150,150,150);
		label.setVisible(true);
		
	}
	// Advances the level and maps it to a sprite sheet cell, eight cells per row.
	private void setInt(){
		level++;
	
		// Level 9, for example, gives row 2, column 1; past 40, row and col keep their last
		// values.
		if(level < 9)
	    {
	    	row = 1;
	    	col = level;
	    }
	    else if(level > 8 && level < 17)
	    {
	    	row = 2;
	    	col = level-8;
	    }
	    else if(level > 16 && level < 25)
		{				
	    	row = 3;
	    	col = level-16;
		}
	    else if(level > 24 && level < 33)
	    {
	    	row = 4;
	    	col = level-24;
	    }
        else if(level > 32 && level < 41)
        {
	    	row = 5;
	    	col = level-32;
        }
	}
	/**
	 * init() increments before use, so resetLevel(0) makes the next tile level 1.
	 */
	public void resetLevel(int i){
		level = i;
	}
}
