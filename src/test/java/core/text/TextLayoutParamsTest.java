/*
 * Checks that TextLayoutParams equality and hashCode follow the paint's text size, the direction
 * heuristic and the break strategy, using the framework's TextDirectionHeuristics with hyphenation
 * held at none.
 */
package core.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.text.Layout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutParamsTest {
    /**
     * Each call makes a new TextPaint, so equal results show that paints compare by their
     * settings, not by identity.
     */
    private static TextLayoutParams params(float textSize, int breakStrategy) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return new TextLayoutParams(paint, TextDirectionHeuristics.LTR, breakStrategy, Layout.HYPHENATION_FREQUENCY_NONE);
    }

    @Test
    public void equalityFollowsPaintDirectionAndLineBreaking() {
        TextLayoutParams params = params(12f, Layout.BREAK_STRATEGY_SIMPLE);
        assertEquals(params(12f, Layout.BREAK_STRATEGY_SIMPLE), params);
        assertEquals(params(12f, Layout.BREAK_STRATEGY_SIMPLE).hashCode(), params.hashCode());
        assertNotEquals(params(14f, Layout.BREAK_STRATEGY_SIMPLE), params);
        assertNotEquals(params(12f, Layout.BREAK_STRATEGY_BALANCED), params);
        // Reuses the same paint object, so only the direction differs from params.
        TextLayoutParams rtl = new TextLayoutParams(params.textPaint, TextDirectionHeuristics.RTL,
                Layout.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE);
        assertNotEquals(rtl, params);
    }
}
