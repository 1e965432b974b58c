/*
 * Runs a four-answer quiz on a full-screen MIDP canvas, framed by a top and a bottom advertising
 * banner. The constructor loads and scales the artwork, lays out the question field from the top
 * banner's height, and starts ad fetching: GetAds delivers banners through adsReceived, or a
 * worker thread fetches them through IADView, and a background thread refetches every 30 seconds.
 * keyPressed and pointerPressed move a selection across the answers and banners; confirming an
 * answer goes through changeQuestion, which counts it and either advances or turns the weighted
 * counts into a result text. paint draws the question screen or the result screen from that shared
 * state, plus a support overlay that every third back press brings up while a top banner exists.
 */
package app;

import InneractiveSDK.IADView;

import MelnoVio.ApplicationMidlet;
import MelnoVio.CommanFunctions;
import MelnoVio.ConfigValue;
import MelnoVio.Constants;
import MelnoVio.ItemNameAndDetail;
import MelnoVio.MainCanvas;
import MelnoVio.ScrollableTextFieldExt;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements AdsObserver so the GetAds instance created in the constructor can hand banners back
 * through adsReceived and adsReceivedError.
 */
public class QuestionAnswerScreen extends Canvas implements AdsObserver{

    /**
     * Static, and set on each construction from the canvas size after full-screen mode is on, so
     * every layout computation here measures the whole display.
     */
    public static int screenWidth, screenHeight;

    private Image background = null;
    private Image qBackground = null;
    private Image aBackground = null;
    private Image aSBackground = null;
    private Image rBackground = null;

    private ScrollableTextFieldExt field = null;

    /**
     * Vertical space reserved for the top banner; the question label, question box and text field
     * are placed below it, and it is recomputed whenever a new top banner arrives.
     */
    private int topAddHeight = 40;
    /**
     * Each row of ItemNameAndDetail.itemDetail holds the question at index 0 and this many answers
     * at 1 through 4; it also sizes answers and ansXpos.
     */
    private int MAXNUMBEROFANSWER = 4;

    /**
     * The constructor sets it to itemDetail.length - 1.
     */
    private int lastQuestionIndex = 0;

    private int buttonSpace = 5;
    /**
     * Index of the highlighted answer; keyboard navigation also sets -1 while the top banner is
     * highlighted and 4 while the bottom banner is.
     */
    private int selectedAnswer = 0;
    private int currentQuestionNumber = 0;
    private int questionNumber = 0;
    /**
     * How many times each answer position was chosen; changeQuestion replaces these counts with
     * weighted values at the end, so resetPreviousQArray must run before a new round.
     */
    private int answers[];
    private final int applicationScreen = 0, resultScreen = 1;
    /**
     * Either applicationScreen (question and answers) or resultScreen; paint, keyPressed and
     * pointerPressed all branch on it.
     */
    private int screen = 0;
    private String[] resultText;
    private int startResultYcord;
    private Font font;
    private boolean isTopSelected;
    private boolean isBottamSelected;
    /**
     * Banner images and URLs are static, so every instance of this screen shares them and keeps
     * the last delivered ad.
     */
    private static Image topAdd;
    private static Image bottomAdd;
    private static Image messageBox;

    private static String topAddURL = "";
    private static String bottomAddURL = "";
   /**
    * Screens at most this wide use the compact layout: smaller answer buttons, no bottom banner
    * drawn, and the scrolling help field on the support overlay.
    */
   private int narrowScreenMaxWidth=176;

    /**
     * Last offsets passed to drawBottom and drawTop; pointerPressed uses them to hit-test taps
     * against where the banners were drawn.
     */
    private int bottomCord;
    private int topCord;

    private GetAds getAds=null;
    
    private Timer timer;
    
    /**
     * Current x of each answer's text; drawAnswer moves it left when the text is wider than the
     * button, giving a ticker.
     */
    private int ansXpos[]=new int[MAXNUMBEROFANSWER];
    private int initialXpos;
    private Image backButton;
    /**
     * Answer button size cached once in the constructor for getSelectedAnswer's hit tests.
     */
    int answerBWidth; 
    int answerBHeight; 

    /**
     * Go and Skip selection on the support overlay; the left and right keys keep exactly one of
     * them true.
     */
    private boolean isSupportGoSelect=true;
    private boolean supportSkipSelect=false;
    public boolean isSupportScreen = false;
    private String[] helpUSArry ;
    private boolean isReadAddComing = false;
    /**
     * Bottom of the support overlay's text, used to size the overlay frame and to place and
     * hit-test its buttons; it starts at 250 and supportScreen updates it on each paint.
     */
    private int supportEndYCord = 250;
    
    
    private ScrollableTextFieldExt helpUSField=null;
    
