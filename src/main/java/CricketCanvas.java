import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds both the screen state and the rules that turn a key press into a judged shot. Most fields
 * are static, so the Innings and the other screens share them with whichever instance is painting.
 */
public class CricketCanvas {

    /**
     * Handed to the CricketCanvas built at loader step 1, which becomes the canvas given to the
     * new Innings.
     */
    GameState game;
    /**
     * Passed to the HighScoreTable constructor when a final score earns a table entry; no code in
     * this class assigns it.
     */
    MenuScreen assets;
    /**
     * Holds the HighScoreTable created for name entry when totalScore is not below every one of
     * the five stored scores.
     */
    HighScoreTable nameEntry;
    /**
     * Created at loader step 1 and registered with MatchData, so every screen, both graphs and the
     * shot judging read and write this same innings.
     */
    static Innings match;
    Graphics graphics;
    /**
     * Index of the player's side into flags, MenuScreen.teamNames and GameState.teamPlayers; that
     * side's eleven player names start at team * 11.
     */
    static int team;
    /**
     * Index of the opposing side. setupLevel draws it from a list for each level and re-rolls
     * while it equals team (on levels 1 and 4 also while it equals the previous opponent).
     */
    static int opponent;
    /**
     * Has two uses. On VS_animation it is the slide distance, rising by 25 per paint until it
     * passes 130. On Gameplay it is a frame counter from 0 to 500 that paces the cloud drift.
     */
    static int slideOffset;
    /**
     * inMenu and gameStarted, together with GameState.paused, choose which branch of paint runs:
     * level menu, loader, live screen or pause view.
     */
    static boolean inMenu = true;
    static boolean gameStarted = false;
    /**
     * Frame counter of the current shot. A Gameplay paint adds one per frame unless a bounce is
     * playing, setShotType resets it, and every shot returns to idle once it passes 25.
     */
    static int ballFrame = 0;
    /**
     * loadStep counts loader steps 0 to 30. It is later reused as the 20-paint delay before the
     * scorecard and as the x position of the scrolling win and lose text. loadPercent runs 0 to 10
     * for the pie loader.
     */
    int loadStep, loadPercent, loadPhase;
    static int levelsUnlocked = 0;
    /**
     * Highest single batter score seen when a Scorecard is confirmed; nothing in this class lowers
     * or clears it between matches.
     */
    static int bestBatterRuns = 0;
    /**
     * Current in-game screen, compared by equals against VS_animation, Gameplay, Scorecard,
     * Scorecard1, Gameover and Gamewin. It must be non-null once gameStarted is true, because
     * paint and handleKey call equals on it.
     */
    static String screenName;
    /**
     * Runs carried across levels. handleKey adds each finished innings to it and copies the sum
     * into GameState.finalScore.
     */
    static int totalScore;
    /**
     * Static, and replaced by every constructor call, including the one made at loader step 1, so
     * setupLevel and the clouds draw from the newest instance.
     */
    static Random random;
    /**
     * Each vector holds the lines that wrapText produced from the constructor's text at width 176.
     */
    Vector introLinesA = new Vector(), introLinesB = new Vector(), introLinesC = new Vector(), introLinesD = new Vector(),
            introLinesE = new Vector();
    /**
     * Ground image, drawn anchored to the bottom-left corner so that its base sits on y 320 on
     * every screen that uses it.
     */
    Image background;
    /**
     * Twelve flag images, one per team index, filled at loader step 30 from files flag0.png to
     * flag11.png.
     */
    Image flags[] = new Image[12];
    /**
     * playShotFrame draws the unprefixed strips at spriteX/spriteY with batsX/batsWidth.
     * drawShotFrame draws the s-prefixed strips at bx/by with sBatsX/sBatsWidth. The loader fills
     * all of them at steps 5 to 8, before gameStarted turns true.
     */
    static Image initialImage, dotImage, squareCutImage, straightDriveImage, offDriveImage, onDriveImage, pullImage,
            hookImage, sweepImage, fallImage, cloudsImage, teamSelectionImage, panelImage, sInitialImage,
            sDotImage, sSquareCutImage, sStraightDriveImage, sOffDriveImage, sOnDriveImage, sPullImage, sHookImage,
            sSweepImage, sFallImage;

    // x offsets and widths of the frames in the batsman shot strips
    int batsX[] = {
        0, 54, 106,
        0, 34, 117, 208,
        0, 62, 130, 181,
        0, 70, 116,
        0, 71, 179,
        0, 44, 92,
        0, 70, 121,
        0, 59, 120,
        0, 77, 127,
        0, 65, 172, 263, 5, 5,
        5
    };

    /**
     * Indices group by shot and match the spriteFrame-to-lastFrame ranges in setShotType: 0–2 idle
     * stance, 3–6 the four dot shots, 7–10 hook, 11–13 pull, 14–16 square cut, 17–19 straight
     * drive, 20–22 off drive, 23–25 sweep, 26–28 on drive, 29–32 fall. Offsets restart at 0 in
     * each group because each shot has its own image. Hook frame 8 is 66 px wide from x 62, so the
     * clip shows hookImage columns 62 to 127.
     */
    int batsWidth[] = {
        54, 52, 44,
        34, 84, 91, 77,
        61, 66, 50, 86,
        70, 46, 55,
        70, 107, 62,
        43, 48, 43,
        69, 51, 49,
        60, 62, 63,
        76, 49, 60,
        65, 107, 91, 110, 5, 5,
        5

    };
    // x offsets and widths of the frames in the s-prefixed strips
    int sBatsX[] = {
        0, 68, 132,
        0, 38, 114, 186, 0, 71, 138, 205, 0, 62, 115, 0, 64, 169, 0, 62,
        123, 0, 69, 124, 0, 63, 138, 0, 74, 132,
        0, 72, 162, 246, 5, 5,
        5

    };
    /**
     * Parallel to sBatsX. The s-prefixed strips start each frame at sBatsX[n] and are
     * sBatsWidth[n] wide. stripFrame indexes both tables, so all four tables must stay the same
     * length.
     */
    int sBatsWidth[] = {
        68, 64, 60,
        38, 76, 72, 67, 71, 67,
        67, 64, 62, 54, 63, 64, 105, 86,
        62, 61, 52, 69, 55, 47, 63, 74,
        61, 74, 58, 59, 72, 90,
        85, 107, 5, 5,
        5};
    /**
     * False means the pressed direction suits the delivery and field, so playShotFrame judges
     * timing from shotTiming. True sends the shot down its wrong-shot path, or no outcome at all.
     */
    public boolean shotDone;
    // timing value captured when a shot key is pressed
    public int shotTiming;
    //shot under consideration 
    static byte shotType;
    /**
     * Top-left of the unprefixed batsman frame. setShotType resets it to 83, 145 (95, 145 for shot
     * 2), and playShotFrame moves it on set ballFrame values so that each pose lines up with the
     * last.
     */
    public static int spriteX = 83;
    public static int spriteY = 145;
    /**
     * stripFrame is the strip frame index into batsX/batsWidth and sBatsX/sBatsWidth. spriteFrame
     * steps from its start value toward lastFrame, the last frame of the current shot.
     */
    public static int stripFrame, spriteFrame, lastFrame;
    /**
     * Top-left of the s-prefixed frame drawn by drawShotFrame. playShotFrame writes the same
     * values on the same ballFrames. The local variables of the same name in paint and drawClouds
     * hide these fields.
     */
    public static int bx,  by;
    /**
     * First cloud. Its x drifts right; its y and cloudNo, which picks one of four regions of
     * cloudsImage, are re-rolled when it leaves the screen.
     */
    int cloudsX, cloudsY = 15, cloudNo;
    /**
     * Second cloud. It starts 160 px left of the screen with region 2, so the two clouds enter at
     * different times.
     */
    int clouds2X = -160, clouds2Y = 15, clouds2No = 2;
    /**
     * graphMode picks the paused graph: 0 is the run progression line, 1 the manhattan bars.
     * textScroll is a byte counter stepped by drawOverStatus.
     */
    byte graphMode, textScroll;

    /**
     * Stores the GameState, replaces the shared Random and wraps the intro text five times at
     * width 176. wrapText measures with GameState.smallFont, so that font must be set before any
     * CricketCanvas is built, including the one built at loader step 1.
     */
    public CricketCanvas(GameState g) {
        game = g;

        random = new Random();
        introLinesA = wrapText("A hot, sensuous single woman is moving to " +
                "your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to" +
                " help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact " +
                "that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks " +
                "like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful" +
                " while transporting the luggage and handle it with care if you want her to handle you with care afterwards!",
                176);
        introLinesB = wrapText("A hot, sensuous single woman is moving to " +
                "your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to" +
                " help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact " +
                "that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks " +
                "like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful" +
                " while transporting the luggage and handle it with care if you want her to handle you with care afterwards!",
                176);
        introLinesC = wrapText("A hot, sensuous single woman is moving to " +
                "your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to" +
                " help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact " +
                "that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks " +
                "like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful" +
                " while transporting the luggage and handle it with care if you want her to handle you with care afterwards!",
                176);
        introLinesD = wrapText("A hot, sensuous single woman is moving to " +
                "your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to" +
                " help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact " +
                "that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks " +
                "like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful" +
                " while transporting the luggage and handle it with care if you want her to handle you with care afterwards!",
                176);
        introLinesE = wrapText("A hot, sensuous single woman is moving to " +
                "your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to" +
                " help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact " +
                "that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks " +
                "like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful" +
                " while transporting the luggage and handle it with care if you want her to handle you with care afterwards!",
                176);
    }

