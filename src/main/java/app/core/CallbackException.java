/*
 * Unchecked exception that carries an integer callback type together with the failure that caused
 * it; getCause returns the stored cause field.
 */
package app.core;

public final class CallbackException extends RuntimeException {
    public final int callbackType;
    public final Throwable cause;

    public CallbackException(int callbackType, Throwable cause) {
        super(cause);
        com.google.android.gms.ads.nonagon.signalgeneration.a_2.j(callbackType, "callbackName");
        this.callbackType = callbackType;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
