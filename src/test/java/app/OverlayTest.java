/*
 * Counts right soft key presses across leaving and restarting the quiz and checks that each third
 * press shows the support overlay. It checks that Skip, by key or tap, returns to the menu with
 * the quiz reset, and that Go opens the current top banner's URL.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MelnoVio.Constants;
import MelnoVio.MainCanvas;
import MelnoVio.Phone;

import org.junit.Test;

/** Every third right soft key press shows the support overlay, with Go and Skip. */
public class OverlayTest {

    /**
     * Each pass leaves the quiz with one right soft key press and starts it again, adding one
     * press to the count.
     */
    private static QuestionAnswerScreen leaveAndStartAgain(int times) throws Exception {
        QuestionAnswerScreen quiz = null;
        for (int i = 0; i < times; i++) {
            Phone.key(Constants.RIGHT_SOFT_KEY);
            quiz = QuizTest.startQuiz();
        }
        return quiz;
    }

    @Test
    public void everyThirdPressShowsTheOverlayWhereSkipLeavesAndGoOpensTheTopBanner() throws Exception {
        Phone.start("memory", "IOF: No");
        QuestionAnswerScreen quiz = QuizTest.startQuiz();
        leaveAndStartAgain(2);
        // Fifteen answers complete the quiz before the third press, which still shows the overlay.
        QuizTest.fire(15);
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertTrue(quiz.isSupportScreen);
        // RIGHT_KEY moves to Skip, and firing on it closes the overlay and shows the menu.
        Phone.key(Constants.RIGHT_KEY);
        QuizTest.fire(1);
        assertFalse(quiz.isSupportScreen);
        assertTrue(Phone.current() instanceof MainCanvas);

        assertEquals(0, Phone.get(QuizTest.startQuiz(), "currentQuestionNumber"));
        leaveAndStartAgain(2);
        QuizTest.fire(15);
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertTrue(quiz.isSupportScreen);
        Phone.current();
        // supportEndYCord is set while painting, so it is read only after Phone.current() lets the
        // paint happen; ten pixels below it, at the right, is the Skip button.
        int buttons = (Integer) Phone.get(quiz, "supportEndYCord");
        Phone.tap(200, buttons + 10);
        assertTrue(Phone.current() instanceof MainCanvas);
        QuizTest.startQuiz();
        assertEquals(0, Phone.get(quiz, "currentQuestionNumber"));
        QuizTest.fire(15);
        // Keeping the first answer for all fifteen questions scores "Result 100".
        assertEquals("Result 100", QuizTest.result(quiz));

        leaveAndStartAgain(2);
        // This third press comes straight after restarting, with nothing answered, and LEFT_KEY
        // then selects Go.
        Phone.key(Constants.RIGHT_SOFT_KEY);
        Phone.key(Constants.LEFT_KEY);
        QuizTest.fire(1);
        assertEquals(Phone.get(QuestionAnswerScreen.class, "topAddURL"), Phone.nextOpened());
    }
}
