/*
 * This form collects a name after a win, prefilled with "Pemain 1" on each show. On OK it stores
 * the name and frmPermainanBaru.waktu as the record for the current level, then shows the
 * high-score screen. An empty name raises an alert that returns to this form.
 */
package minesweeper;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class TFrmMenang extends Form implements CommandListener {
    private Minesweeper midlet;
    private Command cOK;
    private TextField tNama;
    
    /** Konstruktor */
    public TFrmMenang(Minesweeper mid) {
        super("Rekor Baru");
        midlet = mid;
        tNama = new TextField("Masukkan nama anda", "", 20, TextField.ANY);
        append(tNama);
        cOK = new Command("OK", Command.BACK, 0);
        addCommand(cOK); setCommandListener(this);
    }
    
    public void show() {
        tNama.setString("Pemain 1");
        midlet.disp.setCurrent(this);
    }
    
    public void commandAction(Command command, Displayable displayable) {
        // Commands are matched by label text rather than by object identity.
        if(command.getLabel().equals(cOK.getLabel())) {
            if (tNama.getString().equals(""))
                midlet.disp.setCurrent(new Alert("Masukkan nama anda"), this);
            else {
                // This overwrites the current level's entry, storing the time as a string in the
                // form saveSkor writes.
                midlet.frmPermainanBaru.skor[midlet.frmPermainanBaru.level][0] = tNama.getString();
                midlet.frmPermainanBaru.skor[midlet.frmPermainanBaru.level][1] = "" + midlet.frmPermainanBaru.waktu;
                midlet.frmSkorTertinggi.show();
            }
        }
    }
}