    /**
     * Draws one frame and advances the state tied to it: loader steps, slide offsets, cloud drift,
     * ballFrame and the shot animation move only when paint runs. It stores g in the graphics
     * field first, so the helpers it calls draw on this frame's Graphics.
     */
    public void paint(Graphics g) {

        graphics = g;
        // Clears the whole screen with the Graphics' current colour before any branch draws.
        graphics.fillRect(0, 0, 240, 320);
        // DirectGraphics is used only for horizontally flipped copies of images.
        DirectGraphics dg = DirectUtils.getDirectGraphics(graphics);
        if (inMenu == true) {
            //draw the level selection menu

            graphics.setFont(GameState.titleFont);

            graphics.setColor(0, 0, 0);
            graphics.drawString("Select level ...", 120, 30, Graphics.TOP | Graphics.HCENTER);


            // Lists levels 1 to 3. A level up to GameState.unlockedLevels is green; a higher one
            // is red, with a lock icon 3 px above its text. Rows sit 25 px apart, so level 1 is at
            // y 75 and level 3 at y 125. The star marks GameState.level.
            for (int i = 1; i < 4; i++) {
                if (i <= GameState.unlockedLevels) {
                    graphics.setColor(1, 126, 32);
                } else {
                    graphics.setColor(255, 0, 0);
                }
                graphics.drawString("Level " + i, 70, 50 + (25) * i, Graphics.TOP | Graphics.LEFT);
                if (i == GameState.level) {
                    graphics.drawString("*", 50, 50 + (25) * i, Graphics.TOP | Graphics.LEFT);
                }

                if (i > GameState.unlockedLevels) {
                    graphics.drawImage(GameState.lockImage, 50, 47 + (25) * i, Graphics.TOP | Graphics.LEFT);
                }
            }
            // The soft-key label uses the platform's small bold system font rather than
            // GameState.titleFont.
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.setColor(0, 0, 0);
            // Label for the soft key, anchored to the bottom-right corner.
            graphics.drawString("Main Menu", 235, 315, Graphics.RIGHT | Graphics.BOTTOM);

        } else if (inMenu == false) {
            //load specific level i.e. draw loading screen

            if (gameStarted == false) {
                // Phase 0 shows a green bar that grows 20 px per loader step. Phase 1 shows a pie
                // that fills clockwise from the top.
                if (loadPhase == 0) {
                    graphics.setColor(0, 255, 0);
                    // At 20 px per step the bar reaches the 240 px screen width at loadStep 12,
                    // well before the last step at 30.
                    graphics.fillRect(0, 300, loadStep * 20, 10);
                } else {
                    graphics.setColor(255, 0, 0);
                    // fillArc starts at 90 degrees (12 o'clock) and sweeps -36 degrees per tenth.
                    // So loadPercent 4 fills 144 degrees clockwise and prints 40%.
                    graphics.fillArc(38, 50, 100, 100, 90, -36 * loadPercent);
                    graphics.setColor(0, 0, 0);
                    graphics.drawArc(38, 50, 100, 100, 0, 360);
                    graphics.setColor(0, 0, 0);
                    graphics.drawString("loading", 120, 90, Graphics.TOP | Graphics.HCENTER);
                    graphics.drawString("" + loadPercent * 10 + "%", 120, 110, Graphics.TOP | Graphics.HCENTER);

                }

                // One loader step runs per paint, so loading is spread over frames and the bar
                // moves between them. Steps 0 to 9 load resources, steps 10 to 29 load nothing but
                // still advance, and step 30 loads the flags and finishes.
                if (loadPhase == 0) {
                    try {
                        if (loadStep == 0) {
                            // The order of steps matters: steps 2 to 4, 9 and 30 use match, which
                            // exists only after step 1.
                            background = Image.createImage("/game/bg.png");
                        } else if (loadStep == 1) {
                            // A second CricketCanvas is built for the Innings; its constructor
                            // replaces the static random and rewraps the intro text. applyEvent(0,
                            // 0) is the same first call that resetMatch makes.
                            match = new Innings(new CricketCanvas(game));
                            MatchData.setInnings(match);
                            match.applyEvent((byte) 0, (byte) 0);
                        } else if (loadStep == 2) {
                            teamSelectionImage = Image.createImage("/game/teamselection.png");
                            // loadStage receives 0, 1 and 2 over steps 2 to 4, and needs the
                            // Innings created at step 1.
                            match.loadStage(loadStep - 2);
                        } else if (loadStep == 3) {
                            match.loadStage(loadStep - 2);
                        } else if (loadStep == 4) {
                            match.loadStage(loadStep - 2);
                            cloudsImage = Image.createImage("/game/clouds.png");
                        } else if (loadStep == 5) {
                            // Steps 5 to 8 load each batsman strip in pairs: the unprefixed one
                            // for playShotFrame and the s-prefixed one for drawShotFrame.
                            initialImage = Image.createImage("/game/initial.png");
                            sInitialImage = Image.createImage("/game/sinitial.png");
                            dotImage = Image.createImage("/game/dot.png");
                            sDotImage = Image.createImage("/game/sdot.png");
                        } else if (loadStep == 6) {
                            squareCutImage = Image.createImage("/game/squarecut.png");
                            sSquareCutImage = Image.createImage("/game/ssquarecut.png");
                            straightDriveImage = Image.createImage("/game/straightdrive.png");
                            sStraightDriveImage = Image.createImage("/game/sstraightdrive.png");
                            offDriveImage = Image.createImage("/game/offdrive.png");
                            sOffDriveImage = Image.createImage("/game/soffdrive.png");
                        } else if (loadStep == 7) {
                            pullImage = Image.createImage("/game/pull.png");
                            sPullImage = Image.createImage("/game/spull.png");
                            hookImage = Image.createImage("/game/hook.png");
                            sHookImage = Image.createImage("/game/shook.png");
                            sweepImage = Image.createImage("/game/sweep.png");
                            sSweepImage = Image.createImage("/game/ssweep.png");
                        } else if (loadStep == 8) {
                            onDriveImage = Image.createImage("/game/ondrive.png");
                            sOnDriveImage = Image.createImage("/game/sondrive.png");
                            fallImage = Image.createImage("/game/fall.png");
                            sFallImage = Image.createImage("/game/sfall.png");
                            panelImage = Image.createImage("/game/panel.png");


                        } else if (loadStep == 9) {
                            // These images go straight into Innings fields that the gameplay, VS
                            // and scoreboard drawing read.
                            match.palmImage = Image.createImage("/intro/palm.png");
                            match.scoreDigits = Image.createImage("/game/sixfour.png");
                            match.numbersImage = Image.createImage("/game/nos.png");
                            match.scoreboardImage = Image.createImage("/game/scoreboard.png");

                        } else if (loadStep == 30) {
                            // Flags 0 to 11 come from files named by index. resetMatch then clears
                            // the innings created at step 1.
                            for (int i = 0; i < 12; i++) {
                                flags[i] = Image.createImage("/flag/flag" + i + ".png");
                            }
                            resetMatch();

                        }
                        // The increment sits inside the try, after the loads. A failed createImage
                        // therefore skips it, and the same step runs again on the next paint.
                        // Reaching 30 starts the game unpaused and resets loadStep for its later
                        // uses.
                        if (loadStep < 30) {
                            loadStep++;
                        } else if (loadStep == 30) {
                            gameStarted = true;
                            GameState.paused = false;
                            loadStep = 0;

                        }
                    } catch (Exception e) {
                    }
                } else if (loadPhase == 1) {
                    // Phase 1 only cycles loadPercent from 0 up to 10 and back to 0, redrawing the
                    // pie on each lap. This phase does not set gameStarted.
                    try {
                        // nothing is loaded in this phase
                        if (loadPercent == 0 || loadPercent == 1 || loadPercent == 2 || loadPercent == 3
                                || loadPercent == 4 || loadPercent == 5 || loadPercent == 6 || loadPercent == 7
                                || loadPercent == 8 || loadPercent == 9 || loadPercent == 10) {
                        }
                        if (loadPercent < 10) {
                            loadPercent++;
                        } else if (loadPercent == 10) {
                            loadPercent = 0;
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (gameStarted == true) {
                if (GameState.paused == false) {
                    // The versus intro draws the gameplay backdrop, then slides the team name
                    // plates in from opposite sides as slideOffset grows.
                    if (screenName.equals("VS_animation")) {

                        // Sky-blue fill, the same one Gameplay uses behind the clouds.
                        graphics.setColor(0x72bff9);
                        graphics.fillRect(0, 0, 240, 320);
                        graphics.setColor(0xff0000);
                        graphics.setFont(GameState.titleFont);


                        drawClouds();
                        //draw the versus intro animation


                        graphics.setClip(103, 50, 51, 66);
                        // The scoreDigits image and its horizontally flipped copy are drawn inside
                        // one 51 by 66 clip at x 103, so the clipped area shows the image beside
                        // its mirror.
                        graphics.drawImage(match.scoreDigits, 53, 50, Graphics.TOP | Graphics.LEFT);
                        dg.drawImage(match.scoreDigits, 128, 50, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.drawImage(background, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
                        graphics.setColor(0xdddddd);
                        // Light grey patch at 122, 134, 27 by 19, drawn over the background both
                        // here and in Gameplay.
                        graphics.fillRect(122, 134, 27, 19);

                        graphics.setColor(0, 0, 0);
                        // Black bands over the top and bottom 34 px, with orange 3 px lines at y 2
                        // and y 314.
                        graphics.fillRect(0, 0, 240, 34);
                        graphics.fillRect(0, 286, 240, 34);
                        graphics.setColor(0xffa800);
                        graphics.fillRect(0, 2, 240, 3);
                        graphics.fillRect(0, 314, 240, 3);


                        // Each pass clips one 34 px cell and draws the image 44 px to the left of
                        // it. So all nine cells, from x 0 to 305, show image columns 44 to 77; for
                        // cell 1 the clip is 34–67 and the image is at -10.
                        for (int tn = 0; tn <= 8; tn++) {

                            graphics.setClip(tn * 34, 123, 34, 60);
                            graphics.drawImage(teamSelectionImage, 34 * tn - 44, 123, Graphics.TOP | Graphics.LEFT);
                            graphics.setClip(0, 0, 240, 320);
                        }

                        // A clip from x 106 with the image at 96 shows image columns 10 to 43 in a
                        // 34 by 30 window.
                        graphics.setClip(106, 134, 34, 30);
                        graphics.drawImage(teamSelectionImage, 96, 134, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);


                        // slideOffset goes 0, 25, 50, 75, 100, 125, 150. At 150 the slide stops
                        // and the press prompt, flags and round title appear. handleKey accepts
                        // confirm from 125 on, since it needs slideOffset above 100.
                        if (slideOffset <= 130) {
                            slideOffset += 25;
                        } else {
                            graphics.drawImage(MenuScreen.pressImage, 120, 310, Graphics.BOTTOM | Graphics.HCENTER);
                            graphics.setColor(0, 0, 0);
                            // With slideOffset 150, the opponent's black box is at x 187 and the
                            // team's at x 26. The flags sit with the right edge at 210 and the
                            // left edge at 30.
                            graphics.fillRect(slideOffset + 37, 138, 28, 19);

                            graphics.fillRect(240 - slideOffset - 64, 138, 28, 19);
                            graphics.drawImage(flags[opponent], slideOffset + 60, 142, Graphics.TOP | Graphics.RIGHT);


                            graphics.drawImage(flags[team], 240 - slideOffset - 60, 142, Graphics.TOP | Graphics.LEFT);
                            // The round title shows only while match.phase is 2. GameState.level
                            // values 0 to 4 pick the five titles, and any other level shows none.
                            if (match.phase == 2) {
                                if (GameState.level == 0) {
                                    GameState.fonts[3].drawText(graphics, "QUALIFIER ROUND 1", 120, 15, 1, true);

                                } else if (GameState.level == 1) {
                                    GameState.fonts[3].drawText(graphics, "QUALIFIER ROUND 2", 120, 15, 1, true);
                                } else if (GameState.level == 2) {
                                    GameState.fonts[3].drawText(graphics, "QUATERFINALS", 120, 15, 1, true);

                                } else if (GameState.level == 3) {
                                    GameState.fonts[3].drawText(graphics, "SEMIFINAL", 120, 15, 1, true);

                                } else if (GameState.level == 4) {
                                    GameState.fonts[3].drawText(graphics, "CHAMPIONSHIP", 120, 15, 1, true);

                                }

                            }
                        }
                        // Four windows of teamSelectionImage slide in from the right at y 82 for
                        // the opponent, their x falling as slideOffset grows. At slideOffset 150
                        // the first starts at x 120; the first is 42 px wide and the rest 31.
                        graphics.setClip(240 - slideOffset + 30, 82, 42, 25);
                        graphics.drawImage(teamSelectionImage, 240 - slideOffset + 30, 47, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.setClip((240 - slideOffset + 30) + 35, 82, 31, 25);
                        graphics.drawImage(teamSelectionImage, (240 - slideOffset + 30) - 12 + 35, 47, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.setClip((240 - slideOffset + 30) + 35 + 31, 82, 31, 25);
                        graphics.drawImage(teamSelectionImage, (240 - slideOffset + 30) - 12 + 35 + 31, 47, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.setClip((240 - slideOffset + 30) + 35 + 31 + 31, 82, 31, 25);
                        graphics.drawImage(teamSelectionImage, (240 - slideOffset + 30) - 12 + 35 + 31 + 31, 47, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);

                        // The team's four windows slide in from the left at y 202 using flipped
                        // copies. At slideOffset 150 the first starts at x 85, and each further
                        // one sits 30 px to its left.
                        graphics.setClip((slideOffset - 30) - 35, 202, 42, 25);
                        dg.drawImage(teamSelectionImage, (slideOffset - 30) - 35 - 35, 167, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.setClip(((slideOffset - 30) - 30) - 35, 202, 31, 25);
                        dg.drawImage(teamSelectionImage, ((slideOffset - 30) - 30) - 35 - 35, 167, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.setClip(((slideOffset - 30) - 30 - 30) - 35, 202, 31, 25);
                        dg.drawImage(teamSelectionImage, ((slideOffset - 30) - 30 - 30) - 35 - 35, 167, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(0, 0, 240, 320);

                        graphics.setClip((((slideOffset - 30) - 30 - 30) - 35) - 30, 202, 31, 25);
                        dg.drawImage(teamSelectionImage, ((slideOffset - 30) - 30 - 30) - 35 - 35 - 30, 167, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(0, 0, 240, 320);


                        // Names are placed relative to slideOffset so they move with their plates.
                        // Once sliding stops, the team's name is at x 105 and the opponent's at x
                        // 135.
                        GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team], slideOffset - 45, 208, 4, true);
                        GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[opponent], 240 - slideOffset + 45, 88, 2, true);



                    }
                    // Outside phase 1, an innings that is all out or has reached the target keeps
                    // playing for 20 more paints, counted in loadStep, before switching to
                    // Scorecard. If both conditions hold in the same paint, loadStep rises by two
                    // per paint.
                    if (screenName.equals("Gameplay")) {
                        if (match.phase != 1) {
                            if (match.wickets == 10) {
                                loadStep++;
                                if (loadStep >= 20) {
                                    loadStep = 0;
                                    screenName = "Scorecard";
                                }
                            }
                            if (match.runs >= MatchData.target) {
                                loadStep++;
                                if (loadStep >= 20) {
                                    loadStep = 0;
                                    screenName = "Scorecard";
                                }
                            }
                        }


                        // Here slideOffset counts paints. Every fifth paint, each cloud moves 1 px
                        // right.
                        slideOffset++;

                        if (slideOffset % 5 == 0) {
                            cloudsX++;
                        }

                        // A cloud past x 250 restarts at -122, the width of the widest region,
                        // with a random region 0 to 3 and a y of 0 to 19. Math.abs of a remainder
                        // by 4 stays within 0 to 3.
                        if (cloudsX > 250) {
                            cloudsX = -122;
                            cloudNo = Math.abs(random.nextInt() % 4);
                            cloudsY = Math.abs(random.nextInt() % 20);

                        }

                        if (slideOffset % 5 == 0) {
                            clouds2X++;
                        }

                        if (clouds2X > 250) {
                            // The second cloud respawns 160 px left of the first, so the two stay
                            // apart.
                            clouds2X = cloudsX - 160;
                            clouds2No = Math.abs(random.nextInt() % 4);
                            clouds2Y = Math.abs(random.nextInt() % 20);

                        }

                        if (slideOffset > 500) {
                            slideOffset = 0;
                        }
                        // ballFrame stops while a bounce plays, which freezes the shot animation
                        // on its current frame.
                        if (match.bounceActive == false) {
                            ballFrame++;
                        }
                        GameState.renderMode = 1;
                        graphics.setColor(0x72bff9);
                        graphics.fillRect(0, 0, 240, 320);
                        graphics.setColor(0xff0000);
                        graphics.setFont(GameState.titleFont);


                        drawClouds();

                        graphics.setClip(0, 0, 240, 320);
                        graphics.drawImage(background, 0, 320, Graphics.BOTTOM | Graphics.LEFT);

                        graphics.setColor(0xdddddd);
                        graphics.fillRect(122, 134, 27, 19);

                        // The clip set for the mirrored scoreDigits pair stays in force until
                        // drawShotFrame sets its own clip.
                        graphics.setClip(103, 50, 51, 66);
                        graphics.drawImage(match.scoreDigits, 53, 50, Graphics.TOP | Graphics.LEFT);
                        dg.drawImage(match.scoreDigits, 128, 50, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                        // drawShotFrame runs first and reuses the stripFrame left by the previous
                        // playShotFrame call.
                        drawShotFrame();
                        // The target line is hidden when MatchData.gameMode is 1.
                        if (MatchData.gameMode != 1) {
                            graphics.setColor(0, 0, 0);
                            graphics.setFont(GameState.titleFont);
                            graphics.drawString("TARGET " + MatchData.target, 235, 2, Graphics.RIGHT | Graphics.TOP);


                        }


                        // Stage 4 and above draws the batsman before drawField, so the field is
                        // drawn over him. Stage 4 and below draws him after. Stage 4 meets both
                        // tests, so both calls run in that paint.
                        if (match.deliveryStage >= 4) {
                            playShotFrame();
                            // The stumps differ by facing. facingRight false draws four lines and
                            // columns 0 to 21 of batsmanImage at x 107. true draws three lines and
                            // columns 22 to 60, because its 39 px clip at x 103 sits 22 px right
                            // of the image origin at 81.
                            if (match.facingRight == false) {

                                graphics.setColor(0xaf8e2b);

                                graphics.drawLine(118, 274, 141, 274);
                                graphics.drawLine(141, 274, 130, 300);
                                graphics.drawLine(130, 274, 119, 300);
                                graphics.drawLine(119, 274, 108, 300);

                                graphics.setClip(107, 238, 22, 62);
                                graphics.drawImage(match.batsmanImage, 107, 238, Graphics.TOP | Graphics.LEFT);
                                graphics.setClip(0, 0, 240, 320);

                            } else {
                                graphics.setColor(0xaf8e2b);
                                graphics.drawLine(120, 274, 120, 300);
                                graphics.drawLine(137, 275, 128, 300);
                                graphics.drawLine(153, 272, 140, 300);
                                graphics.setClip(103, 238, 39, 62);
                                graphics.drawImage(match.batsmanImage, 81, 238, Graphics.TOP | Graphics.LEFT);
                                graphics.setClip(0, 0, 240, 320);
                            }

                        }

                        // drawField draws the fielding scene between the two possible batsman
                        // passes.
                        match.drawField(graphics);
                        if (match.deliveryStage >= 4) {
                            // From ballFrame 4 of a square cut, columns 213 to 239 of
                            // squareCutImage are drawn again over the field, inside the clip at x
                            // 124.
                            if (shotType == 7 && ballFrame >= 4) {

                                graphics.setClip(124, 143, 27, 57);
                                graphics.drawImage(squareCutImage, -89, 143, Graphics.TOP | Graphics.LEFT);
                                graphics.setClip(0, 0, 240, 320);
                            }
                        }


                        // Phase 1 marks match.fieldX/fieldY with a green 10 by 4 ellipse.
                        if (match.phase == 1) {
                            graphics.setColor(0, 255, 0);
                            graphics.fillArc(match.fieldX, match.fieldY, 10, 4, 0, 360);
                        }
                        // Each paint turns Innings string states into setDelivery(group, index)
                        // calls: group 0 from batStance, group 1 from the bowling type in
                        // bowlType, and group 2 from the outcome names also kept in bowlType. Both
                        // strings must be non-null, and a string that matches no entry makes no
                        // call for that group.
                        if (match.batStance.equals("OUT")) {
                            match.setDelivery((byte) 0, (byte) 3);
                        } else if (match.batStance.equals("INITIAL")) {
                            match.setDelivery((byte) 0, (byte) 0);
                        } else if (match.batStance.equals("APPEAL")) {
                            match.setDelivery((byte) 0, (byte) 2);
                        } else if (match.batStance.equals("FIELD")) {
                            match.setDelivery((byte) 0, (byte) 4);
                        } else if (match.batStance.equals("STEADY")) {
                            match.setDelivery((byte) 0, (byte) 1);
                        }

                        if (match.bowlType.equals("FAST")) {
                            match.setDelivery((byte) 1, (byte) 0);
                        } else if (match.bowlType.equals("MEDIUM")) {
                            match.setDelivery((byte) 1, (byte) 1);
                        } else if (match.bowlType.equals("OFFSPIN")) {
                            match.setDelivery((byte) 1, (byte) 2);
                        } else if (match.bowlType.equals("LEGSPIN")) {
                            match.setDelivery((byte) 1, (byte) 3);
                        } else if (match.bowlType.equals("INSWING")) {
                            match.setDelivery((byte) 1, (byte) 4);
                        } else if (match.bowlType.equals("OUTSWING")) {
                            match.setDelivery((byte) 1, (byte) 5);
                        }

                        if (match.bowlType.equals("SIX")) {
                            match.setDelivery((byte) 2, (byte) 0);
                        } else if (match.bowlType.equals("FOUR")) {
                            match.setDelivery((byte) 2, (byte) 1);
                        } else if (match.bowlType.equals("THREE")) {
                            match.setDelivery((byte) 2, (byte) 2);
                        } else if (match.bowlType.equals("TWO")) {
                            match.setDelivery((byte) 2, (byte) 3);
                        } else if (match.bowlType.equals("OUTT")) {
                            match.setDelivery((byte) 2, (byte) 5);
                        } else if (match.bowlType.equals("EDGE")) {
                            match.setDelivery((byte) 2, (byte) 4);
                        }

                        // Second batsman pass, run after drawField while deliveryStage is at most
                        // 4.
                        if (match.deliveryStage <= 4) {
                            playShotFrame();
                            if (match.facingRight == false) {

                                graphics.setColor(0xaf8e2b);
                                graphics.drawLine(118, 274, 141, 274);
                                graphics.drawLine(141, 274, 130, 300);
                                graphics.drawLine(130, 274, 119, 300);
                                graphics.drawLine(119, 274, 108, 300);

                                graphics.setClip(107, 238, 22, 62);
                                graphics.drawImage(match.batsmanImage, 107, 238, Graphics.TOP | Graphics.LEFT);
                                graphics.setClip(0, 0, 240, 320);

                            } else {
                                graphics.setColor(0xaf8e2b);
                                graphics.drawLine(120, 274, 120, 300);
                                graphics.drawLine(137, 275, 128, 300);
                                graphics.drawLine(153, 272, 140, 300);
                                graphics.setClip(103, 238, 39, 62);
                                graphics.drawImage(match.batsmanImage, 81, 238, Graphics.TOP | Graphics.LEFT);
                                graphics.setClip(0, 0, 240, 320);
                            }

                        }

                        // Scoreboard anchored at the bottom centre, drawn after the batsman and
                        // field so it covers them.
                        graphics.drawImage(match.scoreboardImage, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
                        // Bounce animation: bounceIndex steps through 8 frames, moving on every
                        // fifth bounceFrame value. From bounceFrame 40 the sprite is drawn 98 px
                        // further right, and from 80 it is 206 px right. At bounceFrame 50 with
                        // bounceIndex k, the clip starts at bounceX[k] + 68 and is bounceWidth[k]
                        // wide.
                        if (match.bounceActive) {
                            // trailY is forced to -110 on every paint while the bounce plays.
                            match.trailY = -110;
                            if (match.bounceFrame % 5 == 0) {
                                match.bounceIndex++;
                            }
                            if (match.bounceIndex >= 8) {
                                match.bounceIndex = 0;
                            }
                            int bou = 0;

                            if (match.bounceFrame >= 40) {
                                bou = 98;
                            }
                            if (match.bounceFrame >= 80) {
                                bou = 206;
                            }

                            graphics.setClip(match.bounceX[match.bounceIndex] + bou - 30, 217, match.bounceWidth[match.bounceIndex], 81);
                            graphics.drawImage(match.bounceImage, match.bounceX[match.bounceIndex] - match.bounceOffset[match.bounceIndex] + bou - 30, 217, Graphics.TOP | Graphics.LEFT);
                            graphics.setClip(0, 0, 240, 320);
                        }
                        // Phases 0 and 2 show the over status. Phase 1 shows the Back label and
                        // the name of the judged shot.
                        switch (match.phase) {
                            case 0:
                                drawOverStatus();
                                break;
                            case 1:
                                graphics.setFont(GameState.smallFont);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString("Back", 41, 299, Graphics.TOP | Graphics.HCENTER);
                                String s = "";
                                // ballResult codes: 0 perfect, 1 late, 2 too late, -1 early, -2
                                // too early, 10 wrong shot. Any other value prints an empty
                                // string.
                                if (match.ballResult == 0) {
                                    s = "PERFECT SHOT";
                                } else if (match.ballResult == 1) {
                                    s = "LATE";
                                } else if (match.ballResult == 2) {
                                    s = "TOO LATE";
                                } else if (match.ballResult == -1) {
                                    s = "EARLY";
                                } else if (match.ballResult == -2) {
                                    s = "TOO EARLY";
                                } else if (match.ballResult == 10) {
                                    s = "WRONG SHOT";
                                }

                                // The result name is drawn with font 0 at x 94 on the scoreboard
                                // row.
                                GameState.fonts[0].drawText(graphics, s, 94, 306, 2, true);

                                break;
                            case 2:
                                drawOverStatus();

                                break;
                            default:
                                break;
                        }

                    } else if (screenName.equals("Scorecard")) {

                        // Three panel copies span the width, the left one mirrored. setShotType(0)
                        // runs on every paint, so the batsman is idle when play resumes.
                        graphics.drawImage(panelImage, 230, 20, Graphics.TOP | Graphics.RIGHT);
                        graphics.drawImage(panelImage, 120, 20, Graphics.TOP | Graphics.HCENTER);
                        dg.drawImage(panelImage, 10, 20, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        setShotType((byte) 0);
                        graphics.setColor(0, 0, 0);
                        // The name box is 9 px per character, or 4 px less for the three names
                        // listed. A five-letter name gets 45 px; NEW ZEALAND gets 95.
                        if (MenuScreen.teamNames[team].equals("SOUTH AFRICA") || MenuScreen.teamNames[team].equals("WEST INDIES") ||
                                MenuScreen.teamNames[team].equals("NEW ZEALAND")) {
                            graphics.fillRect(25, 25, MenuScreen.teamNames[team].length() * 9 - 4, 12);

                        } else {
                            graphics.fillRect(25, 25, MenuScreen.teamNames[team].length() * 9, 12);
                        }
                        graphics.fillRect(184, 23, 22, 13);
                        GameState.fonts[0].drawText(graphics, MenuScreen.teamNames[team], 26, 26, 2, true);
                        graphics.drawImage(flags[team], 185, 24, Graphics.TOP | Graphics.LEFT);
                        // Rows p 0 to 15 are 15 px apart, each with its top at (p + 3) * 15 - 4,
                        // so row 0 starts at y 41. Rows 0 to 10 are players, row 12 holds overs
                        // and total, and row 13 the FOW label. Row 15 only adds the closing line
                        // at y 266.
                        for (int p = 0; p <= 15; p++) {
                            if (p <= 14) {
                                // The two rows at batterA and batterB are left unfilled so
                                // the panel shows through behind them.
                                if (p != match.batterA && p != match.batterB) {
                                    graphics.setColor(0x333333);
                                    graphics.fillRect(10, (p + 3) * 15 - 4, 220, 15);
                                }
                            }
                            if (p <= 14) {
                                graphics.setColor(0x747474);
                                graphics.fillRect(10, (p + 3) * 15 - 4, 1, 15);
                                graphics.fillRect(230, (p + 3) * 15 - 4, 1, 15);
                            }
                            graphics.setColor(0x747474);
                            graphics.fillRect(10, (p + 3) * 15 - 4, 220, 1);
                            if (p < 11) {
                                // Player names come from GameState.teamPlayers, eleven per team;
                                // for team 2, player 0 is entry 22.
                                GameState.fonts[2].drawText(graphics, GameState.teamPlayers[(team * 11) + p], 30, (p + 3) * 15, 2, true);
                                // Runs, balls and dismissal show for every player up to the higher
                                // of batterA and batterB, so batters yet to come in show only a
                                // name. Dismissal codes 1, 2 and 3 print BLD, CTH and LBW; the -10
                                // set by resetMatch prints nothing.
                                if (p <= match.batterA || p <= match.batterB) {
                                    if (match.batDismissal[p] == 1) {
                                        GameState.fonts[2].drawText(graphics, "BLD", 120, (p + 3) * 15, 2, true);
                                    } else if (match.batDismissal[p] == 2) {
                                        GameState.fonts[2].drawText(graphics, "CTH", 120, (p + 3) * 15, 2, true);
                                    } else if (match.batDismissal[p] == 3) {
                                        GameState.fonts[2].drawText(graphics, "LBW", 120, (p + 3) * 15, 2, true);
                                    }
                                    GameState.fonts[2].drawText(graphics, "" + match.batRuns[p], 180, (p + 3) * 15, 2, true);
                                    // Balls faced print in brackets after the runs, for example 12
                                    // then (9 ).
                                    GameState.fonts[2].drawText(graphics, "(" + match.batBalls[p] + " )", 200, (p + 3) * 15, 2, true);
                                }

                            }
                            if (p == 12) {
                                // Overs print as the overs, a space, a dot and overBalls, for
                                // example OVERS 2 .4.
                                GameState.fonts[2].drawText(graphics, "OVERS " + match.overs + " ." + match.overBalls, 30, (p + 3) * 15, 2, true);
                                GameState.fonts[2].drawText(graphics, "TOTAL ", 140, (p + 3) * 15, 2, true);
                                GameState.fonts[2].drawText(graphics, "" + match.runs + "/" + match.wickets, 180, (p + 3) * 15, 2, true);
                            } else if (p == 13) {
                                GameState.fonts[2].drawText(graphics, "FOW ", 30, (p + 3) * 15, 2, true);
                            }

                        }


                        // Fall-of-wicket scores print five to a row, 32 px apart starting at x 62:
                        // wickets 1 to 5 at y 240 and wickets 6 to 10 at y 255.
                        for (int z = 0; z < match.wickets; z++) {
                            if (z <= 4) {
                                GameState.fonts[2].drawText(graphics, "" + match.fallOfWickets[z] + "/" + (z + 1), 30 + ((z + 1) * 32), 240, 2, true);
                            } else {
                                GameState.fonts[2].drawText(graphics, "" + match.fallOfWickets[z] + "/" + (z + 1), 30 + (((z - 5) + 1) * 32), 255, 2, true);
                            }
                        }
                        GameState.fonts[0].drawText(graphics, "GRAPHS", 238, 318, 68, true);
                        // target is the runs needed, so target - 1 is the tie score. The checks
                        // run in order: reaching target wins by 10 - wickets, exactly target - 1
                        // is a tie, and otherwise overs used up or 10 wickets lose by target -
                        // runs - 1. With target 75 and 70 all out, the text reads LOSE BY 4 RUNS.
                        if (match.phase == 0 || match.phase == 2) {
                            if (match.runs >= MatchData.target) {
                                int w = 10 - match.wickets;
                                GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team] + " WIN BY " + w + " WICKETS", 120, 276, 1, true);
                            } else if (match.runs == MatchData.target - 1) {
                                GameState.fonts[3].drawText(graphics, "ITS A TIE", 120, 276, 1, true);
                            } else if (match.overs >= MatchData.oversLimit || match.wickets == 10) {
                                int r = (MatchData.target) - match.runs - 1;
                                GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team] + " LOSE BY " + r + " RUNS", 120, 276, 1, true);
                            }
                            // While the innings is live and short of target, this shows the runs
                            // still needed and the balls left, (oversLimit - 1 - overs) * 6 + (6 -
                            // overBalls). With oversLimit 3 at 1.2 overs that is 6 + 4 = 10 balls.
                            // At runs == target - 1 these lines show together with the tie text.
                            if (match.overs < MatchData.oversLimit && match.wickets != 10 && match.runs < MatchData.target) {
                                int r = (MatchData.target) - match.runs;
                                GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team] + " REQUIRE ", 120, 272, 1, true);
                                GameState.fonts[3].drawText(graphics, r + " RUNS TO WIN IN", 120, 285, 1, true);
                                int b = ((MatchData.oversLimit - 1 - match.overs) * 6) + (6 - match.overBalls);
                                GameState.fonts[3].drawText(graphics, "" + b + " BALLS", 120, 298, 1, true);
                            }



                        }
                        graphics.drawImage(MenuScreen.pressImage, 120, 318, Graphics.BOTTOM | Graphics.HCENTER);



                    } else if (screenName.equals("Gameover")) {
                        // The loss screen sets renderMode 2 and calls resetMatch on every paint it
                        // shows.
                        GameState.renderMode = 2;
                        //loss screen
                        resetMatch();
                        MenuScreen.drawIntroBackground(graphics, true);

                        // Draws two slices of winLoseImage. The first is columns 0 to 84 of the
                        // top 27 rows, at x 23. The second is columns 0 to 103 of rows 28 to 54,
                        // at x 119, because the image is drawn at y -1 under a clip that starts at
                        // y 27.
                        graphics.setClip(23, 27, 85, 27);
                        graphics.drawImage(MenuScreen.winLoseImage, 23, 27, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);
                        graphics.setClip(119, 27, 104, 27);
                        graphics.drawImage(MenuScreen.winLoseImage, 119, -1, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);
                        // The message scrolls right 3 px per paint. Once loadStep reaches 240 it
                        // restarts off the left edge at -5 px per character, which is -110 for
                        // this 22-character text.
                        String s = "BETTER LUCK NEXT TIME.";
                        if (loadStep >= 240) {
                            loadStep = -s.length() * 5;
                        }
                        loadStep += 3;
                        GameState.fonts[2].drawText(graphics, s, loadStep, 302, 2, true);



                    } else if (screenName.equals("Gamewin")) {
                        //win screen
                        GameState.renderMode = 2;
                        // resetMatch also runs on every paint of the win screen.
                        resetMatch();
                        MenuScreen.drawIntroBackground(graphics, true);

                        // Win slices: columns 98 to 201 of the top rows at x 129, and columns 0 to
                        // 84 at x 32.
                        graphics.setClip(129, 27, 104, 27);
                        graphics.drawImage(MenuScreen.winLoseImage, 31, 27, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);
                        graphics.setClip(32, 27, 85, 27);
                        graphics.drawImage(MenuScreen.winLoseImage, 32, 27, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, 240, 320);
                        String s = "CONGRATULATIONS!!!" + "YOU HAVE WON THE 2010 CRICKET CHAMPIONSHIP TROPHY.";
                        // The message scrolls left 3 px per paint and restarts at x 240 once it
                        // has moved 6 px per character past the left edge.
                        if (loadStep <= -(s.length() * 6)) {
                            loadStep = 240;
                        }
                        loadStep = loadStep - 3;

                        GameState.fonts[2].drawText(graphics, s, loadStep, 302, 2, true);

                    } else if (screenName.equals("Scorecard1")) {

                        // Scorecard1 repeats the Scorecard layout without the GRAPHS label. Key 35
                        // or 51 opens it from Gameplay, and confirm returns to Gameplay.
                        graphics.drawImage(panelImage, 230, 20, Graphics.TOP | Graphics.RIGHT);
                        graphics.drawImage(panelImage, 120, 20, Graphics.TOP | Graphics.HCENTER);
                        dg.drawImage(panelImage, 10, 20, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        setShotType((byte) 0);
                        graphics.setColor(0, 0, 0);
                        if (MenuScreen.teamNames[team].equals("SOUTH AFRICA") || MenuScreen.teamNames[team].equals("WEST INDIES") ||
                                MenuScreen.teamNames[team].equals("NEW ZEALAND")) {
                            graphics.fillRect(25, 25, MenuScreen.teamNames[team].length() * 9 - 4, 12);

                        } else {
                            graphics.fillRect(25, 25, MenuScreen.teamNames[team].length() * 9, 12);
                        }
                        graphics.fillRect(184, 23, 22, 13);
                        GameState.fonts[0].drawText(graphics, MenuScreen.teamNames[team], 26, 26, 2, true);
                        graphics.drawImage(flags[team], 185, 24, Graphics.TOP | Graphics.LEFT);
                        for (int p = 0; p <= 15; p++) {
                            if (p <= 14) {
                                if (p != match.batterA && p != match.batterB) {
                                    graphics.setColor(0x333333);
                                    graphics.fillRect(10, (p + 3) * 15 - 4, 220, 15);
                                }
                            }
                            if (p <= 14) {
                                graphics.setColor(0x747474);
                                graphics.fillRect(10, (p + 3) * 15 - 4, 1, 15);
                                graphics.fillRect(230, (p + 3) * 15 - 4, 1, 15);
                            }
                            graphics.setColor(0x747474);
                            graphics.fillRect(10, (p + 3) * 15 - 4, 220, 1);
                            if (p < 11) {
                                GameState.fonts[2].drawText(graphics, GameState.teamPlayers[(team * 11) + p], 30, (p + 3) * 15, 2, true);
                                if (p <= match.batterA || p <= match.batterB) {
                                    if (match.batDismissal[p] == 1) {
                                        GameState.fonts[2].drawText(graphics, "BLD", 120, (p + 3) * 15, 2, true);
                                    } else if (match.batDismissal[p] == 2) {
                                        GameState.fonts[2].drawText(graphics, "CTH", 120, (p + 3) * 15, 2, true);
                                    } else if (match.batDismissal[p] == 3) {
                                        GameState.fonts[2].drawText(graphics, "LBW", 120, (p + 3) * 15, 2, true);
                                    }
                                    GameState.fonts[2].drawText(graphics, "" + match.batRuns[p], 180, (p + 3) * 15, 2, true);
                                    GameState.fonts[2].drawText(graphics, "(" + match.batBalls[p] + " )", 200, (p + 3) * 15, 2, true);
                                }

                            }
                            if (p == 12) {
                                GameState.fonts[2].drawText(graphics, "OVERS " + match.overs + " ." + match.overBalls, 30, (p + 3) * 15, 2, true);
                                GameState.fonts[2].drawText(graphics, "TOTAL ", 140, (p + 3) * 15, 2, true);
                                GameState.fonts[2].drawText(graphics, "" + match.runs + "/" + match.wickets, 180, (p + 3) * 15, 2, true);
                            } else if (p == 13) {
                                GameState.fonts[2].drawText(graphics, "FOW ", 30, (p + 3) * 15, 2, true);
                            }

                        }


                        for (int z = 0; z < match.wickets; z++) {
                            if (z <= 4) {
                                GameState.fonts[2].drawText(graphics, "" + match.fallOfWickets[z] + "/" + (z + 1), 30 + ((z + 1) * 32), 240, 2, true);
                            } else if (z <= 9) {
                                GameState.fonts[2].drawText(graphics, "" + match.fallOfWickets[z] + "/" + (z + 1), 30 + (((z - 5) + 1) * 32), 255, 2, true);
                            }
                        }

                        if (match.phase == 0 || match.phase == 2) {
                            if (match.runs >= MatchData.target) {
                                int w = 10 - match.wickets;
                                GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team] + " WIN BY " + w + " WICKETS", 120, 276, 1, true);
                            } else if (match.runs == MatchData.target - 1) {
                                GameState.fonts[3].drawText(graphics, "ITS A TIE", 120, 276, 1, true);
                            } else if (match.overs >= MatchData.oversLimit || match.wickets == 10) {
                                int r = (MatchData.target) - match.runs - 1;
                                GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team] + " LOSE BY " + r + " RUNS", 120, 276, 1, true);
                            }
                            if (match.overs < MatchData.oversLimit && match.wickets != 10 && match.runs < MatchData.target) {
                                int r = (MatchData.target) - match.runs;
                                GameState.fonts[3].drawText(graphics, MenuScreen.teamNames[team] + " REQUIRE ", 120, 272, 1, true);
                                GameState.fonts[3].drawText(graphics, r + " RUNS TO WIN IN", 120, 285, 1, true);
                                int b = ((MatchData.oversLimit - 1 - match.overs) * 6) + (6 - match.overBalls);
                                GameState.fonts[3].drawText(graphics, "" + b + " BALLS", 120, 298, 1, true);
                            }



                        }
                        graphics.drawImage(MenuScreen.pressImage, 120, 318, Graphics.BOTTOM | Graphics.HCENTER);


                    }
                } else if (GameState.paused == true) {
                    graphics.setColor(0, 0, 0);
                    // A black band across y 150 to 170 is drawn before either pause view.
                    graphics.fillRect(0, 150, 240, 20);
                    graphics.setFont(GameState.smallFont);
                    graphics.setColor(255, 255, 255);

                    if (match.phase != 1) {
                        graphics.setColor(0, 204, 255);
                        // Axes: the y axis at x 30 from y 10 down, the x axis at y 210 from x 20
                        // to 230.
                        graphics.fillRect(30, 10, 2, 210);
                        graphics.fillRect(20, 210, 210, 2);
                        if (graphMode == 0) {
                            int step = 0;
                            // Runs per 20 px gridline: 20 for targets below 200, 40 below 400, 60
                            // up to 600. Targets from setupLevel are at most 184, which gives 20.
                            if (MatchData.target < 200) {
                                step = 20;
                            } else if (MatchData.target < 400) {
                                step = 40;
                            } else if (MatchData.target <= 600) {
                                step = 60;
                            }

                            // Ten 20 px columns, one per over, and ten gridlines 20 px apart. Over
                            // label i sits at x 30 + 20 i, the start of over i, and label 10 is
                            // moved 4 px left.
                            for (int i = 0; i < 11; i++) {
                                if (i <= 9) {
                                    graphics.setColor(0x333333);
                                    graphics.fillRect(30 + ((i + 1) * 20), 10, 1, 202);
                                    graphics.fillRect(30, 210 - (20 * (i + 1)), 200, 1);

                                }
                                graphics.setColor(0xffffff);
                                if (i <= 9) {
                                    GameState.fonts[2].drawText(graphics, "" + i, 10 + ((i + 1) * 20), 220, 2, true);
                                } else {
                                    GameState.fonts[2].drawText(graphics, "" + i, 10 + ((i + 1) * 20) - 4, 220, 2, true);
                                }
                                // Left labels climb 20 px per gridline: with step 20, y 205 reads
                                // 0 and y 5 reads 200.
                                GameState.fonts[2].drawText(graphics, "" + (i * step), 5, 225 - (20 * (i + 1)), 2, true);

                            }
                            graphics.setColor(0xffffff);
                            // The target line runs from the origin to the end of the last over.
                            // With step 20 one run is one pixel, so target 75 over 3 overs ends at
                            // (90, 135).
                            graphics.drawLine(30, 210, 30 + (20 * MatchData.oversLimit), 210 - (MatchData.target / (step / 20)));
                            graphics.setColor(0xff0000);
                            int bx = 210;
                            // Run line: each completed over climbs overRuns[p] pixels across 20
                            // px, and bx keeps the running height. The current over climbs by the
                            // sum of its recorded balls, across 3 px per ball. An over 0 of 4 runs
                            // draws (30, 210) to (50, 206); then balls of 1 and 6 draw (50, 206)
                            // to (56, 199).
                            for (int p = 0; p <= match.overs; p++) {
                                byte temp = (match.overRuns[p]);
                                if (p != match.overs) {
                                    graphics.drawLine(30 + (20 * p), bx, 30 + (20 * (p + 1)), bx - temp);
                                } else {
                                    int get = 0;
                                    if (match.overBalls != 0) {
                                        for (int k = 0; k < match.overBalls; k++) {
                                            // Only values 0 to 6 count as runs, so the -1 empty
                                            // marker and codes such as 10 and 11 add nothing.
                                            if (match.ballRuns[k] <= 6 && match.ballRuns[k] >= 0) {
                                                get += match.ballRuns[k];
                                            }
                                        }
                                    }
                                    graphics.drawLine(30 + (20 * p), bx, 30 + ((20 * p) + (match.overBalls * 3)), bx - get);

                                }

                                bx = bx - match.overRuns[p];

                            }
                            GameState.fonts[1].drawText(graphics, "RUN PROGRESSION GRAPH", 120, 240, 1, true);
                        } else {

                            // Manhattan: rows are 18 px apart and labelled in steps of 6 runs, so
                            // one run is 3 px. Columns are labelled as overs 1 to 11 at their
                            // middles.
                            for (int i = 0; i < 11; i++) {
                                if (i <= 9) {
                                    graphics.setColor(0x333333);
                                    graphics.fillRect(30 + ((i + 1) * 20), 10, 1, 202);
                                    graphics.fillRect(30, 210 - (18 * (i + 1)), 200, 1);

                                }
                                graphics.setColor(0xffffff);

                                GameState.fonts[2].drawText(graphics, "" + (i + 1), 20 + ((i + 1) * 20), 220, 2, true);

                                // Manhattan labels run from 0 at y 207 to 60 at y 27.
                                GameState.fonts[2].drawText(graphics, "" + (i * 6), 5, 225 - (18 * (i + 1)), 2, true);

                            }

                            // bx stays at 210 here, so every bar stands on the x axis.
                            int bx = 210;
                            for (int p = 0; p <= match.overs; p++) {
                                byte temp = (match.overRuns[p]);
                                if (p != match.overs) {
                                    graphics.setColor(0xffffff);
                                    // A completed over is a 10 px bar at x 35 + 20 p, (runs * 3) -
                                    // 2 tall, with one red dot per wicket stacked 10 px apart
                                    // above it. Over 2 with 9 runs and 1 wicket gives a bar from y
                                    // 183, 25 px tall, and a dot at x 78, y 173.
                                    graphics.fillRect(30 + (20 * p) + 5, bx - (temp * 3), 10, (temp * 3) - 2);
                                    for (int q = 0; q < match.overWickets[p]; q++) {
                                        graphics.setColor(0xff0000);
                                        graphics.fillArc(30 + 20 * p + 8, bx - (temp * 3) - (10 * (q + 1)), 5, 5, 0, 360);
                                    }
                                } else {
                                    int get = 0;
                                    int w = 0;
                                    if (match.overBalls != 0) {
                                        for (int k = 0; k < match.overBalls; k++) {
                                            if (match.ballRuns[k] <= 6 && match.ballRuns[k] >= 0) {
                                                get += match.ballRuns[k];
                                            }
                                            // In the current over, a ball coded 10 counts as a
                                            // wicket dot.
                                            if (match.ballRuns[k] == 10) {
                                                w++;
                                            }
                                        }
                                    }
                                    graphics.setColor(0xffffff);
                                    // The current over's bar uses the sum of its recorded balls,
                                    // because overRuns and overWickets are read here only for
                                    // completed overs.
                                    graphics.fillRect(30 + (20 * p) + 5, bx - (get * 3), 10, (get * 3) - 2);
                                    for (int q = 0; q < w; q++) {
                                        graphics.setColor(0xff0000);
                                        graphics.fillArc(30 + 20 * p + 8, bx - (get * 3) - (10 * (q + 1)), 5, 5, 0, 360);
                                    }
                                }


                            }
                            GameState.fonts[1].drawText(graphics, "MANHATTAN", 120, 240, 1, true);
                        }
                        // handleKey lets key -6 switch between the graphs and key -7 resume play.
                        GameState.fonts[0].drawText(graphics, "BACK", 238, 318, 68, true);
                        GameState.fonts[0].drawText(graphics, "NEXT", 0, 318, 66, true);
                    } else {
                        graphics.setColor(255, 255, 255);
                        graphics.fillRect(0, 250, 240, 20);

                        graphics.setColor(0, 0, 0);
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        graphics.drawString("PAUSED", 120, 252, Graphics.TOP | Graphics.HCENTER);
                    }
                }
            }
        }

    }

    //current cricket shot management

    public void drawShotFrame() {
        // Draws the s-prefixed strip for shotType at bx/by using sBatsX/sBatsWidth. It reuses the
        // stripFrame left by the previous playShotFrame call and never advances spriteFrame itself.
        // It runs before playShotFrame in each paint.
        switch (shotType) {
            //NO SHOT
            case 0:
                // Idle stance: strip frame 1 while ballFrame is below 15, frame 0 from 15 to 24,
                // and at 25 the previous frame stays. This method runs before playShotFrame, so
                // its reset past 25 is the one that restarts the 26-paint cycle.
                if (ballFrame < 15) {
                    bx = 97;
                    by = 235;
                    stripFrame = 1;
                } else if (ballFrame < 25) {
                    stripFrame = 0;
                    bx = 97;
                    by = 235;
                }
                if (ballFrame > 25) {
                    ballFrame = 0;
                }
                // The clip is the frame's width from sBatsWidth and the image is shifted left by
                // sBatsX, so only that frame of the strip shows at bx.
                graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 240, 320);
                break;
            //DOT
            case 1:
                // Before ballFrame 3 the dot shots show the initial strip at stripFrame 2 (x 132,
                // 60 px wide in the s tables). From 3 on they switch to sDotImage, taking bx/by at
                // ballFrame 3 and holding them after.
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 241;
                    }

                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sDotImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            case 2:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    // Shot 2 anchors at 78, 237 from ballFrame 3; shots 1, 3 and 4 anchor near x
                    // 90.
                    if (ballFrame == 3) {
                        bx = 78;
                        by = 237;
                    }

                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sDotImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            case 3:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                    }

                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sDotImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            case 4:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                    }

                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sDotImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //HOOK
            case 5:
                // The anchor moves on each listed ballFrame and then holds, using the same bx/by
                // that playShotFrame writes. With stripFrame 8 the clip is 67 px wide and shows
                // sHookImage columns 71 to 137.
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 80;
                        by = 225;
                    } else if (ballFrame == 4) {
                        bx = 80;
                        by = 225;
                    } else if (ballFrame == 5) {
                        bx = 80;
                        by = 221;
                    } else if (ballFrame == 6) {
                        bx = 70;
                        by = 225;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sHookImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //PULL
            case 6:
                // Pull moves its anchor at ballFrames 3 to 5, ending at 85, 235.
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 92;
                        by = 235;
                    } else if (ballFrame == 4) {
                        bx = 92;
                        by = 235;
                    } else if (ballFrame == 5) {
                        bx = 85;
                        by = 235;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sPullImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //SQUARE CUT
            case 7:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                    } else if (ballFrame == 4) {
                        bx = 99;
                        by = 245;
                    } else if (ballFrame == 5) {
                        bx = 105;
                        by = 245;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sSquareCutImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //STRAIGHT DRIVE SHOT
            case 8:
                // Straight drive moves its anchor from 116 to 101 and then 110 over ballFrames 3
                // to 5.
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {

                        bx = 116;
                        by = 235;
                    } else if (ballFrame == 4) {
                        bx = 101;
                        by = 234;
                    } else if (ballFrame == 5) {
                        bx = 110;
                        by = 236;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sStraightDriveImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //OFF DRIVE SHOT
            case 9:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 95;
                        by = 229;
                    } else if (ballFrame == 4) {
                        bx = 95;
                        by = 229;
                    } else if (ballFrame == 5) {
                        bx = 101;
                        by = 230;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sOffDriveImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //SWEEP
            case 10:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {

                        bx = 99;
                        by = 235;
                    } else if (ballFrame == 4) {
                        bx = 77;
                        by = 235;
                    } else if (ballFrame == 5) {
                        bx = 103;
                        by = 235;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sSweepImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //ON-DRIVE SHOT
            case 11:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                    } else if (ballFrame == 4) {
                        bx = 80;
                        by = 241;
                    } else if (ballFrame == 5) {
                        bx = 85;
                        by = 235;
                    }
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sOnDriveImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            //FALL
            case 12:
                // Fall skips the initial stance because setShotType starts it at ballFrame 3. For
                // ballFrames 5 to 7 spriteFrame is forced to 31 here, before playShotFrame uses
                // it.
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sInitialImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 87;
                        by = 238;

                    } else if (ballFrame == 4) {
                        bx = 33;
                        by = 242;
                    } else if (ballFrame >= 5 && ballFrame <= 7) {
                        bx = 40;
                        by = 238;
                        spriteFrame = 31;

                    } else if (ballFrame == 8) {
                        bx = 43;
                        by = 251;

                    }

                    graphics.setClip(bx, by, sBatsWidth[stripFrame], 150);
                    graphics.drawImage(sFallImage, bx - sBatsX[stripFrame], by, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                break;
            // Shot values with no case draw no s-prefixed frame.
            default:
                break;
        }
    }

    /**
     * Draws the batsman strip frame for shotType at spriteX/spriteY, using the batsX/batsWidth
     * tables indexed by stripFrame. On the decisive frame it also judges the shot from shotTiming
     * and reports the result to match. It uses the graphics field, so it must only run inside paint.
     */
    public void playShotFrame() {
        // Each case draws the initial strip before ballFrame 3, then from ballFrame 3 steps
        // spriteFrame through the shot's frames, moving spriteX/spriteY at set values. Judging
        // runs at a single ballFrame (3, or 4 for pull). Cases 1 to 12 hand back to idle through
        // setShotType(0) once ballFrame passes 25.
        switch (shotType) {
            //NO SHOT
            case 0:
                // Same idle cycle as drawShotFrame, drawn from initialImage at spriteX/spriteY. It
                // also writes bx/by.
                if (ballFrame < 15) {
                    bx = 97;
                    by = 235;
                    stripFrame = 1;
                } else if (ballFrame < 25) {
                    stripFrame = 0;
                    bx = 97;
                    by = 235;
                }
                if (ballFrame > 25) {
                    ballFrame = 0;
                }
                graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 240, 320);
                break;
            //DOT
            case 1:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 241;
                        // spriteX/spriteY jump to the dot pose at ballFrame 3 and stay there until
                        // the shot resets.
                        spriteX = 84;
                        spriteY = 137;
                        // Dot shot 1 is judged only for deliveries 0, 4 and 5 when the key was
                        // live. Timing 5, and timing 3 or 4 outside setup 4, set no ballResult, so
                        // the earlier value is left in place.
                        if (match.deliveryType == 0 || match.deliveryType == 4
                                || match.deliveryType == 5) {
                            if (shotDone == false) {

                                if (shotTiming <= 2) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming >= 6) {
                                    match.ballResult = 2;
                                }
                                // The checks are not exclusive, and a later match overwrites
                                // ballResult. With fieldSetup 4, shotTiming 2 is first set to -2 and
                                // then to 0.
                                if ((shotTiming == 3 || shotTiming == 4 || shotTiming == 2) && match.fieldSetup == 4) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 4);
                                    SoundPlayer.play(1);
                                }
                                if ((shotTiming == 6) && match.fieldSetup != 4) {
                                    match.ballResult = 2;
                                    match.applyEvent((byte) 2, (byte) 5);
                                    SoundPlayer.play(1);
                                }

                            }
                        }
                    }

                    // From ballFrame 3 on, stripFrame follows spriteFrame, which advances one strip
                    // frame per call until it reaches lastFrame and then holds there. Hook runs 7,
                    // 8, 9, 10 and then stays on 10. The dot shots 1 to 4 start at lastFrame, so
                    // each shows a single frame.
                    stripFrame = spriteFrame;
                    // Stops at lastFrame so the last frame holds until ballFrame passes 25 and the
                    // shot resets to idle.
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(dotImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    // Past ballFrame 25 the shot hands back to the idle stance, which also resets
                    // ballFrame, spriteX and spriteY.
                    setShotType((byte) 0);
                }
                break;
            // Dot shots 2 to 4 never judge timing. They only move the sprite at ballFrame 3 and
            // show their single frame.
            case 2:
                if (ballFrame < 3) {

                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 78;
                        by = 237;
                        // Shot 2 starts at x 95 and moves to x 51 at ballFrame 3.
                        spriteX = 51;
                        spriteY = 134;
                    }

                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(dotImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            case 3:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                        spriteX = 80;
                        spriteY = 136;
                    }

                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(dotImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            case 4:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                        spriteX = 64;
                        spriteY = 138;

                    }

                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(dotImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //HOOK
            case 5:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    // Only deliveries 0, 4 and 5 with a live key are judged. Among them, only
                    // timings 3 and 4 fire an event; below 3 or above 4 just set too early or too
                    // late. Other deliveries skip judging, so ballResult keeps its earlier value.
                    if (ballFrame == 3) {
                        if (match.deliveryType == 0 || match.deliveryType == 4
                                || match.deliveryType == 5) {
                            if (shotDone == false) {

                                if (shotTiming < 3) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming > 4) {
                                    match.ballResult = 2;
                                }
                                if (shotTiming == 3) {
                                    match.ballResult = 0;

                                    match.applyEvent((byte) 2, (byte) 0);
                                    // In this block sound 0 marks the perfect timing and sound 1
                                    // the late one.
                                    SoundPlayer.play(0);
                                }
                                if (shotTiming == 4) {
                                    match.ballResult = 1;

                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }
                            }
                        }

                        // Sprite x steps through 96, 88, 78 and 39 over ballFrames 3 to 6, while
                        // the strip advances from 7 to 10.
                        spriteX = 96;
                        spriteY = 145;
                        bx = 80;
                        by = 225;
                    } else if (ballFrame == 4) {
                        bx = 80;
                        by = 225;
                        spriteX = 88;
                        spriteY = 144;
                    } else if (ballFrame == 5) {
                        bx = 80;
                        by = 221;
                        spriteX = 78;
                        spriteY = 145;
                    } else if (ballFrame == 6) {
                        bx = 70;
                        by = 225;
                        spriteX = 39;
                        spriteY = 145;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(hookImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //PULL
            case 6:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    // Pull is judged one frame later than the other shots, at ballFrame 4.
                    if (ballFrame == 3) {
                        bx = 92;
                        by = 235;
                        spriteX = 83;
                        spriteY = 146;

                    } else if (ballFrame == 4) {

                        // Deliveries other than 0, 4 and 5 use one of three timing windows: setup
                        // 4 centres on 2, setup 3 with delivery 1 centres on 1, and every other
                        // setup centres on 4.
                        if (match.deliveryType != 0 && match.deliveryType != 4
                                && match.deliveryType != 5) {
                            if (shotDone == false) {

                                // Setup 4: 2 is perfect (2, 0), 3 late (2, 1), and 1 early with
                                // (2, 5). 0 or less is too early and above 3 too late, with no
                                // event.
                                if (match.fieldSetup == 4) {
                                    if (shotTiming < 1) {
                                        match.ballResult = -2;
                                    }
                                    if (shotTiming > 3) {
                                        match.ballResult = 2;
                                    }
                                    if (shotTiming == 2) {
                                        match.ballResult = 0;

                                        match.applyEvent((byte) 2, (byte) 0);
                                        SoundPlayer.play(0);
                                    }
                                    if (shotTiming == 3) {
                                        match.ballResult = 1;

                                        match.applyEvent((byte) 2, (byte) 1);
                                        SoundPlayer.play(1);
                                    }
                                    if (shotTiming == 1) {
                                        match.ballResult = -1;
                                        match.applyEvent((byte) 2, (byte) 5);
                                        SoundPlayer.play(1);
                                    }
                                } else if (match.fieldSetup == 3 && match.deliveryType == 1) {
                                    if (shotTiming < 0) {
                                        match.ballResult = -2;
                                    }
                                    if (shotTiming > 3) {
                                        match.ballResult = 2;
                                    }
                                    if (shotTiming == 1) {
                                        match.ballResult = 0;

                                        match.applyEvent((byte) 2, (byte) 0);
                                        SoundPlayer.play(0);
                                    }
                                    if (shotTiming == 2) {
                                        match.ballResult = 1;

                                        match.applyEvent((byte) 2, (byte) 1);
                                        SoundPlayer.play(1);
                                    }
                                    if (shotTiming == 0) {
                                        match.ballResult = -1;
                                        match.applyEvent((byte) 2, (byte) 5);
                                        SoundPlayer.play(1);
                                    }
                                } else {
                                    // The remaining setups centre on 4. Here 6 is too late yet
                                    // fires (2, 5), 3 is early with (2, 4), and 2 is too early yet
                                    // fires (2, 3). Timing 6 sets no ballResult of its own, so the
                                    // too-late code from the check above stands.
                                    if (shotTiming <= 2) {
                                        match.ballResult = -2;
                                    }
                                    if (shotTiming >= 6) {
                                        match.ballResult = 2;
                                    }
                                    if (shotTiming == 4) {
                                        match.ballResult = 0;
                                        match.applyEvent((byte) 2, (byte) 0);

                                        SoundPlayer.play(0);
                                    }
                                    if (shotTiming == 5) {
                                        match.ballResult = 1;
                                        match.applyEvent((byte) 2, (byte) 1);
                                        SoundPlayer.play(1);
                                    }
                                    if (shotTiming == 6) {
                                        match.applyEvent((byte) 2, (byte) 5);
                                        SoundPlayer.play(1);
                                    }
                                    if (shotTiming == 3) {
                                        match.ballResult = -1;
                                        match.applyEvent((byte) 2, (byte) 4);

                                        SoundPlayer.play(1);
                                    }
                                    if (shotTiming == 2) {

                                        match.applyEvent((byte) 2, (byte) 3);

                                        SoundPlayer.play(1);
                                    }
                                }
                            }
                        } else if (shotDone == false) {
                            // For deliveries 0, 4 and 5, setup 1 reacts only to timing 6 or 7,
                            // firing (2, 5) while labelling the ball WRONG SHOT. Other setups use
                            // the window centred on 4, where 6 is too late and fires (2, 5).
                            if (match.fieldSetup == 1) {
                                if (shotTiming >= 6 && shotTiming <= 7) {
                                    match.applyEvent((byte) 2, (byte) 5);
                                    match.ballResult = 10;
                                    SoundPlayer.play(1);
                                }
                            } else {

                                if (shotTiming <= 3) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming > 6) {
                                    match.ballResult = 2;
                                }
                                if (shotTiming == 4) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 0);

                                    SoundPlayer.play(0);
                                }
                                if (shotTiming == 5) {
                                    match.ballResult = 1;
                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }
                                if (shotTiming == 6) {
                                    match.ballResult = 2;
                                    match.applyEvent((byte) 2, (byte) 5);
                                    SoundPlayer.play(1);
                                }
                            }
                        }
                        // Sprite x steps through 83, 94 and 73 over ballFrames 3 to 5.
                        bx = 92;
                        by = 235;
                        spriteX = 94;
                        spriteY = 146;
                    } else if (ballFrame == 5) {
                        spriteX = 73;
                        spriteY = 147;
                        bx = 85;
                        by = 235;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(pullImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //SQUARE CUT
            case 7:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    // Square cut is judged at ballFrame 3, the first frame of its swing.
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                        spriteX = 64;
                        spriteY = 143;

                        // For deliveries other than 0, 4 and 5 the window centres on 4: 3 early
                        // (2, 1), 5 late (2, 3), 6 too late (2, 2), 7 too late with (2, 5). 2 or
                        // less is too early and 8 or more too late, both with no event.
                        if (match.deliveryType != 0 && match.deliveryType != 4
                                && match.deliveryType != 5) {
                            if (shotDone == false) {

                                if (shotTiming <= 2) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming >= 7) {
                                    match.ballResult = 2;
                                }
                                if (shotTiming == 7) {

                                    // Timing 7 has already been marked too late by the check
                                    // above, so here it only adds the event.
                                    match.applyEvent((byte) 2, (byte) 5);
                                    SoundPlayer.play(1);
                                } else if (shotTiming == 4) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 0);
                                    SoundPlayer.play(0);
                                } else if (shotTiming == 5) {
                                    match.ballResult = 1;
                                    match.applyEvent((byte) 2, (byte) 3);
                                    SoundPlayer.play(1);
                                } else if (shotTiming == 6) {
                                    match.ballResult = 2;
                                    match.applyEvent((byte) 2, (byte) 2);
                                    SoundPlayer.play(1);
                                } else if (shotTiming == 3) {
                                    match.ballResult = -1;
                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }
                            }

                        } else if (shotDone == false) {
                            // Deliveries 0, 4 and 5: 1 or less is too early, 4 perfect (2, 0), 5
                            // late (2, 1), 6 or more too late, and only 6 fires (2, 2). Timings 2
                            // and 3 set no ballResult, so the phase 1 text keeps the earlier code.
                            if (shotTiming <= 1) {
                                match.ballResult = -2;
                            }
                            if (shotTiming >= 6) {
                                match.ballResult = 2;
                            }
                            if (shotTiming == 4) {
                                match.ballResult = 0;
                                match.applyEvent((byte) 2, (byte) 0);
                                SoundPlayer.play(0);
                            }
                            if (shotTiming == 5) {
                                match.ballResult = 1;
                                match.applyEvent((byte) 2, (byte) 1);
                                SoundPlayer.play(1);
                            }
                            if (shotTiming == 6) {
                                match.ballResult = 2;
                                match.applyEvent((byte) 2, (byte) 2);
                                SoundPlayer.play(1);
                            }
                            // These two checks chain. shotTiming 3 is rewritten to 2, then the next
                            // check turns 2 into -1 and fires the same event, so presses of 2 and
                            // 3 both end as applyEvent(2, 1) with shotTiming left at -1.
                            if (shotTiming == 3) {
                                shotTiming = 2;
                            }
                            if (shotTiming == 2) {
                                shotTiming = -1;
                                match.applyEvent((byte) 2, (byte) 1);
                                SoundPlayer.play(1);
                            }

                        } else {
                            // shotDone true here means the direction key chosen did not suit this
                            // delivery, so the shot is marked WRONG SHOT (ballResult 10). It still
                            // produces an event when shotTiming is 4 or more and the field setup is
                            // neither 3 nor 4.
                            match.ballResult = 10;
                            if (shotTiming >= 4 && match.fieldSetup != 4 && match.fieldSetup != 3) {
                                match.applyEvent((byte) 2, (byte) 4);
                            }
                            SoundPlayer.play(1);
                        }
                    } else if (ballFrame == 4) {
                        // Sprite x steps through 64, 86 and 90 over ballFrames 3 to 5.
                        bx = 99;
                        by = 245;
                        spriteX = 86;
                        spriteY = 143;
                    } else if (ballFrame == 5) {
                        bx = 105;
                        by = 245;
                        spriteX = 90;
                        spriteY = 143;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(squareCutImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //STRAIGHT DRIVE SHOT
            case 8:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        // For deliveries other than 0, 4 and 5: 4 is perfect (with sound 1), 2 or
                        // 3 early (2, 1), 5 or 6 late (2, 3) except in setup 9, and 1 too early
                        // with (2, 4) except in setups 9 and 10. In setup 9, timings 5 and 6 set
                        // no ballResult at all.
                        if (match.deliveryType != 0 && match.deliveryType != 4
                                && match.deliveryType != 5) {
                            if (shotDone == false) {

                                if (shotTiming <= 1) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming >= 7) {
                                    match.ballResult = 2;
                                }
                                if (shotTiming == 4) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 0);
                                    SoundPlayer.play(1);
                                }
                                if (shotTiming == 2 || shotTiming == 3) {
                                    match.ballResult = -1;
                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }
                                if (shotTiming == 5 || shotTiming == 6) {
                                    if (match.fieldSetup != 9) {
                                        match.ballResult = 1;
                                        match.applyEvent((byte) 2, (byte) 3);
                                        SoundPlayer.play(1);
                                    }
                                }
                                if (shotTiming == 1) {
                                    if (match.fieldSetup != 9 && match.fieldSetup != 10) {
                                        SoundPlayer.play(1);
                                        match.applyEvent((byte) 2, (byte) 4);

                                    }

                                }
                            }
                        } else if (shotDone == false) {

                            // Deliveries 0, 4 and 5: 5 or more is first marked too late, but 5 and
                            // 10 are then rewritten to late with (2, 3). So only 6 to 9 and values
                            // above 10 stay too late, with no event. 1 and 2 are too early and
                            // fire (2, 4) outside setups 9 and 10.
                            if (shotTiming <= 2) {
                                match.ballResult = -2;
                            }
                            if (shotTiming >= 5) {
                                match.ballResult = 2;
                            }
                            if (shotTiming == 4) {
                                match.ballResult = 0;
                                match.applyEvent((byte) 2, (byte) 0);
                                SoundPlayer.play(0);
                            }
                            if (shotTiming == 3) {
                                match.ballResult = -1;
                                match.applyEvent((byte) 2, (byte) 1);
                                SoundPlayer.play(1);
                            }
                            if (shotTiming == 5 || shotTiming == 10) {
                                match.ballResult = 1;
                                match.applyEvent((byte) 2, (byte) 3);
                                SoundPlayer.play(1);
                            }
                            if ((shotTiming == 2 || shotTiming == 1) && match.fieldSetup != 9 && match.fieldSetup != 10) {

                                match.applyEvent((byte) 2, (byte) 4);
                                SoundPlayer.play(1);

                            }
                        }

                        // Sprite x steps through 99, 97 and 96 over ballFrames 3 to 5.
                        bx = 116;
                        by = 235;
                        spriteX = 99;
                        spriteY = 139;
                    } else if (ballFrame == 4) {
                        bx = 101;
                        by = 234;
                        spriteX = 97;
                        spriteY = 139;
                    } else if (ballFrame == 5) {
                        bx = 110;
                        by = 236;
                        spriteX = 96;
                        spriteY = 138;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(straightDriveImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //OFF DRIVE SHOT
            case 9:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        // For deliveries other than 0, 4 and 5 with a live key: 2 is too early yet
                        // fires (2, 5) with no sound, and 6 is too late and fires (2, 3). 1 or
                        // less and 7 or more only set the early or late code.
                        if (match.deliveryType != 0 && match.deliveryType != 4
                                && match.deliveryType != 5) {
                            if (shotDone == false) {
                                if (shotTiming <= 2) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming >= 6) {
                                    match.ballResult = 2;
                                }
                                if (shotTiming == 2) {
                                    match.applyEvent((byte) 2, (byte) 5);
                                }
                                if (shotTiming == 4) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 0);
                                    SoundPlayer.play(0);
                                }
                                if (shotTiming == 6) {
                                    match.applyEvent((byte) 2, (byte) 3);
                                    SoundPlayer.play(0);
                                }
                                // The inner check always holds, so shotTiming 5 nets ballResult 1 with
                                // applyEvent(2, 2).
                                if (shotTiming == 5) {
                                    match.ballResult = -1;
                                    if (shotTiming == 5) {
                                        match.ballResult = 1;
                                    }
                                    match.applyEvent((byte) 2, (byte) 2);
                                    SoundPlayer.play(1);
                                }
                                // The inner check can never hold when shotTiming is 3, so this nets
                                // ballResult -1 with applyEvent(2, 1).
                                if (shotTiming == 3) {
                                    match.ballResult = -1;
                                    if (shotTiming == 5) {
                                        match.ballResult = 1;
                                    }
                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }
                            } else {
                                // With a wrong key, setup 8 turns the ball to direction 2 and
                                // fires (0, 2) then (2, 4). This happens always for delivery 1,
                                // and for other deliveries only at timing 3 or 4.
                                match.ballResult = 10;
                                if (match.fieldSetup == 8 && match.deliveryType == 1) {
                                    match.applyEvent((byte) 0, (byte) 2);
                                    match.ballDirection = 2;
                                    match.applyEvent((byte) 2, (byte) 4);
                                    SoundPlayer.play(0);
                                } else if (shotTiming > 2 && shotTiming <= 4 && match.fieldSetup == 8) {
                                    match.applyEvent((byte) 0, (byte) 2);
                                    match.ballDirection = 2;
                                    match.applyEvent((byte) 2, (byte) 4);
                                    SoundPlayer.play(0);
                                }

                            }
                        } else if (shotDone == false) {
                            // Deliveries 0, 4 and 5 with a live key use an else-if chain, so at
                            // most one event fires. Setup 9 changes two results: 2 fires nothing
                            // and stays too early, and 6 becomes late with (2, 3) instead of plain
                            // too late.
                            if (shotTiming <= 2) {
                                match.ballResult = -2;
                            }
                            if (shotTiming >= 5) {
                                match.ballResult = 2;
                            }
                            if (shotTiming == 2 && match.fieldSetup != 9) {
                                match.applyEvent((byte) 2, (byte) 5);
                                SoundPlayer.play(1);
                            } else if (shotTiming == 4) {
                                match.ballResult = 0;
                                match.applyEvent((byte) 2, (byte) 0);
                                SoundPlayer.play(0);
                            } else if (shotTiming == 10 || (shotTiming == 6 && match.fieldSetup == 9)) {
                                match.ballResult = 1;
                                match.applyEvent((byte) 2, (byte) 3);
                                SoundPlayer.play(1);
                            } else if (shotTiming == 3) {
                                match.ballResult = -1;
                                if (shotTiming == 5) {
                                    match.ballResult = 1;
                                }
                                match.applyEvent((byte) 2, (byte) 1);
                                SoundPlayer.play(1);
                            } else if (shotTiming == 5) {
                                match.ballResult = -1;
                                if (shotTiming == 5) {
                                    match.ballResult = 1;
                                }
                                match.applyEvent((byte) 2, (byte) 2);
                                SoundPlayer.play(1);
                            }

                        } else {
                            // Wrong key for the deliveries other than 0, 4 and 5. Depending on
                            // fieldSetup and shotTiming, this can set ballTimer 3 and fire events, or
                            // set stumpHit.
                            match.ballResult = 10;
                            // This branch runs for deliveries 0, 4 and 5 with shotDone true.
                            // Delivery 0 acts only in setups 7 and 10. Deliveries 4 and 5 act on
                            // timing 3 or 4, firing (0, 2) and (2, 4); delivery 4 in setup 9 also
                            // sets ballTimer 3 and fires (2, 5).
                            if (match.deliveryType == 0) {
                                if (match.fieldSetup == 7) {
                                    if (shotTiming > 2 && shotTiming <= 6) {
                                        match.ballTimer = 3;
                                        match.applyEvent((byte) 0, (byte) 2);
                                        match.applyEvent((byte) 2, (byte) 5);
                                    } else {
                                        match.stumpHit = true;
                                    }

                                }
                                if (match.fieldSetup == 10) {
                                    if (shotTiming > 2 && shotTiming <= 4) {
                                        match.ballTimer = 3;
                                        match.applyEvent((byte) 2, (byte) 5);
                                    }
                                }

                            } else {
                                if (shotTiming > 2 && shotTiming <= 4) {

                                    match.applyEvent((byte) 0, (byte) 2);
                                    match.applyEvent((byte) 2, (byte) 4);
                                    if (match.deliveryType == 4 && match.fieldSetup == 9) {
                                        match.ballTimer = 3;
                                        match.applyEvent((byte) 2, (byte) 5);
                                    }

                                }
                            }
                        }


                        // Sprite x steps through 93, 95 and 97 over ballFrames 3 to 5.
                        bx = 95;
                        by = 229;
                        spriteX = 93;
                        spriteY = 145;
                    } else if (ballFrame == 4) {
                        bx = 95;
                        by = 229;
                        spriteX = 95;
                        spriteY = 145;
                    } else if (ballFrame == 5) {
                        bx = 101;
                        by = 230;
                        spriteX = 97;
                        spriteY = 145;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(offDriveImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //SWEEP
            case 10:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    // Sweep is judged at ballFrame 3 and has no too-early or too-late bounds for
                    // either delivery group.
                    if (ballFrame == 3) {
                        bx = 99;
                        by = 235;
                        spriteX = 95;
                        spriteY = 155;
                        if (match.deliveryType != 0 && match.deliveryType != 4 && match.deliveryType != 5) {
                            if (shotDone == false) {


                                if (shotTiming == 3) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 0);
                                    SoundPlayer.play(0);
                                }
                                // Net outcome for sweep: shotTiming 3 gives ballResult 0,
                                // shotTiming 2 gives 1, shotTiming 4 gives -1. Sweep has no too-early or too-late bounds,
                                // so other values leave ballResult as it was.
                                if (shotTiming == 4 || shotTiming == 2) {
                                    match.ballResult = -1;
                                    if (shotTiming == 2) {
                                        match.ballResult = 1;
                                    }
                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }
                            }
                        } else if (shotDone == false) {


                            // Deliveries 0, 4 and 5: 3 is perfect (2, 0), 2 late (2, 1), and 4
                            // early with event (2, 2) rather than (2, 1).
                            if (shotTiming == 3) {
                                match.ballResult = 0;
                                match.applyEvent((byte) 2, (byte) 0);
                                SoundPlayer.play(0);
                            }
                            if (shotTiming == 2) {
                                match.ballResult = -1;
                                if (shotTiming == 2) {
                                    match.ballResult = 1;
                                }
                                match.applyEvent((byte) 2, (byte) 1);
                                SoundPlayer.play(1);
                            }
                            if (shotTiming == 4) {
                                match.ballResult = -1;
                                if (shotTiming == 2) {
                                    match.ballResult = 1;
                                }
                                match.applyEvent((byte) 2, (byte) 2);
                                SoundPlayer.play(1);
                            }
                        }
                    } else if (ballFrame == 4) {
                        // Sprite x steps through 95, 73 and 89, and y drops from 155 to 159, over
                        // ballFrames 3 to 5.
                        bx = 77;
                        by = 235;
                        spriteX = 73;
                        spriteY = 155;
                    } else if (ballFrame == 5) {
                        bx = 103;
                        by = 235;
                        spriteX = 89;
                        spriteY = 159;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(sweepImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //ON-DRIVE SHOT
            case 11:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    if (ballFrame == 3) {
                        bx = 90;
                        by = 235;
                        spriteX = 76;
                        spriteY = 146;
                        // On drive is judged only for deliveries 0, 4 and 5; for other deliveries
                        // it plays the animation and leaves ballResult alone. Live window: 3 early
                        // (2, 1), 4 perfect (2, 0), 5 late (2, 3). 2 or less is too early and 6 or
                        // more too late, with no event.
                        if (match.deliveryType == 0 || match.deliveryType == 4
                                || match.deliveryType == 5) {
                            if (shotDone == false) {
                                if (shotTiming <= 2) {
                                    match.ballResult = -2;
                                }
                                if (shotTiming >= 6) {
                                    match.ballResult = 2;
                                }
                                if (shotTiming == 4) {
                                    match.ballResult = 0;
                                    match.applyEvent((byte) 2, (byte) 0);
                                    SoundPlayer.play(0);
                                } else if (shotTiming == 5) {
                                    match.ballResult = 1;
                                    match.applyEvent((byte) 2, (byte) 3);
                                    SoundPlayer.play(1);
                                } else if (shotTiming == 3) {
                                    match.ballResult = -1;
                                    match.applyEvent((byte) 2, (byte) 1);
                                    SoundPlayer.play(1);
                                }

                            } else {
                                // Wrong key: reported as WRONG SHOT, but it still fires
                                // applyEvent(2, 5) for shotTiming 3 to 6 unless fieldSetup is 5 or 6.
                                match.ballResult = 10;
                                if (shotTiming > 2 && shotTiming <= 6 && match.fieldSetup != 6 && match.fieldSetup != 5) {
                                    match.applyEvent((byte) 2, (byte) 5);
                                    SoundPlayer.play(1);
                                }

                            }

                        }
                    } else if (ballFrame == 4) {
                        bx = 80;
                        by = 241;
                        spriteX = 74;
                        spriteY = 146;

                    } else if (ballFrame == 5) {
                        bx = 85;
                        by = 235;
                        spriteX = 75;
                        spriteY = 146;
                    }

                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(onDriveImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            //FALL
            case 12:
                if (ballFrame < 3) {
                    bx = 92;
                    by = 235;
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(initialImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    // Fall never judges timing. At ballFrame 4 it sets pendingInput to -1, which
                    // makes handleKey ignore direction keys.
                    if (ballFrame == 3) {
                        bx = 87;
                        by = 238;
                        spriteX = 60;
                        spriteY = 169;
                    } else if (ballFrame == 4) {
                        match.pendingInput = -1;
                        bx = 33;
                        by = 242;
                        spriteX = 26;
                        spriteY = 172;
                    } else if (ballFrame >= 5 && ballFrame <= 7) {
                        bx = 40;
                        by = 238;
                        spriteX = 27;
                        spriteY = 171;

                        spriteFrame = 31;
                    } else if (ballFrame == 8) {
                        bx = 43;
                        by = 251;
                        spriteX = 41;
                        spriteY = 201;
                    }
                    stripFrame = spriteFrame;
                    if (spriteFrame < lastFrame) {
                        spriteFrame++;
                    }
                    graphics.setClip(spriteX, spriteY, batsWidth[stripFrame], 150);
                    graphics.drawImage(fallImage, spriteX - batsX[stripFrame], spriteY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                }
                if (ballFrame > 25) {
                    setShotType((byte) 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a shot animation. It sets the first (spriteFrame) and last (lastFrame) strip frames,
     * the sprite anchor and ballFrame. stripFrame 2 makes the first three frames show initial-strip
     * frame 2 (image x 106, 44 px wide).
     */
    public static void setShotType(byte shot) {
        // shotType is stored even for values with no case; both draw methods then reach their
        // default and draw no batsman.
        shotType = shot;
        switch (shot) {
            //NO SHOT
            case 0:
                spriteX = 83;
                spriteY = 145;
                // With lastFrame 1, the idle stance never advances spriteFrame. playShotFrame
                // switches stripFrame between 0 and 1 itself.
                stripFrame = 0;
                spriteFrame = 0;
                lastFrame = 1;
                ballFrame = 0;
                break;

            //DOT
            case 1:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 3;
                lastFrame = 3;
                ballFrame = 0;
                break;

            case 2:
                // Shot 2 starts 12 px further right than the other shots.
                spriteX = 95;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 4;
                lastFrame = 4;
                ballFrame = 0;
                break;

            case 3:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 5;
                lastFrame = 5;
                ballFrame = 0;
                break;
            case 4:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 6;
                lastFrame = 6;
                ballFrame = 0;
                break;
            //HOOK
            case 5:
                // Hook plays four frames, 7 to 10. Fall also plays four (29 to 32), and the other
                // swings play three.
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 7;
                lastFrame = 10;
                ballFrame = 0;
                break;
            //PULL
            case 6:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 11;
                lastFrame = 13;
                ballFrame = 0;
                break;
            //SQUARE CUT
            case 7:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 14;
                lastFrame = 16;
                ballFrame = 0;
                break;
            //STRAIGHT DRIVE SHOT
            case 8:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 17;
                lastFrame = 19;
                ballFrame = 0;
                break;
            //OFF DRIVE SHOT
            case 9:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 20;
                lastFrame = 22;
                ballFrame = 0;
                break;
            //SWEEP
            case 10:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 23;
                lastFrame = 25;
                ballFrame = 0;
                break;
            //ON-DRIVE SHOT
            case 11:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 26;
                lastFrame = 28;
                ballFrame = 0;
                break;
            //FALL
            case 12:
                spriteX = 83;
                spriteY = 145;
                stripFrame = 2;
                spriteFrame = 29;
                lastFrame = 32;
                // Fall starts at ballFrame 3, so the initial-stance frames shown before 3 are
                // skipped.
                ballFrame = 3;
                break;

            default:
                break;


        }
    }

    /**
     * Clears the innings without touching level or totalScore. ballRuns has six slots, overRuns
     * and overWickets eleven (the graphs read one past the largest oversLimit), and the batter
     * arrays eleven.
     */
    public void resetMatch() {
        // Marks the innings as in play and applies event (0, 0), the same call the loader makes
        // when it creates the innings.
        match.inGame = true;
        match.applyEvent((byte) 0, (byte) 0);

        // Returns the batsman to the idle stance and clears ballFrame.
        setShotType((byte) 0);
        MatchData.matchTick = 0;

        match.overBalls = 0;
        match.runs = 0;
        match.wickets = 0;
        match.overs = 0;
        // Batters 0 and 1 open. The scorecard reads these two indices to leave their rows unshaded
        // and to decide how far down to print stats.
        match.batterB = 1;
        match.batterA = 0;
        match.bounceActive = false;
        // ballRuns slots 0 to 5 get -1, the empty marker that drawOverStatus and the graphs skip.
        // overRuns and overWickets are cleared for indices 0 to 9; the batter arrays and
        // fallOfWickets for all 11. batDismissal -10 matches no dismissal code, so no label
        // prints.
        for (int p = 0; p < 11; p++) {
            if (p < 6) {
                match.ballRuns[p] = -1;
            }
            if (p < 10) {
                match.overRuns[p] = 0;
            }

            if (p < 10) {
                match.overWickets[p] = 0;
            }
            match.batRuns[p] = 0;
            match.fallOfWickets[p] = 0;
            match.batBalls[p] = 0;
            match.batDismissal[p] = -10;

        }
        match.frameTick = 0;
    }

    // Level management
    public void setupLevel(int level) {

        // Level 1: 3 overs and a target of 60 to 74, since Math.abs of a remainder by 15 gives 0
        // to 14. The opponent is re-rolled from {1, 3, 5, 11} while it matches team or the current
        // opponent. At most two of the four can be excluded, so the loop ends.
        if (level == 1) {
            MatchData.oversLimit = 3;
            MatchData.oversDone = 0;
            MatchData.target = Math.abs(random.nextInt() % 15);
            MatchData.target += 60;
            int k = 0;
            int opp[] = {1, 3, 5, 11};
            k = Math.abs(random.nextInt() % 4);
            while (opp[k] == team || opp[k] == opponent) {
                k = Math.abs(random.nextInt() % 4);
            }
            opponent = opp[k];

        } else if (level == 2) {

            // Level 2: 5 overs, a target of 80 to 94, and an opponent from {2, 6, 7} that only has
            // to differ from team.
            MatchData.oversLimit = 5;
            MatchData.oversDone = 0;
            MatchData.target = Math.abs(random.nextInt() % 15);
            MatchData.target += 80;
            int k = 0;
            int opp[] = {2, 6, 7};
            k = Math.abs(random.nextInt() % 3);
            while (opp[k] == team) {
                k = Math.abs(random.nextInt() % 3);
            }
            opponent = opp[k];

        } else if (level == 3) {
            // Level 3: 5 overs, a target of 90 to 109, and an opponent from {0, 4, 8, 9} that
            // differs from team.
            MatchData.oversLimit = 5;
            MatchData.oversDone = 0;
            MatchData.target = Math.abs(random.nextInt() % 20);
            MatchData.target += 90;
            int k = 0;
            int opp[] = {0, 4, 8, 9};
            k = Math.abs(random.nextInt() % 4);
            while (opp[k] == team) {
                k = Math.abs(random.nextInt() % 4);
            }
            opponent = opp[k];

        } else if (level == 4) {

            // Level 4: 10 overs, a target of 155 to 184, and an opponent from the level 3 list
            // that differs from both team and the previous opponent.
            MatchData.oversLimit = 10;
            MatchData.oversDone = 0;
            MatchData.target = Math.abs(random.nextInt() % 30);
            MatchData.target += 155;
            int k = 0;
            int opp[] = {0, 4, 8, 9};
            k = Math.abs(random.nextInt() % 4);
            while (opp[k] == team || opp[k] == opponent) {
                k = Math.abs(random.nextInt() % 4);
            }
            opponent = opp[k];

        } else if (level == 5) {
            // Level 5 sets up no match; it switches to the win screen. Levels outside 1 to 5
            // change nothing.
            screenName = "Gamewin";

        }


    }

    /**
     * Draws the score line and one icon for each recorded ball of the current over. textScroll
     * rises by one per call and jumps back to -50 once it passes 70.
     */
    public void drawOverStatus() {
        textScroll++;
        graphics.setClip(105, 77, 48, 10);
        graphics.setClip(0, 0, 240, 320);
        if (textScroll > 70) {
            textScroll = -50;
        }
        // The score text reads like 45/2 (3.4) and is drawn at x 41, the spot where phase 1 writes
        // Back.
        String str = "" + match.runs + "/" + match.wickets + " (" + match.overs + "." + match.overBalls + ")";
        graphics.setFont(GameState.smallFont);
        graphics.setColor(0, 0, 0);

        graphics.drawString(str, 41, 299, Graphics.TOP | Graphics.HCENTER);
        // Six ball slots, 14 px apart from x 96. -1 is an empty slot, and 11 draws a white 3 by 2
        // dash. Any other value picks the 9 px cell at value * 9 in numbersImage: a 4 in slot 2
        // clips at x 124 and draws the image at 88, showing columns 36 to 44.
        for (int p = 0; p < 6; p++) {
            if (match.ballRuns[p] != -1) {
                if (match.ballRuns[p] != 11) {
                    graphics.setClip(96 + (p * 14), 306, 9, 9);
                    graphics.drawImage(match.numbersImage, (96 + (p * 14)) - (match.ballRuns[p] * 9), 306, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                } else {
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect((98 + (p * 14)), 310, 3, 2);
                }
            }
        }

    }

    /**
     * Both clouds use one table of four source rectangles in cloudsImage, chosen by cloudNo and
     * clouds2No. Each is drawn by clipping its screen rectangle and shifting the image by the
     * source corner. Region 1 at cloudsX 50, cloudsY 10 clips (50, 10, 79, 22) and draws the image
     * at (-70, 5).
     */
    public void drawClouds() {
        // These locals hide the static bx and by fields, so drawing the clouds leaves the shot
        // anchors untouched.
        int bx = 0;
        int by = 0;
        int w = 0;
        int h = 0;
        if (cloudNo == 0) {
            bx = 0;
            by = 5;
            w = 122;
            h = 40;
        } else if (cloudNo == 1) {
            bx = 120;
            by = 5;
            w = 79;
            h = 22;
        } else if (cloudNo == 2) {
            bx = 132;
            by = 24;
            w = 99;
            h = 31;
        } else if (cloudNo == 3) {
            bx = 199;
            by = 0;
            w = 61;
            h = 24;
        }

        graphics.setClip(cloudsX, cloudsY, w, h);
        graphics.drawImage(cloudsImage, cloudsX - bx, cloudsY - by, Graphics.TOP | Graphics.LEFT);

        if (clouds2No == 0) {
            bx = 0;
            by = 5;
            w = 122;
            h = 40;
        } else if (clouds2No == 1) {
            bx = 120;
            by = 5;
            w = 79;
            h = 22;
        } else if (clouds2No == 2) {
            bx = 132;
            by = 24;
            w = 99;
            h = 31;
        } else if (clouds2No == 3) {
            bx = 199;
            by = 0;
            w = 61;
            h = 24;
        }
        // The second setClip replaces the first; the full-screen clip is restored only at the end.
        graphics.setClip(clouds2X, clouds2Y, w, h);
        graphics.drawImage(cloudsImage, clouds2X - bx, clouds2Y - by, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, 240, 320);
    }


    /**
     * Acts on key codes. The keypad codes are the MIDP Canvas ones: 50, 52, 53, 54 and 56 are keys
     * 2, 4, 5, 6 and 8, and 35 is #. Each is paired with a negative code handled the same way.
     * Direction keys fire a shot only when the innings has a pending input ready.
     */
    public void handleKey(int k) {
        switch (k) {

            // Resets graphMode so a new pause opens on the run graph. Pausing from Scorecard shows
            // the pause view instead, because paint tests paused before screenName.
            case -7:
                if (!inMenu == true && gameStarted == true && !screenName.equals("VS_animation") && !screenName.equals("Scorecard1")
                        && !screenName.equals("Gamewin") && !screenName.equals("Gameover")) {
                    graphMode = 0;
                    GameState.paused = !GameState.paused;
                }
                break;

            case -6:
                // During unpaused play on Gameplay this opens the in-game menu: it pauses and
                // points MenuScreen at screen 3 with its cursors cleared. The break sits inside
                // the outer test, so while play is unpaused the graph toggle below is never
                // reached.
                if (!inMenu == true && gameStarted == true && GameState.paused == false) {
                    if (!screenName.equals("VS_animation") && !screenName.equals("Scorecard1") && !screenName.equals("Scorecard") && !screenName.equals("Gamewin") && !screenName.equals("Gameover")) {
                        MenuScreen.animState = 1;
                        GameState.paused = true;
                        MenuScreen.screen = 3;
                        MenuScreen.subScreen = 0;
                        MenuScreen.selection = 0;
                        MenuScreen.credit_frames = 0;
                        GameState.menuCursor = 0;
                    }
                    break;
                }
                //while paused this key toggles between the two graphs
                if (GameState.paused == true && !inMenu == true && gameStarted == true) {
                    if (graphMode == 1) {
                        graphMode = 0;
                    } else {
                        graphMode = 1;
                    }
                }
                break;

            // Confirm clears pause first, so a press while paused resumes play and still runs the
            // checks below in the same call.
            case -5:
            case 53:
                //if the game is currently paused
                if (GameState.paused == true) {
                    //resume game
                    GameState.paused = false;
                }
                // From the level menu, a level no higher than GameState.unlockedLevels starts the
                // loader.
                if (inMenu == true && GameState.level <= GameState.unlockedLevels) {
                    gameStarted = false;
                    inMenu = false;

                } else if (screenName.equals("Gameover") || screenName.equals("Gamewin")) {
                    // Leaving the win or lose screen adds match.runs to totalScore, then either
                    // goes to MenuScreen screen 5 or opens name entry. A score enters the table
                    // unless all five stored scores are strictly higher: with scores 500, 400,
                    // 300, 200 and 100, a total of 100 still qualifies.
                    loadStep = 0;
                    totalScore += match.runs;
                    if (HighScoreTable.scores[0] > totalScore && HighScoreTable.scores[1] > totalScore && HighScoreTable.scores[2] > totalScore && HighScoreTable.scores[3] > totalScore && HighScoreTable.scores[4] > totalScore) {
                        MenuScreen.animState = 1;
                        GameState.finalScore = totalScore;
                        MenuScreen.screen = 5;
                        resetMatch();

                    } else {
                        GameState.finalScore = totalScore;
                        nameEntry = new HighScoreTable(assets, 1);
                        resetMatch();

                    }

                    MenuScreen.credit_frames = 0;

                    GameState.menuCursor = 0;
                }
                // Confirming the Scorecard first records the best single batter score.
                if (screenName.equals("Scorecard")) {
                    for (int p = 0; p < 11; p++) {
                        if (match.batRuns[p] > bestBatterRuns) {
                            bestBatterRuns = match.batRuns[p];
                        }
                    }
                    // In phase 2 the default is to resume Gameplay. Overs used up or all out adds
                    // the runs and goes to Gameover. A score of at least target - 1, a tie or
                    // better, then moves on: the runs are added if they were not added already,
                    // the innings resets and the level rises, and this overrides Gameover.
                    if (match.phase == 2) {
                        screenName = "Gameplay";

                        if (match.overs >= MatchData.oversLimit) {
                            totalScore += match.runs;
                            screenName = "Gameover";

                        } else if (match.wickets == 10) {
                            totalScore += match.runs;
                            screenName = "Gameover";
                        }
                        // target - 1 is the tie score, so a tie is enough to go on. The runs are
                        // added only if a check above has not added them.
                        if (match.runs >= MatchData.target - 1) {
                            if (screenName.equals("Gameplay")) {
                                totalScore += match.runs;
                            }
                            System.out.println(" Score1  " + totalScore);
                            resetMatch();
                            GameState.level++;
                            screenName = "VS_animation";
                            // setupLevel runs after level++, so it prepares the level just
                            // reached. Reaching level 5 switches to Gamewin, replacing the
                            // VS_animation set above.
                            setupLevel(GameState.level);
                            slideOffset = 0;

                        }
                        break;
                    }
                    // In other phases, a live innings short of target - 1 resumes play; otherwise
                    // the runs are added and the final total goes to the high score check.
                    if (match.overs < MatchData.oversLimit && match.wickets != 10 && match.runs < MatchData.target - 1) {
                        screenName = "Gameplay";
                        break;
                    }
                    totalScore += match.runs;
                    if (HighScoreTable.scores[0] > totalScore && HighScoreTable.scores[1] > totalScore && HighScoreTable.scores[2] > totalScore && HighScoreTable.scores[3] > totalScore && HighScoreTable.scores[4] > totalScore) {
                        MenuScreen.animState = 1;
                        GameState.finalScore = totalScore;
                        MenuScreen.screen = 5;
                        resetMatch();

                    } else {
                        GameState.finalScore = totalScore;
                        nameEntry = new HighScoreTable(assets, 1);
                        resetMatch();

                    }

                    MenuScreen.credit_frames = 0;

                    GameState.menuCursor = 0;
                    break;
                }
                // The VS intro can be skipped only once slideOffset passes 100, which is from the
                // fifth paint on.
                if (screenName.equals("VS_animation") && slideOffset > 100) {

                    screenName = "Gameplay";
                    slideOffset = 0;
                    break;
                }
                if (screenName.equals("Scorecard1")) {
                    screenName = "Gameplay";
                }


                break;

            case -4:
            case 54:
                // Right key: fires only when the innings offers a pending timing value and is
                // ready. shotTiming is copied before pendingInput is cleared and before
                // setRightShotFlags reads it. Clearing pendingInput and inputReady means no
                // further direction key is taken until the innings supplies new input.
                if (!inMenu == true && gameStarted == true) {
                    if (match.pendingInput != -1 && match.inputReady == true) {
                        shotTiming = match.pendingInput;
                        setShotType(match.rightKey);
                        match.pendingInput = -1;
                        match.inputReady = false;
                        setRightShotFlags(match.fieldSetup);
                    }
                }
                break;

            case -3:
            case 52:
                // Left key: the same sequence, using match.leftKey and setLeftShotFlags.
                if (!inMenu == true && gameStarted == true) {
                    if (match.pendingInput != -1 && match.inputReady == true) {
                        shotTiming = match.pendingInput;
                        setShotType(match.leftKey);
                        match.pendingInput = -1;
                        match.inputReady = false;
                        setLeftShotFlags(match.fieldSetup);
                    }
                }
                break;

            case -2:
            case 56:

                // Down key: the same sequence, using match.downKey and setDownShotFlags.
                if (!inMenu == true && gameStarted == true && match.pendingInput != -1 && match.inputReady == true) {
                    shotTiming = match.pendingInput;

                    setShotType(match.downKey);
                    match.pendingInput = -1;
                    match.inputReady = false;
                    setDownShotFlags(match.fieldSetup);

                }
                break;

            case -1:
            case 50:
                // Up key: the same sequence, using match.upKey and setUpShotFlags.
                if (!inMenu == true && gameStarted == true && match.pendingInput != -1 && match.inputReady == true) {
                    shotTiming = match.pendingInput;

                    setShotType(match.upKey);
                    match.pendingInput = -1;
                    match.inputReady = false;
                    setUpShotFlags(match.fieldSetup);
                }
                break;

            case 35:
            case 51:
                // Opens the in-play scorecard from unpaused Gameplay.
                if (!inMenu == true && gameStarted == true) {
                    if (GameState.paused == false && screenName.equals("Gameplay")) {
                        screenName = "Scorecard1";
                    }
                }

                break;

            default:
                break;
        }

    }

    /**
     * Every case only breaks, so key releases change no state.
     */
    public void keyReleased(int k) {

        switch (k) {


            case -3:
            case 52:


                break;
            case -4:
            case 54:
                break;
            case -1:
            case 50:
                break;
            case -2:
            case 56:
                break;

            default:
                break;

        }
    }

    /**
     * Every case only breaks, so repeated keys change no state either.
     */
    public void keyRepeated(int k) {
        switch (k) {


            case -4:
            case 54:
                break;
            case -2:
            case 56:
                break;
            case -3:
            case 52:
                break;
            case -1:
            case 50:
                break;
            default:
                break;

        }
    }

    /**
     * Right-key shot: sets shotDone and ballDirection from deliveryType and field setup s. A shotTiming
     * value not listed leaves ballDirection as it was, and an unlisted s leaves shotDone from the
     * previous shot.
     */
    public void setRightShotFlags(int s) {
        // The outer switch is on the delivery group and the inner one on field setup s. For
        // example, delivery 0 in setup 5 with timing 4 leaves the shot live with ballDirection 2,
        // while the same press in setup 8 marks it wrong.
        switch (match.deliveryType) {
            case 0:
            case 4:
            case 5:
                switch (s) {
                    case 0:
                    case 1:
                    case 2:
                        shotDone = false;
                        // Setups 0 to 2: timing 2 or 3 sends the ball in direction 1, and 4 to 6
                        // in direction 0. Other timings keep the previous direction.
                        if (shotTiming == 2 || shotTiming == 3) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        break;
                    case 3:
                        // Setup 3 always takes the wrong-shot path with direction 0. Setup 4 also
                        // takes it and clears stumpHit.
                        match.ballDirection = 0;
                        shotDone = true;
                        break;
                    case 4:
                        shotDone = true;
                        match.stumpHit = false;
                        break;
                    case 5:
                    case 6:
                        shotDone = false;
                        // Setups 5 and 6 map timing 2 to direction 1, 3 to 10, 4 to 2, 5 to 4 and
                        // 10 to 0. Other timings keep the previous direction.
                        if (shotTiming == 4) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 10) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 4;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 10;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        // Delivery 4 with setup 6 forces direction 2 and the wrong-shot path
                        // whatever shotTiming is.
                        if (match.deliveryType == 4 && s == 6) {
                            match.ballDirection = 2;
                            shotDone = true;
                        }
                        break;
                    case 7:
                        shotDone = true;
                        // Setup 7 is a wrong shot, but timing 3 to 6 still sets direction 2.
                        if (shotTiming > 2 && shotTiming <= 6) {
                            match.ballDirection = 2;
                        }
                        break;
                    case 8:
                        shotDone = true;
                        break;
                    case 9:
                        // Setup 9 is live, except for delivery 4, which the check below turns
                        // wrong.
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 6;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 3;
                        }
                        // Delivery 4 overrides the shotTiming directions above with direction 12 and
                        // the wrong-shot path.
                        if (match.deliveryType == 4) {
                            shotDone = true;
                            match.ballDirection = 12;
                        }
                        break;
                    case 10:
                        // Setup 10 is always wrong, with direction 2.
                        match.ballDirection = 2;
                        shotDone = true;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            case 2:
            case 3:
                // Deliveries 1 to 3: setups 0 to 2 and 5 to 7 are live, and setups 3, 4, 8 and 9
                // wrong. Delivery 3 in setup 1 keeps the directions set but turns wrong. Setups 10
                // and up leave shotDone as it was.
                switch (s) {
                    case 0:
                    case 1:
                    case 2:
                        shotDone = false;
                        if (shotTiming == 7) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        if (match.deliveryType == 3 && s == 1) {
                            shotDone = true;
                        }
                        break;
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                        shotDone = true;
                        break;
                    case 5:
                    case 6:
                    case 7:
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 4;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 10;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Left-key shot: same rules as setRightShotFlags. Also sets stumpHit for delivery groups 0, 4 and 5
     * with setup 4.
     */
    public void setLeftShotFlags(int s) {
        // Deliveries 0, 4 and 5 are wrong in setups 0, 5 and 9. Setup 1 is live only at timing 6
        // or 7 (direction 4), setup 3 goes wrong at timing 5, and setup 6 is live only for
        // delivery 4.
        switch (match.deliveryType) {
            case 0:
            case 4:
            case 5:
                switch (s) {
                    case 0:
                    case 5:
                    case 9:
                        shotDone = true;
                        break;
                    case 1:
                        if (shotTiming >= 6 && shotTiming <= 7) {
                            match.ballDirection = 4;
                            shotDone = false;
                        } else {
                            shotDone = true;
                        }
                        break;
                    case 2:
                        // Setup 2 is live: timing 4 goes to direction 1, 5 to 2 and 6 to 0. Timing
                        // 3 or less keeps the previous direction.
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        break;
                    case 3:
                        // Setup 3: timing 4 plays to direction 1, 5 turns the shot wrong, and any
                        // other value stays live with no new direction.
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 5) {
                            shotDone = true;
                        }
                        break;
                    case 4:
                        // With setup 4, shotTiming 3 and 4 keep the shot live and set stumpHit. Any
                        // other value takes the wrong-shot path and clears it.
                        if (shotTiming < 5 && shotTiming >= 3) {
                            if (shotTiming == 3) {
                                shotDone = false;
                                match.ballDirection = 1;
                                match.stumpHit = true;

                            } else if (shotTiming == 4) {
                                shotDone = false;
                                match.ballDirection = 2;
                                match.stumpHit = true;

                            }
                        } else {
                            shotDone = true;
                            match.stumpHit = false;
                        }
                        break;
                    case 6:
                        // Setup 6 is live only for delivery 4; deliveries 0 and 5 take the
                        // wrong-shot path.
                        if (match.deliveryType == 4) {
                            shotDone = false;
                            if (shotTiming == 4) {
                                match.ballDirection = 5;

                            }
                            if (shotTiming == 3) {
                                match.ballDirection = 5;

                            }
                            if (shotTiming == 5) {
                                match.ballDirection = 2;

                            }
                        } else {
                            shotDone = true;
                        }
                        break;
                    case 7:
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 5;

                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 7;

                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;

                        }
                        break;
                    // Setups 8 and 10 send timing 2 to direction 8, 3 to 1 and 4 to 2.
                    case 8:
                    case 10:
                        shotDone = false;
                        if (shotTiming == 3) {
                            match.ballDirection = 1;

                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 2;

                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 8;
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Delivery 1 has its own table: setups 0, 1, 5 and 6 are wrong, and setups 3 and 4
            // react to earlier timings, 0 to 3.
            case 1:
                switch (s) {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                        shotDone = true;
                        break;
                    case 2:
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 3;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        break;
                    case 3:
                        // Setup 3 for delivery 1: timings 0 and 1 go to direction 1, and 2 to
                        // direction 2.
                        shotDone = false;
                        if (shotTiming == 1) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 0) {
                            match.ballDirection = 1;
                        }
                        break;
                    case 4:
                        shotDone = false;
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 1) {
                            match.ballDirection = 1;
                        }
                        break;
                    // Inside the delivery 1 group deliveryType is 1, so the test for 2 does not
                    // hold and setup 7 stays live.
                    case 7:
                        if (match.deliveryType == 2) {
                            shotDone = true;
                            break;
                        }
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 3;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        break;
                    case 8:
                    case 9:
                        shotDone = false;
                        if (shotTiming == 3) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 9;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 8;
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Deliveries 2 and 3 differ from delivery 1 in setups 1 and 2: setup 1 is live and
            // setup 2 wrong. Setup 7 is wrong for delivery 2 and live for delivery 3.
            case 2:
            case 3:
                switch (s) {
                    case 0:
                    case 2:
                    case 5:
                    case 6:
                        shotDone = true;
                        break;
                    case 1:
                    case 3:
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 3;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 2;
                        }
                        break;
                    case 4:
                        shotDone = false;
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 1) {
                            match.ballDirection = 1;
                        }
                        break;
                    case 7:
                        if (match.deliveryType == 2) {
                            shotDone = true;
                            break;
                        }
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 5) {
                            match.ballDirection = 2;
                        }
                        if (shotTiming == 6) {
                            match.ballDirection = 0;
                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 3;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 1;
                        }
                        break;
                    case 8:
                    case 9:
                        shotDone = false;
                        if (shotTiming == 3) {
                            match.ballDirection = 1;
                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 9;
                        }
                        if (shotTiming == 2) {
                            match.ballDirection = 8;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Up-key counterpart of setRightShotFlags. It sets shotDone and ballDirection from
     * deliveryType and setup s; an unlisted timing leaves ballDirection alone, and an unlisted
     * setup leaves shotDone alone. Deliveries 0, 4 and 5 are live in setup 3, in setups 6 to 10,
     * and in setup 4 at timing 2 to 4; delivery 5 is wrong in setups 6 and 9. Deliveries 1 to 3
     * are live only in setups 7 to 9.
     */
    public void setUpShotFlags(int s) {
        switch (match.deliveryType) {
            case 0:
            case 4:
            case 5:
                switch (s) {
                    case 0:
                    case 1:
                    case 2:
                    case 5:
                        shotDone = true;
                        break;
                    case 3:
                        shotDone = false;
                        if (shotTiming == 6) {
                            match.ballDirection = 1;

                        }
                        break;
                    case 4:
                        // Setup 4: timing 1 or 5 goes wrong and clears stumpHit, while timing 3
                        // plays to direction 1.
                        if (shotTiming < 2 || shotTiming >= 5) {
                            shotDone = true;
                            match.stumpHit = false;
                        } else {
                            shotDone = false;
                            match.ballDirection = 1;
                        }
                        break;
                    case 6:
                        if (match.deliveryType == 0 || match.deliveryType == 4) {
                            shotDone = false;
                            if (shotTiming == 2 || shotTiming == 1) {
                                match.ballDirection = 2;

                            }
                            if (shotTiming == 4) {
                                match.ballDirection = 4;

                            }
                            if (shotTiming == 3) {
                                match.ballDirection = 6;

                            }
                            if (shotTiming == 5 || shotTiming == 10) {
                                match.ballDirection = 0;

                            }
                        } else if (match.deliveryType == 5) {
                            shotDone = true;
                        }
                        break;

                    case 7:
                    case 8:
                        shotDone = false;
                        if (shotTiming == 2) {
                            match.ballDirection = 1;

                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 4;

                        }
                        if (shotTiming == 3) {
                            if (s == 7) {
                                match.ballDirection = 7;
                            } else {
                                match.ballDirection = 5;
                            }
                        }
                        if (shotTiming == 5 || shotTiming == 10) {
                            match.ballDirection = 0;

                        }
                        break;

                    case 9:
                        if (match.deliveryType == 0 || match.deliveryType == 4) {
                            shotDone = false;
                            if (shotTiming == 4) {
                                match.ballDirection = 4;
                            }
                            if (shotTiming == 3) {
                                match.ballDirection = 6;
                            }
                            if (shotTiming == 5 || shotTiming == 10) {
                                match.ballDirection = 2;
                            }
                        } else if (match.deliveryType == 5) {
                            shotDone = true;
                        }
                        break;
                    case 10:
                        shotDone = false;
                        if (shotTiming == 4) {
                            match.ballDirection = 4;

                        }
                        if (shotTiming == 3) {
                            match.ballDirection = 6;
                        }
                        if (shotTiming == 5 || shotTiming == 10) {
                            match.ballDirection = 2;

                        }
                        break;
                    default:
                        break;

                }
                break;
            case 1:
            case 2:
            case 3:
                switch (s) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:

                        shotDone = true;
                        break;
                    case 7:
                    case 8:
                        shotDone = false;

                        if (shotTiming == 1) {
                            match.ballDirection = 2;

                        }
                        if (shotTiming == 4) {
                            match.ballDirection = 3;

                        }
                        if (shotTiming == 2 || shotTiming == 3) {
                            match.ballDirection = 6;
                        }
                        if (shotTiming == 5 || shotTiming == 6) {
                            match.ballDirection = 0;
                        }

                        break;
                    case 9:

                        shotDone = false;

                        if (shotTiming == 4) {
                            match.ballDirection = 3;

                        }
                        if (shotTiming == 2 || shotTiming == 3) {
                            match.ballDirection = 5;
                        }

                        break;
                    default:
                        break;

                }
                break;
            default:
                break;

        }
    }

    /**
     * Down-key counterpart. No case sets shotDone false, so every setup it lists takes the
     * wrong-shot path. Setups 5 and up for deliveries 0, 4 and 5, and 10 and up for deliveries 1
     * to 3, leave shotDone as it was. Its only other effect is stumpHit for setup 4 on deliveries
     * 0, 4 and 5.
     */
    public void setDownShotFlags(int s) {
        switch (match.deliveryType) {
            case 0:
            case 4:
            case 5:
                switch (s) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        shotDone = true;
                        break;
                    case 4:
                        shotDone = true;
                        // shotTiming 2 to 4 set stumpHit. Any other value clears it.
                        if (shotTiming >= 2 && shotTiming < 5) {
                            match.stumpHit = true;
                        } else {
                            match.stumpHit = false;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            case 2:
            case 3:
                switch (s) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        shotDone = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Greedy word wrap. Characters gather in sb1 until a space; the word then joins the line in sb
     * if the line stays narrower than w - 10 in GameState.smallFont, otherwise the line is emitted
     * and the word starts a new one. At width 176 each line must measure under 166 px, trailing
     * space included.
     */
    public Vector wrapText(String s, int w) {
        Vector temp = new Vector(0);
        int i = 0;
        int len = s.length();

        StringBuffer sb = new StringBuffer();
        StringBuffer sb1 = new StringBuffer();

        while (i < len) {
            char c = s.charAt(i);
            i++;
            //'^' forces a line break
            if (c == '^') {
                // '^' emits the current line and starts a new one, and any word still in sb1
                // carries over. So 'one ^two' yields 'one ' and then 'two'.
                if (sb != null) {
                    temp.addElement(sb.toString());
                }
                sb.delete(0, sb.length());
                continue;
            }

            if (c != ' ') {
                sb1.append(c);
            } else {
                sb1.append(c);
                if (GameState.smallFont.stringWidth(sb.toString() + sb1.toString()) < (w - 10)) {
                    sb.append(sb1);

                    sb1.delete(0, sb1.length());
                } else {
                    temp.addElement(sb.toString());
                    sb.delete(0, sb.length());

                    sb.append(sb1);
                    sb1.delete(0, sb1.length());
                }
            }
        }

        // The last word is placed after the loop: on the current line if it fits, otherwise on a
        // line of its own. charAt(0) needs sb1 to hold that word, so empty text, or text ending in
        // a space, throws here.
        if (GameState.smallFont.stringWidth(sb.toString() + sb1.toString()) < (w - 10)) {
            if (sb1.charAt(0) == '^') {
                sb1.deleteCharAt(0);
            }
            sb.append(sb1);
            temp.addElement(sb.toString());
        } else {
            if (sb1.charAt(0) == '^') {
                sb1.deleteCharAt(0);
            }
            temp.addElement(sb.toString());
            temp.addElement(sb1.toString());
        }

        return temp;
    }
}
