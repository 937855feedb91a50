/*
 * Launches MainMidlet headless in MicroEmulator and follows the game thread through start, pause,
 * resume and Exit. All tests share one running MIDlet and the static access, so the name-ascending
 * order is required: each test relies on the state the one before it left.
 */
import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs the game in MicroEmulator as the host does */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMidletTest
{
    /** The host's access to the running MIDlet */
    private static MIDletAccess access;

    @BeforeClass
    public static void launch() throws Exception
    {
        Headless.main(new String[] {"--appclassloader", "system", "MainMidlet"});
        access = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
        // Gives the game thread time to start before the first check.
        Thread.sleep(500);
    }

    @Test
    public void a_start()
    {
        assertSame(MainMidlet.canvas, access.getDisplayAccess().getCurrent());
        assertTrue(GameCanvas.thread.isAlive());
    }

    @Test
    public void b_pause() throws Exception
    {
        access.pauseApp();
        Thread.sleep(500);
        // A paused loop blocks in wait() inside waitShown, which is WAITING; a running loop sleeps
        // between frames, which is TIMED_WAITING.
        assertEquals(Thread.State.WAITING, GameCanvas.thread.getState());
    }

    @Test
    public void c_resume() throws Exception
    {
        access.startApp();
        Thread.sleep(500);
        assertNotEquals(Thread.State.WAITING, GameCanvas.thread.getState());
    }

    @Test
    public void d_exit() throws Exception
    {
        DisplayAccess display = access.getDisplayAccess();
        // Exit is the only command the GameCanvas constructor adds, so it is at index 0.
        Object exit = display.getCurrentUI().getCommandsUI().get(0);
        display.commandAction(((CommandUI) exit).getCommand(), MainMidlet.canvas);
        // join waits at most two seconds, so the test cannot hang if the thread keeps running.
        GameCanvas.thread.join(2000);
        assertFalse(GameCanvas.thread.isAlive());
    }
}
