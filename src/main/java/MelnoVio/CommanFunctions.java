package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Arithmetic, image and text helpers shared by the screens.
 */
public class CommanFunctions {

    /**
     * The given percent of value.
     */
    public static int getPercentage(int value, int percent) {
        return value * percent / 100;
    }

    /**
     * The percentage of total that value is.
     */
    public static int getpercetange_whatPercentage(int total, int value) {
        return value * 100 / total;
    }

    /**
     * A new image of the given size, resampled from the source's pixels, alpha kept.
     */
    public static Image scale(Image source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int sourceRow = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }

    /**
     * The text wrapped at spaces into rows no wider than width. A word wider than that stands
     * alone on its row.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        Vector rows = new Vector();
        String row = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end == -1) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            if (word.length() == 0) {
                continue;
            }
            String longer = row.length() == 0 ? word : row + " " + word;
            if (row.length() > 0 && font.stringWidth(longer) > width) {
                rows.addElement(row);
                row = word;
            } else {
                row = longer;
            }
        }
        if (row.length() > 0) {
            rows.addElement(row);
        }
        String[] result = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }
}
