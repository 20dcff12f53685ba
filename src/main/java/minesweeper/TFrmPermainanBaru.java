/*
 * Runs one minesweeper round on a full-screen canvas. show() sizes the field from level, scatters
 * bombs and counts neighbours into isi, starts a one-second timer thread, and displays the canvas.
 * keyPressed moves the cursor, toggles flags or opens cells through bukaSel, which ends the round
 * on a bomb or flood-opens around empty cells; keyPressed then declares a win once dibuka reaches
 * the number of safe cells. paint draws the header and grid from the shared isi, buka, keadaan and
 * cursor fields, scrolling through geser when the field is larger than the screen. The timer
 * thread runs only while jam still refers to it, so setting jam to null stops it.
 */
package minesweeper;

import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

public class TFrmPermainanBaru extends Canvas implements Runnable {
    private static final int SEL = 11, ATAS = 20; /* cell size, header height */
    private Minesweeper midlet;
    private Image imBackground;
    private Thread jam;
    
    /**
     * Other screens read and change volume, level and skor. Each skor row belongs to one of levels
     * 0 to 2 and holds a name at [0] and a time as a decimal string at [1], which keyPressed
     * parses to compare against a new time.
     */
    public int volume = 2, level = 0, waktu;
    public String[][] skor = {{"Pemain", "999"}, {"Pemain", "999"}, {"Pemain", "999"}};
    /* isi: -1 bomb, else bombs around; buka: 0 closed, 1 open, 2 flag; keadaan: 0 play, 1 lost, 2 won */
    int lebar, tinggi, bomb, bendera, dibuka, keadaan, kx, ky;
    int[][] isi, buka;
    
    /** Konstruktor */
    public TFrmPermainanBaru(Minesweeper mid) {
        midlet = mid;
        try {
            imBackground = Image.createImage("/images/background.gif");
        } catch (Exception e) { }
        setFullScreenMode(true); 
    }
    
    public void show() {
        // Each row gives width, height and bombs. Row 3 is the custom size kept by
        // frmLevelPermainan; level 1, for example, gives a 16 by 16 field with 40 bombs.
        int[][] ukuran = {{9, 9, 10}, {16, 16, 40}, {30, 16, 99},
            {midlet.frmLevelPermainan.lebar, midlet.frmLevelPermainan.tinggi, midlet.frmLevelPermainan.bomb}};
        lebar = ukuran[level][0]; tinggi = ukuran[level][1]; bomb = ukuran[level][2];
        isi = new int[lebar][tinggi]; buka = new int[lebar][tinggi];
        bendera = dibuka = keadaan = kx = ky = waktu = 0;
        Random r = new Random();
        // n grows only when a cell gets its first bomb, so duplicate picks are retried. The custom
        // form's refusal of bomb >= lebar*tinggi keeps this loop finite.
        for (int n = 0; n < bomb; ) {
            int x = r.nextInt(lebar), y = r.nextInt(tinggi);
            if (isi[x][y] != -1) {
                isi[x][y] = -1; n++;
                // Each new bomb adds one to every neighbour that is not a bomb, so isi ends as the
                // neighbour count. A cell already counted that later receives a bomb is
                // overwritten with -1.
                for (int i = x - 1; i <= x + 1; i++)
                    for (int j = y - 1; j <= y + 1; j++)
                        if (i >= 0 && j >= 0 && i < lebar && j < tinggi && isi[i][j] != -1) isi[i][j]++;
            }
        }
        // A new thread is started for each game; an older thread sees that jam no longer refers to
        // it and leaves its loop.
        jam = new Thread(this); jam.start();
        midlet.disp.setCurrent(this);
    }
    
    public void run() {
        Thread t = Thread.currentThread();
        while (jam == t) {
            midlet.sleep(1000);
            // The second check skips the tick if the round ended during the sleep.
            if (jam == t) waktu++;
            repaint();
        }
    }
    
    private void bunyi(int nada, int lama) {
        try {
            // volume runs from 0 to 4, so it maps onto playTone's 0 to 100 scale in steps of 25;
            // volume 4 gives 100.
            if (volume > 0) Manager.playTone(nada, lama, volume * 25);
        } catch (Exception e) { }
    }
    
