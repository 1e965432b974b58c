/*
 * Checks that banners delivered to the quiz screen fill the top and bottom slots in turn, and that
 * a focused or tapped banner opens its URL without answering a question.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MelnoVio.Constants;
import MelnoVio.Phone;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Banners from GetAds with the flag, focused by keys and opened by fire or a tap. */
public class BannerTest {

    private static String url(String slot) throws Exception {
        return (String) Phone.get(QuestionAnswerScreen.class, slot);
    }

    /**
     * A banner is a Vector of the image followed by the click URL, the same shape IADView returns.
     */
    private static Vector banner(String url) {
        Vector ad = new Vector();
        ad.addElement(Image.createImage(200, 32));
        ad.addElement(url);
        return ad;
    }

    @Test
    public void bannersAlternateTopAndBottomAndOpenTheirUrls() throws Exception {
        Phone.start("memory", "IOF: No");
        QuestionAnswerScreen quiz = QuizTest.startQuiz();
        // The first top banner comes from GetAds, whose URLs carry the /sm/ prefix, so the test
        // waits for that prefix.
        for (int i = 0; i < 50 && !url("topAddURL").startsWith("http://ads.example/sm/"); i++) {
            Thread.sleep(100);
        }
        String top = url("topAddURL");
        assertTrue(top.startsWith("http://ads.example/sm/"));

        // After the top slot is filled, the next delivery goes to the bottom slot and the one
        // after that to the top slot again.
        quiz.adsReceived(banner("http://ads.example/bottom"));
        assertEquals("http://ads.example/bottom", url("bottomAddURL"));
        assertEquals(top, url("topAddURL"));
        quiz.adsReceived(banner("http://ads.example/top"));
        assertEquals("http://ads.example/top", url("topAddURL"));

        // UP moves focus from the answers to the top banner, and fire opens it.
        Phone.key(Constants.UP_KEY);
        QuizTest.fire(1);
        assertEquals("http://ads.example/top", Phone.nextOpened());
        // Five DOWN presses carry focus past the answers to the bottom banner; the question number
        // staying at 0 shows that firing on a banner does not answer.
        for (int i = 0; i < 5; i++) {
            Phone.key(Constants.DOWN_KEY);
        }
        QuizTest.fire(1);
        assertEquals("http://ads.example/bottom", Phone.nextOpened());
        assertEquals(0, Phone.get(quiz, "currentQuestionNumber"));

        // A tap twenty pixels from the top lands on the top banner.
        Phone.tap(120, 20);
        assertEquals("http://ads.example/top", Phone.nextOpened());
    }
}
