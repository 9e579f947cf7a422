/*
 * Holds the paint, text direction heuristic, line-break strategy and hyphenation frequency used
 * for text layout. It is built either from separate values or copied from a platform
 * PrecomputedText.Params. equals compares paint properties one by one rather than the paint
 * object, and hashCode and toString read the same kind of properties. Version checks pick locale
 * and setting APIs that exist on the running SDK level.
 */
package core.text;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import compat.PrecomputedParams;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(
            TextPaint textPaint,
            TextDirectionHeuristic textDirection,
            int breakStrategy,
            int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedParams.build(
                    PrecomputedParams.builder(textPaint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params exists only from SDK 28, so this constructor is usable at that level
     * and above.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object o) {
        // valid becomes true only after the paint values, the locales and the typeface all match;
        // any failed step leaves it false.
        boolean valid = false;

        if (o == this){
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) o;

        // Break strategy and hyphenation frequency are compared only on SDK 23 and above, where a
        // mismatch returns false through valid; below 23, params differing only in them can be
        // equal.
        if (Build.VERSION.SDK_INT >= 23
                && (breakStrategy != other.breakStrategy
                || hyphenationFrequency != other.hyphenationFrequency)) {
            valid = false;
        }else if (textPaint.getTextSize() == other.textPaint.getTextSize()
                && textPaint.getTextScaleX() == other.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == other.textPaint.getTextSkewX()
                && textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing()
                && TextUtils.equals(
                textPaint.getFontFeatureSettings(), other.textPaint.getFontFeatureSettings())
                && textPaint.getFlags() == other.textPaint.getFlags()
                && textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight()) {
        // On SDK 24 and above the whole LocaleList is compared through f_2.z; below that, single
        // locales are compared with equals.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList textLocales = textPaint.getTextLocales();
            valid = com.google.android.gms.internal.ads.f_2.z(other.textPaint.getTextLocales(), textLocales);
        } else {
            valid = textPaint.getTextLocale().equals(other.textPaint.getTextLocale());
        }
        if (valid) {
            // Typefaces match when both are null or when equals holds.
            valid = textPaint.getTypeface() == null
                    ? other.textPaint.getTypeface() == null
                    : textPaint.getTypeface().equals(other.textPaint.getTypeface());
        }
        }


        // Direction heuristics are compared by reference, so two distinct heuristic objects make
        // the params unequal even if they behave alike.
        if (!valid || textDirection != other.textDirection) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the paint values, locales, typeface, direction, break strategy and hyphenation
        // frequency; font feature settings, which equals compares, aren't hashed. The locale
        // branch matches the one in equals.
        if (Build.VERSION.SDK_INT >= 24) {
            return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(),
                    textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(),
                    textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection, breakStrategy,
                    hyphenationFrequency);
        }
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocale(),
                textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection, breakStrategy,
                hyphenationFrequency);
    }

    @Override
    public String toString() {
        // Produces a brace-wrapped key=value list such as {textSize=14.0, ...}; variationSettings
        // appears only on SDK 26 and above, where getFontVariationSettings exists.
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            builder.append(", textLocale=" + textPaint.getTextLocale());
        }
        builder.append(", typeface=" + textPaint.getTypeface());
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        return builder.append(", textDir=" + textDirection)
                .append(", breakStrategy=" + breakStrategy)
                .append(", hyphenationFrequency=" + hyphenationFrequency)
                .append("}").toString();
    }
}
