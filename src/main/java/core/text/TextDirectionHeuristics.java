/*
 * Holds four shared DirectionHeuristic objects: LTR and RTL built with no algorithm, and
 * FIRST_STRONG_LTR and FIRST_STRONG_RTL, which both use TextDirectionAlgorithm.FIRST_STRONG and
 * differ only in their boolean argument.
 */
package core.text;

import textdirection.DirectionHeuristic;

public abstract class TextDirectionHeuristics {

    public static final DirectionHeuristic LTR = new DirectionHeuristic(null, false);
    public static final DirectionHeuristic RTL = new DirectionHeuristic(null, true);
    public static final DirectionHeuristic FIRST_STRONG_LTR;
    public static final DirectionHeuristic FIRST_STRONG_RTL;

    static {
        TextDirectionAlgorithm algorithm = TextDirectionAlgorithm.FIRST_STRONG;
        FIRST_STRONG_LTR = new DirectionHeuristic(algorithm, false);
        FIRST_STRONG_RTL = new DirectionHeuristic(algorithm, true);
    }
}
