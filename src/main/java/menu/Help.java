package menu;

import controller.GameFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import model.ImageLoader;

/**
 *
 * this class represent the help page
 */
public class Help extends JPanel implements ActionListener {
    JLabel helpLabel;
    ImageLoader loader;
    private ImageIcon icon;
    JButton button;
    GameFrame.GameFramePanel frame;

    /**
     * construct one help page by putting the background picture on the page and putting
     * the quit button on it
     * @param gameFramePanel
     * this is the game frame panel
     */
    public Help(GameFrame.GameFramePanel gameFramePanel) {
        frame = gameFramePanel;

        // With a null layout the setBounds values are used as given.
        this.setLayout(null);
        loader=new ImageLoader();
        try {
            // On IOException icon stays null and the label is created with no image.
            icon=loader.loadImage("/instruct.jpg");

        } catch (IOException e) {
            e.printStackTrace();
        }
        helpLabel=new JLabel(icon);
        helpLabel.setBounds(0,0,850,600);
        // No border and no content fill make the button an invisible click area over the quit
        // button drawn in the background picture.
        button=new JButton();
        button.setBorder(null);
        button.setContentAreaFilled(false);
        button.setBounds(640, 397, 130, 100);
        button.addActionListener(this);
        // The button is added before the full-size label so that it paints on top of it.
        this.add(button);
        this.add(helpLabel);

        this.setVisible(true);

    }
    /**
     * when the button is clicked, this is the action for the button, which is switching
     * the panel to another panel
     * @param ae
     * this is an action event
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource()== button)
            frame.Switch("menu");
    }
}
