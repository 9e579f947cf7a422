// Stand-in for Firebase Sessions' EventGDTLogger: its encode lambda (a), the event's text as UTF-8 bytes.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        // Not the library's JSON encoding; a null event gives the bytes of "null".
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
