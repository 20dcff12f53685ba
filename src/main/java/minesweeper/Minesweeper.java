/*
 * Builds every screen once at start-up, giving each a reference back to this midlet so screens can
 * switch the shared Display and reach each other's public state. It then shows the splash, loads
 * saved high scores into frmPermainanBaru.skor and shows the menu. High scores persist in a record
 * store named "scores" as one record per level, and are written back when the midlet is destroyed.
 */
package minesweeper;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Minesweeper extends MIDlet {
    public TFrmSplash frmSplash; 
    public TFrmMenu frmMenu;
    public TFrmPetunjukPermainan frmPetunjukPermainan;
    public TFrmTentangProgram frmTentangProgram;
    public TFrmTutup frmTutup;
    public TFrmKonfigurasiSound frmKonfigurasiSound;
    public TFrmLevelPermainan frmLevelPermainan;
    public TFrmPermainanBaru frmPermainanBaru;
    public TFrmSkorTertinggi frmSkorTertinggi;
    public TFrmPermainanCustom frmPermainanCustom;
    public TFrmMenang frmMenang;
    public Display disp;

    /**
     * Order matters: loadSkor writes into frmPermainanBaru.skor, so it must run after that screen
     * is constructed. The splash is set current first and is then replaced when the menu is shown
     * once all screens exist.
     */
    public void startApp() {
        disp = Display.getDisplay(this);
        frmSplash = new TFrmSplash(this); frmSplash.show();
        frmMenu = new TFrmMenu(this);
        frmPetunjukPermainan = new TFrmPetunjukPermainan(this);
        frmTentangProgram = new TFrmTentangProgram(this);
        frmKonfigurasiSound = new TFrmKonfigurasiSound(this);
        frmLevelPermainan = new TFrmLevelPermainan(this);
        frmPermainanBaru = new TFrmPermainanBaru(this);
        frmSkorTertinggi = new TFrmSkorTertinggi(this);
        frmTutup = new TFrmTutup(this);
        frmPermainanCustom = new TFrmPermainanCustom(this);
        frmMenang = new TFrmMenang(this);
        loadSkor();
        frmMenu.show();
    }
    
    /**
     * Interruption or any other exception ends the wait early and is ignored.
     */
    public void sleep(long delay) {
        try {
            Thread.sleep(delay);
        } catch (Exception e) { }
    }
    
    /**
     * Prepends copies of add until data reaches len characters; e.g. lpad("7", "0", 3) loops 3 - 1
     * = 2 times and returns "007". Data already len or longer comes back unchanged.
     */
    public String lpad(String data, String add, int len) {
        String tmp = "";
        for(int i = 0; i < len - data.length(); i++)
            tmp += add;
        return tmp + data;
    }
    
    /**
     * The store's whole content is replaced. Every record id is collected first, then deleted, and
     * three fresh records for levels 0, 1 and 2 are added. Any failure prints a console message
     * and abandons the save, possibly after the old records were already deleted.
     */
    private void saveSkor() {
        try {
            RecordStore rs = RecordStore.openRecordStore("scores", true);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            int[] id = new int[re.numRecords()];
            int x = 0;
            while (re.hasNextElement()) {
                id[x] = re.nextRecordId();
                x++;
            }
            for(int i = id.length - 1; i >= 0; i--)
                rs.deleteRecord(id[i]);
            // one record per level: level ESC name ESC time
            String data = "0" + (char)27 + frmPermainanBaru.skor[0][0] + (char)27;
            // The time follows the second ESC (char 27); e.g. level 1, name "Pemain 1", time "42"
            // gives "1", ESC, "Pemain 1", ESC, "42".
            data += frmPermainanBaru.skor[0][1];
            rs.addRecord(data.getBytes(), 0, data.getBytes().length);
            data = "1" + (char)27 + frmPermainanBaru.skor[1][0] + (char)27;
            data += frmPermainanBaru.skor[1][1];
            rs.addRecord(data.getBytes(), 0, data.getBytes().length);
            data = "2" + (char)27 + frmPermainanBaru.skor[2][0] + (char)27;
            data += frmPermainanBaru.skor[2][1];
            rs.addRecord(data.getBytes(), 0, data.getBytes().length);
            rs.closeRecordStore();
        } catch(Exception e) {
            System.out.println("Error save skor");
        }
    }
    
    /**
     * Each record is split at its first ESC into the level index, then at the next ESC into name
     * (skor[level][0]) and time (skor[level][1]). For example, "2" ESC "Pemain 1" ESC "120" sets
     * skor[2] to {"Pemain 1", "120"}. An empty store leaves the array untouched, while a malformed
     * record stops loading there and prints the error.
     */
    private void loadSkor() {
        try {
            RecordStore rs = RecordStore.openRecordStore("scores", true);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                byte[] record = re.nextRecord();
                String data = new String(record);
                int idx = data.indexOf((char)27);
                int level = Integer.parseInt(data.substring(0, idx));
                data = data.substring(idx + 1);
                idx = data.indexOf((char)27);
                frmPermainanBaru.skor[level][0] = data.substring(0, idx); 
                frmPermainanBaru.skor[level][1] = data.substring(idx + 1);
            }
            rs.closeRecordStore();
        } catch(Exception e) {
            System.out.println("Error load skor");
            e.printStackTrace();
        }
    }

    public void pauseApp() {
    }

    /**
     * Scores reach storage only through this call, since saveSkor is private and called nowhere
     * else in the class.
     */
    public void destroyApp(boolean unconditional) {
        saveSkor();
        notifyDestroyed();
    }
}
