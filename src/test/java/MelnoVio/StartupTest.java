/*
 * Starts the MIDlet under different JAD settings and record stores and checks which screen appears
 * first and what ad flag ends up stored. A local FlagServer plays the flag server; each test ends
 * by choosing Exit, so the next start finds no MIDlet still running.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import app.QuestionAnswerScreen;

import flagserver.FlagServer;

import java.util.Arrays;

import org.junit.Test;

/** Start-up and the ad flag, and Exit. */
public class StartupTest {

    /**
     * Port 0 in FlagServer.start lets the system pick a free port, so the URL is built from the
     * port actually bound.
     */
    private static String flagServer(HttpServer server) {
        return "WWWD: http://localhost:" + server.getAddress().getPort() + "/flag";
    }

    /**
     * A fresh menu starts on Start, and five DOWN presses reach Exit, the sixth item.
     */
    private static void exitFromMenu() throws Exception {
        Phone.waitFor(MainCanvas.class);
        for (int i = 0; i < 5; i++) {
            Phone.key(Constants.DOWN_KEY);
        }
        Phone.key(Constants.OK_KEY);
        assertTrue(Phone.ended());
    }

    @Test
    public void iofNoStoresTheFlagAndShowsTheMenuAfterLoading() throws Exception {
        Phone.start("memory", "IOF: No");
        assertTrue(Phone.current() instanceof LoadingCanvas);
        assertTrue(Phone.waitFor(MainCanvas.class) instanceof MainCanvas);
        // With IOF set to No, the flag is stored as "Yes" without any post being made.
        assertEquals("Yes", Configuration.Get("CheckADD"));
        exitFromMenu();
    }

    @Test
    public void aYesReplyStoresTheFlagAndTheNextStartSkipsThePost() throws Exception {
        HttpServer server = FlagServer.start(0, Arrays.asList("1001"));
        // The file record store keeps CheckADD across the restart below, inside the temporary home
        // that Phone sets up.
        Phone.start("file", flagServer(server));
        assertTrue(Phone.current() instanceof MainCanvas);
        assertEquals("Yes", ApplicationMidlet.isRFWP);
        // The server is stopped before the second start, so a "Yes" there can only come from the
        // stored flag.
        server.stop(0);
        exitFromMenu();

        Phone.start("file", flagServer(server));
        // The second start goes through the loading screen rather than straight to the menu.
        assertTrue(Phone.current() instanceof LoadingCanvas);
        Phone.waitFor(MainCanvas.class);
        assertEquals("Yes", ApplicationMidlet.isRFWP);
        exitFromMenu();
    }

    @Test
    public void aNoReplyLeavesTheFlagUnset() throws Exception {
        HttpServer server = FlagServer.start(0, Arrays.asList("2002"));
        Phone.start("memory", flagServer(server));
        server.stop(0);
        assertTrue(Phone.current() instanceof LoadingCanvas);
        Phone.waitFor(MainCanvas.class);
        assertEquals("", Configuration.Get("CheckADD"));
        exitFromMenu();
    }

    @Test
    public void noServerLeavesTheFlagUnsetAndBannersComeFromIADView() throws Exception {
        // Nothing listens on port 1, so the post fails, and the banners must then come from
        // IADView, whose URLs carry the /ia/ prefix.
        Phone.start("memory", "WWWD: http://localhost:1/flag");
        assertTrue(Phone.current() instanceof LoadingCanvas);
        Phone.waitFor(MainCanvas.class);
        assertEquals("", Configuration.Get("CheckADD"));
        // The bottom banner arrives after the menu is shown, so the test polls for up to five
        // seconds.
        for (int i = 0; i < 50 && Phone.get(QuestionAnswerScreen.class, "bottomAddURL").equals(""); i++) {
            Thread.sleep(100);
        }
        assertTrue(((String) Phone.get(QuestionAnswerScreen.class, "topAddURL")).startsWith("http://ads.example/ia/"));
        assertTrue(((String) Phone.get(QuestionAnswerScreen.class, "bottomAddURL")).startsWith("http://ads.example/ia/"));
        exitFromMenu();
    }
}
