/*
 * Holds a fixed table of 67 picture paths and hands out random pictures that are not already in
 * use. generateImg loads the first num+2 images. Each getImage draw marks its index as used until
 * setChecker frees it. getIndex and getPath report the most recent draw, so callers read them
 * right after getImage.
 */
package match;

import java.io.IOException;
import java.util.Random;

import javax.swing.ImageIcon;

import model.ImageLoader;

public class Item 
{
	/**
	 * Sized for the whole path table. An 8x8 grid loads 66 of the 67 entries.
	 */
	ImageIcon[] item = new ImageIcon[67];//item圖的array
	String path [] = new String[67];//圖的path
	ImageLoader loader; //loader圖片
	Random random = new Random();
	/**
	 * An entry is true while the image at that index is on the board.
	 */
	boolean[] checker = new boolean[67];
	private int index;

	public Item()
	{
		path[0] = "/yellowRaincoat.png";
		path[1] = "/computer.png";
		path[2] = "/yellowBoots.png";
		path[3] = "/pinkApartment.png";
		path[4] = "/orangePajamas.png";
		path[5] = "/laptop.png";
		path[6] = "/eyeglass.png";
		path[7] = "/doll.png";
		path[8] = "/orangeSweater.png";
		path[9] = "/food.png";
		path[10] = "/buttonKey.png";
		path[11] = "/icecream.png";
		path[12] = "/blueSweater.png";
		path[13] = "/pinkButton.png";
		path[14] = "/blackRaincoat.png";
		path[15] = "/thread.png";
		path[16] = "/notebook.png";
		path[17] = "/piano.png";
		path[18] = "/books.png";
		path[19] = "/blackCat.png";
		path[20] = "/popcorn.png";
		path[21] = "/blackButton.png";
		path[22] = "/welcomeHomeCake.png";
		path[23] = "/octopus.png";
		path[24] = "/mermaid.png";
		path[25] = "/fruit.png";
		path[26] = "/yellowTulip.png";
		path[27] = "/grasshopper.png";
		path[28] = "/ghost.png";
		path[29] = "/marchingRat.png";
		path[30] = "/colorfulBeetle.png";
		path[31] = "/moon.png";
		path[32] = "/triangleGem.png";
		path[33] = "/ring.png";
		path[34] = "/star.png";
		path[35] = "/blueGloves.png";
		path[36] = "/snowglobe.png";
		path[37] = "/orangeGloves.png";
		path[38] = "/shake.png";
		path[39] = "/dog.png";
		path[40] = "/basketball.png";
		path[41] = "/bdayCake.png";
		path[42] = "/beetles.png";
		path[43] = "/blackGloves.png";
		path[44] = "/blackRainBoots.png";
		path[45] = "/blueBoots.png";
		path[46] = "/brownButton.png";
		path[47] = "/brownGloves.png";
		path[48] = "/candle.png";
		path[49] = "/cottonCandy.png";
		path[50] = "/garfield.png";
		path[51] = "/greenButton.png";
		path[52] = "/leatherBoots.png";
		path[53] = "/mug.png";
		path[54] = "/cap.png";
		path[55] = "/orangeButton.png";
		path[56] = "/rat.png";
		path[57] = "/redButton.png";
		path[58] = "/redRose.png";
		path[59] = "/redTulip.png";
		path[60] = "/turtle.png";
		path[61] = "/tv.png";
		path[62] = "/volleyball.png";
		path[63] = "/weddingCake.png";
		path[64] = "/yellowButton.png";
		path[65] = "/puppet.png";
		path[66] = "/redRainBoots.png";
		for(int i = 0; i < 67; i++)
			checker[i] = false;
	}
	public void generateImg(int num) throws IOException//產生圖片
	{
		loader = new ImageLoader();
		// Only the first num+2 entries are loaded, so any later draw must use a bound of at most
		// num+2.
		for(int count = 0; count < num+2; count++)
		{
			item[count] = loader.loadImage(path[count]);
		}
	}
	public ImageIcon getImage(int num)
	{
		// Keeps drawing until it hits an unused index. With 9 cells placed and a bound of 11, a
		// replacement draw lands on one of the two free indices.
		do
		{
			index = random.nextInt(num);
		}while(checker[index]);
		checker[index] = true;
		setIndex(index);
		return item[index];
	}
	public void setIndex(int index)
	{
		this.index = index;
	}
	public int getIndex()
	{
		return index;
	}
	public String getPath()
	{
		return path[index];
	}
	public void setChecker(int index)
	{
		checker[index] = false;
	}

}
