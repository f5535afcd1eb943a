/*
 * Confirmation form shown before the global scores are fetched. It only flags MenuScreen to start
 * the download and never opens a connection itself.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Asks to connect to the score server. OK starts the download on the GLOBAL SCORE page.
 */
public class GlobalScoreScreen extends Form implements CommandListener {

    ChampionshipTrophy2013_N240_320 midlet;
    Command okCommand = new Command("OK", Command.OK, 1);

    public GlobalScoreScreen(ChampionshipTrophy2013_N240_320 midlet) {
        super("GLOBAL SCORE");
        this.midlet = midlet;
        append("Connect to the score server to get the global scores?");
        addCommand(okCommand);
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            midlet.game.menu.loadingScores = true;
        }
        // OK and Back both return to the game canvas, but only OK sets the flag, so Back leaves
        // loadingScores unchanged.
        ChampionshipTrophy2013_N240_320.display.setCurrent(midlet.game);
    }
}
