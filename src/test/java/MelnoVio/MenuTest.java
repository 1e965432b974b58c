/*
 * Drives one shared MIDlet through the menu by simulated key presses and taps and checks each
 * destination by reading private fields through Phone. It also checks the text field's scroll
 * limits, word wrapping and the URL fallback. The first test's steps depend on each other, because
 * the selection carries over from one step to the next.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.QuestionAnswerScreen;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu and its text pages, and opening a URL. */
public class MenuTest {

    private static MainCanvas menu;

    @BeforeClass
    public static void start() throws Exception {
        // The memory record store and IOF set to No let the MIDlet reach the menu without
        // contacting a flag server.
        Phone.start("memory", "IOF: No");
        menu = Phone.waitFor(MainCanvas.class);
    }

    private static String page() throws Exception {
        // Phone.current() is called first so that queued key and tap events are handled before the
        // field is read.
        Phone.current();
        return (String) Phone.get(menu, "pageTitle");
    }

    private static String pageText() throws Exception {
        // Joining the wrapped rows with single spaces rebuilds the text, assuming it contains no
        // runs of spaces, which the wrapping drops.
        return String.join(" ", (String[]) Phone.get(Phone.get(menu, "field"), "rows"));
    }

    @Test
    public void theMenuReachesEachDestinationByKeysAndTouch() throws Exception {
        // A fresh menu has Start selected, so the first OK opens the quiz, and the right soft key
        // comes back to the same canvas.
        Phone.key(Constants.OK_KEY);
        assertTrue(Phone.current() instanceof QuestionAnswerScreen);
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertTrue(Phone.current() == menu);

        Phone.key(Constants.DOWN_KEY);
        Phone.key(Constants.OK_KEY);
        assertEquals("Help", page());
        assertEquals(Constants.helpText, pageText());
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertNull(page());

        // Moving down from Help reaches About, and here the left soft key opens it instead of OK.
        Phone.key(Constants.DOWN_KEY);
        Phone.key(Constants.LEFT_SOFT_KEY);
        assertEquals("Quiz Version 1.0 Example Publisher", pageText());
        // This point lies near the bottom-right corner of the 240x320 screen, inside the back
        // button's hit area.
        Phone.tap(235, 315);
        assertNull(page());

        int itemsTop = (Integer) Phone.get(menu, "itemsTop");
        int itemHeight = (Integer) Phone.get(menu, "itemHeight");
        // Two pixels into the fourth row, which maps to index 3, Disclaimer.
        Phone.tap(120, itemsTop + 3 * itemHeight + 2);
        assertEquals("Disclaimer", page());
        assertEquals(Constants.disclaimer, pageText());
        Phone.key(Constants.RIGHT_SOFT_KEY);

        // Closing the page kept Disclaimer selected, so one DOWN reaches Privacy Policy, which
        // opens a URL instead of a page.
        Phone.key(Constants.DOWN_KEY);
        Phone.key(Constants.OK_KEY);
        assertEquals(Constants.privacy_Policy, Phone.nextOpened());
    }

    @Test
    public void theTextFieldScrollsNoFurtherThanItsFirstAndLastRows() throws Exception {
        ScrollableTextFieldExt field = new ScrollableTextFieldExt();
        field.setWidthHeight(100, 30);
        field.setText(Constants.disclaimer);
        int rows = ((String[]) Phone.get(field, "rows")).length;
        // Scrolling up from the first row leaves firstRow at 0.
        field.scrollUp();
        assertEquals(0, Phone.get(field, "firstRow"));
        // Scrolling down once per row is more than enough; the field stops when its last row is
        // visible, at rows minus the rows that fit.
        for (int i = 0; i < rows; i++) {
            field.scrollDown();
        }
        // This repeats visibleRows: 30 pixels divided by the font height plus the two-pixel row
        // space.
        int shown = 30 / (Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 2);
        assertEquals(rows - shown, Phone.get(field, "firstRow"));
    }

    @Test
    public void textWrapsAtSpacesWithinTheWidth() throws Exception {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String text = "a few short words then Pneumonoultramicroscopicsilicovolcanoconiosis ends";
        // The width fits "a few short" exactly, so the overlong word is forced onto a row of its
        // own.
        String[] rows = CommanFunctions.getTextRows(text, font, font.stringWidth("a few short"));
        // Joining the rows reproduces the text, so no word is lost or split.
        assertEquals(text, String.join(" ", rows));
        assertEquals("a few short", rows[0]);
        assertEquals("words then", rows[1]);
        assertEquals("Pneumonoultramicroscopicsilicovolcanoconiosis", rows[2]);
    }

    @Test
    public void onlyHttpUrlsOpenAndTheRestFallBackToTheHomePage() throws Exception {
        String home = "http://store.example/publisher/Example%20Publisher";
        // An https URL is opened as given, while an empty string and an ftp URL both open the
        // publisher page instead.
        ApplicationMidlet.midlet.iOpenUrl("https://secure.example/");
        assertEquals("https://secure.example/", Phone.nextOpened());
        ApplicationMidlet.midlet.iOpenUrl("");
        assertEquals(home, Phone.nextOpened());
        ApplicationMidlet.midlet.iOpenUrl("ftp://files.example/");
        assertEquals(home, Phone.nextOpened());
    }
}
