/*
 * Supplies the quiz content as a static table with one row per question: the question text, four
 * answer labels and a weight.
 */
package MelnoVio;

/**
 * There are 15 rows, and the last column holds weights from 1 to 4 that total 33. Because they are
 * stored as strings, they must be parsed before any arithmetic. The answer labels are identical in
 * every row, so only the question text and the weight differ between rows.
 */
public class ItemNameAndDetail {

    //member index of ,question,1st Choice,2nd Choice,3rd Choice,4th Choice,point for the question
    public static String[][] itemDetail = {
        {"You work really hard to keep your friends together.", "yes", "Probably yes", "probably No", "No", "2"},
        {"You LOVE talking on the phone.", "yes", "Probably yes", "probably No", "No", "1"},
        {"You don't really get teased.", "yes", "Probably yes", "probably No", "No", "2"},
        {"You love parties, you're the life of them.", "yes", "Probably yes", "probably No", "No", "4"},
        {"You hang with three or more groups.", "yes", "Probably yes", "probably No", "No", "2"},
        {"You don't like to tease others because you feel sorry for them.", "yes", "Probably yes", "probably No", "No", "4"},
        {"You get invited to a party at least once a month.", "yes", "Probably yes", "probably No", "No", "1"},
        {"You would say you knew over 6 people fairly well.", "yes", "Probably yes", "probably No", "No", "3"},
        {"You've never been kissed and have a growing concern that you'll die a virgin.", "yes", "Probably yes", "probably No", "No", "1"},
        {"You have the boys/girls lining up to date you! ", "yes", "Probably yes", "probably No", "No", "2"},
        {"You get invited to parties at least twice a year.", "yes", "Probably yes", "probably No", "No", "4"},
        {"You're easily dating material.", "yes", "Probably yes", "probably No", "No", "2"},
        {"You love your friends to be happy, even if it makes you miserable.", "yes", "Probably yes", "probably No", "No", "3"},
        {"Your best friend gets you through the day.", "yes", "Probably yes", "probably No", "No", "1"},
        {"At least 3 people know all your secrets.", "yes", "Probably yes", "probably No", "No", "1"},
    };
}
