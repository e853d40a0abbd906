package model;

import controller.GameFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 * this class represents the ending domension of the game which declears that the user is lost
 */
public class Lose extends JPanel implements ActionListener {
    JButton button;
    ImageIcon icon;
    ImageIcon menuIcon;
    ImageIcon menuIcon2;
    JLabel label;
    String tmp;
    ImageLoader loader;
    GameFrame.GameFramePanel frame;

    /**
     * the constructor of the lose model
     * @param gameFramePanel
     * this is the game frame panel
     */
    public Lose(GameFrame.GameFramePanel gameFramePanel) {
        frame=gameFramePanel;
        // Each time the panel becomes visible it asks for keyboard focus within its window.
        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                requestFocusInWindow();
            }
        });
        this.setLayout(null);
        this.setOpaque(false);
        loader=new ImageLoader();
        try {
            // On IOException the icons stay null and the label and button are created without
            // images.
            icon=loader.loadImage("/lose.jpg");
            menuIcon = loader.loadImage("/menu.png");
            menuIcon2 = loader.loadImage("/menu2.png");

        } catch (IOException e) {
            e.printStackTrace();
        }
        label=new JLabel(icon);
        label.setBounds(0,0,850,600);
        // menuIcon is the normal picture; menuIcon2 replaces it while the mouse is over the
        // button.
        button=new JButton(menuIcon);
        button.setRolloverIcon(menuIcon2);
        button.setBounds(77,94,150,100);
        button.setContentAreaFilled(false);
        button.addActionListener(this);
        button.setBorder(null);
        button.setBorderPainted(false);
        button.setEnabled(true);
        button.setFocusable(true);
        // Added before the full-size label so the button paints above the background.
        this.add(button);

        this.add(label);
        this.setVisible(true);
    }

    /**
     * this is trigggered when the button was pressed
     * it is to put the program back the the menu panel
     * @param ae
     * the action event
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource()== button) {
            // The button is made unfocusable and the panel hidden before the frame switches away.
            button.setFocusable(false);
            this.revalidate();
            this.setVisible(false);
            frame.Switch("Menu");
        }


    }

}
