// Stand-in for datatransport's Transport (com.google.android.datatransport.Transport): send one event.
package eventtransport;

public interface EventTransport {
    void send(Object event);
}
