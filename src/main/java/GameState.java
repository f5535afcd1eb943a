/*
 * Routes the MIDlet's single canvas between the menu and the match by the static appState, and
 * shares its statics with the other classes: SoundPlayer reads soundOn, and HighScoreTable and
 * SubmitScreen read finalScore. The constructor has to run before the frame thread starts, because
 * it builds both screens that paint uses. When appState becomes 2 the loop ends, and the frame
 * thread itself destroys the MIDlet and tells the platform it has exited.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's canvas. One thread repaints it every frameDelay ms. appState 0 hands paint and keys
 * to MenuScreen, 1 to CricketCanvas, and 2 ends the MIDlet.
 */
public class GameState extends Canvas implements Runnable {

    /**
     * SoundPlayer.play stays silent while soundOn is false.
     */
    static boolean soundOn = true, paused;
    /**
     * gameStatus: 0 no game yet, 1 a match under way, 2 a game ended.
     */
    static int gameStatus, appState, frameDelay = 60;
    static Image arrowUpImage, arrowDownImage, arrowLeftImage, arrowRightImage, lockImage;
    /**
     * HighScoreTable draws with fonts[2], so this array must hold at least three fonts before any
     * score page is painted.
     */
    static BitmapFont fonts[];
    /**
     * System fonts are fetched once in the constructor; textFont and smallFont ask for the same
     * face, style and size.
     */
    static Font menuFont, textFont, titleFont, smallFont;
    /**
     * finalScore is what HighScoreTable records and SubmitScreen sends; menuCursor also serves as
     * the hand-over flag that keyPressed checks.
     */
    static int level, unlockedLevels, renderMode, finalScore, menuCursor;
    /**
     * Eleven players a team, in the order of MenuScreen.teamNames.
     */
    static String teamPlayers[] = {
            "G. YOUNG", "B. KING", "C. FORD", "P. MILLS", "P. EVANS", "C. FOSTER", "H. STONE", "C. HUGHES", "W. DEAN", "P. PARK", "B. PAGE",
            "H. BELL", "B. IRVING", "W. PRICE", "E. LOWE", "K. PARK", "P. CROSS", "E. EVANS", "W. WEST", "D. MILLS", "K. FORD", "W. HILL",
            "B. RICE", "G. MOORE", "S. HUGHES", "W. CROSS", "P. BELL", "L. LOWE", "R. NASH", "R. DEAN", "M. WEST", "K. WARD", "H. FOSTER",
            "C. MOORE", "D. SCOTT", "T. REID", "P. GRANT", "F. BELL", "L. WALKER", "E. ROSS", "S. NOBLE", "P. BAKER", "B. KEMP", "C. VAUGHN",
            "J. WARD", "S. BELL", "C. YOUNG", "B. BAKER", "K. COLE", "R. DRAKE", "K. NOBLE", "N. CROSS", "M. LANE", "A. FOSTER", "R. GRANT",
            "N. COLE", "S. LEWIS", "C. HILL", "F. IRVING", "R. NOBLE", "N. EVANS", "W. OWEN", "J. VAUGHN", "E. JONES", "P. REID", "W. FORD",
            "A. TURNER", "S. GRAY", "F. COLE", "J. ELLIS", "K. PRICE", "A. KING", "E. GRANT", "P. MOORE", "W. LOWE", "M. MILLS", "L. BELL",
            "N. JONES", "D. SCOTT", "S. PAGE", "N. HILL", "B. MILLS", "G. EVANS", "C. LANE", "G. WARD", "R. FORD", "F. CROSS", "D. BELL",
            "C. BAKER", "G. DRAKE", "N. EVANS", "E. HUGHES", "J. BROWN", "M. BELL", "M. KING", "S. STONE", "D. PARK", "D. DEAN", "S. CLARKE",
            "T. LANE", "A. MARSH", "G. SCOTT", "T. WALKER", "M. GRANT", "E. KING", "W. HUGHES", "A. BAKER", "T. SHAW", "K. RICE", "C. LEWIS",
            "H. SCOTT", "G. SHAW", "H. ROSS", "N. DEAN", "H. LEWIS", "G. COLE", "T. PRICE", "S. STONE", "M. DRAKE", "A. PAGE", "A. BAKER",
            "D. TURNER", "H. MARSH", "S. SHAW", "G. NASH", "L. DRAKE", "G. COLE", "S. KEMP", "A. LOWE", "S. DEAN", "M. GRANT", "C. PRICE"
    };

    ChampionshipTrophy2013_N240_320 midlet;
    MenuScreen menu;
    /**
     * The menu and match screens live as long as the MIDlet, and paint and the key handlers choose
     * between them on every call.
     */
    CricketCanvas cricket;

    public GameState(ChampionshipTrophy2013_N240_320 midlet) {
        this.midlet = midlet;
        // Full screen mode gives the canvas the whole display, with no title or command area.
        setFullScreenMode(true);
        menuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        menu = new MenuScreen(midlet);
        cricket = new CricketCanvas(this);
        // The match screen gets the same MenuScreen instance that paint draws in appState 0.
        cricket.assets = menu;
    }

    public void run() {
        while (appState != 2) {
            repaint();
            // serviceRepaints blocks until paint finishes, so frames never pile up and each one
            // takes paint time plus frameDelay; a 15 ms paint with the default 60 ms delay gives
            // about 75 ms a frame.
            serviceRepaints();
            try {
                Thread.sleep(frameDelay);
            } catch (InterruptedException e) {
            }
        }
        // This is reached only once appState is 2. destroyApp stops the sounds before
        // notifyDestroyed tells the platform the MIDlet is done.
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }

    protected void paint(Graphics g) {
        if (appState == 0) {
            menu.paint(g);
        } else if (appState == 1) {
            // Because it is set on every match frame, gameStatus reads 1 whenever the match screen
            // is showing.
            gameStatus = 1;
            cricket.paint(g);
        }
    }

    protected void keyPressed(int keyCode) {
        if (appState == 0) {
            menu.onKeyPressed(keyCode);
        } else if (appState == 1) {
            // CricketCanvas zeroes menuCursor where it hands the player to the menu: the pause
            // menu, the submit prompt and the name entry.
            menuCursor = 1;
            // The 1 written just before means that a 0 here comes from this key, not from an
            // earlier value.
            cricket.handleKey(keyCode);
            if (menuCursor == 0) {
                // Control returns to the menu, which receives the next key press.
                appState = 0;
            }
        }
    }

    protected void keyReleased(int keyCode) {
        // Releases and repeats reach only the match; MenuScreen is driven by presses alone.
        if (appState == 1) {
            cricket.keyReleased(keyCode);
        }
    }

    protected void keyRepeated(int keyCode) {
        if (appState == 1) {
            cricket.keyRepeated(keyCode);
        }
    }
}
