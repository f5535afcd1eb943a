import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The match engine. drawField runs once in every Gameplay paint: it moves the delivery on one
 * frame (MatchData.matchTick) and draws the bowler, the fielders and the ball. Events reach it as
 * the strings batStance and bowlType, which CricketCanvas maps back through setDelivery.
 */
public class Innings {

    static final String stances[] = {"INITIAL", "STEADY", "APPEAL", "OUT", "FIELD"};
    static final String deliveries[] = {"FAST", "MEDIUM", "OFFSPIN", "LEGSPIN", "INSWING", "OUTSWING"};
    static final String outcomes[] = {"SIX", "FOUR", "THREE", "TWO", "EDGE", "OUTT"};
    // Runs for SIX, FOUR, THREE, TWO and EDGE
    static final int outcomeRuns[] = {6, 4, 3, 2, 1};
    // Screen steps of the struck ball for each ballDirection
    static final int dirX[] = {0, -5, 5, -6, 6, -3, 3, -6, 6, -4, 4, -2, 2};
    static final int dirY[] = {-6, 3, -3, -1, 1, -5, -5, 2, 2, -4, -4, 4, 4};
    static final int fielderX[] = {30, 200, 60, 180, 20, 215, 95, 150};
    static final int fielderY[] = {150, 150, 205, 205, 250, 250, 130, 130};

    CricketCanvas canvas;
    Image palmImage, scoreDigits, numbersImage, scoreboardImage, batsmanImage, bounceImage, bowlerImage, fielderImage;

    String batStance = "INITIAL", bowlType = "FAST";
    // The event codes that setDelivery maps back: the stance and the ball's outcome (-1 none)
    int stance, outcome = -1;

    /**
     * deliveryStage: 0 waiting, 1 run-up, 2 release, 3 flight, 4 at the bat, 5 past it.
     * pendingInput is the timing value a shot key captures, 0 to 7 and 10 (3 and 4 on time), or
     * -1 when no shot can be played; inputReady allows one shot a ball.
     */
    int deliveryStage, deliveryType, fieldSetup;
    byte rightKey, leftKey, upKey, downKey;
    int pendingInput = -1;
    boolean inputReady;
    int ballResult = 3, ballDirection, ballTimer, fieldX, fieldY;
    boolean stumpHit;

    int runs, wickets, overs, overBalls;
    /**
     * This over's balls: runs 0 to 6, 10 a wicket, 11 no run, -1 not bowled.
     */
    int ballRuns[] = {-1, -1, -1, -1, -1, -1};
    byte overRuns[] = new byte[11];
    int overWickets[] = new int[11];
    int batRuns[] = new int[11], batBalls[] = new int[11], batDismissal[] = new int[11];
    int fallOfWickets[] = new int[11];
    int batterA, batterB = 1;
    int phase;
    /**
     * False while batterA is on strike, true while batterB is.
     */
    boolean facingRight, inGame, bounceActive;
    int bounceFrame, bounceIndex, bounceLength;
    int bounceX[] = {130, 136, 142, 148, 154, 160, 166, 172};
    int bounceWidth[] = {30, 30, 30, 30, 30, 30, 30, 30};
    int bounceOffset[] = {0, 30, 60, 90, 120, 150, 180, 210};
    int trailY, frameTick;
    int lineX;

    public Innings(CricketCanvas canvas) {
        this.canvas = canvas;
    }

    public void loadStage(int stage) throws java.io.IOException {
        if (stage == 0) {
            bowlerImage = Image.createImage("/game/bowler.png");
        } else if (stage == 1) {
            fielderImage = Image.createImage("/game/fielder.png");
        } else {
            batsmanImage = Image.createImage("/game/batsman.png");
            bounceImage = Image.createImage("/game/run.png");
        }
    }

