/*
 * Collects a name on a form, then posts it with the final score from a background thread while the
 * game canvas is shown again. The menu watches three flags. commandAction sets submitting and
 * clears the other two before the thread starts. run sets submitSuccess before submitted, so once
 * submitted reads true the result is final.
 */
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Sends the player's name and GameState.finalScore to the score server as one "score name" line.
 */
public class SubmitScreen extends Form implements CommandListener, Runnable {

    ChampionshipTrophy2013_N240_320 midlet;
    TextField nameField = new TextField("NAME", "", 10, TextField.ANY);
    Command submitCommand = new Command("Submit", Command.OK, 1);

    public SubmitScreen(ChampionshipTrophy2013_N240_320 midlet) {
        super("SUBMIT SCORE");
        this.midlet = midlet;
        append(nameField);
        // The label is built once, so it shows finalScore as it was when the form was made; run
        // reads the value again when sending.
        append("SCORE " + GameState.finalScore);
        addCommand(submitCommand);
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == submitCommand) {
            MenuScreen menu = midlet.game.menu;
            menu.submitted = false;
            menu.submitSuccess = false;
            menu.submitting = true;
            new Thread(this).start();
        }
        // Submit and Back both return to the game canvas at once, and the post carries on in the
        // background.
        ChampionshipTrophy2013_N240_320.display.setCurrent(midlet.game);
    }

    public void run() {
        MenuScreen menu = midlet.game.menu;
        boolean success = false;
        try {
            HttpConnection connection = (HttpConnection) Connector.open(midlet.getAppProperty("Score-Server"));
            connection.setRequestMethod(HttpConnection.POST);
            OutputStream out = connection.openOutputStream();
            // The body is a single line such as "1250 AB\n", encoded as UTF-8.
            out.write((GameState.finalScore + " " + nameField.getString() + "\n").getBytes("UTF-8"));
            out.close();
            // Only an HTTP 200 reply counts as success; any exception, such as a refused
            // connection, leaves success false.
            success = connection.getResponseCode() == HttpConnection.HTTP_OK;
            connection.close();
        } catch (Exception e) {
        }
        menu.submitSuccess = success;
        menu.submitted = true;
    }
}
