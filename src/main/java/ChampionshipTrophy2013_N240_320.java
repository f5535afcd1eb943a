/*
 * MIDlet entry point. The first startApp creates the one GameState canvas and starts its frame
 * thread, and destroyApp stops any playing shot sound.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ChampionshipTrophy2013_N240_320 extends MIDlet {

    static Display display;
    GameState game;
    SubmitScreen submitScreen;
    GlobalScoreScreen globalScoreScreen;

    public void startApp() {
        // startApp runs again after a pause, so the canvas and thread are built only the first
        // time; later calls just show the canvas again.
        if (game == null) {
            display = Display.getDisplay(this);
            game = new GameState(this);
            new Thread(game).start();
        }
        display.setCurrent(game);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        SoundPlayer.stop();
    }
}
