// Stand-in for datatransport's cct LogResponse: reads nextRequestWaitMillis from the upload answer.
package response;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class UploadResponse {
    public final long waitMillis;

    private UploadResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n} (a number or a numeric string); other fields are skipped. */
    public static UploadResponse parse(Reader input) throws IOException {
        JsonReader reader = new JsonReader(input);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    return new UploadResponse(reader.peek() == JsonToken.STRING
                        ? Long.parseLong(reader.nextString()) : reader.nextLong());
                }
                reader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            reader.close();
        }
    }
}
