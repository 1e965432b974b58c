/*
 * Launches the quiz application and decides, through the persisted "CheckADD" setting, which
 * start-up path to take. startApp copies JAD properties into ConfigValue and then reads that
 * setting. If it already equals pasString, the main canvas and question screen are built and
 * lunchAdd hands control to VservManager. Otherwise a LoadingCanvas is shown while HTTPPost is
 * queried, and only a "Yes" reply stores the setting and runs the same hand-off. The static
 * display, midlet and isRFWP fields are shared state that midpStop, pauseApp and startMainApp read
 * later.
 */
package MelnoVio;

import app.QuestionAnswerScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    /**
     * Static so that other classes can switch screens; it is assigned at the top of startApp,
     * before any screen is created.
     */
    public static Display display;
    private MainCanvas mainCanvas;
    /**
     * Assigned only after readConfig and the CommanFunctions constructor have run.
     */
    public static ApplicationMidlet midlet;
    private String ourHomePageURL = "http://store.example/publisher/Example%20Publisher";
    private String exitString = "Data connection unavailable";
    /**
     * Marker value, compared case-insensitively with the stored setting and with the server reply.
     */
    public static String pasString = "Yes";
    private String Add = "CheckADD";
    /**
     * Empty until startApp loads it from Configuration; midpStop and startMainApp branch on it.
     */
    public static String isRFWP = "";
    /**
     * Becomes true only when the server replied "Yes" during this run, so startMainApp can tell a
     * fresh result from one stored earlier.
     */
    private boolean currentSessionFindValue = false;
    CommanFunctions commanFunctions;
    static Hashtable configHashTable;
    QuestionAnswerScreen questionAnswerScreen;

    public void startApp() {
        display = Display.getDisplay(this);
        readConfig();
        commanFunctions = new CommanFunctions();
        midlet = this;
        try {
            if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                Configuration.Set(Add, pasString);
            }

            // The branch is decided from the value read back from Configuration, so a "Yes"
            // written just above takes effect at once.
            isRFWP = Configuration.Get(Add);
            String reply = "";
            if (!isRFWP.equalsIgnoreCase(pasString))
            {
                LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
                display.setCurrent(loadingCanvas);
                try {
                    // Any network failure is swallowed, so reply stays "" and the not-confirmed
                    // branch runs.
                    reply = HTTPPost.instanse().HttpByPost();
                } catch (Exception e) {
                }
                // Normalised so that the equalsIgnoreCase call below cannot fail on a null reply.
                if (reply == null) {
                    reply = "";
                }
                // Both screens are built before the reply is checked, so they exist whichever
                // branch follows.
                mainCanvas = new MainCanvas(this);
                outerTemplateIntilization();
                if (reply.equalsIgnoreCase(pasString))
                {
                    currentSessionFindValue = true;
                    isRFWP = pasString;
                    Configuration.Set(Add, pasString);
                    lunchAdd();
                } else {
                    loadingCanvas.flag = true;
                }
            } else
            {
                mainCanvas = new MainCanvas(this);
                outerTemplateIntilization();
                lunchAdd();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void outerTemplateIntilization() {
        questionAnswerScreen = new QuestionAnswerScreen();
    }

    void readConfig() {
        try {
            // Everything runs in one try block, with the parse last. A missing or non-numeric SMID
            // therefore leaves every other field set and only SmIdint unchanged.
            ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = getAppProperty("ZID"); // for vServ add
            ConfigValue.innerID = getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = getAppProperty("WWWD");
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
        } catch (Exception ex) {
        }

    }

    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void iOpenUrl(String URL) {
        if (URL.length() == 0 || !URL.startsWith("http")) {
            URL = ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl " + URL);
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    public void callMainCanvas() {

        display.setCurrent(mainCanvas);
    }

    public void callQuestionAnswerScreen() {

        display.setCurrent(questionAnswerScreen);
    }

    public void midpStop() {
        // If the setting is not "Yes", the application exits at once; otherwise the end-of-session
        // configuration is passed to VservManager.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        }
        else {
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", ConfigValue.Zid);
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(this, configHashTable).showAtEnd();
        }

    }

    protected void pauseApp() {
        // Forwarding is suppressed until VservManager.startMainApp is true.
        if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
    }

    protected void pauseMainApp() {

    }

    private void lunchAdd() {
        // Same keys as in midpStop except the template, which is staticAd_start.txt here and
        // staticAd_end.txt there. The table is replaced on each call.
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", ConfigValue.Zid);
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");
        new VservManager(this, configHashTable).showAtStart();

    }

    protected void startMainApp() {
        System.out.println("startMainApp");

        // A "Yes" found already stored, rather than confirmed during this run, leads to
        // LoadingCanvas(this, true). For example, a run whose server reply was "Yes" goes straight
        // to the main canvas, while a later run that reads the stored "Yes" goes to the loading
        // canvas.
        if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
            display.setCurrent(loadingCanvas);
        } else
        {
            callMainCanvas();
        }
    }

    public void constructorMainApp() {
    }
}
