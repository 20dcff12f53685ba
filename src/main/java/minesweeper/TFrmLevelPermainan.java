/*
 * A full-screen canvas picks the difficulty. It draws four labels beside item icons and shows in
 * red the one matching the shared frmPermainanBaru.level, where 0 is Beginner, 1 Intermediate, 2
 * Expert and 3 Custom. UP and DOWN cycle that level with wraparound and repaint. FIRE confirms the
 * choice, opening frmPermainanCustom for level 3 and returning to the menu otherwise.
 */
package minesweeper;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TFrmLevelPermainan extends Canvas {
    private Minesweeper midlet;
    private Image imBackground, imItem;
    private Graphics g;
    
    /**
     * Public values that each start at 9; this class itself never reads or changes them.
     */
    public int lebar = 9, tinggi = 9, bomb = 9;
    
    /** Konstruktor */
    public TFrmLevelPermainan(Minesweeper mid) {
        midlet = mid;
        try {
            imBackground = Image.createImage("/images/background.gif");
            imItem = Image.createImage("/images/item.png");
        } catch (Exception e) { }
        setFullScreenMode(true); 
    }
    
    public void show() {
        midlet.disp.setCurrent(this);
    }
    
    private void gambar() {
        if (g != null) {
            /* begin latar */
            g.drawImage(imBackground, 0, 0, 0);
            /* end latar */
            /* begin judul */
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(255, 255, 255); String s = "Level Permainan";
            // The title is centred with x = (screen width - text width) / 2; e.g. a 240-pixel
            // screen and a 90-pixel title give x = 75.
            g.drawString(s, (getWidth() - g.getFont().stringWidth(s)) / 2, 30, 0);
            /* end judul */
            g.drawImage(imItem, 10, 80, 0);
            g.drawImage(imItem, 10, 100, 0);
            g.drawImage(imItem, 10, 120, 0);
            g.drawImage(imItem, 10, 140, 0);
            // Each label is right-aligned 10 pixels from the edge; e.g. on a 240-pixel screen, a
            // 48-pixel "Beginner" starts at 240 - 48 - 10 = 182.
            s = "Beginner";
            if (midlet.frmPermainanBaru.level == 0){
                g.setColor(255, 0, 0);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 80, 0);
            } else {
                g.setColor(255, 255, 255);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 80, 0);
            }
            s = "Intermediate";
            if (midlet.frmPermainanBaru.level == 1){
                g.setColor(255, 0, 0);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 100, 0);
            } else {
                g.setColor(255, 255, 255);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 100, 0);
            }
            s = "Expert";
            if (midlet.frmPermainanBaru.level == 2){
                g.setColor(255, 0, 0);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 120, 0);
            } else {
                g.setColor(255, 255, 255);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 120, 0);
            }
            s = "Custom";
            if (midlet.frmPermainanBaru.level == 3){
                g.setColor(255, 0, 0);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 140, 0);
            } else {
                g.setColor(255, 255, 255);
                g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 10, 140, 0);
            }
            repaint();
        }
    }
    
    public void paint(Graphics g) {
        this.g = g;
        gambar();
    }
    
    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        // Only Custom leads on to frmPermainanCustom, and the other three levels go straight back
        // to the menu.
        if(action == Canvas.FIRE) { /* back */
            if (midlet.frmPermainanBaru.level == 3)
                midlet.frmPermainanCustom.show();
            else
                midlet.frmMenu.show();
        }
        // UP from Beginner (0) wraps to Custom (3), and DOWN from Custom wraps back to Beginner.
        if(action == Canvas.UP) {
            if (midlet.frmPermainanBaru.level > 0)
                midlet.frmPermainanBaru.level--;
            else
                midlet.frmPermainanBaru.level = 3;
            repaint();
        }
        if(action == Canvas.DOWN) {
            if (midlet.frmPermainanBaru.level < 3)
                midlet.frmPermainanBaru.level++;
            else
                midlet.frmPermainanBaru.level = 0;
            repaint();
        }
    }
}