    private void bukaSel(int x, int y) {
        // Flagged cells (2) return here as well, so FIRE on a flag never opens it.
        if (x < 0 || y < 0 || x >= lebar || y >= tinggi || buka[x][y] != 0) return;
        buka[x][y] = 1;
        if (isi[x][y] == -1) {
            keadaan = 1; jam = null;
            bunyi(40, 500);
            return;
        }
        // An explicit stack replaces recursion. Cells are marked open before being pushed, so each
        // is pushed at most once and lebar*tinggi slots suffice. A cell is encoded as x*tinggi+y:
        // with tinggi 9, cell (2,3) becomes 21, and 21/9=2, 21%9=3.
        int[] tumpuk = new int[lebar * tinggi]; /* opened cells whose neighbours are still to open */
        int n = 0;
        tumpuk[n++] = x * tinggi + y;
        while (n > 0) {
            x = tumpuk[--n] / tinggi; y = tumpuk[n] % tinggi;
            // Every popped cell, including the first, counts once towards the win check in
            // keyPressed.
            dibuka++;
            if (isi[x][y] == 0) /* no bomb around: open the closed neighbours */
                for (int i = x - 1; i <= x + 1; i++)
                    for (int j = y - 1; j <= y + 1; j++)
                        if (i >= 0 && j >= 0 && i < lebar && j < tinggi && buka[i][j] == 0) {
                            buka[i][j] = 1; tumpuk[n++] = i * tinggi + j;
                        }
        }
    }
    
    /** offset of the field on one axis: centred when it fits, else following the cursor */
    private int geser(int n, int k, int layar) {
        // Example: 9 cells of 11 px on a 240 px axis gives (240-99)/2 = 70.
        if (n * SEL <= layar) return (layar - n * SEL) / 2;
        // Example: n=30 (330 px) on 240 px with k=20: 120-220 = -100 is clamped to 240-330 = -90,
        // so the far edge of the field stops at the screen edge.
        return Math.max(layar - n * SEL, Math.min(0, layar / 2 - k * SEL));
    }
    
    public void paint(Graphics g) {
        /* begin latar */
        g.drawImage(imBackground, 0, 0, 0);
        /* end latar */
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString("Waktu " + midlet.lpad("" + waktu, "0", 3), 2, 2, 0);
        String s = "Bomb " + (bomb - bendera);
        g.drawString(s, getWidth() - g.getFont().stringWidth(s) - 2, 2, 0);
        s = keadaan == 1 ? "Kalah" : keadaan == 2 ? "Menang" : "";
        g.setColor(255, 0, 0);
        g.drawString(s, (getWidth() - g.getFont().stringWidth(s)) / 2, 2, 0);
        int ox = geser(lebar, kx, getWidth()), oy = ATAS + geser(tinggi, ky, getHeight() - ATAS);
        // The clip keeps scrolled cells from drawing over the header.
        g.setClip(0, ATAS, getWidth(), getHeight() - ATAS);
        for (int x = 0; x < lebar; x++)
            for (int y = 0; y < tinggi; y++) {
                int px = ox + x * SEL, py = oy + y * SEL;
                g.setColor(buka[x][y] == 1 ? 0xE0E0E0 : 0x909090);
                g.fillRect(px, py, SEL, SEL);
                g.setColor(0x404040);
                g.drawRect(px, py, SEL, SEL);
                if (buka[x][y] == 2) {
                    g.setColor(0xFF0000);
                    g.fillRect(px + 3, py + 3, SEL - 5, SEL - 5);
                } else if (isi[x][y] == -1 && (buka[x][y] == 1 || keadaan == 1)) {
                    g.setColor(0);
                    g.fillArc(px + 2, py + 2, SEL - 3, SEL - 3, 0, 360);
                } else if (buka[x][y] == 1 && isi[x][y] > 0) {
                    g.setColor(0x0000C0);
                    g.drawString("" + isi[x][y], px + 3, py, 0);
                }
            }
        g.setColor(0xFFFF00);
        g.drawRect(ox + kx * SEL, oy + ky * SEL, SEL, SEL);
        g.setClip(0, 0, getWidth(), getHeight());
    }
    
    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        // # always leaves the game; FIRE leaves only after the round has ended.
        if (keyCode == KEY_POUND || (keadaan != 0 && action == Canvas.FIRE)) { /* back */
            jam = null;
            midlet.frmMenu.show();
            return;
        }
        if (keadaan != 0) return;
        if (keyCode == KEY_STAR) {
            if (buka[kx][ky] != 1) {
                // 2 - buka swaps closed (0) and flagged (2); open cells are left alone.
                bendera += buka[kx][ky] == 2 ? -1 : 1;
                buka[kx][ky] = 2 - buka[kx][ky];
            }
        } else if (action == Canvas.FIRE && buka[kx][ky] == 0) {
            bukaSel(kx, ky);
            if (keadaan == 0) bunyi(80, 100);
            if (dibuka == lebar * tinggi - bomb) {
                keadaan = 2; jam = null;
                // The custom level (3) never records a time. A time strictly below the stored one
                // sends the player to frmMenang instead of repainting.
                if (level < 3 && waktu < Integer.parseInt(skor[level][1])) {
                    midlet.frmMenang.show();
                    return;
                }
            }
        }
        if (action == Canvas.UP && ky > 0) ky--;
        if (action == Canvas.DOWN && ky < tinggi - 1) ky++;
        if (action == Canvas.LEFT && kx > 0) kx--;
        if (action == Canvas.RIGHT && kx < lebar - 1) kx++;
        repaint();
    }
}
