/*
 * Draws the main menu, or, while pageTitle is set, a text page with the wrapped text in a
 * scrolling field. Key and pointer handlers change the selection or the page and then repaint.
 * Choosing an item either switches the page in place or calls back into the MIDlet to open the
 * quiz, open a URL or stop.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu. Help, About and Disclaimer show their text on this canvas in a scrolling field.
 */
public class MainCanvas extends Canvas {

    /**
     * Static and set by each constructor from hasPointerEvents, so the most recently built canvas
     * decides it.
     */
    public static boolean isTouchEnable;

    /**
     * openItem switches on the index into this array, so reordering these labels changes what each
     * one does.
     */
    private String[] items = {"Start", "Help", "About", "Disclaimer", "Privacy Policy", "Exit"};
    private int selectedItem = 0;
    /**
     * null means the menu is shown; any other value means a text page is open, and the key and
     * pointer handlers branch on it.
     */
    private String pageTitle = null;
    private ScrollableTextFieldExt field = new ScrollableTextFieldExt();
    private ApplicationMidlet midlet;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private int itemHeight = font.getHeight() + 10;
    /**
     * The menu rows start two font heights down, below the centred app name; the text field reuses
     * this top edge.
     */
    private int itemsTop = 2 * font.getHeight();
    private Image backButton;

    public MainCanvas(ApplicationMidlet midlet) throws IOException {
        setFullScreenMode(true);
        this.midlet = midlet;
        isTouchEnable = hasPointerEvents();
        backButton = Image.createImage("/templateRes/back.png");
        field.setXYCordinate(10, itemsTop);
        // The field's height stops five pixels above the back button's height from the bottom, so
        // wrapped text does not run under the button.
        field.setWidthHeight(getWidth() - 20, getHeight() - itemsTop - backButton.getHeight() - 5);
    }

    protected void paint(Graphics g) {
        g.setColor(Constants.appThemeColorCode);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Constants.appFontColorCode);
        g.setFont(font);
        if (pageTitle != null) {
            g.drawString(pageTitle, getWidth() / 2, font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            field.paint(g);
            if (isTouchEnable) {
                // The back button is drawn only on touch devices, but RIGHT_SOFT_KEY closes the
                // page on any device.
                g.drawImage(backButton, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
            }
            return;
        }
        g.drawString(ConfigValue.AppNAme, getWidth() / 2, font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < items.length; i++) {
            int y = itemsTop + i * itemHeight;
            // The selected row is drawn inverted, in the font colour with text in the theme
            // colour, and the colour is set again for each unselected row because the previous row
            // may have left it at the theme colour.
            if (i == selectedItem) {
                g.setColor(Constants.appFontColorCode);
                g.fillRect(10, y, getWidth() - 20, itemHeight - 2);
                g.setColor(Constants.appThemeColorCode);
            } else {
                g.setColor(Constants.appFontColorCode);
            }
            g.drawString(items[i], getWidth() / 2, y + 4, Graphics.TOP | Graphics.HCENTER);
        }
    }

    private void showPage(String title, String text) {
        pageTitle = title;
        field.setText(text);
    }

    /**
     * Items 1 to 3 stay on this canvas by setting the page; the others hand control to the MIDlet
     * and leave pageTitle unchanged.
     */
    private void openItem(int item) {
        switch (item) {
            case 0:
                midlet.callQuestionAnswerScreen();
                break;
            case 1:
                showPage(items[item], Constants.helpText);
                break;
            case 2:
                showPage(items[item], ConfigValue.AppNAme + " " + ConfigValue.AppVer + " " + ConfigValue.VenderName);
                break;
            case 3:
                showPage(items[item], Constants.disclaimer);
                break;
            case 4:
                midlet.iOpenUrl(Constants.privacy_Policy);
                break;
            case 5:
                midlet.midpStop();
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        if (pageTitle != null) {
            if (keyCode == Constants.UP_KEY) {
                field.scrollUp();
            } else if (keyCode == Constants.DOWN_KEY) {
                field.scrollDown();
            } else if (keyCode == Constants.RIGHT_SOFT_KEY) {
                pageTitle = null;
            }
        } else if (keyCode == Constants.UP_KEY && selectedItem > 0) {
            selectedItem--;
        } else if (keyCode == Constants.DOWN_KEY && selectedItem < items.length - 1) {
            selectedItem++;
        } else if (keyCode == Constants.OK_KEY || keyCode == Constants.LEFT_SOFT_KEY) {
            openItem(selectedItem);
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (pageTitle != null) {
            // The hit area is the back button's rectangle in the bottom-right corner. A tap
            // elsewhere on a page does nothing, so the text cannot be scrolled by touch.
            if (x > getWidth() - backButton.getWidth() && y > getHeight() - backButton.getHeight()) {
                pageTitle = null;
            }
        } else if (y >= itemsTop && y < itemsTop + items.length * itemHeight) {
            // The index is the offset divided by the row height: a tap at itemsTop + 3 *
            // itemHeight + 2 gives (3 * itemHeight + 2) / itemHeight = 3, which is Disclaimer. The
            // tap both selects and opens the item.
            selectedItem = (y - itemsTop) / itemHeight;
            openItem(selectedItem);
        }
        repaint();
    }
}
