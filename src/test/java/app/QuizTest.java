/*
 * Plays the fifteen-question quiz by taps and keys, checks the result label each answer pattern
 * gives and that leaving and restarting reuses the same screen from question one. The helpers here
 * are shared by the other app tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MelnoVio.Constants;
import MelnoVio.ItemNameAndDetail;
import MelnoVio.MainCanvas;
import MelnoVio.Phone;

import org.junit.Test;

/** The quiz, its result, and a replay. */
public class QuizTest {

    /**
     * OK opens Start only while the menu's selection is still on Start, which holds for each
     * caller here.
     */
    static QuestionAnswerScreen startQuiz() throws Exception {
        Phone.waitFor(MainCanvas.class);
        Phone.key(Constants.OK_KEY);
        return Phone.waitFor(QuestionAnswerScreen.class);
    }

    static void fire(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Phone.key(Constants.OK_KEY);
        }
    }

    static String result(QuestionAnswerScreen quiz) throws Exception {
        return ((String[]) Phone.get(quiz, "resultText"))[0];
    }

    static String questionBox(QuestionAnswerScreen quiz) throws Exception {
        return String.join(" ", (String[]) Phone.get(Phone.get(quiz, "field"), "rows"));
    }

    @Test
    public void fifteenAnswersGiveAResultAndAReplayStartsAtQuestionOne() throws Exception {
        Phone.start("memory", "IOF: No");
        QuestionAnswerScreen quiz = startQuiz();
        // qEndY is set once the question is laid out, and the tap position depends on it.
        for (int i = 0; i < 50 && quiz.qEndY == 0; i++) {
            Thread.sleep(100);
        }
        // A tap halfway down the first answer's button answers question 0 and shows question 1.
        Phone.tap(120, quiz.qEndY + quiz.answerBHeight / 2);
        assertEquals(1, Phone.get(quiz, "currentQuestionNumber"));
        assertEquals(ItemNameAndDetail.itemDetail[1][0], questionBox(quiz));
        Phone.key(Constants.DOWN_KEY);
        Phone.key(Constants.UP_KEY);
        assertEquals(0, Phone.get(quiz, "selectedAnswer"));
        // The second answer, kept for the remaining fourteen questions, scores "Result 80-90".
        Phone.key(Constants.DOWN_KEY);
        fire(14);
        assertEquals("Result 80-90", result(quiz));

        Phone.key(Constants.RIGHT_SOFT_KEY);
        // The same screen instance returns, reset to question 0 with the first question in its
        // text box.
        assertTrue(startQuiz() == quiz);
        assertEquals(0, Phone.get(quiz, "currentQuestionNumber"));
        assertEquals(ItemNameAndDetail.itemDetail[0][0], questionBox(quiz));
        // The third answer on all fifteen questions scores "Result 40-50".
        for (int i = 0; i < 2; i++) {
            Phone.key(Constants.DOWN_KEY);
        }
        fire(15);
        assertEquals("Result 40-50", result(quiz));
    }
}
