/*
 * Loads WAV files from the classpath and plays them through javax.sound Clips: a looping menu
 * track, a one-time splash track, a countdown and a set of one-shot effects chosen by name. The
 * init methods store resource URLs in static fields that playGameMusic and startCountdown read
 * later, so the matching init method has to run before a sound is played. Each play opens a new
 * Clip. closeWhenStopped then closes that clip's stream at once and the clip itself when it stops.
 * Every failure is caught and ignored, so a missing file or an unavailable line only means
 * silence.
 */
package music;

import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

public class CoralineMusic {

    /**
     * The menu and splash clips are kept so that menuStop and splashStop can reach them. They
     * never go through closeWhenStopped, so they stay open after stopping.
     */
    private Clip menuClip;
    private Clip splashClip;
    /**
     * Each effect field holds the clip from the latest play of that sound. Every play makes a new
     * clip, so an earlier one may still be sounding.
     */
    private Clip wrong;
    private Clip check;
    private Clip bonus;
    private Clip win;
    private Clip lose;
    private Clip minusLife;
    private Clip buy;
    private Clip countdown;
    private Clip taDa;

    /**
     * These are static, so URLs set through one instance are seen by every instance. Each stays
     * null until its init method runs, and also when getResource finds no such file.
     */
    static URL wrongUrl;
    static URL checkUrl;
    static URL bonusUrl;
    static URL winUrl;
    static URL loseUrl;
    static URL minusLifeUrl;
    static URL buyUrl;
    static URL countdownUrl;
    static URL taDaUrl;

    /**
     * These hold the streams of the latest plays. closeWhenStopped closes each one right after its
     * clip has read it on open.
     */
    static AudioInputStream wrongAudioIn;
    static AudioInputStream checkAudioIn;
    static AudioInputStream bonusAudioIn;
    static AudioInputStream winAudioIn;
    static AudioInputStream loseAudioIn;
    static AudioInputStream minusLifeAudioIn;
    static AudioInputStream buyAudioIn;
    static AudioInputStream countdownAudioIn;
    static AudioInputStream taDaAudioIn;

    /**
     * Stores the URLs for the "wrong" and "check" names that playGameMusic accepts.
     */
    public void initGameMusic() {
        wrongUrl = this.getClass().getClassLoader().getResource("wrong.wav");
        checkUrl = this.getClass().getClassLoader().getResource("check.wav");
    }

    /**
     * Needed before startCountdown.
     */
    public void initCountdown() {
        countdownUrl = this.getClass().getClassLoader().getResource("countdown.wav");
    }

    /**
     * The last file name contains a space, matching the "ta da" key in playGameMusic.
     */
    public void initSoundEffects() {
        bonusUrl = this.getClass().getClassLoader().getResource("bonus.wav");
        winUrl = this.getClass().getClassLoader().getResource("win.wav");
        loseUrl = this.getClass().getClassLoader().getResource("lose.wav");
        minusLifeUrl = this.getClass().getClassLoader().getResource("minuslife.wav");
        buyUrl = this.getClass().getClassLoader().getResource("buy.wav");
        taDaUrl = this.getClass().getClassLoader().getResource("ta da.wav");
    }

    /**
     * Opens a new clip on each call and loops it until menuStop is called. Any failure, such as a
     * missing resource or no free line, is swallowed and nothing plays.
     */
    public void menuMusic() {
        try {
            URL url = this.getClass().getClassLoader().getResource("CoralineGameMusic.wav");
            AudioInputStream audioIn = AudioSystem.getAudioInputStream(url);
            menuClip = AudioSystem.getClip();
            menuClip.open(audioIn);
            // MASTER_GAIN is measured in decibels, so -10 plays the track about 10 dB below its
            // recorded level. A line without this control throws here, and the loop call below is
            // then skipped.
            FloatControl gainControl = (FloatControl) menuClip.getControl(FloatControl.Type.MASTER_GAIN);
            gainControl.setValue(-10.0f);
            menuClip.loop(Clip.LOOP_CONTINUOUSLY);
        } catch (Exception e) {
        }
    }

