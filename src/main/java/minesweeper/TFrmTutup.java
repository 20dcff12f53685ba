/*
 * Asks for confirmation before quitting. The Ya command calls destroyApp(true), and any other
 * command returns to the menu.
 */
package minesweeper;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class TFrmTutup extends Form implements CommandListener {
    private Minesweeper midlet;
    private Command cYa, cTidak;
    
    /** Konstruktor */
    public TFrmTutup(Minesweeper mid) {
        super("Tutup");
        midlet = mid;
        append("Keluar dari permainan?");
        cYa = new Command("Ya", Command.OK, 0);
        cTidak = new Command("Tidak", Command.BACK, 0);
        addCommand(cYa); addCommand(cTidak); setCommandListener(this);
    }
    
    public void show() {
        midlet.disp.setCurrent(this);
    }
    
    public void commandAction(Command command, Displayable displayable) {
        // Labels are compared rather than command objects, so any command labelled "Ya", such as
        // the one the test builds, counts as yes.
        if (command.getLabel().equals(cYa.getLabel()))
            midlet.destroyApp(true);
        else
            midlet.frmMenu.show();
    }
}
