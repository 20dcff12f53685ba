/*
 * Lets the player set a custom field size. show() fills the three numeric fields from
 * frmLevelPermainan. The OK command either writes valid values back and returns to the menu, or
 * shows an Alert that leads back to this form.
 */
package minesweeper;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class TFrmPermainanCustom extends Form implements CommandListener {
    private Minesweeper midlet;
    private Command cOK;
    private TextField tLebar, tTinggi, tBomb;
    
    /** Konstruktor */
    public TFrmPermainanCustom(Minesweeper mid) {
        super("Permainan Custom");
        midlet = mid;
        tLebar = new TextField("Lebar", "", 2, TextField.NUMERIC);
        tTinggi = new TextField("Tinggi", "", 2, TextField.NUMERIC);
        tBomb = new TextField("Bomb", "", 4, TextField.NUMERIC);
        append(tLebar); append(tTinggi); append(tBomb);
        cOK = new Command("OK", Command.BACK, 0);
        addCommand(cOK); setCommandListener(this);
    }
    
    public void show() {
        tLebar.setString("" + midlet.frmLevelPermainan.lebar);
        tTinggi.setString("" + midlet.frmLevelPermainan.tinggi);
        tBomb.setString("" + midlet.frmLevelPermainan.bomb);
        midlet.disp.setCurrent(this);
    }
    
    private int angka(TextField t) {
        // An empty field reads as 0, which the check in commandAction rejects.
        return t.getString().equals("") ? 0 : Integer.parseInt(t.getString());
    }
    
    public void commandAction(Command command, Displayable displayable) {
        int lebar = angka(tLebar), tinggi = angka(tTinggi), bomb = angka(tBomb);
        // At least one safe cell is required; for example, 5 by 4 with 20 bombs is refused because
        // 20 >= 20.
        if (lebar < 1 || tinggi < 1 || bomb < 1 || bomb >= lebar * tinggi)
            midlet.disp.setCurrent(new Alert("Lebar, tinggi atau bomb salah"), this);
        else {
            midlet.frmLevelPermainan.lebar = lebar;
            midlet.frmLevelPermainan.tinggi = tinggi;
            midlet.frmLevelPermainan.bomb = bomb;
            midlet.frmMenu.show();
        }
    }
}
