/*
 * Keeps one prefetched MIDI player for each sound slot, loaded once by init from /sound/shot0.mid
 * and /sound/shot1.mid, and lets only one play at a time. init must run before play; stop and
 * setVolume act on whichever players loaded.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The shot sounds: 0 for a perfectly timed shot, 1 for the others. They play only while
 * GameState.soundOn is set. A sound that fails to load or play is skipped.
 */
public class SoundPlayer {

    static Player players[] = new Player[2];

    public static void init() {
        for (int i = 0; i < players.length; i++) {
            try {
                players[i] = Manager.createPlayer(SoundPlayer.class.getResourceAsStream("/sound/shot" + i + ".mid"),
                        "audio/midi");
                // Realizing and prefetching up front acquires the resources early, so start has
                // less to do when a shot lands.
                players[i].realize();
                players[i].prefetch();
            } catch (Exception e) {
                players[i] = null;
            }
        }
        // The menu's volume is applied once the players exist; VolumeControl levels run from 0 to
        // 100.
        setVolume(MenuScreen.volume);
    }

    public static void play(int sound) {
        if (!GameState.soundOn || players[sound] == null) {
            return;
        }
        try {
            // Every started player is stopped first, so a new shot sound never overlaps the last
            // one.
            stop();
            // Rewinding to 0 makes a replay start from the beginning rather than where the last
            // play stopped.
            players[sound].setMediaTime(0);
            players[sound].start();
        } catch (Exception e) {
        }
    }

    public static void stop() {
        for (int i = 0; i < players.length; i++) {
            try {
                if (players[i] != null && players[i].getState() == Player.STARTED) {
                    players[i].stop();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void setVolume(int level) {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                VolumeControl vc = (VolumeControl) players[i].getControl("VolumeControl");
                // A player without a volume control keeps its own level.
                if (vc != null) {
                    vc.setLevel(level);
                }
            }
        }
    }
}
