// Stand-in for R8's API outlines around android.text.PrecomputedText.Params.Builder (API 28+):
// only the members this app's merged code calls.
package compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedParams {
    public static PrecomputedText.Params.Builder builder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params build(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
