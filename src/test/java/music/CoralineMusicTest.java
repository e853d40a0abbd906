package music;

import static org.junit.Assert.*;

import java.net.URL;

import javax.sound.sampled.AudioSystem;

import org.junit.Test;

/**
 * Job 15: every sound that the game asks for is a WAV on the classpath, and where no audio device
 * is there to play it the calls return quietly.
 */
public class CoralineMusicTest {

    @Test
    public void everySoundFindsItsWavAndPlaysOrGoesOn() throws Exception {
        CoralineMusic music = new CoralineMusic();
        music.initGameMusic();
        music.initCountdown();
        music.initSoundEffects();
        ClassLoader loader = getClass().getClassLoader();
        for (URL url : new URL[] {CoralineMusic.wrongUrl, CoralineMusic.checkUrl, CoralineMusic.bonusUrl,
                CoralineMusic.winUrl, CoralineMusic.loseUrl, CoralineMusic.minusLifeUrl, CoralineMusic.buyUrl,
                CoralineMusic.countdownUrl, CoralineMusic.taDaUrl, loader.getResource("CoralineGameMusic.wav"),
                loader.getResource("CoralineSplashMusic.wav")})
            assertTrue(String.valueOf(url), AudioSystem.getAudioInputStream(url).getFrameLength() > 0);
        for (String name : new String[] {"wrong", "check", "bonus", "win", "lose", "minusLife", "buy", "ta da"})
            music.playGameMusic(name);
        music.menuMusic();
        music.splashMusic();
        music.startCountdown();
        music.stopCountdown();
    }
}
