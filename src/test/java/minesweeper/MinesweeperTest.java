/*
 * Drives the real MIDlet in a headless emulator and checks the menu, settings, board generation,
 * opening and flagging, losing, custom sizes, records and their persistence. All tests share one
 * running MIDlet and game canvas through static fields. Name-ascending order makes them run a to
 * z, and later tests rely on state left by earlier ones, such as the name "Budi" from g. Helpers
 * poll the display because setCurrent takes effect on the emulator's event thread.
 */
package minesweeper;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Runs the real MIDlet in MicroEmulator's Headless mode; the last test closes it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MinesweeperTest {
    static Minesweeper m;
    static TFrmPermainanBaru game;
    static Command ok;
    static int fire;

    @BeforeClass
    public static void start() throws Exception {
        org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", "minesweeper.Minesweeper"});
        startsOnMenu();
        // commandAction in the forms under test does not check which command arrives, so this
        // single OK command serves as the back action for all of them.
        ok = new Command("OK", Command.BACK, 0);
        // The FIRE key code is taken from the canvas, so key presses match what getGameAction
        // expects.
        fire = game.getKeyCode(Canvas.FIRE);
    }

    static void startsOnMenu() throws Exception {
        // m is reset so that a restarted MIDlet replaces the old instance.
        m = null;
        // Polls up to 100 times at 100 ms, about 10 s, until the MIDlet exists and its menu is
        // current.
        for (int i = 0; i < 100 && (m == null || m.disp.getCurrent() != m.frmMenu); i++) {
            Thread.sleep(100);
            m = (Minesweeper) org.microemu.MIDletBridge.getCurrentMIDlet();
        }
        game = m.frmPermainanBaru;
    }

    /** setCurrent takes effect on the emulator's event thread; null: an Alert */
    static void shows(Object screen) throws Exception {
        // Waits at most 50 × 20 ms, about 1 s, before asserting.
        for (int i = 0; i < 50 && !(screen == null ? m.disp.getCurrent() instanceof Alert : m.disp.getCurrent() == screen); i++)
            Thread.sleep(20);
        assertTrue(screen == null ? m.disp.getCurrent() instanceof Alert : m.disp.getCurrent() == screen);
    }

    static void submit(Form form, String... values) {
        for (int i = 0; i < values.length; i++) ((TextField) form.get(i)).setString(values[i]);
        ((javax.microedition.lcdui.CommandListener) form).commandAction(ok, form);
    }

    static void newGame(int level) throws Exception {
        game.level = level;
        // Menu index 3 is the new-game item, matching the screen list in test a.
        m.frmMenu.setSelectedIndex(3, true);
        m.frmMenu.commandAction(List.SELECT_COMMAND, m.frmMenu);
        shows(game);
    }

    static void open(int x, int y) {
        // The cursor is set directly instead of being moved with arrow keys.
        game.kx = x; game.ky = y;
        game.keyPressed(fire);
    }

    /** opens the first cell in which isi is the given value */
    static int[] openFirst(int isi) {
        for (int y = 0; y < game.tinggi; y++)
            for (int x = 0; x < game.lebar; x++)
                if (game.isi[x][y] == isi) { open(x, y); return new int[]{x, y}; }
        return null;
    }

    static void openAllSafe() {
        for (int x = 0; x < game.lebar; x++)
            for (int y = 0; y < game.tinggi; y++)
                if (game.isi[x][y] != -1 && game.buka[x][y] == 0) open(x, y);
    }

    @Test
    public void a_eachMenuItemOpensItsScreenAndGoesBack() throws Exception {
        assertEquals(7, m.frmMenu.size());
        game.level = 0;
        Object[] screens = {m.frmPetunjukPermainan, m.frmKonfigurasiSound, m.frmLevelPermainan, game,
            m.frmSkorTertinggi, m.frmTentangProgram, m.frmTutup};
        for (int i = 0; i < 7; i++) {
            m.frmMenu.setSelectedIndex(i, true);
            m.frmMenu.commandAction(List.SELECT_COMMAND, m.frmMenu);
            shows(screens[i]);
            // Each screen is left through its own back action, and every one must lead to the
            // menu.
            if (i == 0) m.frmPetunjukPermainan.commandAction(ok, m.frmPetunjukPermainan);
            if (i == 1) m.frmKonfigurasiSound.keyPressed(fire);
            if (i == 2) m.frmLevelPermainan.keyPressed(fire);
            if (i == 3) game.keyPressed(Canvas.KEY_POUND);
            if (i == 4) m.frmSkorTertinggi.keyPressed(fire);
            if (i == 5) m.frmTentangProgram.commandAction(ok, m.frmTentangProgram);
            if (i == 6) m.frmTutup.commandAction(new Command("Tidak", Command.BACK, 0), m.frmTutup);
            shows(m.frmMenu);
        }
    }

    @Test
    public void b_volumeStaysWithin0To4AndLevelCyclesRound() throws Exception {
        game.volume = 0;
        // Volume must stay at 0 when lowered and stop at 4 after five raises. Level must wrap from
        // 0 up to 3 and from 3 down to 0.
        m.frmKonfigurasiSound.keyPressed(game.getKeyCode(Canvas.LEFT));
        assertEquals(0, game.volume);
        for (int i = 0; i < 5; i++) m.frmKonfigurasiSound.keyPressed(game.getKeyCode(Canvas.RIGHT));
        assertEquals(4, game.volume);
        m.frmLevelPermainan.keyPressed(game.getKeyCode(Canvas.UP));
        assertEquals(3, game.level);
        m.frmLevelPermainan.keyPressed(game.getKeyCode(Canvas.DOWN));
        assertEquals(0, game.level);
    }

    @Test
    public void c_newGameHasTheSizeAndBombsOfItsLevelAndCountsAroundEachCell() throws Exception {
        int[][] ukuran = {{9, 9, 10}, {16, 16, 40}, {30, 16, 99}};
        for (int level = 0; level < 3; level++) {
            newGame(level);
            assertEquals(ukuran[level][0], game.lebar);
            assertEquals(ukuran[level][1], game.tinggi);
            int bombs = 0;
            for (int x = 0; x < game.lebar; x++)
                for (int y = 0; y < game.tinggi; y++) {
                    int around = 0;
                    // Neighbour bombs are recounted independently of the game's own counting.
                    for (int i = Math.max(0, x - 1); i <= Math.min(game.lebar - 1, x + 1); i++)
                        for (int j = Math.max(0, y - 1); j <= Math.min(game.tinggi - 1, y + 1); j++)
                            if (game.isi[i][j] == -1) around++;
                    if (game.isi[x][y] == -1) bombs++;
                    else assertEquals(around, game.isi[x][y]);
                }
            assertEquals(ukuran[level][2], bombs);
        }
    }

    @Test
    public void d_aNumberOpensOneCellAnEmptyOneItsNeighboursAndAFlagNone() throws Exception {
        newGame(0);
        // A cell showing 1 opens only itself, so dibuka is 1.
        openFirst(1);
        assertEquals(1, game.dibuka);
        newGame(0);
        int[] c = openFirst(0);
        for (int i = Math.max(0, c[0] - 1); i <= Math.min(game.lebar - 1, c[0] + 1); i++)
            for (int j = Math.max(0, c[1] - 1); j <= Math.min(game.tinggi - 1, c[1] + 1); j++)
                assertEquals(1, game.buka[i][j]);
        newGame(0);
        // * flags the cursor cell (0,0), and FIRE on a flagged cell must leave it flagged.
        game.keyPressed(Canvas.KEY_STAR);
        open(0, 0);
        assertEquals(2, game.buka[0][0]);
        assertEquals(1, game.bendera);
        game.keyPressed(Canvas.KEY_STAR);
        assertEquals(0, game.buka[0][0]);
    }

    @Test
    public void e_aBombLosesAndFireReturnsToMenu() throws Exception {
        newGame(0);
        openFirst(-1);
        assertEquals(1, game.keadaan);
        game.keyPressed(fire);
        shows(m.frmMenu);
    }

    @Test
    public void f_customFormRefusesBadSizesAndSetsTheNextCustomGame() throws Exception {
        game.level = 3;
        m.frmLevelPermainan.keyPressed(fire);
        shows(m.frmPermainanCustom);
        // Three bad inputs: empty width, zero height, and 20 bombs on a 5 by 4 field of 20 cells.
        // Each must produce an Alert and leave the stored width at 9.
        String[][] salah = {{"", "4", "3"}, {"5", "0", "3"}, {"5", "4", "20"}};
        for (int i = 0; i < 3; i++) {
            submit(m.frmPermainanCustom, salah[i]);
            shows(null);
            assertEquals(9, m.frmLevelPermainan.lebar);
        }
        submit(m.frmPermainanCustom, "5", "4", "3");
        shows(m.frmMenu);
        newGame(3);
        assertEquals(5, game.lebar);
        assertEquals(4, game.tinggi);
        assertEquals(3, game.bomb);
        // A won custom game stays on the canvas, because level 3 never records a time, so FIRE
        // returns to the menu.
        openAllSafe();
        assertEquals(2, game.keadaan);
        game.keyPressed(fire);
        shows(m.frmMenu);
        /* the largest board, one bomb, on a phone's small stack: an empty cell opens all the others */
        m.frmLevelPermainan.keyPressed(fire);
        shows(m.frmPermainanCustom);
        submit(m.frmPermainanCustom, "99", "99", "1");
        shows(m.frmMenu);
        newGame(3);
        // 99 by 99 with one bomb: opening an empty cell must flood all 9800 safe cells on a 256 KB
        // stack, which bukaSel's array stack allows, and this wins at once.
        Thread tumpukanKecil = new Thread(null, () -> openFirst(0), "tumpukan kecil", 256 * 1024);
        tumpukanKecil.start(); tumpukanKecil.join();
        assertEquals(2, game.keadaan);
    }

    @Test
    public void g_onlyARecordWinAsksTheNameAndShowsItOnSkorTertinggi() throws Exception {
        // A record of "0" cannot be beaten because the comparison is strict and waktu starts at 0,
        // so the game screen must stay current.
        game.skor[0][1] = "0";
        newGame(0);
        openAllSafe();
        assertEquals(2, game.keadaan);
        Thread.sleep(200);
        assertSame(game, m.disp.getCurrent());
        game.skor[0][1] = "999";
        newGame(0);
        openAllSafe();
        shows(m.frmMenang);
        // The test expects an empty name to give an Alert and a real name to be stored with the
        // current waktu as the time.
        submit(m.frmMenang, "");
        shows(null);
        submit(m.frmMenang, "Budi");
        shows(m.frmSkorTertinggi);
        assertEquals("Budi", game.skor[0][0]);
        assertEquals("" + game.waktu, game.skor[0][1]);
    }

    @Test
    public void z_tutupSavesTheRecordsAndTheNextStartReadsThemBack() throws Exception {
        // A level 1 record is set in memory only, then must come back after quitting and
        // restarting.
        game.skor[1][0] = "Ani"; game.skor[1][1] = "123";
        Minesweeper closed = m;
        m.frmTutup.commandAction(new Command("Ya", Command.OK, 0), m.frmTutup);
        /* the same emulator, and so the same record stores, starts the MIDlet anew */
        ((org.microemu.app.Common) org.microemu.MIDletBridge.getMicroEmulator()).initMIDlet(true);
        startsOnMenu();
        assertNotSame(closed, m);
        assertEquals("Ani", game.skor[1][0]);
        assertEquals("123", game.skor[1][1]);
        // "Budi" comes from test g, so this test depends on running last.
        assertEquals("Budi", game.skor[0][0]);
    }
}
