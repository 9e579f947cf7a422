// Stand-in for In-App Messaging's TransportClientModule: its metrics lambda (a) sends the bytes through the transport.
package com.google.firebase.inappmessaging.internal.injection.modules;

import eventtransport.EventTransport;

public class TransportClientModule {
    public static void a(EventTransport transport, byte[] bytes) {
        // The raw bytes are sent; the library wraps them in an Event first.
        transport.send(bytes);
    }
}
