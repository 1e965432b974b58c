/*
 * Keeps start-up settings in static fields that the screens and the flag request read; each string
 * stays "" and SmIdint stays 0 until set.
 */
package MelnoVio;

/**
 * Settings read from the JAD by ApplicationMidlet.readConfig.
 */
public class ConfigValue {

    public static String AppVer = "";
    public static String VenderName = "";
    public static String AppNAme = "";
    public static String SmId = "";
    public static String OnOffPath = "";
    public static String isOFi = "";
    public static String Zid = "";
    public static String innerID = "";
    public static String WwwPath = "";
    public static int SmIdint = 0;
}
