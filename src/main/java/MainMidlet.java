import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MainMidlet extends MIDlet
{
    /** Ссылка на основную игровую форму */
    public static GameCanvas canvas;

    /** Текущий экземпляр системы Display */
    public static Display display;

    /** Текущий экземпляр MIDlet */
    private static MIDlet midlet;

    /** Вызывается при запуске или возобновлении приложения */
    public final void startApp()
    {
        // Устанавливаем формой текущую GameCanvas
        display.setCurrent(canvas);
    }

    /** Вызывается, когда приложение приостанавливается (входящий вызов и т.п.) */
    public final void pauseApp()
    {
        // The canvas stays null if its construction failed in the constructor, so it is checked
        // before use.
        if (canvas != null)
        {
            canvas.hideNotify();
        }

        // Tells the platform the pause is complete; startApp runs again on resume.
        notifyPaused();
    }

    /** Вызывается при каждом выходе. */
    public final void destroyApp(boolean unconditional)
    {
        // Завершаем работу игровой канвы
        GameCanvas.shutdown();

        // Clears the current screen before exit so the display no longer holds the canvas.
        display.setCurrent(null);

        // Говорим системе, что приложение уже выключено.
        // Отсюда нельзя возвращаться к игре
        notifyDestroyed();
    }

    /** Можно вызывать для организации выхода вручную. */
    public final void quit()
    {
        destroyApp(false);
    }

    public MainMidlet()
    {
        // Устанавливаем основной MIDlet
        midlet = this;

        // Получаем дисплей
        display = Display.getDisplay(this);

        try
        {
            // Создаем объект основной игровой канвы, запускаем ее поток
            canvas = new GameCanvas(this);
            // Starts the game thread only after the canvas exists; a failure leaves the MIDlet
            // running without a game loop.
            GameCanvas.thread.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
