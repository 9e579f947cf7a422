// Stand-in for kotlin-reflect's protobuf UninitializedMessageException (kotlin-reflect is not on the
// class path): the constructor without arguments only.
package kotlin.reflect.jvm.internal.impl.protobuf;

public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message missing required fields");
    }
}
