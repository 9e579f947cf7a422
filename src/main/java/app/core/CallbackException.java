package app.core;

public final class CallbackException extends RuntimeException {
    public final int callbackType;
    public final Throwable cause;

    public CallbackException(int i, Throwable th) {
        super(th);
        com.google.android.gms.ads.nonagon.signalgeneration.a_2.j(i, "callbackName");
        this.callbackType = i;
        this.cause = th;
    }

    /**
     * Returns the cause stored by this class, which is the same object the constructor passed to
     * super.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
