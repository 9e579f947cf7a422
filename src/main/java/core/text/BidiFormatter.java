/*
 * Prepares a string for display inside left-to-right or right-to-left surrounding text.
 * unicodeWrap picks the text's direction with FIRST_STRONG_LTR and encloses the text in an
 * embedding when that direction differs from the formatter's context. It can add a
 * context-matching mark before or after, based on getEntryDirection and getExitDirection. Both
 * scanners step through code points with a TextDirectionalityEstimator and return -1 for
 * left-to-right, 1 for right-to-left and 0 when no direction is found. LTR_INSTANCE and
 * RTL_INSTANCE are the shared formatters for the two contexts.
 */
package core.text;

import android.text.SpannableStringBuilder;

import textdirection.DirectionHeuristic;

public final class BidiFormatter {
    public static final String LRM_STRING;

    public static final String RLM_STRING;

    public static final BidiFormatter LTR_INSTANCE;

    public static final BidiFormatter RTL_INSTANCE;

    /**
     * True for a right-to-left context; it selects RLM over LRM as the added mark and decides
     * which texts need an embedding.
     */
    public final boolean isRtlContext;

    public BidiFormatter(boolean rtlContext) {
        // Makes sure the heuristics are initialized.
        DirectionHeuristic defaultHeuristic = TextDirectionHeuristics.LTR;
        this.isRtlContext = rtlContext;
    }

    static {
        // Makes sure the heuristics are initialized.
        DirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRST_STRONG_LTR;
        // Built from the char codes of the left-to-right and right-to-left marks named by the two
        // fields.
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        LTR_INSTANCE = new BidiFormatter(false);
        RTL_INSTANCE = new BidiFormatter(true);
    }

