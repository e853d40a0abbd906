package menu;

import controller.Controller;
import controller.GameFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import model.ImageLoader;

/**
 *
 * this is the menu panel of the game which add motion listener on these certain areas
 * and display the hovered icon while the mouse performs hovering actions
 */
public class Menu extends JPanel {
    private JLabel menuBackground;
    private JLabel  roll1;
    private JLabel roll2;
    private JLabel roll3;
    private JPanel panel1;
    private JPanel panel2;
    private JPanel panel3;
    private JPanel backgroundPanel;
    private int checkX;
    private int checkY;
    Controller layout;
    GameFrame.GameFramePanel frame;
    MouseHandler handler;
    ImageLoader loader;

    /**
     * this is a constructor of the menu panel which display the panle and add the mouse motion listener
     * @param gameFramePanel
     * this is the game frame panel
     */
    public Menu(GameFrame.GameFramePanel gameFramePanel) {
        frame = gameFramePanel;
        setFocusable(false);
        setVisible(true);
        setSize(850, 600);
        setLayout(null);
        loader=new ImageLoader();

        // backgroundPanel holds the plain background. It is visible only while the mouse is outside
        // all three hover areas.
        backgroundPanel=new JPanel();

        backgroundPanel.setVisible(true);
        backgroundPanel.setBounds(0,0,850,600);
        // Added first, so backgroundPanel sits above the hover panels; mouseMoved hides it whenever a
        // hover panel is shown.
        this.add(backgroundPanel);

        //each hover picture sits on its own hidden panel, which is shown when its area is hovered
        try {
            menuBackground = new JLabel(loader.loadImage("/MenuPic.jpg"));
            menuBackground.setBounds(0, 0, 850, 600);

           backgroundPanel.add(menuBackground);



            // Each hover panel covers the full 850x600 area. After any mouse move exactly one of
            // backgroundPanel and panel1 to panel3 is visible.
            panel1=new JPanel();
            panel1.setVisible(false);
            panel1.setBounds(0,0,850,600);
            this.add(panel1);
            roll1 = new JLabel(loader.loadImage("/playbutton.png"));
            roll1.setBounds(0, 0, 850, 600);
            panel1.add(roll1);

            panel2=new JPanel();
            panel2.setVisible(false);
            panel2.setBounds(0,0,850,600);
            this.add(panel2);
            roll2 = new JLabel(loader.loadImage("/helpButton.png"));
            roll2.setBounds(0, 0, 850, 600);
            panel2.add(roll2);

            panel3=new JPanel();
            panel3.setVisible(false);
            panel3.setBounds(0,0,850,600);
            this.add(panel3);
            roll3 = new JLabel(loader.loadImage("/exitButton.png"));
            roll3.setBounds(0, 0, 850, 600);
            panel3.add(roll3);



        } catch (Exception e) {
        }

        // One handler takes both motion and click events, so mouseClicked can use the checkX and
        // checkY stored by the last mouseMoved.
        handler=new MouseHandler();
        this.addMouseListener(handler);
        this.addMouseMotionListener(handler);
    }

    /**
     * Clicks are tested against the last position recorded by mouseMoved, not the click event's
     * own coordinates.
     */
    private class MouseHandler implements MouseListener, MouseMotionListener{
        /**
         *
         * this method is used to respond to the mouse click action
         *
         */
        @Override
        public void mouseClicked(MouseEvent event) {
            // Play area is x 245 to 297 and y 196 to 318, inclusive. The three areas do not
            // overlap, so at most one branch matches.
            if(checkX>=245&&checkX<=297&&checkY>=196&&checkY<=318) {//if the button is at play buottn area
                frame.Switch("game");//switch to the game panel when the user clicks on the play button
                // Moves keyboard focus off the menu once the game panel is shown.
                Menu.this.transferFocus();
            }
            else if(checkX>=319&&checkX<=371&&checkY>=251&&checkY<=375) {//if the button is at help button area
                frame.Switch("help");//switch to the help panel when the user clicks on the help button

            }
            else if(checkX>=183&&checkX<=235&&checkY>=270&&checkY<=394) {//if the button is at exit butoon area
                System.exit(0);
            }

        }

        /**
         *
         * this method is used to respond to the mouse press action
         *
         */
        @Override
        public void mousePressed(MouseEvent event) {

        }

        /**
         *
         * this method is used to respnode to the mouse released action
         *
         */
        @Override
        public void mouseReleased(MouseEvent event) {

        }

        /**
         *
         * this method is used to respond to the mouse enteres action
         *
         */
        @Override
        public void mouseEntered(MouseEvent event) {

        }

        /**
         *
         * this method is used to respond to the mouse exited the action
         *
         */
        @Override
        public void mouseExited(MouseEvent me) {


        }

        /**
         *
         * this method is used to respond to the mouse dragged action
         *
         */
        @Override
        public void mouseDragged(MouseEvent event) {

        }

        /**
         *
         * this method is used to respond to the mouse moved action
         *
         */
        @Override
        public void mouseMoved(MouseEvent event) {
            // Coordinates are relative to this panel.
            checkX=event.getX();
            checkY=event.getY();

            //again, set the corresponding icon on each certain areas of the menu panel
            if(checkX>=245&&checkX<=297&&checkY>=196&&checkY<=318){
                backgroundPanel.setVisible(false);
                panel1.setVisible(true);
                panel2.setVisible(false);
                panel3.setVisible(false);
            }
            else if(checkX>=319&&checkX<=371&&checkY>=251&&checkY<=375){
                backgroundPanel.setVisible(false);
                panel1.setVisible(false);
                panel2.setVisible(true);
                panel3.setVisible(false);
            }
            else if(checkX>=183&&checkX<=235&&checkY>=270&&checkY<=394){
                backgroundPanel.setVisible(false);
                panel1.setVisible(false);
                panel2.setVisible(false);
                panel3.setVisible(true);
            }
            else{
                backgroundPanel.setVisible(true);
                panel1.setVisible(false);
                panel2.setVisible(false);
                panel3.setVisible(false);
            }

        }
    }


}
