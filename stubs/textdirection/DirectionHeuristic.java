// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionHeuristicInternal: only
// the members this app's merged code calls.
package textdirection;

import core.text.TextDirectionAlgorithm;

public final class DirectionHeuristic {
    private final TextDirectionAlgorithm algorithm;
    private final boolean defaultIsRtl;

    public DirectionHeuristic(TextDirectionAlgorithm algorithm, boolean defaultIsRtl) {
        this.algorithm = algorithm;
        this.defaultIsRtl = defaultIsRtl;
    }

    /** Without an algorithm, or when the first count chars don't decide, the default holds. */
    public boolean isRtl(CharSequence text, int count) {
        // No range check; androidx.core throws IllegalArgumentException for null text or bad
        // counts.
        int direction = algorithm == null ? 0 : algorithm.checkRtl(text, 0, count);
        return direction == 0 ? defaultIsRtl : direction == 1;
    }
}
