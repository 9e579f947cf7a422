/*
 * Robolectric tests of core.text's BidiFormatter and TextDirectionHeuristics: how unicodeWrap
 * marks text of the other direction, how entry and exit directions are found, and how first-strong
 * heuristics fall back when no strong character is read.
 */
package core.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {
    /**
     * Strongly right-to-left letters, per every check below.
     */
    private static final String HEBREW = "\u05e9\u05dc\u05d5\u05dd";

    @Test
    public void unicodeWrapMarksAndEmbedsTextOfTheOtherDirection() {
        BidiFormatter ltr = BidiFormatter.LTR_INSTANCE;
        BidiFormatter rtl = BidiFormatter.RTL_INSTANCE;
        assertEquals("abc", ltr.unicodeWrap("abc").toString());
        // An LTR formatter wraps RTL text in an RLE (U+202B) to PDF (U+202C) embedding with an LRM
        // (U+200E) on each side; the RTL formatter mirrors this with LRE (U+202A) and RLM
        // (U+200F).
        assertEquals("\u200e\u202b" + HEBREW + "\u202c\u200e", ltr.unicodeWrap(HEBREW).toString());
        assertEquals("\u200f\u202aabc\u202c\u200f", rtl.unicodeWrap("abc").toString());
        assertEquals(HEBREW, rtl.unicodeWrap(HEBREW).toString());
        // Starts left-to-right but ends right-to-left: only the exit mark is added.
        assertEquals("abc " + HEBREW + "\u200e", ltr.unicodeWrap("abc " + HEBREW).toString());
    }

    @Test
    public void entryAndExitDirectionsFollowEmbeddings() {
        // 1 means right-to-left, -1 left-to-right and 0 unknown. The RLE embedding makes the entry
        // RTL even though a is LTR, digits and spaces are skipped to reach a, and 12 has no strong
        // character.
        assertEquals(1, BidiFormatter.getEntryDirection("\u202ba\u202c"));
        assertEquals(-1, BidiFormatter.getEntryDirection("1 a " + HEBREW));
        assertEquals(0, BidiFormatter.getEntryDirection("12"));
        assertEquals(1, BidiFormatter.getExitDirection("\u202bb\u202c"));
        assertEquals(-1, BidiFormatter.getExitDirection(HEBREW + " a 1"));
        assertEquals(0, BidiFormatter.getExitDirection(""));
    }

    @Test
    public void firstStrongHeuristicsFallBackToTheirDefault() {
        // A count of 7 covers 12, the space and the four RTL letters, so the first strong
        // character read is RTL.
        assertTrue(TextDirectionHeuristics.FIRST_STRONG_LTR.isRtl("12 " + HEBREW + " a", 7));
        assertFalse(TextDirectionHeuristics.FIRST_STRONG_LTR.isRtl("12", 2));
        assertTrue(TextDirectionHeuristics.FIRST_STRONG_RTL.isRtl("12", 2));
        // Only the first count chars are read.
        assertFalse(TextDirectionHeuristics.FIRST_STRONG_RTL.isRtl("a" + HEBREW, 1));
        assertTrue(TextDirectionHeuristics.RTL.isRtl("abc", 3));
    }
}
