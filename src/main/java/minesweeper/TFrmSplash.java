/*
 * A full-screen canvas that draws the background image with the title centred horizontally at
 * y=100; this class handles no keys.
 */
package minesweeper;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TFrmSplash extends Canvas {
    private Minesweeper midlet;
    private Image imBackground;
    
    /** Konstruktor */
    public TFrmSplash(Minesweeper mid) {
        midlet = mid;
        try {
            imBackground = Image.createImage("/images/background.gif");
        } catch (Exception e) { }
        setFullScreenMode(true); 
    }
    
    public void show() {
        midlet.disp.setCurrent(this);
    }
    
    public void paint(Graphics g) {
        g.drawImage(imBackground, 0, 0, 0);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.setColor(255, 255, 255); String s = "Minesweeper";
        // The title is centred by subtracting its pixel width from the screen width and halving
        // the result.
        g.drawString(s, (getWidth() - g.getFont().stringWidth(s)) / 2, 100, 0);
    }
}
