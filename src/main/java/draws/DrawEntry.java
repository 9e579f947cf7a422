/*
 * Holds one row of the seven-day table in final fields that are set once in the constructor and
 * read by DrawAdapter when a row is bound.
 */
package draws;

/**
 * One row of the seven-day table: the day ("EEEE, d"), the draw's name, the pick-3 split (first
 * digit, pair), the pick-4 halves, the draw (0 midday, 1 evening, 2 night) and the three text
 * colours from the settings ("default" or a value of R.array.text_color_values).
 */
public class DrawEntry {
    public final String dayName;
    public final String lotteryName;
    /**
     * type1 and type2 fill the centena and fijo views, and num1 and num2 fill corrido1 and
     * corrido2.
     */
    public final String type1;
    public final String type2;
    public final String num1;
    public final String num2;
    public final int drawSelector;
    /**
     * DrawHolder.paint matches these exactly; any value other than red, blue, green or orange
     * shows the theme colour.
     */
    public final String textColor;
    public final String secondTextColor;
    public final String thirdTextColor;

    public DrawEntry(String dayName, String lotteryName, String type1, String type2, String num1, String num2,
                     int drawSelector, String textColor, String secondTextColor, String thirdTextColor) {
        this.dayName = dayName;
        this.lotteryName = lotteryName;
        this.type1 = type1;
        this.type2 = type2;
        this.num1 = num1;
        this.num2 = num2;
        this.drawSelector = drawSelector;
        this.textColor = textColor;
        this.secondTextColor = secondTextColor;
        this.thirdTextColor = thirdTextColor;
    }
}
