/*
 * Stand-in for the handset's Nokia UI API, which no registry serves: only the members the game
 * calls. DirectUtils hands out the working implementation.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    int FLIP_HORIZONTAL = 1;

    void drawImage(Image image, int x, int y, int anchor, int manipulation);
}
