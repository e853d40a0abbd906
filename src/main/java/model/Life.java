package model;

import controller.Controller;

/**
 *
 * this model is built to represnet a life for this game
 * this includes the setter and getter functions of lives
 */
public class Life {

    /**
     * Static, so every Life instance shares one counter. It starts at 3, and setLife restores 3.
     */
    static int life = 3;

    Controller game;
    /**
     * the constructor of this life model
     * @param game
     * the controller of this program
     */
    public Life(Controller game) {

        this.game = game;

    }

    /**
     * adds one life to the counter
     */
    public void addLife() {
        life++;
    }

    /**
     * minuses one life
     */
    public void minusLife() {
        // There is no lower bound, so the count can drop below zero.
        life--;
    }

    /**
     * sets the life back to the default number
     */
    public void  setLife() {
        life=3;
    }

    /**
     * gets the current life
     * @return life
     *the number of the life
     */
    public int getLife() {
        return life;
    }

}
