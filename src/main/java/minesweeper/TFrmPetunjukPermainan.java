/*
 * Shows a fixed text with one back command that returns to the menu. The protected constructor
 * lets a subclass reuse the form with its own title and text.
 */
package minesweeper;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class TFrmPetunjukPermainan extends Form implements CommandListener {
    private Minesweeper midlet;
    
    /** Konstruktor */
    public TFrmPetunjukPermainan(Minesweeper mid) {
        // The help text lists the controls that TFrmPermainanBaru.keyPressed handles: arrows,
        // FIRE, * and #.
        this(mid, "Petunjuk Permainan", "Buka semua kotak yang tidak berisi bomb tanpa membuka bomb.\n"
                + "Angka pada kotak = jumlah bomb di sekitarnya.\n"
                + "Atas/Bawah/Kiri/Kanan: pindah kursor\nFIRE: buka kotak\n*: pasang/ambil bendera\n#: kembali ke menu\n"
                + "Ukuran dan jumlah bomb dipilih di Level Permainan.");
    }
    
    protected TFrmPetunjukPermainan(Minesweeper mid, String judul, String teks) {
        super(judul);
        midlet = mid;
        append(teks);
        addCommand(new Command("Kembali", Command.BACK, 0)); setCommandListener(this);
    }
    
    public void show() {
        midlet.disp.setCurrent(this);
    }
    
    /**
     * The form has only one command, so any command goes back to the menu.
     */
    public void commandAction(Command command, Displayable displayable) {
        midlet.frmMenu.show();
    }
}
