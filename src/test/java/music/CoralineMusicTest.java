/*
 * Checks the sound class against a null output device: one test decodes every sound URL as audio
 * and calls each play entry point, the other reads each effect's clip by reflection and waits for
 * it to close. All three init methods run before every test, and the first test reads the effect
 * URLs from static fields of CoralineMusic.
 */
package music;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 15: every sound that the game asks for is a WAV on the classpath, and each call returns
 * quietly. The tests' sound device is ALSA's null sink (src/test/resources/alsa/asoundrc).
 */
public class CoralineMusicTest {
    private CoralineMusic music = new CoralineMusic();

    @Before
    public void initSounds() {
        music.initGameMusic();
        music.initCountdown();
        music.initSoundEffects();
    }

    @Test
    public void everySoundFindsItsWavAndPlaysOrGoesOn() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        for (URL url : new URL[] {CoralineMusic.wrongUrl, CoralineMusic.checkUrl, CoralineMusic.bonusUrl,
                CoralineMusic.winUrl, CoralineMusic.loseUrl, CoralineMusic.minusLifeUrl, CoralineMusic.buyUrl,
                CoralineMusic.countdownUrl, CoralineMusic.taDaUrl, loader.getResource("CoralineGameMusic.wav"),
                loader.getResource("CoralineSplashMusic.wav")})
            assertTrue(String.valueOf(url), AudioSystem.getAudioInputStream(url).getFrameLength() > 0);
        // Names as playGameMusic takes them, "ta da" with its space.
        for (String name : new String[] {"wrong", "check", "bonus", "win", "lose", "minusLife", "buy", "ta da"})
            music.playGameMusic(name);
        music.menuMusic();
        music.splashMusic();
        music.startCountdown();
        music.stopCountdown();
    }

    /** Each effect and the countdown open a new clip; once it has played it is closed again. */
    @Test
    public void eachEffectClosesItsClipOnceItHasPlayed() throws Exception {
        String[] names = {"wrong", "check", "bonus", "win", "lose", "minusLife", "buy", "ta da", "countdown"};
        Clip[] clips = new Clip[names.length];
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals("countdown"))
                music.startCountdown();
            else
                music.playGameMusic(names[i]);
            // Each clip field shares its effect's name, except "ta da", whose field is taDa.
            Field field = CoralineMusic.class.getDeclaredField(names[i].equals("ta da") ? "taDa" : names[i]);
            field.setAccessible(true);
            clips[i] = (Clip) field.get(music);
            assertNotNull("the test's null sound device gives " + names[i] + " a clip", clips[i]);
        }
        // One ten-second deadline covers all nine clips, each polled every 50 ms.
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < names.length; i++) {
            while (clips[i].isOpen() && System.currentTimeMillis() < end)
                Thread.sleep(50);
            assertFalse(names[i] + " is still open", clips[i].isOpen());
        }
    }
}
