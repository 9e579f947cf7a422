/*
 * Runs MultiHandler.balance on trees of z_2 nodes over Leaf pieces and reads the resulting pieces
 * from the Stack held in handler.target. The first test builds a left-leaning tree of six one-byte
 * leaves and checks which subtrees are kept, joined or left apart. The second checks that a piece
 * that is not a z_2 and answers false to l() makes balance throw IllegalArgumentException.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import J4.e_2;
import J4.z_2;

import java.util.Stack;

import org.junit.Test;

public class MultiHandlerBalanceTest {

    // A flat byte string of the given length; flat strings are always balanced.
    private static class Leaf extends e_2 {
        /**
         * Returned as given; every leaf here has size 1, so the six leaves make up the 6 bytes the
         * tree is measured by.
         */
        private final int size;

        Leaf(int size) {
            this.size = size;
        }

        @Override
        public int size() {
            return size;
        }

        @Override
        public boolean l() {
            return true;
        }
    }

    @Test
    public void balanceLeavesBalancedPiecesInOrderOnTheStack() {
        Leaf a = new Leaf(1), b = new Leaf(1), c = new Leaf(1), d = new Leaf(1), e = new Leaf(1), f = new Leaf(1);
        z_2 abc = new z_2(new z_2(a, b), c);
        // Depth 5 for 6 bytes: too deep for its length.
        z_2 root = new z_2(new z_2(new z_2(abc, d), e), f);
        MultiHandler handler = new MultiHandler(12);

        handler.balance(root);

        // abc is balanced and kept whole; d and e are joined; f stays apart.
        @SuppressWarnings("unchecked")
        Stack<e_2> stack = (Stack<e_2>) handler.target;
        assertEquals(3, stack.size());
        assertSame(abc, stack.get(0));
        z_2 de = (z_2) stack.get(1);
        assertSame(d, de.n);
        assertSame(e, de.o);
        assertSame(f, stack.get(2));
    }

    @Test
    public void balanceRejectsAnUnbalancedStringThatIsNoRope() {
        // An anonymous Leaf answering false to l(); it is no z_2, so balance cannot descend into
        // it.
        e_2 unknown = new Leaf(3) {
            @Override
            public boolean l() {
                return false;
            }
        };
        assertThrows(IllegalArgumentException.class, () -> new MultiHandler(12).balance(unknown));
    }
}
