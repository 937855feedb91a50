import javax.microedition.lcdui.*;

public final class GameCanvas extends Canvas implements Runnable, CommandListener
{
    /** Game loop thread; MainMidlet starts it */
    public static Thread thread;

    /** The game loop runs while this is set */
    private static boolean running = true;

    /** Set while the canvas is hidden: the loop waits */
    private static boolean paused;

    /** Set when the canvas is shown while already current */
    private boolean skipHide;

    /** The MIDlet that owns the canvas */
    private final MainMidlet midlet;

    /** Adds the Exit soft key and creates the game thread */
    public GameCanvas(MainMidlet midlet)
    {
        this.midlet = midlet;
        addCommand(new Command("Exit", Command.EXIT, 1));
        setCommandListener(this);
        thread = new Thread(this);
    }

    /** Game loop: repaints every frame until shutdown */
    public void run()
    {
        try
        {
            while (waitShown())
            {
                repaint();
                // About 20 frames a second; the sleep shows as TIMED_WAITING, unlike the untimed
                // wait while paused.
                Thread.sleep(50);
            }
        }
        catch (InterruptedException e)
        {
        }
    }

    /** Waits while paused; tells whether the loop still runs */
    private static synchronized boolean waitShown() throws InterruptedException
    {
        // This is a loop, not an if, so it rechecks after every wakeup; shutdown ends the wait by
        // clearing running.
        while (paused && running)
        {
            GameCanvas.class.wait();
        }
        return running;
    }

    /** Pauses or resumes the game loop */
    private static synchronized void pause(boolean pause)
    {
        paused = pause;
        GameCanvas.class.notifyAll();
    }

    /** Ends the game loop, so its thread ends */
    public static void shutdown()
    {
        // This is cleared before the notify in pause, so a waiting loop wakes, sees it and returns
        // false.
        running = false;
        pause(false);
    }

    /** Lets the loop run again when the canvas is shown */
    protected void showNotify()
    {
        // MicroEmulator follows showing the current canvas again with a hideNotify: skip that one
        skipHide = isShown();
        pause(false);
    }

    /** Pauses the loop while the canvas is hidden; MainMidlet calls it on pause */
    protected void hideNotify()
    {
        // An already paused loop stays paused; otherwise it pauses unless this hide follows
        // showing the current canvas again.
        pause(paused || !skipHide);
        skipHide = false;
    }

    /** Draws the frame: fills the screen */
    protected void paint(Graphics g)
    {
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    /** The Exit command quits the MIDlet */
    public void commandAction(Command command, Displayable displayable)
    {
        midlet.quit();
    }
}
