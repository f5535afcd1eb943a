import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;

/**
 * Starts the MIDlet once in MicroEmulator's headless mode, in this JVM, and plays it with keys
 * while its own thread paints.
 */
class Handset {

    static GameState game;

    static void start() throws Exception {
        if (game == null) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--resizableDevice", "240", "320", "ChampionshipTrophy2013_N240_320", "--propertiesjad",
                    "ChampionshipTrophy2013.jad"});
            until("the game's canvas", () -> ChampionshipTrophy2013_N240_320.display != null
                    && ChampionshipTrophy2013_N240_320.display.getCurrent() instanceof GameState, 20000);
            game = (GameState) ChampionshipTrophy2013_N240_320.display.getCurrent();
        }
    }

    static void until(String what, BooleanSupplier ok, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(1);
        }
    }

    /** Runs r in the emulator's event queue, after the keys and paints before it, and waits. */
    static void serially(Runnable r) throws InterruptedException {
        Throwable error[] = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        ChampionshipTrophy2013_N240_320.display.callSerially(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                error[0] = t;
            }
            done.countDown();
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            fail("the event queue is stuck");
        }
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }

    /** Presses a key as the keypad does, through the emulator's key queue, and waits for it. */
    static void key(int code) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
        serially(() -> {
        });
    }

    /** Presses once the menu's strips rest on screen s. */
    static void menuKey(int s, int code) throws InterruptedException {
        until("menu screen " + s, () -> GameState.appState == 0 && MenuScreen.screen == s && MenuScreen.animState == 3,
                10000);
        key(code);
    }

    static void mainMenu() throws Exception {
        start();
        until("loading", () -> MenuScreen.screen != 0, 30000);
        if (MenuScreen.screen == 1) {
            key(53);
        }
        until("main menu", () -> MenuScreen.screen == 2 && MenuScreen.subScreen == 0 && MenuScreen.animState == 3,
                10000);
    }

    static void choose(int s, int item) throws InterruptedException {
        for (int i = 0; MenuScreen.selection != item; i++) {
            if (i == 12) {
                fail("item " + item + " on menu screen " + s);
            }
            menuKey(s, -2);
        }
        menuKey(s, -5);
    }

    /**
     * From the main menu, or in play through the pause menu's NEW GAME: mode 0 with overs choice,
     * 1 with bowling style choice, or 2.
     */
    static void newGame(int mode, int choice) throws Exception {
        if (GameState.appState == 1) {
            key(-6);
            choose(3, 1);
        } else {
            choose(2, 0);
        }
        choose(8, mode);
        if (mode == 0) {
            choose(10, choice);
        }
        if (mode == 1) {
            choose(11, choice);
        } else {
            choose(9, 0);
        }
        play();
    }

    /** Past loading and the versus intro, into play with short frames. */
    static void play() throws InterruptedException {
        until("play", () -> GameState.appState == 1 && CricketCanvas.gameStarted, 20000);
        if (CricketCanvas.screenName.equals("VS_animation")) {
            until("the versus intro", () -> CricketCanvas.slideOffset > 100, 5000);
            key(53);
        }
        until("gameplay", () -> CricketCanvas.screenName.equals("Gameplay"), 5000);
        GameState.frameDelay = 10;
    }

    static Innings match() {
        return CricketCanvas.match;
    }

    /** Waits for the run-up of a ball. */
    static void ball() throws InterruptedException {
        until("a run-up", () -> MatchData.matchTick > 0 && MatchData.matchTick < 20, 20000);
    }

    /** Presses the key when the timing value comes; true if the shot took that value. */
    static boolean shot(int code, int value) throws InterruptedException {
        until("timing " + value, () -> match().pendingInput == value, 5000);
        key(code);
        return game.cricket.shotTiming == value;
    }

    /** Waits until the ball is settled; 5 answers the Scorecard after an over. */
    static void settled() throws InterruptedException {
        until("the ball settled", () -> MatchData.matchTick > 58 || !CricketCanvas.screenName.equals("Gameplay"), 20000);
        if (CricketCanvas.screenName.equals("Scorecard") && GameState.appState == 1) {
            key(53);
        }
    }

    /** Lets balls go by, leaving those on the stumps late, until the innings ends on its Scorecard. */
    static void finishInnings() throws InterruptedException {
        GameState.frameDelay = 1;
        while (true) {
            Innings m = match();
            until("a Scorecard", () -> CricketCanvas.screenName.equals("Scorecard")
                    || m.fieldSetup == 4 && m.inputReady && MatchData.matchTick > 0 && MatchData.matchTick < 39, 60000);
            if (!CricketCanvas.screenName.equals("Scorecard")) {
                GameState.frameDelay = 10;
                until("a late timing", () -> m.pendingInput >= 5, 5000);
                key(-2);
                GameState.frameDelay = 1;
                continue;
            }
            if (m.overs >= MatchData.oversLimit || m.wickets == 10 || m.runs >= MatchData.target - 1) {
                return;
            }
            key(53);
            if (GameState.appState != 1 || !CricketCanvas.screenName.equals("Gameplay")) {
                fail("play on after 5 on the Scorecard, but screen " + CricketCanvas.screenName + ", appState "
                        + GameState.appState + ", " + m.runs + "/" + m.wickets + " in " + m.overs + " overs");
            }
            GameState.frameDelay = 1;
        }
    }
}
