/*
 * Timer task that asks the screen to redraw its answers on each scheduled tick.
 */
package app;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {
    QuestionAnswerScreen screen;

    public LoadingAnimation (QuestionAnswerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Runs on the Timer's background thread.
        screen.repaintAnswers();
    }
}
