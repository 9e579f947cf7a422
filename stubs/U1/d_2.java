// Stand-in for datatransport's Priority (com.google.android.datatransport.Priority): the values the merged event-store code iterates.
package U1;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
