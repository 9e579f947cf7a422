// Stand-in for kotlin-reflect's protobuf UninitializedMessageException (kotlin-reflect is not on the
// class path): the List constructor only.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.List;

public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException(List<String> missingFields) {
        super("Message missing required fields: " + String.join(", ", missingFields));
    }
}
