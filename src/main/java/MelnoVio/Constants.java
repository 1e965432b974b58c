/*
 * Holds shared static values: key codes, profile field labels, a keypad character table, colours,
 * help texts and category and result labels. CANVAS_WIDTH and CANVAS_HEIGHT are mutable and stay 0
 * until other code assigns them.
 */
package MelnoVio;

public class Constants {

    public static   int CANVAS_WIDTH = 0, CANVAS_HEIGHT = 0;
    /**
     * Navigation and soft keys use negative codes, while the digit keys 48–57 are the character
     * codes '0'–'9', as MIDP Canvas reports them.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 117;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    /**
     * Consecutive entries k and k+1 bound, within SMALL_LATTER, the characters for digit key k,
     * ending with the digit itself. For key 5 the span 44 to 48 gives "jkl5", key 0 gives " 0",
     * and key 1 covers the punctuation run ending in "1".
     */
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"\'/&*@.?#-,:;%=+<>[]^`{!}" + "1abc" + "2def" + "3ghi" + "4jkl" + "5mno" + "6pqrs" + "7tuv" + "8wxyz" + "9";

    /**
     * Colours are 0xRRGGBB integers of the form taken by Graphics.setColor.
     */
    public static int appThemeColorCode = 0xffffff;
    public static int appFontColorCode = 0x000000;
    public static int selectedAdsColorCode = 0x008000;
    //-------------- help text & disclaimer text ----------------

    public static String privacy_Policy = "http://maker.example/privacypolicy.html";
    
    public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
    public static String disclaimer = "This application is purely for fun. The authenticity of prediction/calculation is not to be challenged legally or in other way. No decision should be taken based on prediction/calculation of the application";
    public static String helpText = "Start the application and go through the question, answering them with your answer and you will see the result at end of the test.";
    //end help text & disclaimer text
    public static String[] category = {"Category 1", "Category 2", "Category 3",
    "Category 4", "Category 5"};
    public static String[] subCategory = {"Sub Category 1", "Sub Category 2",
    "Sub Category 3", "Sub Category 4", "Sub Category 5"};


    public static String[] tabMenu = {"Ingredients", "Method"};
    /**
     * Six labels: five ranges of ten, then a final "Result 100".
     */
    public static String[] result = {"Result 40-50", "Result 50-60",
    "Result 60-70", "Result 70-80", "Result 80-90",
    "Result 100"
    };   
}
