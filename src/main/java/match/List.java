package match;

/**
 *
 * this is the list class
 */
public class List {

    /**
     * path and hold are parallel arrays: the image at index i in path belongs to the name at index
     * i in hold. Both hold 40 entries, which is the level 5 limit.
     */
    String[] path = new String[40];
    String[] shownList = new String[40];
    //make sure while the elements in hold are same as that in path
    String[] hold = new String[40];
    String[] itemList = new String[40];
    int index;
    int count = 0;
    int listCount = 0;

    /**
     * initialize two arrays
     */
    public void init() {
        // init must run before setList, or setList copies nulls into both lists.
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

        hold[0] ="yellow raincoat";
        hold[1] ="computer";
        hold[2] ="yellow boots";
        hold[3] ="pink apartment";
        hold[4] ="orange pajamas";
        hold[5] ="laptop";
        hold[6] ="eyeglasses";
        hold[7] ="doll";
        hold[8] ="orange sweater";
        hold[9] ="food";
        hold[10] ="button key";
        hold[11] ="ice cream";
        hold[12] ="blue sweater";
        hold[13] ="pink button";
        hold[14] ="black raincoat";
        hold[15] ="thread";
        hold[16] ="notebook";
        hold[17] ="piano";
        hold[18] ="books";
        hold[19] ="black cat";
        hold[20] ="popcorn";
        hold[21] ="black button";
        hold[22] ="welcome cake";
        hold[23] ="octopus";
        hold[24] ="mermaid";
        hold[25] ="fruit";
        hold[26] ="yellow tulip";
        hold[27] ="grasshopper";
        hold[28] ="ghost";
        hold[29] ="marching rat";
        hold[30] ="colorful beetle";
        hold[31] ="moon";
        hold[32] ="triangle gem";
        hold[33] ="ring";
        hold[34] ="star";
        hold[35] ="blue gloves";
        hold[36] ="snow globe";
        hold[37] ="orange gloves";
        hold[38] ="shake";
        hold[39] ="dog";
    }

    /**
     * copy a fixed number of image paths and shown names, according to the level,
     * into the item list and the shown list.
     * @param level
     * the user's current level
     * the level of the play
     */
    public void setList(int level) {
        // A level gives how many leading entries are copied: 1 gives 9, 2 gives 20, 3 gives 30, 4
        // gives 35 and 5 gives 40. Any other level leaves limit at 0, so nothing is copied.
        int limit = 0;
        if (level == 1) {
            limit = 9;

        } else if (level == 2) {
            limit = 20;

        } else if (level == 3) {
            limit = 30;

        } else if (level == 4) {

            limit = 35;
        } else if (level == 5) {
            limit = 40;
        }
        // Only the first limit slots are written; later slots keep what an earlier call left. For
        // example setList(5) then setList(1) leaves slots 9 to 39 filled from level 5.
        for (int tmp = 0; tmp < limit; tmp++) {

            itemList[tmp] = path[tmp];
            shownList[tmp]= hold[tmp];

        }
    }

    /**
     * get the array containing fixed number of elements,the iamges path (not shown)
     * @return itemList
     * this is a 1-D array with a given number of elements as images' path in the list
     */
    public String[] getList() {
        // Returns the field itself, so changes made by the caller show up here. Its length is
        // always 40, and unfilled slots are null.
        return itemList;
    }
    /**
     * The shown names, index-aligned with getList; the same field is returned each time.
     */
    public String[] getFinalList() {
        return shownList;
    }
}
