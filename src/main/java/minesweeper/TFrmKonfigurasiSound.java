/*
 * A full-screen canvas shows and changes the sound volume held in frmPermainanBaru.volume, drawing
 * the matching frame of a volume sprite and a muted or sound-on icon. LEFT and RIGHT step the
 * shared volume within 0 to 4 and repaint, and FIRE returns to the menu. Drawing goes through
 * gambar using the Graphics captured by paint.
 */
package minesweeper;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TFrmKonfigurasiSound extends Canvas {
    private Minesweeper midlet;
    private Image imBackground, imSuaraHidup, imSuaraMati;
    private Sprite sVolume;
    private Graphics g;
    
    /** Konstruktor */
    public TFrmKonfigurasiSound(Minesweeper mid) {
        midlet = mid;
        try {
            // The image is cut into 80x16 frames, and the frame index is later set to the volume,
            // so the strip must hold frames for values 0 through 4.
            sVolume = new Sprite(Image.createImage("/images/volume.png"), 80, 16);
            sVolume.setPosition(48, 180);
            imBackground = Image.createImage("/images/background.gif");
            imSuaraHidup = Image.createImage("/images/suara_hidup.png");
            imSuaraMati = Image.createImage("/images/suara_mati.png");
        } catch (Exception e) { }
        setFullScreenMode(true); 
    }
    
    public void show() {
        midlet.disp.setCurrent(this);
    }
    
    private void gambar() {
        // g is set only by paint, so nothing is drawn before the first paint call.
        if (g != null) {
            /* begin latar */
            g.drawImage(imBackground, 0, 0, 0);
            /* end latar */
            /* begin judul */
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(255, 255, 255); String s = "Konfigurasi Sound";
            g.drawString(s, (getWidth() - g.getFont().stringWidth(s)) / 2, 30, 0);
            /* end judul */
            sVolume.setFrame(midlet.frmPermainanBaru.volume);
            sVolume.paint(g);
            // Volume 0 selects the muted icon, and any value from 1 to 4 selects the sound-on
            // icon.
            if (midlet.frmPermainanBaru.volume == 0)
                g.drawImage(imSuaraMati, 72, 140, 0);
            else
                g.drawImage(imSuaraHidup, 72, 140, 0);
            repaint();
        }
    }
    
    public void paint(Graphics g) {
        this.g = g;
        gambar();
    }
    
    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if(action == Canvas.FIRE) { /* back */
            midlet.frmMenu.show();
        }
        // The volume stops at 0 rather than wrapping; RIGHT likewise stops at 4.
        if(action == Canvas.LEFT) {
            if (midlet.frmPermainanBaru.volume > 0)
                midlet.frmPermainanBaru.volume--;
            else
                midlet.frmPermainanBaru.volume = 0;
            repaint();
        }
        if(action == Canvas.RIGHT) {
            if (midlet.frmPermainanBaru.volume < 4)
                midlet.frmPermainanBaru.volume++;
            else
                midlet.frmPermainanBaru.volume = 4;
            repaint();
        }
    }
}
