/*
 * Reuses the help form with its own title and about text; its back command returns to the menu.
 */
package minesweeper;

public class TFrmTentangProgram extends TFrmPetunjukPermainan {
    
    /** Konstruktor */
    public TFrmTentangProgram(Minesweeper mid) {
        super(mid, "Tentang Program", "Minesweeper 1.0\nPermainan mencari bomb untuk ponsel (Java ME, MIDP 2.0).");
    }
}
