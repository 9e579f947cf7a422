/*
 * Holder subclass that only passes an integer code to the base constructor.
 */
package app.util;

import base.Holder;

public final class ErrorCode extends Holder {
    public ErrorCode(int code) {
        super(code);
    }
}
