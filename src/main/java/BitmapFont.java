import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws text from a sheet of glyphs. Glyph i of chars is widths[i] x heights[i] at xs[i], ys[i]
 * on the sheet, so fonts cut from one sheet look different by the row ys gives them. Anchors: 1
 * centred, 2 left, 4 right on x; 64 added puts y on the bottom edge instead of the top.
 */
public class BitmapFont {

    Image sheet;
    byte chars[], widths[], heights[];
    int xs[], ys[];
    /**
     * lineHeight is the pitch of paragraph lines, gap the space between two glyphs.
     */
    int lineHeight, gap, screenWidth, screenHeight;

    public BitmapFont(String sheetName, byte lineHeight, byte chars[], byte widths[], byte heights[], int xs[],
            int ys[], byte reserved, byte gap, int screenWidth, int screenHeight) {
        try {
            sheet = Image.createImage(sheetName);
        } catch (Exception e) {
        }
        this.lineHeight = lineHeight;
        this.chars = chars;
        this.widths = widths;
        this.heights = heights;
        this.xs = xs;
        this.ys = ys;
        this.gap = gap;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    int glyph(char c) {
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] & 0xff) == c) {
                return i;
            }
        }
        return -1;
    }

    // A space is as wide as the first glyph; a character the table lacks takes no room.
    int charWidth(char c) {
        if (c == ' ') {
            return widths[0] + gap;
        }
        int i = glyph(c);
        if (i == -1) {
            return 0;
        }
        return widths[i] + gap;
    }

    public int stringWidth(String s) {
        int w = 0;
        for (int i = 0; i < s.length(); i++) {
            w += charWidth(s.charAt(i));
        }
        return w;
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor, boolean clipScreen) {
        if (sheet == null) {
            return;
        }
        int w = stringWidth(s);
        if ((anchor & 1) != 0) {
            x -= w / 2;
        } else if ((anchor & 4) != 0) {
            x -= w;
        }
        if ((anchor & 64) != 0) {
            y -= heights[0];
        }
        for (int i = 0; i < s.length(); i++) {
            int k = glyph(s.charAt(i));
            if (k != -1 && x < screenWidth && y < screenHeight) {
                g.drawRegion(sheet, xs[k], ys[k], widths[k], heights[k], Sprite.TRANS_NONE, x, y,
                        Graphics.TOP | Graphics.LEFT);
            }
            x += charWidth(s.charAt(i));
        }
        if (clipScreen) {
            g.setClip(0, 0, screenWidth, screenHeight);
        }
    }

    public void drawText(Graphics g, String s, int x, int y, int anchor, boolean clipScreen) {
        drawString(g, s, x, y, anchor, clipScreen);
    }

    /**
     * The sheets hold capitals only.
     */
    public String formatText(String s) {
        return s.toUpperCase();
    }

    /**
     * Returns the index in text where each line starts. Lines break between words to stay within
     * width px, and '^' always breaks.
     */
    public int[] lineBreaks(String text, int width) {
        int starts[] = new int[text.length() + 1];
        int count = 1;
        int lineWidth = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '^') {
                starts[count++] = i + 1;
                lineWidth = 0;
                i++;
            } else if (c == ' ') {
                lineWidth += charWidth(c);
                i++;
            } else {
                int end = i;
                int w = 0;
                while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '^') {
                    w += charWidth(text.charAt(end));
                    end++;
                }
                if (lineWidth > 0 && lineWidth + w > width) {
                    starts[count++] = i;
                    lineWidth = 0;
                }
                lineWidth += w;
                i = end;
            }
        }
        int lines[] = new int[count];
        System.arraycopy(starts, 0, lines, 0, count);
        return lines;
    }

    /**
     * Draws lineCount lines from firstLine, lineHeight apart, each without its '^' and its leading
     * and trailing spaces.
     */
    public void drawParagraph(Graphics g, String text, int lines[], int x, int y, int firstLine, int lineCount,
            int anchor, boolean clipScreen) {
        for (int i = firstLine; i < lines.length && i < firstLine + lineCount; i++) {
            int end = text.length();
            if (i + 1 < lines.length) {
                end = lines[i + 1];
            }
            drawString(g, line(text, lines[i], end), x, y + (i - firstLine) * lineHeight, anchor, clipScreen);
        }
    }

    String line(String text, int start, int end) {
        String s = text.substring(start, end);
        if (s.endsWith("^")) {
            s = s.substring(0, s.length() - 1);
        }
        return s.trim();
    }
}
