// Stand-in for datatransport's LogEventDropped.Reason: the two reasons the merged code records, with their numbers.
package a2;

public enum c_2 {
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5);

    public final int a;

    c_2(int number) {
        this.a = number;
    }
}
