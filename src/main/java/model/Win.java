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
 * the model which prompts the victory of the user
 */
public class Win extends JPanel implements ActionListener {
    JButton button;
    ImageIcon icon;
    ImageIcon menuIcon;
    ImageIcon menuIcon2;
    JLabel label;
    String tmp;
    ImageLoader loader;
    GameFrame.GameFramePanel frame;

    /**
     * this is the constructor for the win model which is the Win panle and it is to
     * indicate that the user has won the game
     * @param gameFramePanel
     * the game frame panel
     */
    public Win(GameFrame.GameFramePanel gameFramePanel) {
        frame = gameFramePanel;
        // Each time the panel is shown it requests keyboard focus within its window.
        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                requestFocusInWindow();
            }
        });
        this.setLayout(null);
        this.setOpaque(false);
        loader = new ImageLoader();
        try {
            // On IOException the icons stay null, and the label and button are built with no
            // image.
            icon = loader.loadImage("/win.jpg");
            menuIcon = loader.loadImage("/menu.png");
            menuIcon2 = loader.loadImage("/menu2.png");

        } catch (IOException e) {
            e.printStackTrace();
        }
        label = new JLabel(icon);
        label.setBounds(0, 0, 850, 600);
        button = new JButton(menuIcon);
        // menuIcon2 is shown instead of menuIcon while the mouse hovers over the button.
        button.setRolloverIcon(menuIcon2);
        button.setBounds(77, 94, 150, 100);
        button.setContentAreaFilled(false);
        button.addActionListener(this);
        button.setBorder(null);
        button.setBorderPainted(false);
        button.setEnabled(true);
        button.setFocusable(true);
        // Added before the full-size label so the button stays painted on top.
        this.add(button);

        this.add(label);
        this.setVisible(true);
    }

    /**
     * is to listen to a button event
     * @param ae
     * the action event
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == button) {
            // The button stops taking focus and the panel is hidden before the frame switches
            // panels.
            button.setFocusable(false);

            this.revalidate();
            this.setVisible(false);
            frame.Switch("Menu");
        }
    }
}