    /**
     * Picks the sound by exact, case-sensitive name. An unknown name does nothing, and a null name
     * throws inside the try, where it is swallowed.
     */
    public void playGameMusic(String sound) {
        try {
            if (sound.equals("wrong")) {
                wrongAudioIn = AudioSystem.getAudioInputStream(wrongUrl);
                wrong = AudioSystem.getClip();
                wrong.open(wrongAudioIn);
                // The listener is added before playback starts so that the STOP event at the
                // clip's end is seen and the clip gets closed.
                closeWhenStopped(wrong, wrongAudioIn);
                // loop(0) starts playback with no repeats.
                wrong.loop(0);
                FloatControl gainControl = (FloatControl) wrong.getControl(FloatControl.Type.MASTER_GAIN);
                // The gain is capped at the control's maximum because setValue throws for values
                // above it. When the maximum is below 70, the sound plays at the loudest gain the
                // line allows.
                gainControl.setValue(Math.min(70.0f, gainControl.getMaximum()));
                wrong.start();
            } else if (sound.equals("check")) {
                checkAudioIn = AudioSystem.getAudioInputStream(checkUrl);
                check = AudioSystem.getClip();
                check.open(checkAudioIn);
                closeWhenStopped(check, checkAudioIn);
                check.loop(0);
                FloatControl gainControl = (FloatControl) check.getControl(FloatControl.Type.MASTER_GAIN);
                gainControl.setValue(Math.min(70.0f, gainControl.getMaximum()));
                check.start();
            } else if (sound.equals("bonus")) {
                // bonus, win, lose, minusLife and ta da leave the gain control alone and play at
                // the line's default gain.
                bonusAudioIn = AudioSystem.getAudioInputStream(bonusUrl);
                bonus = AudioSystem.getClip();
                bonus.open(bonusAudioIn);
                closeWhenStopped(bonus, bonusAudioIn);
                bonus.loop(0);
                bonus.start();
            } else if (sound.equals("win")) {
                winAudioIn = AudioSystem.getAudioInputStream(winUrl);
                win = AudioSystem.getClip();
                win.open(winAudioIn);
                closeWhenStopped(win, winAudioIn);
                win.loop(0);
                win.start();
            } else if (sound.equals("lose")) {
                loseAudioIn = AudioSystem.getAudioInputStream(loseUrl);
                lose = AudioSystem.getClip();
                lose.open(loseAudioIn);
                closeWhenStopped(lose, loseAudioIn);
                lose.loop(0);
                lose.start();
            } else if (sound.equals("minusLife")) {
                minusLifeAudioIn = AudioSystem.getAudioInputStream(minusLifeUrl);
                minusLife = AudioSystem.getClip();
                minusLife.open(minusLifeAudioIn);
                closeWhenStopped(minusLife, minusLifeAudioIn);
                minusLife.loop(0);
                minusLife.start();
            } else if (sound.equals("buy")) {
                buyAudioIn = AudioSystem.getAudioInputStream(buyUrl);
                buy = AudioSystem.getClip();
                buy.open(buyAudioIn);
                closeWhenStopped(buy, buyAudioIn);
                buy.loop(0);
                FloatControl gainControl = (FloatControl) buy.getControl(FloatControl.Type.MASTER_GAIN);
                // Same cap as above, with 150 as the requested value.
                gainControl.setValue(Math.min(150.0f, gainControl.getMaximum()));
                buy.start();
            } else if (sound.equals("ta da")) {
                taDaAudioIn = AudioSystem.getAudioInputStream(taDaUrl);
                taDa = AudioSystem.getClip();
                taDa.open(taDaAudioIn);
                closeWhenStopped(taDa, taDaAudioIn);
                taDa.loop(0);
                taDa.start();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Needs initCountdown first. A new clip is made on each call and is closed by its listener
     * when it stops, either at its end or through stopCountdown.
     */
    public void startCountdown() {
        try {
            countdownAudioIn = AudioSystem.getAudioInputStream(countdownUrl);
            countdown = AudioSystem.getClip();
            countdown.open(countdownAudioIn);
            closeWhenStopped(countdown, countdownAudioIn);
            if (!countdown.isRunning()) {
                countdown.loop(0);
                FloatControl gainControl = (FloatControl) countdown.getControl(FloatControl.Type.MASTER_GAIN);
                gainControl.setValue(Math.min(70.0f, gainControl.getMaximum()));
                countdown.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A one-shot clip has read all of its stream on open, so the stream is closed now; the clip is
     * closed once it stops, at its end or on stop(), which frees its audio line.
     */
    private static void closeWhenStopped(Clip clip, AudioInputStream audioIn) throws IOException {
        audioIn.close();
        clip.addLineListener(event -> {
            if (event.getType() == LineEvent.Type.STOP) {
                clip.close();
            }
        });
    }

    /**
     * Stops the loop but leaves the clip open. Needs menuMusic to have set menuClip first.
     */
    public void menuStop() {
        if (menuClip.isRunning()) {
            menuClip.stop();
        }
    }

    /**
     * Stopping fires the STOP event, so the listener from closeWhenStopped closes the clip. Before
     * startCountdown has run, countdown is null and the resulting exception is caught.
     */
    public void stopCountdown() {
        try {
            if (countdown.isRunning()) {
                countdown.stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Plays the splash track once, without looping. The clip stays open after it ends.
     */
    public void splashMusic() {
        try {
            URL url = this.getClass().getClassLoader().getResource("CoralineSplashMusic.wav");
            AudioInputStream audioIn = AudioSystem.getAudioInputStream(url);
            splashClip = AudioSystem.getClip();
            splashClip.open(audioIn);
            splashClip.start();
        } catch (Exception e) {
        }
    }

    /**
     * Needs splashMusic to have set splashClip first.
     */
    public void splashStop() {
        if (splashClip.isRunning()) {
            splashClip.stop();
        }
    }
}
