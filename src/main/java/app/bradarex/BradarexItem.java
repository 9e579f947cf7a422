/*
 * Builds one display row from a name list and a number: the number is stored as text, the first
 * name is kept alone, and the rest are joined into one string in the constructor.
 */
package app.bradarex;

public final class BradarexItem {
    public final String[] names;
    public final String first;
    public final String rest;
    public final String number;


    public BradarexItem(String[] names, int number) {
        this.names = names;
        // Joins every name after the first, separated by commas.
        StringBuilder aliases = new StringBuilder();
        // For {"a","b","c"} rest is "b, c" and first is "a"; a single name gives an empty rest,
        // while an empty array throws at names[0] below.
        for (int i = 0; i < names.length; i++) {
            if (i == 1) {
                aliases.append(names[i]);
            }
            if (i > 1) {
                aliases.append(", ").append(names[i]);
            }

        }
        this.number = String.valueOf(number);
        this.first = names[0];
        this.rest = aliases.toString();
    }
}
