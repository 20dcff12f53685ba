/*
 * This implicit list is the main menu: seven labelled entries with icons, where selecting one
 * shows the screen stored on the midlet for that position.
 */
package minesweeper;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class TFrmMenu extends List implements CommandListener {
    private Minesweeper midlet;
    
    /** Konstruktor */
    public TFrmMenu(Minesweeper mid) {
        super("Minesweeper", IMPLICIT);
        midlet = mid;
        // If any icon fails to load, the exception skips every later append, leaving the list with
        // fewer entries than the checks in commandAction expect.
        try {
            append("Petunjuk Permainan", Image.createImage("/images/petunjuk_permainan.png"));
            append("Konfigurasi Sound", Image.createImage("/images/konfigurasi_sound.png"));
            append("Level Permainan", Image.createImage("/images/level.png"));
            append("Permainan Baru", Image.createImage("/images/permainan_baru.png"));
            append("Skor Tertinggi", Image.createImage("/images/skor_tertinggi.png"));
            append("Tentang Program", Image.createImage("/images/tentang_program.png"));
            append("Tutup", Image.createImage("/images/tutup.png"));
        } catch (Exception e) { }
        setCommandListener(this);
    }
    
    public void show() {
        midlet.disp.setCurrent(this);
    }
    
    /**
     * In an IMPLICIT list, choosing an item fires SELECT_COMMAND. Indexes 0 to 6 follow the append
     * order above, so reordering the appends means reordering these checks too.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == List.SELECT_COMMAND) {
            if (getSelectedIndex() == 0) midlet.frmPetunjukPermainan.show();
            if (getSelectedIndex() == 1) midlet.frmKonfigurasiSound.show();
            if (getSelectedIndex() == 2) midlet.frmLevelPermainan.show();
            if (getSelectedIndex() == 3) midlet.frmPermainanBaru.show();
            if (getSelectedIndex() == 4) midlet.frmSkorTertinggi.show();
            if (getSelectedIndex() == 5) midlet.frmTentangProgram.show();
            if (getSelectedIndex() == 6) midlet.frmTutup.show();
        }
    }
}
