package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A box of wrapped text that scrolls one row at a time.
 */
public class ScrollableTextFieldExt {

    private int x, y, width, height;
    private String[] rows = new String[0];
    private int firstRow = 0;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int rowSpace = 2;

    public void setXYCordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Wraps the text to the box's width and goes back to the first row.
     */
    public void setText(String text) {
        rows = CommanFunctions.getTextRows(text, font, width);
        firstRow = 0;
    }

    private int visibleRows() {
        return Math.max(1, height / (font.getHeight() + rowSpace));
    }

    /**
     * Draws the rows that fit the box from the current first row, in the caller's colour.
     */
    public void paint(Graphics g) {
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        g.setFont(font);
        int rowY = y;
        for (int i = firstRow; i < rows.length && i < firstRow + visibleRows(); i++) {
            g.drawString(rows[i], x, rowY, Graphics.TOP | Graphics.LEFT);
            rowY += font.getHeight() + rowSpace;
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public void scrollDown() {
        if (firstRow + visibleRows() < rows.length) {
            firstRow++;
        }
    }

    public void scrollUp() {
        if (firstRow > 0) {
            firstRow--;
        }
    }
}