    /**
     * kind 0 the batsman's stance, 1 the delivery, 2 the outcome of the ball. The delivery and
     * the outcome share bowlType, so a new delivery clears the last outcome.
     */
    public void applyEvent(byte kind, byte code) {
        if (kind == 0) {
            batStance = stances[code];
            // INITIAL starts an innings with batterA on strike.
            if (code == 0) {
                facingRight = false;
            }
        } else if (kind == 1) {
            bowlType = deliveries[code];
            outcome = -1;
        } else {
            bowlType = outcomes[code];
        }
    }

    public void setDelivery(byte kind, byte code) {
        if (kind == 0) {
            stance = code;
        } else if (kind == 1) {
            deliveryType = code;
        } else {
            outcome = code;
        }
    }

    int random(int n) {
        return Math.abs(CricketCanvas.random.nextInt() % n);
    }

    /**
     * Pace and swing (0, 4, 5) use field set-ups 0 to 10, the others 0 to 9. Right plays the off
     * side, left the leg side, up straight or defensive, down leaves.
     */
    void newBall() {
        if (phase == 1) {
            deliveryType = MatchData.bowlingType;
        } else {
            deliveryType = random(6);
        }
        applyEvent((byte) 1, (byte) deliveryType);
        applyEvent((byte) 0, (byte) 1);
        downKey = 2;
        if (deliveryType == 0 || deliveryType == 4 || deliveryType == 5) {
            fieldSetup = random(11);
            rightKey = 9;
            if (fieldSetup <= 2) {
                rightKey = 7;
            }
            leftKey = 11;
            if (fieldSetup == 1) {
                leftKey = 6;
            } else if (fieldSetup == 2 || fieldSetup == 3) {
                leftKey = 5;
            }
            upKey = 8;
            if (fieldSetup == 3 || fieldSetup == 4) {
                upKey = 1;
            }
        } else {
            fieldSetup = random(10);
            rightKey = 9;
            if (fieldSetup >= 5 && fieldSetup <= 7) {
                rightKey = 7;
            }
            leftKey = 6;
            if (fieldSetup >= 8) {
                leftKey = 10;
            }
            upKey = 8;
        }
        lineX = 112 + fieldSetup * 3;
        stumpHit = false;
        ballTimer = 0;
        ballDirection = 0;
        ballResult = 3;
        inputReady = true;
        pendingInput = -1;
    }

    /**
     * Moves the delivery on one frame: new ball at tick 0, run-up to 19, release to 23, flight to
     * 38, at the bat on 39, past it after. The timing values run 0 to 7 three frames each from
     * tick 24, then 10. The ball is settled on tick 58 and the next one starts after tick 90.
     */
    void bowl() {
        inGame = phase == 1 || (wickets < 10 && overs < MatchData.oversLimit && runs < MatchData.target);
        if (MatchData.matchTick == 0) {
            deliveryStage = 0;
            if (!inGame) {
                return;
            }
            newBall();
        }
        int t = ++MatchData.matchTick;
        if (t < 20) {
            deliveryStage = 1;
        } else if (t < 24) {
            deliveryStage = 2;
        } else if (t < 39) {
            deliveryStage = 3;
        } else if (t == 39) {
            deliveryStage = 4;
        } else {
            deliveryStage = 5;
        }
        if (t >= 24 && t < 48) {
            pendingInput = (t - 24) / 3;
        } else if (t >= 48 && t < 51) {
            pendingInput = 10;
        } else {
            pendingInput = -1;
        }
        if (t == 32) {
            fieldX = lineX - 5;
            fieldY = 205;
        }
        if (t == 58) {
            settle();
        }
        if (t > 90) {
            MatchData.matchTick = 0;
        }
    }