    /**
     * Scans forward for the first strong character outside any embedding and returns -1 for
     * left-to-right or 1 for right-to-left. For "123 abc" the digits and space leave the depth at
     * 0, and 'a' returns -1. If the first non-formatting character sits inside an embedding, the
     * scan stops and the embedding decides.
     */
    public static int getEntryDirection(CharSequence input) {
        TextDirectionalityEstimator textDirectionalityEstimator =
                new TextDirectionalityEstimator(input);

        textDirectionalityEstimator.index = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int unmatchedOpenMarkers = 0;

        while (true) {
            int index = textDirectionalityEstimator.index;
            if (index < textDirectionalityEstimator.length && firstNonEmptyEmbeddingLevel == 0) {
                // Reads the directionality of the next code point.
                CharSequence text = textDirectionalityEstimator.text;
                byte dirType;
                // A high surrogate advances index past the whole code point and uses its
                // directionality; any other char advances by one.
                if (Character.isHighSurrogate(textDirectionalityEstimator.lastChar = text.charAt(index))) {
                    int codePoint = Character.codePointAt(text, textDirectionalityEstimator.index);
                    textDirectionalityEstimator.index += Character.charCount(codePoint);
                    dirType = Character.getDirectionality(codePoint);
                } else {
                    textDirectionalityEstimator.index++;
                    char lastChar = textDirectionalityEstimator.lastChar;
                    if (lastChar < '\u0700') {
                        dirType = TextDirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                    } else {
                        dirType = Character.getDirectionality(lastChar);
                    }
                }

                // dirType holds Character.getDirectionality codes: 0 left-to-right, 1 and 2 the
                // right-to-left classes, 9 boundary neutral, 14/15 LRE/LRO, 16/17 RLE/RLO and 18
                // PDF.
                if (dirType != 0) {
                    if (dirType != 1 && dirType != 2) {
                        if (dirType == 9) {
                            continue;
                        }
                        switch (dirType) {
                            case 14:
                            case 15:
                                ++unmatchedOpenMarkers;
                                embeddingLevelDir = -1;
                                continue;
                            case 16:
                            case 17:
                                ++unmatchedOpenMarkers;
                                embeddingLevelDir = 1;
                                continue;
                            case 18:
                                --unmatchedOpenMarkers;
                                embeddingLevelDir = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (unmatchedOpenMarkers == 0) {
                        return 1;
                    }
                } else if (unmatchedOpenMarkers == 0) {
                    return -1;
                }
                // Any other non-formatting character records the current depth; at depth 0 this
                // stays 0 and scanning goes on, but inside an embedding it ends the forward scan.
                firstNonEmptyEmbeddingLevel = unmatchedOpenMarkers;
                continue;
            }

            // The end was reached with no strong character at depth 0 and no content inside an
            // embedding, so the direction is unknown.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return 0;
            }
            // The last opener not yet closed by a PDF decides: RLE followed by 'x' returns 1.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Otherwise walks back from where the scan stopped: each PDF raises the count, an
            // opener at the recorded depth returns its direction, and other openers lower the
            // count. Tracing LRE, RLE, PDF, 'x' records depth 1. Walking back, the PDF raises the
            // count to 2, the RLE is skipped and lowers it to 1, and the LRE matches and returns
            // -1.
            while (textDirectionalityEstimator.index > 0) {
                switch (textDirectionalityEstimator.dirTypeBackward()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == unmatchedOpenMarkers) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == unmatchedOpenMarkers) {
                            return 1;
                        }
                        break;
                    case 18:
                        ++unmatchedOpenMarkers;
                        continue;
                    default:
                        continue;
                }

                --unmatchedOpenMarkers;
            }

            return 0;
        }
    }

    /**
     * Scans backward from the end for the direction the text finishes in; a strong character at
     * depth 0 returns at once. For RLE, "xyz", PDF, the PDF raises the count to 1 and 'z' records
     * depth 1. Then the RLE matches and returns 1, because the text ends inside a right-to-left
     * embedding.
     */
    public static int getExitDirection(CharSequence input) {
        TextDirectionalityEstimator textDirectionalityEstimator =
                new TextDirectionalityEstimator(input);
        textDirectionalityEstimator.index = textDirectionalityEstimator.length;

        int unmatchedCloseMarkers = 0;
        // Depth of the last non-formatting character met so far; it stays 0 until one is found
        // inside an embedding.
        int lastNonFormatting = 0;

        while (textDirectionalityEstimator.index > 0) {
            byte dirType = textDirectionalityEstimator.dirTypeBackward();
            if (dirType != 0) {
                if (dirType != 1 && dirType != 2) {
                    if (dirType == 9) {
                        continue;
                    }
                    switch (dirType) {
                        case 14:
                        case 15:
                            // An opener at the recorded depth gives the exit direction; for "abc"
                            // followed by an unclosed LRE, both values are 0, so the LRE alone
                            // returns -1.
                            if (lastNonFormatting == unmatchedCloseMarkers) {
                                return -1;
                            }
                            --unmatchedCloseMarkers;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonFormatting == unmatchedCloseMarkers) {
                                return 1;
                            }
                            --unmatchedCloseMarkers;
                            continue;
                        case 18:
                            ++unmatchedCloseMarkers;
                            continue;
                        default:
                            if (lastNonFormatting == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (unmatchedCloseMarkers == 0) {
                        return 1;
                    }
                    if (lastNonFormatting != 0) {
                        continue;
                    }
                }
            } else {
                if (unmatchedCloseMarkers == 0) {
                    return -1;
                }
                if (lastNonFormatting != 0) {
                    continue;
                }
            }
            lastNonFormatting = unmatchedCloseMarkers;
        }

        return 0;
    }

    /**
     * Null input returns null before any work. getEntryDirection and getExitDirection run only
     * when the preceding boolean test in the same condition doesn't already decide.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence input) {
        DirectionHeuristic heuristic = TextDirectionHeuristics.FIRST_STRONG_LTR;
        if (input == null) {
            return null;
        }

            boolean isRtl = heuristic.isRtl(input, input.length());
            SpannableStringBuilder result = new SpannableStringBuilder();

            // The same fixed heuristic, RTL or LTR as chosen by isRtl, is applied to the whole
            // input here and again for exitIsRtl.
            boolean entryIsRtl = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(input, input.length());

            // In a left-to-right context an LRM is prepended when entryIsRtl is set or the text
            // opens right-to-left (1). In a right-to-left context an RLM is prepended when
            // entryIsRtl is clear or the text opens left-to-right (-1).
            if (!this.isRtlContext && (entryIsRtl || getEntryDirection(input) == 1)) {
                result.append(LRM_STRING);
            } else if (this.isRtlContext && (!entryIsRtl || getEntryDirection(input) == -1)) {
                result.append(RLM_STRING);
            }

            // Text whose detected direction differs from the context is placed between RLE for
            // right-to-left text or LRE otherwise, and a closing PDF. A right-to-left text in the
            // LTR formatter therefore becomes RLE, text, PDF.
            if (isRtl != this.isRtlContext) {
                String openingBiDiCode = isRtl ? "\u202B" : "\u202A";
                result.append(openingBiDiCode);
                result.append(input);
                result.append("\u202C");
            } else {
                result.append(input);
            }

            boolean exitIsRtl = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(input, input.length());

            // The trailing mark follows the same rules as the leading one, using exitIsRtl and
            // getExitDirection.
            if (!this.isRtlContext && (exitIsRtl || getExitDirection(input) == 1)) {
                result.append(LRM_STRING);
            } else if (this.isRtlContext && (!exitIsRtl || getExitDirection(input) == -1)) {
                result.append(RLM_STRING);
            }

            return result;
    }
}
