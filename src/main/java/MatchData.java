/**
 * The settings of the match being played, as chosen in the menus or by setupLevel.
 */
public class MatchData {

    /**
     * gameMode: 0 quick match, 1 practice, 2 championship. bowlingType uses the delivery codes
     * of Innings: 0 FAST, 1 MEDIUM, 2 OFFSPIN, 3 LEGSPIN, 4 INSWING, 5 OUTSWING.
     */
    static byte gameMode, bowlingType;
    static int oversLimit, oversDone, target;
    /**
     * Frames since the current delivery started. Setting it to 0 restarts the delivery.
     */
    static int matchTick;
    static Innings innings;

    public static void setInnings(Innings i) {
        innings = i;
    }
}
