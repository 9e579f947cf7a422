package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.IOException;

public class CallbackExceptionTest {
    @Test
    public void keepsCallbackAndCauseAndRejectsMissingCallback() {
        IOException cause = new IOException("disk full");

        CallbackException exception = new CallbackException(3, cause);

        assertEquals(3, exception.callbackType);
        assertSame(cause, exception.getCause());
        assertThrows(NullPointerException.class, () -> new CallbackException(0, cause));
    }
}
