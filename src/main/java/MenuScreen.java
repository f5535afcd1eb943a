/*
 * Runs the game's menu layer on a 240x320 canvas: a loading screen that loads assets a few at a
 * time across frames, the intro prompt, the main menu and its pages, the pause menu, score
 * submission and the match setup chain (mode, overs, team, bowling style). The static fields
 * screen, subScreen, selection and animState are the shared state. paint reads them each frame to
 * pick what to draw, and onKeyPressed changes them. animateMenu slides three menu strips in or out
 * and, on its finishing states, commits the chosen transition into GameState, CricketCanvas and
 * MatchData. Screen 0 must run through its load steps first, because every other screen draws with
 * GameState.fonts and the intro images that those steps create.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public class MenuScreen {
	/**
	 * Used to build SubmitScreen and GlobalScoreScreen when the left soft key is pressed on the
	 * submit and global score pages.
	 */
	ChampionshipTrophy2013_N240_320 midlet;
	Image loadingImage, splashLogo;

	/**
	 * Static so the static drawIntroBackground can use cupImage; these are filled during the
	 * loading screen at steps 30 and 40.
	 */
	static Image menuImage,  cupImage, winLoseImage;

	
	/**
	 * Ranges 0 to 100 in steps of 10 from the left and right keys; the settings page lights volume
	 * / 10 bars.
	 */
	static int volume = 100;

	/**
	 * screen picks the top-level state (0 loading, 1 intro, 2 main menu pages, 3 pause, 4 game
	 * over, 5 submit, 8 to 11 match setup). subScreen picks the page inside screens 2 and 3, and
	 * selection is the highlighted row of whatever list is shown.
	 */
	static int screen = 0, subScreen = 0, selection = 0;
	static int credit_frames;

	/**
	 * Counts paint calls on the loading screen; only a few exact values trigger a load, and after
	 * 71 the intro screen takes over.
	 */
	int loadStep = 0;

	/**
	 * Down moves from 0 to 1 and Up back to 0; left and right only change the volume while this is
	 * 0.
	 */
	int settingsRow = 0; // 0: Volume, 1: Mute on/off

	/**
	 * Order matters: on commit, subScreen is set to selection, so index 1 opens instructions, 2
	 * controls, 4 top score, 5 global score, 6 about and 7 exit. Fire on index 3 toggles sound in
	 * place. drawMenuItems overwrites the labels at 0 and 3.
	 */
	final String mainMenuItems[] = { "START",
			"INSTRUCTIONS", "CONTROLS", "SOUND ON", "TOP SCORE",
			"GLOBAL SCORE", "ABOUT", "EXIT" };
	/**
	 * Fire on the pause screen acts on selection 0 (resume), 1 (reset the match and go to mode
	 * select) and 2 (back to the main menu).
	 */
	final String continueMenuItems[] = { "CONTINUE",
			"NEW GAME", "MAIN MENU" };
	/**
	 * The selected index is stored as MatchData.gameMode; 0 leads to overs selection, 1 to bowling
	 * style and 2 to team selection.
	 */
	final String[] gameModeItems = { "QUICK MATCH",
			"PRACTICE", "CHAMPIONSHIP" };
	/**
	 * Index 0, 1 and 2 set oversLimit to 3, 5 and 10 with a random target range for each.
	 */
	final String[] oversItems = { "3 OVERS",
			"5 OVERS", "10 OVERS" };
	/**
	 * Twelve entries; the team and opponent are stored as indices into this array, and the quick
	 * match opponent is drawn with % 12 to match its length.
	 */
	static final String teamNames[] = { "AUSTRALIA",
			"BANGLADESH", "ENGLAND", "HOLLAND" ,"INDIA",
			"KENYA", "NEW ZEALAND", "PAKISTAN",
			 "SOUTH AFRICA",  "SRILANKA",
			"WEST INDIES", "ZIMBABWE" };
	/**
	 * Selection maps to MatchData.bowlingType as 0 to 2, 1 to 3, 2 to 4, 3 to 5, 4 to 0 and 5 to
	 * 1.
	 */
	final String[] bowlingStyles = { "OFFSPIN", "LEGSPIN",
			"INSWING", "OUTSWING", "FAST", "MEDIUM" };

	int lastMode;

	/**
	 * Loaded at load steps 25 and 35; drawIntroBackground draws from them, so it cannot run before
	 * those steps.
	 */
	static Image pressImage, introBackground, introText, introGrass,
			introStadium, introBall, introBorder;
	/**
	 * Filled at load step 30 by wrapText, which measures with the system text font, not the bitmap
	 * fonts.
	 */
	Vector introTextLines = new Vector(), controlsLines = new Vector(),
			topScoreLines = new Vector(), creditsLines = new Vector(),
			submitLines = new Vector();
	/**
	 * loadingScores and noScores choose which of the three global score layouts is drawn;
	 * scoreRequested makes sure only one HighScoreTable loader is created per visit.
	 */
	boolean loadingScores, scoreRequested = false;
	/**
	 * suppressGameplay is set when backing out of mode select into the pause menu, so the next
	 * animState 6 finish does not switch straight to gameplay; submitting, submitted and
	 * submitSuccess choose the submit screen layout.
	 */
	boolean noScores, suppressGameplay = false, submitting, submitted,
			submitSuccess;
	/**
	 * Holds the running score loader so the right soft key can close its input stream and
	 * connection.
	 */
	HighScoreTable scoreLoader;
	/**
	 * Frames waited on the global score page before the loader is created, so "GETTING SCORES" is
	 * painted first.
	 */
	int loadingTicks = 0;
	/**
	 * 0 parks the strips off to the right, 1 slides them in, 3 means fully shown, 4 slides out
	 * then commits at 5, 6 slides out then returns to 1, and 7 slides out then starts a match at
	 * 8.
	 */
	static byte animState;
	boolean idle;
	/**
	 * Horizontal offsets of the three menu strips: 150 is fully slid out and 0 is in place; they
	 * move 50 per frame.
	 */
	int slide1 = 150, slide2 = 150, slide3 = 150, frameCount;
	Graphics g;
	/**
	 * Cache for the page text: wrappedText null forces the current page to re-format its text and
	 * line breaks. scrollLine is the first line shown and moves by linesPerPage.
	 */
	static int[] wrapLines = null;
	static int linesPerPage = 15, scrollLine = 0, extraCounter = 0;
	static String wrappedText, textSource;
	StringItem stringItem = new StringItem("", "");
	ImageItem imageItem = new ImageItem("", null, 0, "");

	/**
	 * Only the three images needed before loading starts are created here; an exception is
	 * swallowed, so any of these fields can stay null.
	 */
	public MenuScreen(ChampionshipTrophy2013_N240_320 midlet) {
		this.midlet = midlet;
		try {
			// Load only lightweight loading/intro images here
			loadingImage = Image.createImage("/intro/loading.png");
			splashLogo = Image.createImage("/intro/m2w.png");
			introBackground = Image.createImage("/intro.png");

		} catch (Exception e) {
		}
	}

	/**
	 * Draws two copies of the grass along the bottom, the stadium on the left and a mirrored copy
	 * on the right, and the border at y 157. With drawCup false it lays intro.png over the whole
	 * screen. With drawCup true it draws the cup, with black bands at y 14 to 63 and 294 to 316
	 * and yellow 3 px lines at y 14 and 63 (startY 77 minus 63 and minus 14).
	 */
	public static void drawIntroBackground(Graphics g, boolean drawCup) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		g.drawImage(introGrass, 0, 323, Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(introGrass, introGrass.getWidth(), 323,
				Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(introStadium, 0, 0, Graphics.LEFT | Graphics.TOP);
		// Anchored at the right edge (x 239) and flipped, so the two stadium halves meet
		// symmetrically.
		dg.drawImage(introStadium, 239, 0, Graphics.RIGHT | Graphics.TOP,
				DirectGraphics.FLIP_HORIZONTAL);
		g.drawImage(introBorder, 0, 157, Graphics.LEFT | Graphics.TOP);
		if (!drawCup) {
			g.drawImage(introBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
		} else {
			int startY = 77;
			int endY = 294;
			g.drawImage(cupImage, 45, startY, Graphics.LEFT | Graphics.TOP);
			g.setColor(00, 00, 00);
			g.fillRect(0, startY - 63, 240, 50);
			g.fillRect(0, endY, 240, 23);
			g.setColor(0xD2, 0xCD, 0x05);
			g.fillRect(0, startY - 63, 240, 3);
			g.fillRect(0, startY - 14, 240, 3);
		}
	}

	/**
	 * Called once per frame by the list screens; it advances the strip offsets for the current
	 * animState, applies that state's transition when it finishes, then draws the three strips.
	 * The list is drawn only once animState reaches 3.
	 */
	public void animateMenu(Graphics g) {
		CricketCanvas.slideOffset = 0;
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		if (animState == 0) {
			slide1 = 150;
			slide2 = 150;
			slide3 = 150;
		} else if (animState == 1) {
			slide1 = slide1 - 50;
			if (slide1 <= 50) {
				slide2 = slide2 - 50;
				if (slide2 <= 50) {
					slide3 = slide3 - 50;
				}
			}
			if (slide1 <= 0) {
				slide1 = 0;
			}
			if (slide2 <= 0) {
				slide2 = 0;
			}
			if (slide3 <= -50) {
				slide3 = 0;
				animState = 3;
			}
		} else if (animState == 3) {
			slide1 = 0;
			slide2 = 0;
			slide3 = 0;
		} else if (animState == 4) {
			slide1 = slide1 + 50;
			if (slide1 >= 100) {
				slide2 += 50;
				if (slide2 >= 100) {
					slide3 = slide3 + 50;
				}
			}
			if (slide1 >= 150) {
				slide1 = 150;
			}
			if (slide2 >= 150) {
				slide2 = 150;
			}
			if (slide3 >= 150) {
				slide3 = 150;
				animState = 5;
			}
		} else if (animState == 5) {
			wrappedText = null;
			if (screen == 2) {
				if (subScreen == 3) {
					if (settingsRow == 1) { // Mute row
						GameState.soundOn = !GameState.soundOn;
						if (GameState.soundOn) {
							SoundPlayer.setVolume(volume);
						} else {
							SoundPlayer.stop();
							SoundPlayer.setVolume(0);
						}
					}
				}

				// On the main menu the committed selection becomes the page. Selection 0 goes to
				// mode select through animState 6, which on hidden strips finishes in one frame
				// and hands over to slide-in state 1. Any other page parks the strips with state 0
				// so the page text is drawn alone.
				subScreen = selection;
				CricketCanvas.screenName = "Gameplay";
				GameState.paused = false;
				if (subScreen == 0) {
					screen = 8;
					CricketCanvas.screenName = "VS_animation";
					if (GameState.gameStatus == 1) {
						CricketCanvas.screenName = "Gameplay";
					}
					animState = 6;
				} else
					animState = 0;
			} else {
				GameState.paused = false;
				if (subScreen == 1) {
					CricketCanvas.screenName = "VS_animation";
					screen = 8;
					animState = 6;
				}
			}
			// Selection 0 with a game in progress ("CONTINUE") leaves the menu and resumes play
			// instead of opening mode select.
			if (GameState.gameStatus == 1 && selection == 0) {
				GameState.appState = 1;
				CricketCanvas.inMenu = false;
				CricketCanvas.screenName = "Gameplay";
			}
		} else if (animState == 6) {
			slide1 = slide1 + 50;
			if (slide1 >= 100) {
				slide2 += 50;
				if (slide2 >= 100) {
					slide3 = slide3 + 50;
				}
			}
			if (slide1 >= 150) {
				slide1 = 150;
			}
			if (slide2 >= 150) {
				slide2 = 150;
			}
			if (slide3 >= 150) {
				slide3 = 150;
				animState = 1;
				if (subScreen == 0 && screen == 3) {
					if (!suppressGameplay) {
						CricketCanvas.screenName = "Gameplay";
						GameState.appState = 1;
					}
				}
				suppressGameplay = false;
			}
		} else if (animState == 7) {
			slide1 = slide1 + 50;
			if (slide1 >= 100) {
				slide2 += 50;
				if (slide2 >= 100) {
					slide3 = slide3 + 50;
				}
			}
			if (slide1 >= 150) {
				slide1 = 150;
			}
			if (slide2 >= 150) {
				slide2 = 150;
			}
			if (slide3 >= 150) {
				slide3 = 150;
				animState = 8;
			}
		} else if (animState == 8) {
			GameState.appState = 1;
			if (GameState.gameStatus == 0 || GameState.gameStatus == 2) {
				CricketCanvas.bestBatterRuns = 0;
				CricketCanvas.inMenu = false;
			}
		}
		// Only states 0 and 2 count as idle; every sliding or shown state clears it.
		if (animState != 0 && animState != 2) {
			idle = false;
		} else {
			idle = true;
		}
		// The three clip windows are 23 px tall at y 207, 237 and 267, while the image is drawn at
		// y 207, 214 and 221. Each window therefore shows a different band of menu.png, starting
		// 0, 23 (237 - 214) and 46 (267 - 221) px into the image.
		g.translate(-10, 15);
		g.setClip(91, 207, 200, 23);
		g.drawImage(menuImage, 91 + slide1, 207, Graphics.LEFT | Graphics.TOP);
		g.setClip(91, 237, 200, 23);
		g.drawImage(menuImage, 91 + slide2, 214, Graphics.LEFT | Graphics.TOP);
		g.setClip(91, 267, 200, 23);
		g.drawImage(menuImage, 91 + slide3, 221, Graphics.LEFT | Graphics.TOP);
		// Undoes the translate and restores the full-screen clip; without this, everything drawn
		// later in the frame would be shifted and clipped.
		g.translate(10, -15);
		g.setClip(0, 0, 240, 320);
	}

	// Draws the current menu screen
	public void paint(Graphics g) {
		// Stores the current Graphics in a field; paint also resets frameDelay to 60 on every
		// call.
		this.g = g;
		GameState.frameDelay = 60;

		frameCount++;

		switch (screen) {
		// Each frame paints the loading image and progress bar and runs at most one load step; the
		// frames between trigger values only advance the bar.
		case 0: // Loading screen
			try {
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 240, 320);
				g.drawImage(loadingImage, 120, 160,
						Graphics.HCENTER | Graphics.VCENTER);
				// Load assets over several frames
				if (loadStep == 5) {
					// Step 5 loads the stored scores, step 15 the arrow and lock images, and step
					// 25 the intro images that drawIntroBackground needs.
					HighScoreTable.loadScores();
				} else if (loadStep == 15) {
					GameState.arrowUpImage = Image
							.createImage("/intro/au.png");
					GameState.arrowDownImage = Image.createImage("/intro/ad.png");
					GameState.arrowLeftImage = Image
							.createImage("/intro/al.png");
					GameState.arrowRightImage = Image.createImage("/intro/ar.png");
					GameState.lockImage = Image.createImage("/intro/lock.png");
				} else if (loadStep == 25) {

					introText = Image.createImage("/intro/introtext.png");
					introGrass = Image.createImage("/intro/intrograss.png");
					introStadium = Image
							.createImage("/intro/introstadium.png");
					introBall = Image.createImage("/intro/introball.png");
					introBorder = Image.createImage("/intro/introborder.png");

				} else if (loadStep == 30) {
					// wrapText measures with GameState.textFont, so that font must exist before
					// this step runs.
					menuImage = Image.createImage("/intro/menu.png");
					introTextLines = wrapText("Choose your favorite team and play your best to win the 2007 cricket championship trophy.",
							240);
					controlsLines = wrapText("Press 2 / up for straight/defensive shot. ^Press 4 / left to play on the leg side of the wicket. ^Press 6/ right to play on the off side of the wicket. ^Press 8 / down to leave the ball. ^Press # to view the scoreboard.",
							240);
					topScoreLines = wrapText("List of top 10 players and their score. Downloading data may ^take some time. This functionality is available only with compatible handsets and operator networks.",
							240);
					creditsLines = wrapText("^^============================== ^SUPPORT & INFORMATION : ^GAMES @ DEMOGAMES.EXAMPLE ^WWW.DEMOGAMES.EXAMPLE ^\u00a9 DEMOGAMES LTD. ^============================== ^^^^CREDITS : ^^CREATIVE DIRECTOR : ^JOHN DOE ^^CONCEPT : ^JANE ROE ^^ART DIRECTOR : ^ALEX SMITH ^^GRAPHICS : ^SAM TAYLOR ^^TEAM LEADER : ^CHRIS LEE ^^^PROGRAMMING : ^PAT MORGAN ^^TESTING : ^DANA KIM",
							240);
					submitLines = wrapText("Wanna compete with other gamers? ^Submit your score now ... ^^(Note: This function is available  only with compatible handsets & operator networks.)",
							240);
				} else if (loadStep == 35) {
					SoundPlayer.init();
					pressImage = Image.createImage("/press.png");
				} else if (loadStep == 40) {
					// The array has four slots: slots 0, 1 and 3 are filled at step 45 and slot 2
					// at step 60.
					GameState.fonts = new BitmapFont[4];

					cupImage = Image.createImage("/intro/cup.png");
					winLoseImage=  Image.createImage("/intro/winlose.png");
				} else if (loadStep == 45) {

					/** Menu Font */

					byte menufc[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
							'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
							'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1',
							'2', '3', '4', '5', '6', '7', '8', '9' };
					byte mw[] = { 9, 9, 9, 9, 9, 9, 9, 9, 8, 7, 9, 7, 9, 9, 9,
							9, 9, 9, 9, 8, 9, 9, 9, 9, 10, 9, 9, 8, 9, 9, 9, 9,
							9, 9, 9, 9 };
					byte mh[] = { 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
							9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
							9, 9, 9, 9 };
					int mx[] = { 0, 9, 18, 27, 36, 45, 54, 63, 72, 80, 87, 96,
							103, 112, 121, 130, 139, 148, 157, 166, 174, 183,
							192, 201, 210, 220, 229, 238, 246, 255, 264, 273,
							282, 291, 300, 309 };
					int firstRowY[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
							0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
							0, 0, 0 };
					int secondRowY[] = { 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
							9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
							9, 9, 9, 9, 9 };
					int thirdRowY[] = { 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18,
							18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18,
							18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18 };

					// The three menu fonts share one image and glyph table and differ only in the
					// row y they read (9, 0 and 18) and the byte argument. Font 0 draws the
					// highlighted item and headings, and font 1 draws the neighbouring items.
					GameState.fonts[0] = new BitmapFont("/menutext.png", (byte) 9, 
							menufc, mw, mh, mx, secondRowY, (byte) 62,
							(byte) 0, 240, 320);
					GameState.fonts[1] = new BitmapFont("/menutext.png", (byte) 12, 
							menufc, mw, mh, mx, firstRowY, (byte) 62,
							(byte) 0, 240, 320);
					GameState.fonts[3] = new BitmapFont("/menutext.png", (byte) 12, 
							menufc, mw, mh, mx, thirdRowY, (byte) 62,
							(byte) 0, 240, 320);

				} else if (loadStep == 60) {

					/** Text Font */

					byte tfc[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
							'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
							'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2',
							'3', '4', '5', '6', '7', '8', '9', '?', '&', '!',
							'/', '(', ')', '*', '-', '#', 'x', '$', ':', ';',
							',', '-', 39, '.', -87, '@', };
					// Sized one slot larger than the glyph list; the extra slot keeps its default
					// zero values.
					byte gw[] = new byte[tfc.length + 1];
					byte gh[] = new byte[tfc.length + 1];
					int gx[] = new int[tfc.length + 1];
					int gy[] = new int[tfc.length + 1];

					// Uniform 5x7 cells on a 6 px pitch, so glyph i starts at x 6 * i.
					for (int i = 0; i < tfc.length; i++) {
						gw[i] = 5;
						gh[i] = 7;
						gx[i] = 6 * i;
						gy[i] = 0;
					}
					// The last two glyphs are 9 px wide, so they get their own x positions (317
					// and 325) instead of 318 and 324 from the 6 px pitch.
					gx[53] = 317;
					gw[53] = 9;
					gx[54] = 325;
					gw[54] = 9;
					GameState.fonts[2] = new BitmapFont("/text.png", (byte) 12, 
							tfc, gw, gh, gx, gy, (byte) 36, (byte) 1, 240, 320);

				}

				// A 140 px white track at x 50 with a blue fill of 2 * loadStep px; at step 70 the
				// fill reaches the full 140.
				g.setColor(255, 255, 255);
				g.fillRect(50, 300, 140, 6);
				g.setColor(0, 0, 255);
				g.fillRect(50, 300, 2 * loadStep, 6);

				// Steps run from 0 to 71; the frame at 71 drops the loading image and moves to the
				// intro screen. If a load step throws, the increment is skipped, so that same step
				// runs again next frame.
				if (loadStep < 71) {

					loadStep++;

				} else {
					// All loading done, switch to intro screen
					loadingImage = null;

					screen = 1;

				}
			} catch (Exception e) {

			}
			break;
		// Waits for fire or 5, which moves to the main menu with the strips sliding in.
		case 1:
			// Intro screen
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, 240, 320);
			drawIntroBackground(g, false);
			g.drawImage(pressImage, 120, 315,
					Graphics.HCENTER | Graphics.BOTTOM);
			break;
		case 2:
			drawIntroBackground(g, false);
			switch (subScreen) {
			// The list text is drawn only in state 3, so it appears after the strips have fully
			// slid in.
			case 0: // Main menu
				drawIntroBackground(g, false);
				animateMenu(g);
				if (animState == 3)

					drawMenuItems(g, mainMenuItems, 120, 20, selection, true);
				break;
			// 255 & 0 is 0, so this fills the screen black. The text is formatted once per visit,
			// when the commit has cleared wrappedText, and wrapped to 200 px. Then one page of
			// linesPerPage lines from scrollLine is drawn.
			case 1: // Instructions
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				if (wrappedText == null) {
					scrollLine = 0;
					textSource = "CHOOSE YOUR FAVORITE TEAM AND PLAY YOUR BEST TO WIN THE 2013 CRICKET CHAMPIONSHIP TROPHY.";
					linesPerPage = 14;
					wrappedText = GameState.fonts[2].formatText(textSource);
					wrapLines = GameState.fonts[2].lineBreaks(wrappedText, 200);
				}
				g.setClip(0, 0, 240, 320);
				GameState.fonts[2].drawParagraph(g, wrappedText, wrapLines, 25, 58, scrollLine,
						linesPerPage, 2, true);
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "INSTRUCTIONS", 120, 15,
						1, true);
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]
				break;

			case 2: // Controls
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				if (wrappedText == null) {
					scrollLine = 0;
					textSource = "PRESS 2 / UP FOR STRAIGHT/DEFENSIVE SHOT. ^PRESS 4 / LEFT TO PLAY ON THE LEG SIDE OF THE WICKET. ^PRESS 6/ RIGHT TO PLAY ON THE OFF SIDE OF THE WICKET. ^PRESS 8 / DOWN TO LEAVE THE BALL. ^PRESS # TO VIEW THE SCOREBOARD.";
					linesPerPage = 14;
					wrappedText = GameState.fonts[2].formatText(textSource);
					wrapLines = GameState.fonts[2].lineBreaks(wrappedText, 200);
				}
				g.setClip(0, 0, 240, 320);
				GameState.fonts[2].drawParagraph(g, wrappedText, wrapLines, 25, 58, scrollLine,
						linesPerPage, 2, true);
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "CONTROLS", 120, 15,
						1, true);
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]

				break;
			case 3: // Settings
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				// Ten rising bars: bar i sits at x 45 + 12i with height 5i and its bottom at y
				// 100. With volume 70, bars 1 to 7 are filled green over white with a black
				// outline.
				for (int i = 1; i <= 10; i++) {
					g.setColor(0xc8, 0xff, 0xc8); // pastel green border
					g.drawRect(45 + i * 12, 100 - i * 5, 10, i * 5);
					if (i <= volume / 10) {
						g.setColor(255, 255, 255); // white fill for active
													// bars
						g.fillRect(45 + i * 12, 100 - i * 5, 10, i * 5);
						g.setColor(0, 255, 0); // green bar
						g.fillRect(46 + i * 12, 101 - i * 5, 10, i * 5);
						g.setColor(0, 0, 0); // black border
						g.drawRect(45 + i * 12, 100 - i * 5, 10, i * 5);
					}
				}
				g.setFont(GameState.menuFont);
				g.setColor(0, 0, 0);
				GameState.fonts[0].drawString(g, "VOLUME", 120, 111,
						1, true); // Volume - GameState.fonts[0]
				g.setColor(255, 255, 255); // white for highlight
				// The white frame marks the active row: the volume bars for row 0 and the mute
				// label for row 1.
				if (settingsRow == 0) {
					g.drawRect(40, 40, 156, 90);
				} else if (settingsRow == 1) {
					g.drawRect(40, 140, 156, 30);
				}

				g.setColor(0, 0, 0); // black for mute row

				if (GameState.soundOn) {
					GameState.fonts[0].drawString(g, "MUTE OFF", 120, 151,
							1, true); // Mute Off - GameState.fonts[0]
				} else {
					GameState.fonts[0].drawString(g, "MUTE ON", 120, 151,
							1, true); // Mute On - GameState.fonts[0]
				}
				GameState.fonts[0].drawString(g, "SOUND SETTINGS", 120, 15,
						1, true); // Sound Settings -
									// GameState.fonts[0]
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]
				break;
			case 4: // High Scores
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				g.setFont(GameState.textFont);
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				HighScoreTable.drawScores(g);
				g.setFont(GameState.menuFont);
				g.setColor(255 & 255, 255 & 255, 255 & 255);
				GameState.fonts[0].drawString(g, "NAME", 48, 50,
						2, true);
				GameState.fonts[0].drawString(g, "SCORE", 152, 50,
						2, true);
				GameState.fonts[0].drawString(g, "TOP SCORE", 120, 15,
						1, true); // Top Score -
									// GameState.fonts[0]
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]

				break;
			case 5: // Global score
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				// Three layouts: not loading shows the network notice and the global table;
				// loading waits five frames and then creates one loader; loading with noScores
				// shows only column headers.
				if (!loadingScores && !noScores) {
					if (wrappedText == null) {
						scrollLine = 0;
						textSource = "RETRIEVAL OF GLOBAL SCORECARD WILL DEPEND ON CARRIER NETWORKS AND HANDSET COMPATIBILITY .";
						linesPerPage = 14;
						wrappedText = GameState.fonts[2].formatText(textSource);
						wrapLines = GameState.fonts[2].lineBreaks(wrappedText, 200);
					}
					g.setClip(0, 0, 240, 320);
					GameState.fonts[2].drawParagraph(g, wrappedText, wrapLines, 25, 58,
							scrollLine, linesPerPage, 2, true);
					HighScoreTable.drawGlobalScores(g);
					g.setFont(GameState.menuFont);
				} else if (loadingScores && !noScores) {
					g.setFont(GameState.textFont);
					g.setColor(255 & 0, 255 & 0, 255 & 0);
					GameState.fonts[0].drawString(g, "GETTING SCORES", 120, 160,
							1, true); // Getting Scores
										// -
										// GameState.fonts[0]
					if (loadingTicks < 5) {
						loadingTicks++;
					} else if (!scoreRequested) {
						scoreRequested = true;
						scoreLoader = new HighScoreTable(this, 0);
					}
				} else if (loadingScores && noScores) {
							GameState.fonts[0].drawString(g, "NO", 15, 40, 2, true); 
							GameState.fonts[0].drawString(g, "NAME", 70, 40, 2, true);
							GameState.fonts[0].drawString(g, "SCORE", 155, 40, 2, true);
				}

				if (!noScores) {

					GameState.fonts[0].drawString(g, "GLOBAL SCORECARD", 120, 15,
							1, true);
					g.setClip(0, 0, 240, 320);
					GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]
					GameState.fonts[0].drawString(g, "CONTINUE", 2, 318, 66, true); // Continue -
																	// GameState.fonts[0]

				}
				GameState.fonts[0].drawString(g, "GLOBAL SCORECARD", 120, 15,
						1, true);
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]

				break;
			case 6: // About
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				if (wrappedText == null) {
					scrollLine = 0;
					textSource = "CHAMPIONSHIP TROPHY 2013 ^MOBILE ^^WWW.SAMPLESOFT.EXAMPLE ^\u00a9 2013 SAMPLESOFT ^ALL RIGHTS RESERVED. ^^SAMPLESOFT PRESENTS ^CHAMPIONSHIP TROPHY 2013 ^^IN CASE OF TECHNICAL PROBLEMS, PLEASE CONTACT SAMPLESOFT AT SUPPORT@SAMPLESOFT.EXAMPLE";
					linesPerPage = 14;
					wrappedText = GameState.fonts[2].formatText(textSource);
					wrapLines = GameState.fonts[2].lineBreaks(wrappedText, 200);
				}
				g.setClip(0, 0, 240, 320);
				GameState.fonts[2].drawParagraph(g, wrappedText, wrapLines, 120, 58, scrollLine,
						linesPerPage, 1, true); // About text

				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "ABOUT SAMPLESOFT", 120, 15,
						1, true); // About heading
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "BACK", 238, 318, 68, true); // Back - GameState.fonts[0]
				break;

			// Sound is stopped every frame this page is shown. The left soft key (YES) sets
			// appState 2, and the right soft key (NO) returns to the main menu.
			case 7: // Exit
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				g.fillRect(0, 0, 240, 320);
				if (GameState.soundOn) {
					SoundPlayer.stop();
				}
				g.setFont(GameState.menuFont);
				g.setColor(255 & 0, 255 & 0, 255 & 0);
				GameState.fonts[2].drawString(g, "DO YOU REALLY WANT", 120, 151,
						1, true); // Question - GameState.fonts[2]
				GameState.fonts[2].drawString(g, "TO EXIT?", 120, 169,
						1, true); // Question - GameState.fonts[2]

				GameState.fonts[0].drawString(g, "EXIT", 120, 15,
						1, true); // Exit heading
				g.setClip(0, 0, 240, 320);
				GameState.fonts[0].drawString(g, "NO", 238, 318, 68, true); // No - GameState.fonts[0]
				GameState.fonts[0].drawString(g, "YES", 2, 318, 66, true);
				break;
			default:
				break;
			}
			break;
		// Only pause option 0 is drawn, using the same sliding strip wheel as the main menu.
		case 3: // Pause screen
			g.setColor(255 & 0, 255 & 0, 255 & 0);

			g.fillRect(0, 0, 240, 320);

			switch (subScreen) {
			case 0: // Pause options
				drawIntroBackground(g, false);
				animateMenu(g);
				if (animState == 3)

					drawMenuItems(g, continueMenuItems, 120, 20, selection,
							false);
				break;
			default:
				break;
			}
			break;
		case 4: // Game over
			g.setColor(0xff, 0xff, 0xff);
			g.setFont(GameState.menuFont);
			g.drawString("Game Over", 120, 160, Graphics.HCENTER
					| Graphics.TOP);
			break;
		// Before sending, shows the notice with YES (left soft, which opens SubmitScreen) and NO
		// (right soft, which ends the game and returns to the menu). After sending, it shows
		// success or failure. A failure offers TRY AGAIN on the left soft key, which opens
		// SubmitScreen again.
		case 5: // Submit screen
			g.setColor(255 & 0, 255 & 0, 255 & 0);
			g.fillRect(0, 0, 240, 320);
			if (!submitting && !submitted) {
				if (wrappedText == null) {
					scrollLine = 0;
					textSource = "SUBMIT YOUR SCORE TO COMPETE WITH GAMERS ALL ROUND THE GLOBE. ^(THIS FEATURE WILL DEPEND ON CARRIER NETWORKS AND HANDSET COMPATIBILITY.)";
					linesPerPage = 14;
					wrappedText = GameState.fonts[2].formatText(textSource);
					wrapLines = GameState.fonts[2].lineBreaks(wrappedText, 200);
				}
				g.setClip(0, 0, 240, 320);
				GameState.fonts[2].drawParagraph(g, wrappedText, wrapLines, 25, 58, scrollLine,
						linesPerPage, 2, true);

				g.setFont(GameState.menuFont);
				g.setColor(255 & 255, 255 & 255, 255 & 255);
				GameState.fonts[0].drawString(g, "NO", 238, 318, 68, true);

				GameState.fonts[0].drawString(g, "YES", 2, 318, 66, true);

			} else {
				if (submitting && !submitted) {

					GameState.fonts[0].drawString(g, "SUBMITTING SCORES", 120, 160,
							1, true);

				} else if (submitting && submitted) {
					g.setFont(GameState.textFont);

					g.setColor(255 & 255, 255 & 255, 255 & 255);
					if (submitSuccess) {
						GameState.fonts[2].drawString(g, "SCORE SUCCESSFULLY", 120, 151,
								1, true);
						GameState.fonts[2].drawString(g, "SUBMITTED.", 120, 169,
								1, true);
					} else {
						GameState.fonts[2].drawString(g, "SCORE NOT", 120, 151,
								1, true);
						GameState.fonts[2].drawString(g, "SUBMITTED.", 120, 169,
								1, true);
						GameState.fonts[0].drawString(g, "TRY AGAIN", 2, 318,
								66, true);
					}

					g.setFont(GameState.menuFont);
					g.setColor(255 & 255, 255 & 255, 255 & 255);
					GameState.fonts[0].drawString(g, "OK", 238, 318,
							68, true); // OK - GameState.fonts[0]
				}
			}
			break;
		// Each setup screen shows its list once the strips are in, with the left arrow at the
		// bottom left marking the back key.
		case 8: // Game type selection
			drawIntroBackground(g, false);
			animateMenu(g);
			if (animState == 3) {
				drawMenuItems(g, gameModeItems, 120, 20, selection, false);
				g.setClip(0, 0, 240, 320);
				g.drawImage(GameState.arrowLeftImage, 2, 319, Graphics.LEFT
						| Graphics.BOTTOM);
			}
			break;
		case 9: // Team selection
			drawIntroBackground(g, false);
			animateMenu(g);
			if (animState == 3) {
				drawMenuItems(g, teamNames, 120, 20, selection, false);
				g.setClip(0, 0, 240, 320);
				g.drawImage(GameState.arrowLeftImage, 2, 319, Graphics.LEFT
						| Graphics.BOTTOM);
			}
			break;
		case 10: // Overs selection
			drawIntroBackground(g, false);
			animateMenu(g);
			if (animState == 3) {
				drawMenuItems(g, oversItems, 120, 20, selection, false);
				g.setClip(0, 0, 240, 320);
				g.drawImage(GameState.arrowLeftImage, 2, 319, Graphics.LEFT
						| Graphics.BOTTOM);
			}
			break;
		case 11: // Bowling style selection
			drawIntroBackground(g, false);
			animateMenu(g);
			if (animState == 3) {
				drawMenuItems(g, bowlingStyles, 120, 20, selection, false);
				g.setClip(0, 0, 240, 320);
				g.drawImage(GameState.arrowLeftImage, 2, 319, Graphics.LEFT
						| Graphics.BOTTOM);
			}
			break;
		}
	}

	// Handles menu key presses
	public void onKeyPressed(int keyCode) {
		// Negative values are device key codes for the soft, fire and arrow keys; the digit cases
		// let the number pad do the same.
		switch (keyCode) {
		// Leaving the global score page first closes the loader's stream and connection, ignoring
		// errors. It returns to the main menu unless a load is still running without failure. The
		// load flags are cleared either way, so pressing again then leaves.
		case -7: // RIGHT soft key
			if (screen == 2) {
				if (subScreen == 5 && scoreLoader != null) {
					try {
						if (scoreLoader.input != null) {
							scoreLoader.input.close();
							scoreLoader.input = null;
						}
						if (scoreLoader.connection != null) {
							scoreLoader.connection.close();
							scoreLoader.connection = null;
						}
						scoreLoader = null;
					} catch (Exception e) {
					}
				}
				if (!loadingScores || noScores) {
					settingsRow = 0;
					subScreen = 0;
					animState = 1;
					lastMode = 0;
				}
				loadingTicks = 0;
				noScores = false;
				scoreRequested = false;
				loadingScores = false;

			} else if (screen == 5 && !submitting && !submitted
					&& !submitSuccess) {
				screen = 2;
				subScreen = 0;
				selection = 0;
				GameState.appState = 0;
				GameState.gameStatus = 2;
			} else if (screen == 5 && submitting && submitted
					&& (!submitSuccess || submitSuccess)) {
				submitting = false;
				submitted = false;
				submitSuccess = false;
				screen = 2;
				subScreen = 0;
				selection = 0;
				GameState.gameStatus = 2;
				GameState.appState = 0;
				animState = 1;
			}
			break;
		case -6: // LEFT soft key
			if (screen == 5) {
				// The submit and global score pages replace the canvas with a separate screen
				// through the MIDlet display.
				midlet.submitScreen = new SubmitScreen(midlet);
				ChampionshipTrophy2013_N240_320.display.setCurrent(midlet.submitScreen);
			} else if (screen == 2) {
				if (subScreen == 5) {
					midlet.globalScoreScreen = new GlobalScoreScreen(midlet);
					ChampionshipTrophy2013_N240_320.display.setCurrent(midlet.globalScoreScreen);
				} else if (subScreen == 7)
					GameState.appState = 2;
			} else if (screen == 3 && subScreen == 7) {
				GameState.appState = 2;
			} else if (screen == 9) {
				selection = 0;
				subScreen = 0;
				animState = 6;
				screen = 8;
				if (MatchData.gameMode == 0) {
					animState = 6;
					screen = 10;
				}
			} else if (screen == 10) {
				selection = 0;
				subScreen = 0;
				animState = 6;
				screen = 8;
			} else if (screen == 11) {
				selection = 0;
				subScreen = 0;
				animState = 6;
				screen = 8;
			} else if (screen == 8) {
				selection = 0;
				subScreen = 0;
				animState = 6;
				screen = 2;
				// Backing out with a game in progress goes to the pause menu instead;
				// suppressGameplay keeps the state 6 finish from resuming play.
				if (GameState.gameStatus == 1) {
					animState = 6;
					screen = 3;
					subScreen = 0;
					selection = 0;
					GameState.appState = 0;
					suppressGameplay = true;
				}
			}
			break;
		case -5: // FIRE key or 5
		case '5':
			if (screen == 1) {
				screen = 2;
				animState = 1;
			} else if (screen == 2) {
				// Sound toggles at once without animation; any other item starts the slide-out,
				// and the page opens at state 5.
				if (selection == 3) {
					if (GameState.soundOn) {
						GameState.soundOn = false;
					} else {
						GameState.soundOn = true;
					}
					if (!GameState.soundOn)
						SoundPlayer.stop();
				} else {
					animState = 4;
				}
			} else if (screen == 3) {
				subScreen = selection;
				if (subScreen == 0) {
					subScreen = selection;
					animState = 6;
					CricketCanvas.screenName = "Gameplay";
					GameState.paused = false;
				} else if (subScreen == 1) {
					CricketCanvas.bestBatterRuns = 0;
					CricketCanvas.screenName = "VS_animation";
					animState = 4;
					screen = 8;
					CricketCanvas.match.applyEvent((byte) 0, (byte) 0);
					CricketCanvas.setShotType((byte) 0);
					MatchData.matchTick = 0;
					CricketCanvas.match.runs = 0;
					CricketCanvas.match.wickets = 0;
					CricketCanvas.match.overBalls = 0;
					CricketCanvas.match.overs = 0;
					GameState.level = 0;
					CricketCanvas.match.batterB = 1;
					CricketCanvas.match.batterA = 0;
					// One pass covers 11 batsmen. ballRuns clears only its first 6 entries to -1
					// and the over tables only their first 10, so those arrays must be at least
					// that long.
					for (int t = 0; t < 11; t++) {
						if (t < 6)
							CricketCanvas.match.ballRuns[t] = -1;
						if (t < 10)
							CricketCanvas.match.overRuns[t] = 0;
						if (t < 10)
							CricketCanvas.match.overWickets[t] = 0;
						CricketCanvas.match.batRuns[t] = 0;
						CricketCanvas.match.batBalls[t] = 0;
						CricketCanvas.match.fallOfWickets[t] = 0;
						CricketCanvas.match.batDismissal[t] = -10;
					}
				} else if (subScreen == 2) {
					subScreen = selection;
					animState = 6;
					selection = 0;
					subScreen = 0;
					screen = 2;
				}
			} else if (screen == 8) {
				animState = 6;
				CricketCanvas.totalScore = 0;
				if (selection == 0) {
					screen = 10;
				}
				if (selection == 1) {
					screen = 11;
				}
				if (selection == 2) {
					screen = 9;
				}
				MatchData.gameMode = (byte) selection;
				if (selection == 1)
					CricketCanvas.screenName = "Gameplay";
				if (selection == 2)
					GameState.level = 0;
			} else if (screen == 9) {
				// Championship always plays 3 overs; abs(nextInt % 10) is 0 to 9, so the target is
				// 50 to 59.
				if (MatchData.gameMode == 2) {
					MatchData.oversLimit = 3;
					MatchData.target = Math.abs(CricketCanvas.random.nextInt() % 10);
					MatchData.target = MatchData.target + 50;
				}
				MatchData.bowlingType = 0;
				animState = 7;
				CricketCanvas.team = selection;
				// Quick match draws any of the 12 teams and retries while it equals the player's
				// team. Other modes pick from indices 1, 3, 5 and 11, retrying the same way; at
				// least three candidates always differ from the player's team, so the loop ends.
				if (MatchData.gameMode == 0) {
					do {
						CricketCanvas.opponent = Math.abs(CricketCanvas.random
								.nextInt() % 12);
					} while (CricketCanvas.opponent == CricketCanvas.team);
				} else {
					int preferredTeams[] = { 1, 3, 5, 11 };
					int opponentIndex = 0;
					do {
						opponentIndex = Math.abs(CricketCanvas.random.nextInt() % 4);
					} while (preferredTeams[opponentIndex] == CricketCanvas.team);
					CricketCanvas.opponent = preferredTeams[opponentIndex];
				}
			} else if (screen == 10) {
				MatchData.bowlingType = 0;
				screen = 9;
				animState = 6;
				if (selection == 0) {
					MatchData.oversLimit = 3;
				} else if (selection == 1) {

					MatchData.oversLimit = 5;
				} else if (selection == 2) {
					MatchData.oversLimit = 10;
				}
				// Targets per length: 3 overs gives 40 to 59 (abs(nextInt % 20) + 40), 5 overs
				// gives 70 to 79 and 10 overs gives 155 to 184. Team select follows.
				if (selection == 0) {
					MatchData.target = Math.abs(CricketCanvas.random.nextInt() % 20);
					MatchData.target = MatchData.target + 40;
					MatchData.oversLimit = 3;
				} else if (selection == 1) {

					MatchData.target = Math.abs(CricketCanvas.random.nextInt() % 10);
					MatchData.target = MatchData.target + 70;
					MatchData.oversLimit = 5;
				} else if (selection == 2) {
					MatchData.target = Math.abs(CricketCanvas.random.nextInt() % 30);
					MatchData.target = MatchData.target + 155;
					MatchData.oversLimit = 10;
				}
			} else if (screen == 11) {
				// Bowling choice starts the match directly (state 7 then 8) without team
				// selection.
				animState = 7;
				if (selection == 0) {
					MatchData.bowlingType = 2;
				} else if (selection == 1) {
					MatchData.bowlingType = 3;
				} else if (selection == 2) {
					MatchData.bowlingType = 4;
				} else if (selection == 3) {
					MatchData.bowlingType = 5;
				} else if (selection == 4) {
					MatchData.bowlingType = 0;
				} else if (selection == 5) {
					MatchData.bowlingType = 1;
				}
			}
			break;
		case -4: // Right arrow or 6
		case '6':
			// Raising the volume also turns sound on, capped at 100, and the new level is sent to
			// the player.
			if (screen == 2 && subScreen == 3) {
				if (settingsRow == 0) { // Volume row
					if (!GameState.soundOn) {
						GameState.soundOn = true;
					}
					if (volume < 100) {
						volume += 10;
					}
					SoundPlayer.setVolume(volume);
				}
			}
			break;
		case -3: // Left arrow or 4
		case '4':
			// Lowering to 0 stops the player and turns sound off; the 0 is still sent with
			// setVolume.
			if (screen == 2 && subScreen == 3) {
				if (settingsRow == 0) { // Volume row
					if (!GameState.soundOn) {
						GameState.soundOn = true;
					}
					if (volume > 0) {
						volume -= 10;
					}
					if (volume <= 0) {
						SoundPlayer.stop();
						GameState.soundOn = false;
					}
					SoundPlayer.setVolume(volume);
				}
			}
			break;
		case -2: // Down arrow or 8
		case '8':
			if (screen == 2) {
				if (subScreen == 0) { // Main menu
					if (selection < mainMenuItems.length - 1) {
						selection++;
					} else {
						selection = 0;
					}
				} else if (subScreen == 1) { // Instructions
					// Scrolls one page; a step past the last line is undone, so scrollLine stays
					// on the last page start. For 20 lines at 14 per page: 0, then 14, then 28 is
					// rejected back to 14.
					scrollLine += linesPerPage;
					if (scrollLine >= wrapLines.length) {
						scrollLine -= linesPerPage;
					}
				} else if (subScreen == 2) { // Controls
					scrollLine += linesPerPage;
					if (scrollLine >= wrapLines.length) {
						scrollLine -= linesPerPage;
					}
				} else if (subScreen == 3) { // Settings
					if (settingsRow == 0) { // Volume
						settingsRow = 1; // Move to Mute
					}
				} else if (subScreen == 5) {
				} else if (subScreen == 6) { // About
					scrollLine += linesPerPage;
					if (scrollLine >= wrapLines.length) {
						scrollLine -= linesPerPage;
					}
				}
			} else if (screen == 3) {
				if (subScreen == 0) { // Continue menu
					if (selection < continueMenuItems.length - 1) {
						selection++;
					} else {
						selection = 0;
					}
				}
			}
			// These checks sit outside the screen 2 and 3 chain, but only one screen value
			// matches, so a key moves one list at most; each list wraps from its end back to 0.
			if (screen == 8) {
				if (selection < gameModeItems.length - 1) {
					selection++;
				} else {
					selection = 0;
				}
			}
			if (screen == 11) {
				if (selection < bowlingStyles.length - 1) {
					selection++;
				} else {
					selection = 0;
				}
			}
			if (screen == 9) {
				if (selection < teamNames.length - 1) {
					selection++;
				} else {
					selection = 0;
				}
			}
			if (screen == 10) {
				if (selection < oversItems.length - 1) {
					selection++;
				} else {
					selection = 0;
				}
			}
			break;
		case -1: // Up arrow or 2
		case '2':
			if (screen == 2) {
				if (subScreen == 0) { // Main menu
					if (selection > 0) {
						selection--;
					} else {
						selection = mainMenuItems.length - 1;
					}
				} else if (subScreen == 1) { // Instructions
					scrollLine -= linesPerPage;
					if (scrollLine < 0)
						scrollLine = 0;
				} else if (subScreen == 2) { // Controls
					scrollLine -= linesPerPage;
					if (scrollLine < 0)
						scrollLine = 0;
				} else if (subScreen == 3) { // Settings
					if (settingsRow == 1) { // Mute
						settingsRow = 0; // Move to Volume
					}
				} else if (subScreen == 5) { // Global score
					scrollLine -= linesPerPage;
					if (scrollLine < 0)
						scrollLine = 0;
				} else if (subScreen == 6) { // About
					scrollLine -= linesPerPage;
					if (scrollLine < 0)
						scrollLine = 0;
				}
			} else if (screen == 3) {
				if (subScreen == 0) { // Continue menu
					if (selection > 0) {
						selection--;
					} else {
						selection = continueMenuItems.length - 1;
					}
				}
			}
			if (screen == 8) {
				if (selection > 0) {
					selection--;
				} else {
					selection = gameModeItems.length - 1;
				}
			}
			if (screen == 11) {
				if (selection > 0) {
					selection--;
				} else {
					selection = bowlingStyles.length - 1;
				}
			}
			if (screen == 9) {
				if (selection > 0) {
					selection--;
				} else {
					selection = teamNames.length - 1;
				}
			}
			if (screen == 10) {
				if (selection > 0) {
					selection--;
				} else {
					selection = oversItems.length - 1;
				}
			}
			break;
		}
	}

	// Draw the selected menu item with its neighbours above and below
	void drawMenuItems(Graphics g, String[] items, int x, int y, int selected,
			boolean mainFlag) {
		int t = 0;
		int t1 = 0;
		// With mainFlag the passed array itself is rewritten: entry 0 names the start action for
		// the game status, and entry 3 the sound state.
		if (mainFlag) {
			if (GameState.gameStatus == 0)
				items[0] = "START";
			else if (GameState.gameStatus == 1)
				items[0] = "CONTINUE";
			else if (GameState.gameStatus == 2)
				items[0] = "PLAY AGAIN";
		}
		for (int i = 0; i < items.length; i++) {
			if (items.length >= 5) {
				if (mainFlag) {
					if (GameState.soundOn) {
						items[3] = "SOUND ON";
					} else {
						items[3] = "SOUND OFF";
					}
				}
				// Neighbours wrap: with 8 items and selection 0, the row above is index 7 and the
				// row below is index 1.
				t = selected - 1;
				t1 = selected + 1;
				if (selected == 0) {
					t = items.length - 1;
				}
				if (selected == items.length - 1) {
					t1 = 0;
				}
			} else {
				t = selected - 1;
				t1 = selected + 1;
				if (selected == 0) {
					t = items.length - 1;
				}
				if (selected == items.length - 1) {
					t1 = 0;
				}
			}
			// Each unselected index draws the same two neighbours at the same spots, so the screen
			// shows exactly three labels.
			if (i == selected) {
				GameState.fonts[0].drawString(g, items[i], 165, 258, 1, true);
			} else {
				GameState.fonts[1].drawString(g, items[t], 165, 228, 1, true);

				GameState.fonts[1].drawString(g, items[t1], 165, 288, 1, true);
			}
		}

	}

	/**
	 * Splits text into lines narrower than linewidth - 10 px (230 for 240), measured with
	 * GameState.textFont. Characters build up a word, a space closes it and adds it to the line or
	 * starts a new line, and '^' forces a line break.
	 */
	public Vector wrapText(String text, int linewidth) {
		Vector localVector = new Vector(0);
		int charIndex = 0;
		int textLength = text.length();
		StringBuffer lineBuffer = new StringBuffer();
		StringBuffer wordBuffer = new StringBuffer();

		while (charIndex < textLength) {
			char currentChar = text.charAt(charIndex++);

			switch (currentChar) {
			// The line is emitted without the pending word. The texts here put a space before each
			// '^', so the word is already on the line; "^^" yields an empty line.
			case '^':
				if (lineBuffer != null) {
					localVector.addElement(lineBuffer.toString());
				}
				lineBuffer.delete(0, lineBuffer.length());
				break;
			case ' ':
				wordBuffer.append(currentChar);
				// The word keeps its trailing space, and that space counts toward the width test.
				if (GameState.textFont.stringWidth(lineBuffer.toString()
						+ wordBuffer.toString()) < linewidth - 10) {
					lineBuffer.append(wordBuffer);
					wordBuffer.delete(0, wordBuffer.length());
				} else {
					localVector.addElement(lineBuffer.toString());
					lineBuffer.delete(0, lineBuffer.length());
					lineBuffer.append(wordBuffer);
					wordBuffer.delete(0, wordBuffer.length());
				}
				break;
			default:
				wordBuffer.append(currentChar);
				break;
			}
		}

		// Whatever remains is joined onto the last line if it fits; otherwise the line and the
		// word are emitted as two lines.
		if (GameState.textFont.stringWidth(lineBuffer.toString()
				+ wordBuffer.toString()) < linewidth - 10) {
			if (wordBuffer.length() > 0 && wordBuffer.charAt(0) == '^')
				wordBuffer.deleteCharAt(0);
			lineBuffer.append(wordBuffer);
			localVector.addElement(lineBuffer.toString());
		} else {
			if (wordBuffer.length() > 0 && wordBuffer.charAt(0) == '^')
				wordBuffer.deleteCharAt(0);
			localVector.addElement(lineBuffer.toString());
			localVector.addElement(wordBuffer.toString());
		}

		return localVector;
	}
}
