/*
 * Draws the best time and name for each of the three fixed levels over the background image. It
 * reads the skor array of frmPermainanBaru at each repaint, so it shows the current values, and
 * FIRE returns to the menu.
 */
package minesweeper;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TFrmSkorTertinggi extends Canvas {
    private Minesweeper midlet;
    private Image imBackground;
    
    /** Konstruktor */
    public TFrmSkorTertinggi(Minesweeper mid) {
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
        /* begin latar */
        g.drawImage(imBackground, 0, 0, 0);
        /* end latar */
        /* begin judul */
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255); String s = "Skor Tertinggi";
        g.drawString(s, (getWidth() - g.getFont().stringWidth(s)) / 2, 30, 0);
        /* end judul */
        String[] level = {"Beginner", "Intermediate", "Expert"};
        // Rows are 40 px apart. Each row has the level label on the left, the time right-aligned
        // 10 px from the edge, and the name 15 px below.
        for (int i = 0; i < 3; i++) {
            g.setColor(255, 0, 0);
            g.drawString(level[i], 10, 70 + i * 40, 0);
            s = midlet.frmPermainanBaru.skor[i][1];
            g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 70 + i * 40, 0);
            g.setColor(255, 255, 255);
            g.drawString(midlet.frmPermainanBaru.skor[i][0], 20, 85 + i * 40, 0);
        }
    }
    
    protected void keyPressed(int keyCode) {
        if(getGameAction(keyCode) == Canvas.FIRE) /* back */
            midlet.frmMenu.show();
    }
}
