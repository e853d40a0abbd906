package model;

import controller.Controller;

import javax.swing.JLabel;

import music.CoralineMusic;

/**
 *
 * this represt the timer thread model which are able to stop, start, pause and reset
 */
public class TimerThread implements Runnable {
    /**
     * Time is kept as mins plus sec, where sec runs from 60 down to 1. A sec value of 60 stands
     * for a whole minute and is shown as "00".
     */
    Thread thread;
    private int sec;
    private int mins;
    JLabel minutes;
    JLabel seconds;
    String stringSec;
    String stringMin;
    boolean running = false;
    boolean countdown = false;
    Controller game;
    String state="game";
    CoralineMusic music=new CoralineMusic();

    public TimerThread(Controller game) {
        this.game=game;
        music.initCountdown();
    }

    @Override
    public synchronized void run() {
        // Ticks happen only while running is true; the thread ends once stop() clears it.
        while (running) {
            if (running) {
                if (Thread.interrupted()) {
                    new InterruptedException().printStackTrace();
                }
                // sec drops before it is shown, so the first tick after start shows 2:59. Minutes
                // 2, 1 and 0 each last 60 ticks, about 180 seconds in all.
                sec--;
                stringSec = Integer.toString(sec);
                stringMin = Integer.toString(mins);

                // The countdown sound starts once when the last 10 seconds begin; the countdown
                // flag stops it restarting on every tick.
                if (mins == 0 && sec > 0 && sec <= 10 && countdown == false) {
                    music.startCountdown();
                    countdown = true;
                }

                if (mins >= 0 && sec > 0) {
                    game.minuteLabel.setText(stringMin + ":");
                    if (sec == 60) {
                        game.secLabel.setText("00");
                        stopCountdown();
                    } else {
                        game.secLabel.setText(stringSec);

                    }
                } else if (sec <= 0) {
                    // At zero in the last minute: in game state a life is lost and the timer
                    // restarts at one minute; in bonus state pause resets it to two minutes and
                    // the bonus ends.
                    stopCountdown();
                    if (mins <= 0) {
                        if (state.equals("game")) {
                            game.minusLife();
                            sec = 60;
                            mins = 1;
                        } else {
                            pause();
                            game.stopBonus();
                        }


                    } else {
                        // A minute has run out with minutes left: mins:00 is shown, then counting
                        // goes on from 60 in the next lower minute.
                        game.minuteLabel.setText(stringMin + ":");
                        game.secLabel.setText("00");
                        sec = 60;
                        mins--;
                    }

                }




                // wait, unlike sleep, lets go of this object's lock, so the synchronized methods
                // below change the time or stop the timer between ticks.
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * make this thread run and count down
     */
    public void start() {
        // Does nothing while already running, so repeated calls do not start a second thread.
        if (running)
            return;
        running = true;
        sec = 60;
        mins = 2;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * reset the time to the game default, leave the bonus state, stop the countdown
     * sound and wait one second
     */
    public synchronized void pause() {
        // running is left unchanged. The one second sleep blocks whichever thread calls pause,
        // which is the timer thread when run calls it.
        sec = 60;
        mins = 2;
        state="game";
        stopCountdown();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * adds 10 seconds to the time set
     */
    public synchronized void addTime() {
        // The overflow rolls into minutes: 1 minute 55 plus 10 seconds gives 65, so the result is
        // 2 minutes 5.
        sec += 10;
        if (sec >= 60) {
            mins++;
            sec -= 60;
        }
    }
    /**
     * minus 4 seconds from the time set
     */
    public synchronized void minusTime(){
        // There is no lower bound. Going to zero or below is handled as a finished minute on the
        // next tick.
        sec-=4;
    }

    /**
     * set the seconds to the given number, the minutes to one and switch to the bonus state
     */
    public synchronized void setTime(int sec) {
        // Marks the bonus state; when this time runs out, run calls pause and game.stopBonus
        // instead of taking a life.
        this.sec = sec;
        this.mins = 1;
        this.state="bonus";
    }

    /**
     * stops the the count down
     */
    public void stopCountdown() {
        music.stopCountdown();
        countdown = false;
    }

    /**
     * stops the timer
     */
    public synchronized void stop() {
        // A later start resets the time to two minutes and creates a new thread.
        mins = 0;
        this.running = false;

    }
}
