package match;

/**
 *
 * this is the list class
 */
public class List {

    /**
     * path and names are parallel arrays: the image at index i in path belongs to the name at
     * index i in names. Both hold 40 entries, which is the level 5 limit.
     */
    String[] path = new String[40];
    String[] shownList = new String[40];
    //make sure while the elements in names are same as that in path
    String[] names = new String[40];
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

        names[0] ="yellow raincoat";
        names[1] ="computer";
        names[2] ="yellow boots";
        names[3] ="pink apartment";
        names[4] ="orange pajamas";
        names[5] ="laptop";
        names[6] ="eyeglasses";
        names[7] ="doll";
        names[8] ="orange sweater";
        names[9] ="food";
        names[10] ="button key";
        names[11] ="ice cream";
        names[12] ="blue sweater";
        names[13] ="pink button";
        names[14] ="black raincoat";
        names[15] ="thread";
        names[16] ="notebook";
        names[17] ="piano";
        names[18] ="books";
        names[19] ="black cat";
        names[20] ="popcorn";
        names[21] ="black button";
        names[22] ="welcome cake";
        names[23] ="octopus";
        names[24] ="mermaid";
        names[25] ="fruit";
        names[26] ="yellow tulip";
        names[27] ="grasshopper";
        names[28] ="ghost";
        names[29] ="marching rat";
        names[30] ="colorful beetle";
        names[31] ="moon";
        names[32] ="triangle gem";
        names[33] ="ring";
        names[34] ="star";
        names[35] ="blue gloves";
        names[36] ="snow globe";
        names[37] ="orange gloves";
        names[38] ="shake";
        names[39] ="dog";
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
            shownList[tmp]= names[tmp];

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