    /**
     * Turns the ball's events into runs or a wicket: stumpHit bowled, OUTT caught (leg before
     * with ballTimer 3), EDGE caught behind when appealed or else a run. A missed ball on the
     * stumps (set-up 4) is bowled. Practice keeps no score.
     */
    void settle() {
        boolean played = !inputReady;
        if (!played && fieldSetup == 4) {
            stumpHit = true;
        }
        int out = 0;
        int r = 0;
        if (stumpHit) {
            out = 1;
        } else if (outcome == 5) {
            out = 2;
            if (ballTimer == 3) {
                out = 3;
            }
        } else if (outcome == 4 && stance == 2) {
            out = 2;
        } else if (outcome >= 0) {
            r = outcomeRuns[outcome];
        }
        if (out != 0) {
            applyEvent((byte) 0, (byte) 3);
            if (out == 1) {
                CricketCanvas.setShotType((byte) 12);
            }
        } else if (outcome >= 0) {
            applyEvent((byte) 0, (byte) 4);
        }
        if (r == 2 || r == 3) {
            bounceActive = true;
            bounceFrame = 0;
            bounceIndex = 0;
            bounceLength = r * 40;
        }
        if (phase == 1) {
            return;
        }
        int batter = batterA;
        if (facingRight) {
            batter = batterB;
        }
        batBalls[batter]++;
        if (out != 0) {
            ballRuns[overBalls] = 10;
            batDismissal[batter] = out;
            fallOfWickets[wickets] = runs;
            wickets++;
            if (wickets < 10) {
                int next = Math.max(batterA, batterB) + 1;
                if (facingRight) {
                    batterB = next;
                } else {
                    batterA = next;
                }
            }
        } else {
            ballRuns[overBalls] = played ? r : 11;
            runs += r;
            batRuns[batter] += r;
            if (r == 1 || r == 3) {
                facingRight = !facingRight;
            }
        }
        overBalls++;
        if (overBalls == 6) {
            int sum = 0;
            int w = 0;
            for (int k = 0; k < 6; k++) {
                if (ballRuns[k] <= 6) {
                    sum += ballRuns[k];
                } else if (ballRuns[k] == 10) {
                    w++;
                }
                ballRuns[k] = -1;
            }
            overRuns[overs] = (byte) sum;
            overWickets[overs] = w;
            overs++;
            MatchData.oversDone = overs;
            overBalls = 0;
            facingRight = !facingRight;
            CricketCanvas.screenName = "Scorecard";
        }
    }

    public void drawField(Graphics g) {
        phase = MatchData.gameMode;
        frameTick++;
        if (bounceActive) {
            bounceFrame++;
            if (bounceFrame >= bounceLength) {
                bounceActive = false;
            }
        } else {
            bowl();
        }
        int t = MatchData.matchTick;
        g.drawImage(palmImage, 0, 120, Graphics.TOP | Graphics.LEFT);
        g.drawImage(palmImage, 240, 120, Graphics.TOP | Graphics.RIGHT);
        for (int i = 0; i < 5; i++) {
            int f = (i + fieldSetup) % 8;
            int y = fielderY[f];
            // The fielders raise their arms on an appeal or a wicket.
            if (stance == 2 || stance == 3) {
                y -= 4;
            }
            g.drawImage(fielderImage, fielderX[f], y, Graphics.BOTTOM | Graphics.HCENTER);
        }
        int bowlerY = 100;
        if (t < 20) {
            bowlerY = 60 + t * 2;
        }
        g.drawImage(bowlerImage, 128, bowlerY, Graphics.BOTTOM | Graphics.HCENTER);
        if (deliveryStage < 2) {
            return;
        }
        int x = 128;
        trailY = bowlerY - 20;
        if (t > 20 && t <= 39) {
            x = 128 + (lineX - 128) * (t - 20) / 19;
            trailY = 100 + (t - 20) * 150 / 19;
        } else if (t > 39) {
            x = lineX;
            trailY = 250;
            if (outcome >= 0 && outcome <= 4 && stance != 3) {
                x += dirX[ballDirection % 13] * (t - 39);
                trailY += dirY[ballDirection % 13] * (t - 39);
            } else {
                trailY += Math.min(t - 39, 8) * 5;
            }
        }
        if (trailY > 0 && !bounceActive) {
            g.setColor(0xffffff);
            g.fillArc(x - 3, trailY - 3, 6, 6, 0, 360);
        }
    }
}