    /**
     * Counts right soft key presses; every third one opens the support overlay instead of leaving
     * this screen.
     */
    private int supportScreenCounter = 0;
    
    /**
     * Starts at 1 so the first delivery in adsReceived is odd and fills the top banner.
     */
    private int adsReceivedCount = 1;
    
        /**
         * Bottom of the question box as returned by showQuestion on the last paint; the answer
         * buttons start here for both drawing and hit-testing.
         */
        int qEndY;

    /**
     * Any exception while loading images is swallowed, so the rest of the setup still runs and
     * some images may stay null.
     */
    public QuestionAnswerScreen() {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();

        // Questions run from index 0 to this value; changeQuestion shows the result once the
        // question at this index is answered.
        lastQuestionIndex = ItemNameAndDetail.itemDetail.length - 1;
        getAds = new GetAds(ApplicationMidlet.midlet,ConfigValue.SmIdint,screenWidth, screenHeight,ConfigValue.OnOffPath,this);
        answers = new int[MAXNUMBEROFANSWER];

        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        
        resetPreviousQArray();
        
        field = new ScrollableTextFieldExt();

        // Height of both placeholder banners on wide screens.
        int tenPer=CommanFunctions.getPercentage(screenHeight,10);

        try {
            background = Image.createImage("/Background.png");
            qBackground = Image.createImage("/qb.png");
            aBackground = Image.createImage("/answerButton.png");
            aSBackground = Image.createImage("/sAnswerButton.png");
            rBackground = Image.createImage("/resultBack.png");
            // Images are scaled only when the display differs from 240 by 320; at exactly that
            // size they are used as loaded.
            if (screenWidth != 240 || screenHeight != 320) {
                background = CommanFunctions.scale(background, screenWidth, screenHeight);
                qBackground = CommanFunctions.scale(qBackground, screenWidth - 20, CommanFunctions.getPercentage(screenHeight, 23));
                rBackground = CommanFunctions.scale(rBackground, CommanFunctions.getPercentage(screenWidth, 90), CommanFunctions.getPercentage(screenHeight, 68));
                
                // Wide screens size answer buttons from a share of the screen height; narrow ones
                // make them one font line plus 2 pixels tall.
                if(screenWidth>narrowScreenMaxWidth){
                aBackground = CommanFunctions.scale(aBackground, screenWidth - 20, CommanFunctions.getPercentage(screenHeight, 7));
                aSBackground = CommanFunctions.scale(aSBackground, screenWidth - 20, CommanFunctions.getPercentage(screenHeight, 7));
                }
                else{
                aBackground = CommanFunctions.scale(aBackground, screenWidth - 20, font.getHeight()+2);
                aSBackground = CommanFunctions.scale(aSBackground, screenWidth - 20, font.getHeight()+2);
                }
            }
            // Only wide screens load placeholder banners here; narrow screens use a fixed banner
            // gap of 20 or 25 pixels instead.
            if(screenWidth>narrowScreenMaxWidth){
                topAdd = Image.createImage("/templateRes/topadd.png");
                topAdd = CommanFunctions.scale(topAdd, screenWidth - 40, tenPer);

                bottomAdd = Image.createImage("/templateRes/bottamad.png");
                bottomAdd = CommanFunctions.scale(bottomAdd, screenWidth - 40, tenPer);
                    topAddHeight = topAdd.getHeight() + 10;
                    // The field sits 7 pixels below the top of the question box, which paint draws
                    // at topAddHeight + font height + 10; a 32-pixel banner gives topAddHeight 42
                    // and, with a 12-pixel font, a box at 64 and text at 71.
                    field.setXYCordinate(15, topAddHeight + font.getHeight() + 17);
                    field.setWidthHeight(screenWidth - 25, qBackground.getHeight() - 10);
            }else{
                // The 128-pixel width drops the font-height gap that other narrow widths leave for
                // the question label.
                if(screenWidth==128){
                   topAddHeight = 20;
                    field.setXYCordinate(15, topAddHeight + 1);
                }else{
                   topAddHeight = 25;
                    field.setXYCordinate(15, topAddHeight + font.getHeight() + 1);
                }
                     field.setWidthHeight(screenWidth - 25, qBackground.getHeight() - 2);
            }
            field.setText(ItemNameAndDetail.itemDetail[currentQuestionNumber][0]);
            backButton = Image.createImage("/templateRes/back.png");
            
            if(screenWidth<=narrowScreenMaxWidth)
            backButton = CommanFunctions.scale(backButton, backButton.getWidth(), 30) ;
        } catch (Exception e) {
        }
// The help text is prepared twice, as a scrolling field for narrow screens and as pre-wrapped rows
// for wide ones, matching the two paths in supportScreen.
helpUSField=new ScrollableTextFieldExt();
helpUSField.setWidthHeight( screenWidth-20, screenHeight - 50);
helpUSField.setText(Constants.HelpUS);
helpUSArry=CommanFunctions.getTextRows(Constants.HelpUS,font, screenWidth-20);
        // On a 320-pixel screen this puts the first result row at 142, that is 140 plus the
        // 2-pixel spacing drawResultText adds.
        startResultYcord = (screenHeight / 2) - 20;
        resetAnsXpos();
        
        // Fetches banners once now; advertisementTimer then refetches every 30 seconds.
        getAdd();
        advertisementTimer();
        
      startTimer();
          // If the answer image failed to load, both sizes stay 0 and getSelectedAnswer matches no
          // tap.
          if(aBackground!=null){
      answerBWidth=aBackground.getWidth();
      answerBHeight=aBackground.getHeight();
       }
    }
    
     
    /**
     * Schedules a LoadingAnimation for this screen at once and then every 200 ms; the null check
     * keeps a second call from starting another timer.
     */
    void startTimer() {
        if (timer == null) {
            timer = new Timer();
           
            timer.schedule(new LoadingAnimation(this), 0l, 200l);
        }
    }

    
    /**
     * Clearing the field after cancelling lets a later startTimer create a new timer.
     */
    void endTimer() {
        System.out.println("call logo");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

/**
 * Starts a thread that calls getAdd every 30 seconds and loops until it is interrupted.
 */
private void  advertisementTimer(){
    new Thread (new Runnable(){
        public void run() {
           try{
            while (true) {
                Thread.sleep(30000);
                   getAdd();
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
     }
    }).start();
}
    
/**
 * Picks the ad source by comparing ApplicationMidlet.isRFWP with pasString, ignoring case: on a
 * match GetAds fetches in its own thread and answers through adsReceived; otherwise
 * getAddFromInner fetches both banners itself.
 */
private void getAdd() {
    if(ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
            getAds.getAdsBannerInThread();
    else
        getAddFromInner();
}
    
     /**
      * On a new thread, asks IADView twice, first for the top banner and then for the bottom, each
      * result a vector with the image at 0 and its URL at 1; a null result keeps the previous
      * banner.
      */
     private void getAddFromInner(){
    new Thread(new Runnable() {

        public void run() {                
            try {
            Vector v = IADView.getBannerAdData(ApplicationMidlet.midlet);

            if (v != null) {
                topAdd = (Image) v.elementAt(0);
                // A new top banner changes topAddHeight, so the question field is moved to match
                // the offsets paint uses.
                if(screenWidth > narrowScreenMaxWidth){
               topAddHeight = topAdd.getHeight() + 10;
                field.setXYCordinate(15, topAddHeight + font.getHeight() + 17);
                }else{
                    topAddHeight = topAdd.getHeight() + 2;
                    if(screenWidth == 128)
                    field.setXYCordinate(15, topAddHeight + 7);
                    else
                    field.setXYCordinate(15, topAddHeight + font.getHeight() + 1);
                }
                System.out.println("topAdd  "+topAdd.getHeight());
               
                topAddURL = (String) v.elementAt(1);
            }

                v = IADView.getBannerAdData(ApplicationMidlet.midlet);

            if (v != null) {
                bottomAdd = (Image) v.elementAt(0);
                bottomAddURL = (String) v.elementAt(1);
            }
                    // One repaint shows both banners; an exception thrown before it ends the
                    // thread silently, keeping the earlier banners.
                    repaint();
           
            } catch (Exception e) {
            }
       
        }
    }).start();
    
}

    /**
     * Vectors that are null or shorter than 2 are ignored but still advance adsReceivedCount, so
     * the next valid ad goes to the other slot.
     */
    public void adsReceived(Vector ads) {
        try{
            System.out.println("adsReceived "+ads);
         // With adsReceivedCount starting at 1, deliveries 1, 3, 5… go to the top slot and 2, 4, 6…
         // go to the bottom slot.
         if(ads != null && ads.size() >= 2){
             // odd deliveries fill the top banner, even ones the bottom banner
             if(adsReceivedCount % 2 != 0){
                    topAdd = (Image) ads.elementAt(0);
                    // The question field is moved to sit below the new banner height.
                    if(topAdd != null){
                    if(screenWidth > narrowScreenMaxWidth){
                    topAddHeight = topAdd.getHeight() + 10;
                     field.setXYCordinate(15, topAddHeight + font.getHeight() + 17);
                    }else{
                         topAddHeight = topAdd.getHeight() + 2;
                         System.out.println("topAddHeight "+topAddHeight );
                         field.setXYCordinate(15, topAddHeight + font.getHeight() + 1);
                    }
                    }
                    topAddURL = (String) ads.elementAt(1);
                    System.out.println("topAddURL recive "+topAddURL);
            }else{
                bottomAdd = (Image) ads.elementAt(0);
                bottomAddURL = (String) ads.elementAt(1);
                System.out.println("bottomAddURL recive "+bottomAddURL);
            }
         }
         repaint();
            // A failing cast above skips this increment, so the next delivery targets the same
            // slot.
            adsReceivedCount++;
        }catch(Exception e){
        }
      
    }

    /**
     * Fetch errors are ignored; the current banners stay shown.
     */
    public void adsReceivedError(int errorCode) {
    }

    /**
     * Returns to the first question and clears the answer counts; callers run it before leaving
     * the result screen so the next visit starts a fresh round.
     */
    public void resetGame() {
        screen = applicationScreen;
        currentQuestionNumber = 0;
        field.setText(ItemNameAndDetail.itemDetail[currentQuestionNumber][0]);
        resetPreviousQArray();
    }

    /**
     * Layers are drawn in order: background, then the question, answers and top banner or the
     * result panel, then the bottom banner, the support overlay and, on touch devices, the back
     * button last so it stays on top.
     */
    protected void paint(Graphics g) {
        drawBackground(g);
        
        g.setFont(font);

        if (screen == applicationScreen) {
            if(screenWidth>narrowScreenMaxWidth){
            // The returned bottom of the question box is kept in qEndY so drawAnswer and
            // getSelectedAnswer start from the same place.
            qEndY = showQuestion(g, topAddHeight + font.getHeight() + 10);
            }else {
                if (screenWidth==128) {
                    qEndY = showQuestion(g, topAddHeight + 5);
                } else{
                    qEndY = showQuestion(g, topAddHeight + font.getHeight() + 1);
                   }
            }
            drawAnswer(g,qEndY);
            // The top banner goes just under the "Question = n" label drawn at y 1.
            if(screenWidth > narrowScreenMaxWidth)
                drawTop(g,font.getHeight() + 3);
            else
                if(screenWidth==128){
               drawTop(g,1);
                }else{
               drawTop(g,font.getHeight() + 1);
                }
        } else if (screen == resultScreen) {
            if (rBackground != null) {

                g.drawImage(rBackground, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            }

            g.setColor(0xffffff);
            drawResultText(g);
            // The result screen has no question label, so the top banner starts at y 0.
            drawTop(g,0);
        }

        drawBottom(g,0);
        
        // The overlay requires topAdd because it draws that banner image.
        if(isSupportScreen && topAdd != null)
            supportScreen(g);
                  
         if (MainCanvas.isTouchEnable)        
            g.drawImage(backButton,screenWidth, screenHeight ,Graphics.BOTTOM | Graphics.RIGHT);
    }

    private void drawTop(Graphics g, int Ycord) {
        // Kept so pointerPressed can test taps against the same top-banner rectangle.
        topCord = Ycord;
        if (topAdd != null) {
            // When highlighted, a band 6 pixels taller than the banner is filled behind it, and
            // the banner is drawn 2 pixels down inside it.
            if(isTopSelected){
                g.setColor(Constants.selectedAdsColorCode);
                g.fillRect(0, Ycord, screenWidth, topAdd.getHeight() + 6);
            }
            g.drawImage(topAdd, screenWidth / 2, Ycord+2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Bottom banners are shown only on wide screens; cord lifts the banner off the screen bottom,
     * and paint passes 0.
     */
    public void drawBottom(Graphics g, int cord) {
        bottomCord = cord;
        if (bottomAdd != null && screenWidth>narrowScreenMaxWidth) {
           
            if(isBottamSelected){
                
                g.setColor(150,200,0);
                // The highlight starts 2 pixels above the banner and is 4 pixels taller, leaving 2
                // pixels above and 2 below it.
                g.fillRect(0, screenHeight - (bottomAdd.getHeight() + cord + 2), screenWidth, bottomAdd.getHeight() + 4);
            }

            g.drawImage(bottomAdd, screenWidth / 2, screenHeight - (cord), Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    /**
     * Clearing to white first keeps old pixels out of any area the background image does not
     * cover.
     */
    private void drawBackground(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);

        if (background != null) {
            g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    /**
     * Rows are centred and advance one font height plus 2 pixels, or plus 1 on screens 160 pixels
     * tall or less.
     */
    private void drawResultText(Graphics g) {
        int yCord = startResultYcord;
        int space = 2;
        for (byte i = 0; i < resultText.length; i++) {
            g.drawString(resultText[i], screenWidth / 2, yCord + space, Graphics.TOP | Graphics.HCENTER);
            if(screenHeight > 160)
             yCord +=  font.getHeight() + space;
            else
                yCord +=  font.getHeight() + 1;
        }
    }

    /**
     * Buttons stack from yCord, each one button height plus buttonSpace below the last, and the
     * selected one uses the highlighted image and white text.
     */
    private void drawAnswer(Graphics g, int yCord) {
        // The clip keeps scrolled text inside the button column; it is reset to the full screen at
        // the end so later drawing is not cut.
        g.setClip((screenWidth / 2) - aSBackground.getWidth()/2, 0, aSBackground.getWidth(), screenHeight);
        for (int i = 0; i < MAXNUMBEROFANSWER; i++) {
            if (i == selectedAnswer) {
                g.setColor(0xffffff);
                g.drawImage(aSBackground, screenWidth / 2, yCord, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.setColor(0x000000);
                g.drawImage(aBackground, screenWidth / 2, yCord, Graphics.TOP | Graphics.HCENTER);
            }

            // Anchor 0 means top-left in MIDP, so ansXpos is the left edge of the text.
            g.drawString(ItemNameAndDetail.itemDetail[currentQuestionNumber][i + 1], ansXpos[i], yCord + 2, 0);
            int strWidth = font.stringWidth(ItemNameAndDetail.itemDetail[currentQuestionNumber][i + 1]);
                // answers wider than the button scroll to the left and wrap around
                if(strWidth > aSBackground.getWidth()){
                    // Each paint moves the text 5 pixels left; once its right end reaches
                    // initialXpos (15) it restarts at screenWidth - 25, so a 300-pixel answer on a
                    // 240-pixel screen restarts at 215 after its x falls to -285.
                    ansXpos[i] = ansXpos[i] - 5;
                    if(ansXpos[i] + strWidth <= initialXpos){
                    ansXpos[i] = screenWidth-25;
                     }
                }
                yCord += aBackground.getHeight() + buttonSpace;
        }    g.setClip(0,0,screenWidth,screenHeight);
    }

    /**
     * Draws the 1-based "Question = n" label at the top left, the question box at yCord and the
     * scrolling question field, and returns where the answers begin.
     */
    private int showQuestion(Graphics g, int yCord) {
        g.setColor(0xffffff);
        g.drawString("Question = " + (currentQuestionNumber + 1), 5, 1, 0);
       
        if (qBackground != null) {
           g.drawImage(qBackground, screenWidth / 2, yCord, Graphics.TOP | Graphics.HCENTER);
        }
        field.paint(g);
      
        // Screens narrower than 176 leave a 5-pixel gap below the box, others leave 1, so a
        // 176-pixel screen takes the compact layout elsewhere but the 1-pixel gap here.
        if(screenWidth<narrowScreenMaxWidth)
        return yCord + qBackground.getHeight() +5;    
        else
        return yCord + qBackground.getHeight() +1;    
    }

    /**
     * Every key, handled or not, ends in a repaint.
     */
    protected void keyPressed(int keyCode) {

        switch (keyCode) {
            // Presses 1 and 2 leave for the main canvas, press 3 opens the support overlay if a
            // top banner exists and otherwise leaves too; the result screen is reset before
            // leaving.
            case Constants.RIGHT_SOFT_KEY:
                supportScreenCounter++;
                if(supportScreenCounter % 3 == 0 && topAdd != null)
                {
                isSupportScreen=true;
                }else{
                    if(screen==resultScreen){
                        resetGame();
                        ApplicationMidlet.midlet.callMainCanvas();
                    }else if(screen == applicationScreen){
                        ApplicationMidlet.midlet.callMainCanvas();
                }
                }
                break;
            // Outside the overlay, OK follows a highlighted banner's URL and otherwise confirms
            // the highlighted answer on the question screen; on the overlay it acts on Go or Skip,
            // and Skip from the result screen resets the game.
            case Constants.OK_KEY:
               if(!isSupportScreen){
                    if (isTopSelected) {
                        ApplicationMidlet.midlet.iOpenUrl(topAddURL);
                    }else if(isBottamSelected){
                        ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
                    }
                    if(screen==applicationScreen && !isBottamSelected && !isTopSelected)
                        changeQuestion();
                }else{
                   if(isSupportGoSelect){
                       isSupportScreen=false;
                      ApplicationMidlet.midlet.iOpenUrl(topAddURL);
                    }else{
                      
                       isSupportScreen=false;
                       if(screen == resultScreen)
                          resetGame();
                     ApplicationMidlet.midlet.callMainCanvas();
                    }
               }
                break;
                
            // Left and right only switch between Go and Skip, and only while the overlay is shown.
            case Constants.RIGHT_KEY:
                if(isSupportScreen)
                if(!supportSkipSelect){
                    isSupportGoSelect=false;
                   supportSkipSelect=true;
                }
                break;   
                
            case Constants.LEFT_KEY:
                if(isSupportScreen)
                if(!isSupportGoSelect){
                    isSupportGoSelect=true;
                   supportSkipSelect=false;
                }
                break;  
                
            // Down moves to the next answer and past the last one to the bottom banner, if one
            // exists; on the result screen it goes straight to the bottom banner.
            case Constants.DOWN_KEY:
                if (screen == applicationScreen) {
                    if (selectedAnswer < MAXNUMBEROFANSWER - 1) {
                        selectedAnswer++;
                        isTopSelected = false;
                        isBottamSelected = false;
                    } else if(bottomAdd!=null){
                        selectedAnswer = MAXNUMBEROFANSWER;
                        isTopSelected = false;
                        isBottamSelected = true;
                    }
                } else if(screen == resultScreen){
                    isTopSelected = false;
                    isBottamSelected = true;}
                
                // The question field scrolls on every down press, and the help field too on narrow
                // screens, where it is the one drawn.
                field.scrollDown();
                if(screenWidth <= narrowScreenMaxWidth)
                helpUSField.scrollDown();
                
                
                break;
            // Up mirrors down: above the first answer the top banner is highlighted with
            // selectedAnswer at -1, and any other screen highlights the top banner.
            case Constants.UP_KEY:
              
                if (screen == applicationScreen) {
                    if (selectedAnswer > 0) {
                        selectedAnswer--;
                        isTopSelected = false;
                        isBottamSelected = false;
                    } else if(topAdd != null){
                        selectedAnswer = -1;
                        isTopSelected = true;
                        isBottamSelected = false;
                    }
                } else{
                    isTopSelected = true;
                    isBottamSelected = false;
                }
                
                field.scrollUp();
                 if(screenWidth <= narrowScreenMaxWidth)
                helpUSField.scrollUp();
                
                
                break;

        }
        repaint();
    }

    /**
     * Records the highlighted answer, then shows the next question or, after the last one,
     * computes the result and switches to the result screen.
     */
    private void changeQuestion() {
        // Every answer is recorded, the last one too, before the quiz moves on or scores.
        answers[selectedAnswer] = answers[selectedAnswer] + 1;
        if (currentQuestionNumber < lastQuestionIndex) {
            currentQuestionNumber = currentQuestionNumber + 1;
            field.setText(ItemNameAndDetail.itemDetail[currentQuestionNumber][0]);
            // New answers start unscrolled at x 15.
            resetAnsXpos();
        } else {
            // each answer position carries a weight; the weighted sum picks the result text
            int weights[] = {10, 8, 6, 4};
            System.out.println("Result Time ");
            int sum = 0;
            // Each count is multiplied by its weight in place; counts {2, 1, 1, 1} over five
            // questions give 20 + 8 + 6 + 4 = 38.
            for (int i = 0; i < answers.length; i++) {
                System.out.println("answers[" + i + "] " + answers[i]);
                answers[i] = answers[i] * weights[i];
                sum += answers[i];
            }
            // The helper gets ten times the question count, the ceiling of the weighted sum since
            // no weight exceeds 10; its value divided by 10 picks the result, so 73 becomes 7 and
            // selects Constants.result[3].
            int resultIndex = CommanFunctions.getpercetange_whatPercentage(ItemNameAndDetail.itemDetail.length * 10, sum);
            resultIndex = resultIndex / 10;
            System.out.println("resultIndex " + resultIndex);
            // The quotient is raised to at least 4, so entry 0 of Constants.result covers every
            // low score, and lowered to at most 9, so the last entry covers a full score.
            if (resultIndex < 4) {
                resultIndex = 4;
            }
            if (resultIndex > 9) {
                resultIndex = 9;
            }
            // The result text is wrapped 5 pixels narrower than the result panel.
            resultText = CommanFunctions.getTextRows(Constants.result[resultIndex - 4], font, rBackground.getWidth() - 5);
            System.out.println("resultIndex "+resultText[0]);
            screen = resultScreen;
        }
    }
    
    /**
     * initialXpos is the wrap threshold drawAnswer checks, and it matches the start x of 15.
     */
    private void resetAnsXpos(){
         for(int i=0;i<MAXNUMBEROFANSWER;i++){
             ansXpos[i] = 15;
             initialXpos = 15;
          
         }
    }
    
    
/**
 * Needed before each round because changeQuestion leaves weighted values in the counts.
 */
private void resetPreviousQArray() {
        for (int i = 0; i < MAXNUMBEROFANSWER; i++) {
            answers[i] = 0;
        }
    }


/**
 * Repaints only the band from qEndY down, half a screen tall and inset 2 pixels, so the answers
 * can be redrawn without a full-screen repaint.
 */
public void repaintAnswers(){
    repaint(2, qEndY, screenWidth-4, screenHeight/2);
}

/**
 * Draws the support overlay: a framed white panel, the top banner, the help text and the Go and
 * Skip buttons, with the selected button filled.
 */
private void supportScreen(Graphics g){
           // Above 128 pixels wide the frame runs from 100 pixels above centre to 50 below
           // supportEndYCord, so a 320-pixel screen with the initial 250 spans y 60 to 300; the
           // white panel is inset 2 pixels.
           if(screenWidth > 128){
            g.setColor(0);
             g.fillRect(5, (screenHeight/2)-100, screenWidth-10, (supportEndYCord+50)-((screenHeight/2)-100));
             g.setColor(0x00ffffff);
             g.fillRect(7, (screenHeight/2)-98, screenWidth-14, (supportEndYCord+46)-((screenHeight/2)-98));
       }
             else{
               // At 128 pixels wide or less the frame is fixed to the screen with a 10-pixel
               // margin top and bottom.
               g.setClip(0, 0, screenWidth, screenHeight);
       g.setColor(0);
       g.fillRect(1, 10, screenWidth-2, (screenHeight-20));
       g.setColor(0x00ffffff);
       g.fillRect(3, 12, screenWidth-6, (screenHeight-24));
        g.setClip(0, 0, screenWidth, screenHeight);
             }
       
        g.drawImage(topAdd, screenWidth/2, (screenHeight/2)-90, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0);
        g.setFont(font);
        // Text starts 5 pixels below the banner, which is drawn 90 pixels above centre.
        int yCord=(screenHeight/2)-85 +topAdd.getHeight();
        if(screenWidth > narrowScreenMaxWidth){
       for(int i=0;i<helpUSArry.length;i++){
          g.drawString(helpUSArry[i], screenWidth/2, yCord, Graphics.TOP | Graphics.HCENTER);
           yCord +=font.getHeight()+2;
       }
       // The next paint sizes the frame from where this text ended, so the first frame uses the
       // initial 250.
       supportEndYCord=yCord;
          }else{
            // On narrow screens the help text scrolls in helpUSField, offset by (15, 10). The
            // translate is undone so the later drawing keeps screen coordinates.
            g.translate(15, 10);
            helpUSField.paint(g);
            g.translate(-15, -10);
            // The buttons then sit 50 pixels above the screen bottom.
            yCord=supportEndYCord=screenHeight-50;
        }
        
         g.setClip(0, 0, screenWidth, screenHeight);
        // Buttons are 60 by 25 above 128 pixels wide and 50 by 25 otherwise, Go at x 10 and Skip
        // 72 or 62 pixels from the right edge.
        if(screenWidth > 128){
        if(isSupportGoSelect){
              g.setColor(0xff00ff);
              g.fillRect(10, yCord+5, 60, 25);
              g.setColor(0x00ffffff);
              g.drawString("Go", 15, yCord+8, 0);
         }else{
            g.setColor(0);
            g.drawRect(10, yCord+5, 60, 25);
            g.drawString("Go", 15, yCord+8, 0);
         }
         
          if(supportSkipSelect){
              g.setColor(0xff00ff);
              g.fillRect(screenWidth-72, yCord+5, 60, 25);
             g.setColor(0xffffff);
              g.drawString("Skip", screenWidth-67, yCord+8, 0);
          }else{
            g.setColor(0);
            g.drawRect(screenWidth-72, yCord+5, 60, 25);
            g.drawString("Skip", screenWidth-67, yCord+8, 0);
          }
        }else{
             if(isSupportGoSelect){
              g.setColor(0xff00ff);
              g.fillRect(10, yCord+5, 50, 25);
              g.setColor(0x00ffffff);
              g.drawString("Go", 15, yCord+8, 0);
         }else{
            g.setColor(0);
            g.drawRect(10, yCord+5, 50, 25);
            g.drawString("Go", 15, yCord+8, 0);
         }
         
          if(supportSkipSelect){
              g.setColor(0xff00ff);
              g.fillRect(screenWidth-62, yCord+5, 50, 25);
             g.setColor(0xffffff);
              g.drawString("Skip", screenWidth-57, yCord+8, 0);
          }else{
            g.setColor(0);
            g.drawRect(screenWidth-62, yCord+5, 50, 25);
            g.drawString("Skip", screenWidth-57, yCord+8, 0);
          }
        }
      
       
       
}
  
/**
 * On the overlay only taps in the 25-pixel band below supportEndYCord count: x from 15 to 74 acts
 * as Go, the 60 pixels ending 12 from the right edge as Skip. Otherwise each region is tested on
 * its own, so one tap can act on several.
 */
protected void pointerPressed(int x, int y){
 if(isSupportScreen){
    if(y > supportEndYCord && y < supportEndYCord + 25){
   System.out.println("in y range");
    if(x >= 15 && x < 75){
     isSupportScreen=false;
     ApplicationMidlet.midlet.iOpenUrl(topAddURL);
     }else if(x >= screenWidth - 72 && x < screenWidth - 12){
      isSupportScreen=false;
      if(screen == resultScreen)
        resetGame();
     ApplicationMidlet.midlet.callMainCanvas();
     }
   }
}else{ 
        if(topAdd != null && y > topCord + 1 && y < topCord + topAdd.getHeight() && x >(screenWidth/2)-(topAdd.getWidth()/2) && x < (screenWidth/2)+(topAdd.getWidth()/2))
            ApplicationMidlet.midlet.iOpenUrl(topAddURL);  
        
        // Taps over the back button's column are kept out of the bottom banner.
        if(bottomAdd != null && y > screenHeight - (bottomAdd.getHeight() + bottomCord) && y < screenHeight-(bottomCord) && x < screenWidth - backButton.getWidth()){
            ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);    
        }
       
         // A tapped answer is selected and confirmed at once, with no separate highlight step.
         if (screen == applicationScreen) {
              int index = getSelectedAnswer(x,y);
                if(index != -1){
                    selectedAnswer=index;
                    changeQuestion();
                }
            }
        // The back button corner goes through the right soft key, so touch users also meet the
        // every-third-press support overlay.
        if(x > screenWidth - backButton.getWidth() && y > screenHeight - backButton.getHeight()){
            System.out.println(" Touch On Back Button ");
            keyPressed(Constants.RIGHT_SOFT_KEY);
         }  
    }
    repaint();
}

/**
 * Walks the same stack as drawAnswer from qEndY and returns the first button containing the tap,
 * bounds exclusive, or -1; with qEndY 150 and 22-pixel buttons, answer 0 covers y 151 to 171 and
 * answer 1 starts at 178.
 */
private int getSelectedAnswer(int x, int y){
     int yCord = qEndY;
             for (int i = 0; i < MAXNUMBEROFANSWER; i++) {
                if(x > (screenWidth/2)-(answerBWidth/2) && x < (screenWidth/2)+(answerBWidth/2) && y > yCord && y < (yCord +answerBHeight))
                    return i;
                yCord += aBackground.getHeight() + buttonSpace;
        } 
        return -1;
}
}
