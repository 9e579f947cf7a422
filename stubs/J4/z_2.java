// Stand-in for kotlin-reflect's protobuf RopeByteString (shrunk name J4.z_2): a byte string made of a
// left and a right part, and the table of minimum lengths by tree depth that its balancing uses.
package J4;

import java.util.ArrayList;
import java.util.List;

public class z_2 extends e_2 {
    // minLengthByDepth: the Fibonacci numbers 1, 2, 3, 5, ... up to the int range, then Integer.MAX_VALUE,
    // so that [depth + 1] can always be read.
    public static final int[] s;

    static {
        List<Integer> numbers = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            numbers.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        numbers.add(Integer.MAX_VALUE);
        s = new int[numbers.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = numbers.get(i);
        }
    }

    // totalLength
    public final int m;
    // left
    public final e_2 n;
    // right
    public final e_2 o;
    private final int treeDepth;

    public z_2(e_2 left, e_2 right) {
        this.n = left;
        this.o = right;
        this.m = left.size() + right.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(e_2 string) {
        return string instanceof z_2 ? ((z_2) string).treeDepth : 0;
    }

    @Override
    public int size() {
        return m;
    }

    @Override
    public boolean l() {
        return m >= s[treeDepth];
    }
}
