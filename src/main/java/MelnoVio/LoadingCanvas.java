/*
 * Draws a full-screen loading label whose trailing dots cycle through four states. A half-second
 * timer thread both advances the dots and, once ready, hands control to the menu, so flag can be
 * set from elsewhere after construction.
 */
package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Loading screen. A timer moves its animation; once flag is true and this is the screen shown,
 * the timer stops and the main menu follows.
 */
public class LoadingCanvas extends Canvas {

    public boolean flag;
    private ApplicationMidlet midlet;
    private Timer timer = new Timer();
    private int step = 0;

    public LoadingCanvas(ApplicationMidlet midlet, boolean flag) {
        setFullScreenMode(true);
        this.midlet = midlet;
        this.flag = flag;
        timer.schedule(new TimerTask() {
            public void run() {
                tick();
            }
        }, 500l, 500l);
    }

    private void tick() {
        // isShown keeps the hand-over from firing while another screen is current, so the timer
        // keeps polling until both conditions hold.
        if (flag && isShown()) {
            timer.cancel();
            midlet.callMainCanvas();
            return;
        }
        // The modulo keeps step in 0..3, the only lengths the substring in paint accepts; for
        // example, step 2 draws "Loading..".
        step = (step + 1) % 4;
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(Constants.appThemeColorCode);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Constants.appFontColorCode);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        String dots = "...".substring(0, step);
        g.drawString("Loading" + dots, getWidth() / 2 - 25, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }
}
