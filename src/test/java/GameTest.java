/*
 * Plays the game through thirteen tests that run in name order on one shared MIDlet, so the menus,
 * the sound setting, the high-score table and the frame delay carry from one test to the next.
 * Each test presses keys through the Handset helpers and then polls static state in MenuScreen,
 * GameState, CricketCanvas and MatchData. It reads the current Innings through match(). Some tests
 * write game fields inside serially, so each change lands between event-queue items and never in
 * the middle of a frame. t10 starts a ScoreServer on its default port and stops it again, so the
 * submit and download paths run both with and without an answer.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/**
 * The jobs, played in order on one started MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest extends Handset {

    /**
     * True for deliveryType 0, 4 or 5. t06 uses it to choose which shot key to try and which
     * fieldSetup range to try it on.
     */
    static boolean pace(Innings m) {
        return m.deliveryType == 0 || m.deliveryType == 4 || m.deliveryType == 5;
    }

    @Test
    public void t01_startLoadsThenFiveOpensMainMenuAndExitNoReturns() throws Exception {
        start();
        until("the intro", () -> MenuScreen.screen == 1, 30000);
        // Loading must pass step 60 before the intro screen counts as reached.
        assertTrue(game.menu.loadStep > 60);
        key(53);
        until("main menu", () -> MenuScreen.screen == 2 && MenuScreen.animState == 3, 5000);
        choose(2, 7);
        until("the exit page", () -> MenuScreen.subScreen == 7, 5000);
        // On the exit page, -7 returns to subScreen 0 while appState stays 0, so the MIDlet keeps
        // running for the later tests.
        key(-7);
        assertEquals(0, MenuScreen.subScreen);
        assertEquals(0, GameState.appState);
    }

    @Test
    public void t02_controlsPageWrapsWithinWidthAndBreaksAtCarets() throws Exception {
        mainMenu();
        choose(2, 2);
        until("the controls page", () -> MenuScreen.subScreen == 2 && MenuScreen.wrapLines != null, 5000);
        String text = MenuScreen.wrappedText;
        int lines[] = MenuScreen.wrapLines;
        // Each line runs from its own start offset to the next line's start, or to the end of the
        // text for the last line. Carets become spaces and the line is trimmed before it is
        // measured, so the 200-pixel limit applies to what is visible.
        for (int i = 0; i < lines.length; i++) {
            int end = i + 1 < lines.length ? lines[i + 1] : text.length();
            String line = text.substring(lines[i], end).replace('^', ' ').trim();
            assertTrue(line, GameState.fonts[2].stringWidth(line) <= 200);
        }
        int carets = 0;
        // For every caret at offset j, some line must start at j + 1, right after the caret.
        for (int j = text.indexOf('^'); j != -1; j = text.indexOf('^', j + 1)) {
            carets++;
            boolean breaks = false;
            for (int i = 0; i < lines.length; i++) {
                breaks |= lines[i] == j + 1;
            }
            assertTrue(breaks);
        }
        // Carets alone give carets + 1 lines; for example, 2 carets give 3 lines. Needing at least
        // 4 lines proves that width wrapping added a break.
        assertTrue(lines.length > carets + 1);
        key(-7);
        assertEquals(0, MenuScreen.subScreen);
    }

    @Test
    public void t03_soundOffStopsPlaying() throws Exception {
        mainMenu();
        choose(2, 3);
        assertFalse(GameState.soundOn);
        // With sound off, play(0) must leave player 0 not started.
        SoundPlayer.play(0);
        assertNotEquals(Player.STARTED, SoundPlayer.players[0].getState());
        // Turns sound back on, which t06 needs when it checks that a player started.
        key(-5);
        assertTrue(GameState.soundOn);
    }

    @Test
    public void t04_quickMatchOfFiveOversWithScorecardAndGraphs() throws Exception {
        mainMenu();
        choose(2, 0);
        choose(8, 0);
        menuKey(10, -6);
        choose(8, 0);
        choose(10, 1);
        // Up on the first loading screen, before the match is made, leaves the handset running;
        // slow frames keep that screen up until the key is in.
        GameState.frameDelay = 300;
        choose(9, 0);
        until("the loading screen", () -> GameState.appState == 1, 10000);
        key(-1);
        // The key is now in, so frames go back to 60 before play() shortens them.
        GameState.frameDelay = 60;
        play();
        // Item 1 on screen 10 gives 5 overs and a target between 70 and 79.
        assertEquals(5, MatchData.oversLimit);
        assertTrue(MatchData.target >= 70 && MatchData.target <= 79);
        for (int i = 0; i < 2; i++) {
            ball();
            settled();
        }
        // Key 35 shows Scorecard1, and 5 returns to Gameplay.
        key(35);
        assertEquals("Scorecard1", CricketCanvas.screenName);
        key(53);
        assertEquals("Gameplay", CricketCanvas.screenName);
        key(-7);
        assertTrue(GameState.paused);
        // While paused, -6 switches graphMode to 1 without leaving play (appState stays 1).
        key(-6);
        assertEquals(1, game.cricket.graphMode);
        assertEquals(1, GameState.appState);
        key(-7);
        assertFalse(GameState.paused);
    }

    @Test
    public void t05_newGameClearsTheMatchBeforeAndItsPauseMenuContinuesTheSameBall() throws Exception {
        newGame(0, 2);
        Innings m = match();
        assertEquals(10, MatchData.oversLimit);
        // t04's match was left in play, so the new game goes through the pause menu and must reset
        // every count. It must also reset every batter's dismissal to -10 and all six ball records
        // to -1.
        assertEquals(0, m.runs + m.wickets + m.overs + m.overBalls);
        for (int i = 0; i < 11; i++) {
            assertEquals(0, m.batBalls[i]);
            assertEquals(-10, m.batDismissal[i]);
        }
        for (int i = 0; i < 6; i++) {
            assertEquals(-1, m.ballRuns[i]);
        }

        ball();
        // Records the tick and ball count so the resumed match can be shown to be the same ball
        // and not a restart.
        int tick = MatchData.matchTick;
        int balls = m.overBalls;
        key(-6);
        assertEquals(0, GameState.appState);
        assertEquals(3, MenuScreen.screen);
        menuKey(3, -5);
        until("play again", () -> GameState.appState == 1, 5000);
        assertEquals(balls, m.overBalls);
        assertTrue(MatchData.matchTick >= tick);
        // play() is not called after resuming, so the short frames are set here.
        GameState.frameDelay = 10;
    }

    @Test
    public void t06_wellTimedShotScoresItsRunsAndPlaysItsSound() throws Exception {
        newGame(0, 2);
        for (int i = 0; i < 50; i++) {
            ball();
            Innings m = match();
            int code = 0;
            // Only two delivery and fieldSetup pairings are tried; any other ball goes by without
            // a key.
            if (pace(m) && m.fieldSetup <= 2) {
                code = -4;
            } else if (!pace(m) && m.fieldSetup >= 7) {
                code = -1;
            }
            int runs = m.runs;
            // shot is true only when shotTiming took 4. That shot must start one of the two sound
            // players and add exactly 6 runs.
            if (code != 0 && shot(code, 4)) {
                until("the six", () -> m.outcome == 0, 2000);
                assertTrue(SoundPlayer.players[0].getState() == Player.STARTED
                        || SoundPlayer.players[1].getState() == Player.STARTED);
                settled();
                assertEquals(runs + 6, m.runs);
                return;
            }
            settled();
        }
        // Reached only if 50 balls never gave a pairing that shot took at timing 4.
        fail("no ball for the shot");
    }

    @Test
    public void t07_ballMissedOnTheStumpsOrPadTakesAWicket() throws Exception {
        newGame(0, 2);
        for (int i = 0; i < 50; i++) {
            ball();
            Innings m = match();
            int wickets = m.wickets;
            // The facing batter is read before the ball settles, because the dismissal is looked
            // up under that index.
            int batter = m.facingRight ? m.batterB : m.batterA;
            // A fieldSetup 4 ball left alone gives a wicket with dismissal code 1.
            if (m.fieldSetup == 4) {
                settled();
                assertEquals(wickets + 1, m.wickets);
                assertEquals(1, m.batDismissal[batter]);
                return;
            }
            // Hitting a deliveryType 0 ball on fieldSetup 7 with -4 at timing 4 gives dismissal
            // code 3.
            if (m.deliveryType == 0 && m.fieldSetup == 7 && shot(-4, 4)) {
                settled();
                assertEquals(wickets + 1, m.wickets);
                assertEquals(3, m.batDismissal[batter]);
                return;
            }
            settled();
        }
        fail("no ball on the stumps");
    }

    @Test
    public void t08_sixthBallShowsTheScorecardAndFiveResumes() throws Exception {
        newGame(0, 2);
        Innings m = match();
        int overs = m.overs;
        // With 1 ms frames and no keys pressed, six balls pass within the 60-second wait.
        GameState.frameDelay = 1;
        until("the scorecard", () -> CricketCanvas.screenName.equals("Scorecard"), 60000);
        assertEquals(overs + 1, m.overs);
        assertEquals(0, m.overBalls);
        // After the over, overBalls is back to 0 and the last ball slot is cleared to -1.
        assertEquals(-1, m.ballRuns[5]);
        key(53);
        assertEquals("Gameplay", CricketCanvas.screenName);
    }

    @Test
    public void t09_lastOverEndsTheInningsWithItsGraphsAndATopTotalIsNamedAndKept() throws Exception {
        newGame(0, 2);
        finishInnings();
        Innings m = match();
        assertEquals(10, m.overs);
        // An offscreen 240 by 320 image, so paint runs on the event queue and any exception it
        // throws comes back as an AssertionError.
        Image screen = Image.createImage(240, 320);
        key(-7);
        assertTrue(GameState.paused);
        serially(() -> game.cricket.paint(screen.getGraphics()));
        key(-6);
        assertEquals(1, game.cricket.graphMode);
        serially(() -> game.cricket.paint(screen.getGraphics()));
        key(-7);
        assertFalse(GameState.paused);
        assertEquals("Scorecard", CricketCanvas.screenName);

        // Any total, even one of no runs, tops this table.
        Arrays.fill(HighScoreTable.scores, -1);
        // 5 on the final Scorecard opens menu screen 5, and for a table-topping total it also
        // opens the name TextBox.
        key(53);
        assertEquals(5, MenuScreen.screen);
        TextBox box = game.cricket.nameEntry.nameBox;
        until("the name entry", () -> ChampionshipTrophy2013_N240_320.display.getCurrent() == box, 5000);
        assertEquals(0, GameState.appState);
        box.setString("ANNA");
        // The command argument is null here; only the box is passed.
        game.cricket.nameEntry.commandAction(null, box);
        until("the canvas", () -> ChampionshipTrophy2013_N240_320.display.getCurrent() == game, 5000);
        assertEquals("ANNA", HighScoreTable.names[0]);
        assertEquals(GameState.finalScore, HighScoreTable.scores[0]);
        // Blanking the name in memory and then reloading shows that ANNA was stored, not only held
        // in the array.
        HighScoreTable.names[0] = "";
        HighScoreTable.loadScores();
        assertEquals("ANNA", HighScoreTable.names[0]);
    }

    static void submit() throws InterruptedException {
        // Cleared first, so the wait at the end sees the answer to this attempt and not an earlier
        // one.
        game.menu.submitted = false;
        until("the submit prompt", () -> GameState.appState == 0 && MenuScreen.screen == 5, 5000);
        key(-6);
        SubmitScreen s = game.midlet.submitScreen;
        until("the submit form", () -> ChampionshipTrophy2013_N240_320.display.getCurrent() == s, 5000);
        s.nameField.setString("ANNA");
        // Sends the submit command straight to the form instead of pressing a key.
        s.commandAction(s.submitCommand, s);
        until("the answer", () -> game.menu.submitted, 10000);
    }

    @Test
    public void t10_submitFailsWithNoServerThenTryAgainSends() throws Exception {
        submit();
        // No server is listening yet, so the first attempt fails and the submit prompt stays up
        // for the retry.
        assertFalse(game.menu.submitSuccess);
        HttpServer server = ScoreServer.start(18480);
        try {
            submit();
            assertTrue(game.menu.submitSuccess);
            key(-7);
            // After a successful submit, -7 leads to the main menu with gameStatus 2.
            assertEquals(2, MenuScreen.screen);
            assertEquals(2, GameState.gameStatus);
            globalScores();
            assertFalse(game.menu.noScores);
            assertEquals("ANNA", HighScoreTable.globalNames[0]);
            assertEquals(GameState.finalScore, HighScoreTable.globalScores[0]);
            key(-7);
        } finally {
            server.stop(0);
        }
        // The server is stopped, so the download must report no scores.
        globalScores();
        assertTrue(game.menu.noScores);
        key(-7);
        assertEquals(0, MenuScreen.subScreen);
    }

    static void globalScores() throws Exception {
        mainMenu();
        choose(2, 5);
        until("the global page", () -> MenuScreen.subScreen == 5, 5000);
        key(-6);
        GlobalScoreScreen s = game.midlet.globalScoreScreen;
        until("the connect form", () -> ChampionshipTrophy2013_N240_320.display.getCurrent() == s, 5000);
        // The wait ends either when loading stops or when noScores is set, whichever comes first.
        s.commandAction(s.okCommand, s);
        until("the download", () -> !game.menu.loadingScores || game.menu.noScores, 10000);
    }

    @Test
    public void t11_totalBelowTheTableSkipsEntryAndNoShowsPlayAgain() throws Exception {
        // The table is filled with 1000 down to 996, so any total from this short game falls below
        // it.
        for (int i = 0; i < 5; i++) {
            HighScoreTable.scores[i] = 1000 - i;
        }
        mainMenu();
        newGame(0, 0);
        finishInnings();
        key(53);
        assertEquals(5, MenuScreen.screen);
        // The canvas stays current, which shows that no name entry was opened.
        assertEquals(game, ChampionshipTrophy2013_N240_320.display.getCurrent());
        key(-7);
        assertEquals(2, MenuScreen.screen);
        assertEquals(2, GameState.gameStatus);
        until("main menu", () -> MenuScreen.animState == 3, 5000);
        // After a finished game, the first main-menu item reads PLAY AGAIN.
        assertEquals("PLAY AGAIN", game.menu.mainMenuItems[0]);
    }

    @Test
    public void t12_championshipAfterPlayAgainStartsAtTheFirstRoundAndATieOnTheLastBallMovesOn() throws Exception {
        mainMenu();
        // Back from the game modes after a finished game returns to the main menu.
        choose(2, 0);
        menuKey(8, -6);
        mainMenu();
        newGame(2, 0);
        until("a ball", () -> match().phase == 2, 5000);
        assertEquals(0, GameState.level);
        assertEquals(3, MatchData.oversLimit);
        assertTrue(MatchData.target >= 50 && MatchData.target <= 59);

        // The last ball of the last over, missed on the stumps for the tenth wicket, at the tie score.
        ball();
        Innings m = match();
        // One run short of the target. finishInnings treats runs at target - 1 as the end of an
        // innings.
        int tie = MatchData.target - 1;
        // Written in one event-queue item, so no frame sees a partial mix of the old and new
        // values.
        serially(() -> {
            m.overs = 2;
            m.overBalls = 5;
            m.wickets = 9;
            m.runs = tie;
            // fieldSetup 4 sends the untouched ball onto the stumps, for the tenth wicket.
            m.fieldSetup = 4;
        });
        until("the last Scorecard", () -> CricketCanvas.screenName.equals("Scorecard"), 20000);
        key(53);
        assertEquals(tie, CricketCanvas.totalScore);
        // A tie still advances from level 0 to level 1, and play() enters the next round.
        assertEquals(1, GameState.level);
        play();
    }

    @Test
    public void t13_practiceBowlsItsStyleAndShowsTheTimingWord() throws Exception {
        newGame(1, 0);
        for (int i = 0; i < 2; i++) {
            ball();
            Innings m = match();
            // Practice with choice 0 bowls deliveryType 2 on every ball.
            assertEquals(2, m.deliveryType);
            assertTrue(shot(-4, 4));
            until("the timing word", () -> m.ballResult == 0 || m.ballResult == 10, 2000);
            settled();
            // A timed shot in practice shows ballResult 0 or 10, scores no runs and brings up no
            // Scorecard.
            assertEquals(0, m.runs);
            assertEquals("Gameplay", CricketCanvas.screenName);
        }
    }
}
