/*
 * Keeps the local top five in the static arrays names and scores, saved as record 1 of the
 * topscores store, and the global list in separate static arrays that the page draws. Mode 1 shows
 * a name box, and its command calls addScore, which sorts the new entry in and saves the table.
 * Mode 0 runs the HTTP download on its own thread, and MenuScreen's loadingScores and noScores
 * flags report the result to the page.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**
 * The five best local scores, kept in a record store, and the global list from the score server.
 * Mode 1 asks the player's name for GameState.finalScore, mode 0 downloads the global list.
 */
public class HighScoreTable implements CommandListener, Runnable {

    static String names[] = {"", "", "", "", ""};
    /**
     * Until loadScores finds a record, the names are empty and the scores 0; addScore keeps them
     * sorted from highest to lowest.
     */
    static int scores[] = new int[5];
    static String globalNames[] = new String[0];
    /**
     * These stay empty until a download succeeds; run swaps in new arrays rather than filling
     * these.
     */
    static int globalScores[] = new int[0];

    public HttpConnection connection;
    public InputStream input;
    MenuScreen menu;
    TextBox nameBox;

    public HighScoreTable(MenuScreen menu, int mode) {
        this.menu = menu;
        if (mode == 1) {
            MenuScreen.animState = 1;
            MenuScreen.screen = 5;
            nameBox = new TextBox("ENTER YOUR NAME", "", 10, TextField.ANY);
            nameBox.addCommand(new Command("OK", Command.OK, 1));
            nameBox.setCommandListener(this);
            // The menu state is set before the TextBox takes the display, so it is already in
            // place when commandAction switches back to the game canvas.
            ChampionshipTrophy2013_N240_320.display.setCurrent(nameBox);
        } else {
            // HTTP reads block, so the download runs on its own thread rather than on the
            // caller's.
            new Thread(this).start();
        }
    }

    public static void loadScores() {
        try {
            // Passing true creates the store on first run; it then has no records and the defaults
            // stay.
            RecordStore rs = RecordStore.openRecordStore("topscores", true);
            if (rs.getNumRecords() > 0) {
                // Record 1 holds five name and score pairs, in the order saveScores writes them;
                // if an exception stops the read, the entries read before it are kept.
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                for (int i = 0; i < 5; i++) {
                    names[i] = in.readUTF();
                    scores[i] = in.readInt();
                }
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    static void saveScores() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < 5; i++) {
                out.writeUTF(names[i]);
                out.writeInt(scores[i]);
            }
            byte data[] = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore("topscores", true);
            // In a new store the first addRecord gets record ID 1, so every later save overwrites
            // that same record.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    // Puts the score in order and drops the sixth.
    static void addScore(String name, int score) {
        int i = 4;
        // A score below the fifth doesn't enter the table; a score equal to the fifth does enter
        // and replaces it.
        if (scores[i] > score) {
            return;
        }
        // A tie stops the shift, so a new score goes below older equal scores. With 50, 40, 30,
        // 20, 10 and a new 35, the 20 and the 30 move down, 35 lands at index 2, and the table
        // becomes 50, 40, 35, 30, 20.
        while (i > 0 && scores[i - 1] < score) {
            scores[i] = scores[i - 1];
            names[i] = names[i - 1];
            i--;
        }
        scores[i] = score;
        names[i] = name;
        saveScores();
    }

    public void commandAction(Command c, Displayable d) {
        // The box has only an OK command, so any command records the typed name, which may be
        // empty, with the final score.
        addScore(nameBox.getString(), GameState.finalScore);
        ChampionshipTrophy2013_N240_320.display.setCurrent(menu.midlet.game);
    }

    public static void drawScores(Graphics g) {
        for (int i = 0; i < 5; i++) {
            // Rows are 25 px apart starting at y 80, and anchor 2 left-aligns the rank, name and
            // score columns at x 20, 48 and 152.
            GameState.fonts[2].drawText(g, (i + 1) + ".", 20, 80 + i * 25, 2, true);
            GameState.fonts[2].drawText(g, names[i], 48, 80 + i * 25, 2, true);
            GameState.fonts[2].drawText(g, "" + scores[i], 152, 80 + i * 25, 2, true);
        }
    }

    public static void drawGlobalScores(Graphics g) {
        for (int i = 0; i < globalNames.length; i++) {
            // Global rows are packed closer together, 16 px apart from y 110, and one row is drawn
            // for each entry the server sent.
            GameState.fonts[2].drawText(g, "" + (i + 1), 15, 110 + i * 16, 2, true);
            GameState.fonts[2].drawText(g, globalNames[i], 40, 110 + i * 16, 2, true);
            GameState.fonts[2].drawText(g, "" + globalScores[i], 155, 110 + i * 16, 2, true);
        }
    }

    /**
     * Downloads the global list: one "score name" line an entry, best first. BACK on the page
     * closes connection and input, and clears loadingScores, to abort.
     */
    public void run() {
        try {
            // The server URL comes from the Score-Server application property.
            connection = (HttpConnection) Connector.open(menu.midlet.getAppProperty("Score-Server"));
            input = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int c;
            // The reply is read byte by byte until the end of the stream; if BACK closes the
            // stream, the read throws instead.
            while ((c = input.read()) != -1) {
                bytes.write(c);
            }
            input.close();
            connection.close();
            String text = new String(bytes.toByteArray(), "UTF-8");
            int count = 0;
            // Only newline-terminated lines are counted, so any text after the last newline is
            // ignored.
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '\n') {
                    count++;
                }
            }
            String n[] = new String[count];
            int s[] = new int[count];
            int start = 0;
            for (int i = 0; i < count; i++) {
                int end = text.indexOf('\n', start);
                // Each line splits at its first space, so "120 AB\n95 CD\n" gives scores 120 and
                // 95 and names AB and CD.
                int space = text.indexOf(' ', start);
                s[i] = Integer.parseInt(text.substring(start, space));
                n[i] = text.substring(space + 1, end);
                start = end + 1;
            }
            // The old list is replaced only after every line has parsed, so a reply that fails to
            // parse leaves the previous list in place.
            globalNames = n;
            globalScores = s;
            menu.loadingScores = false;
        } catch (Exception e) {
            // An abort has already cleared loadingScores, so noScores is set only by a failure
            // that happens while the download is still wanted.
            if (menu.loadingScores) {
                menu.noScores = true;
            }
        }
    }
}
