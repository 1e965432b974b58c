package app;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {
    QuestionAnswerScreen lc;

    public LoadingAnimation (QuestionAnswerScreen screen) {
        this.lc = screen;
    }

    @Override
    public void run() {
        // Runs on the Timer's background thread, once per scheduled tick.
        lc.myPaint();
    }
}
