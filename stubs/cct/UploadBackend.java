// Stand-in for datatransport's CctTransportBackend: the body encoder and read timeout an upload uses.
package cct;

import com.google.firebase.encoders.DataEncoder;

public final class UploadBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public UploadBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}
