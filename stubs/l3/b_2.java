// Stand-in for PerfMark (io.perfmark.PerfMark.startTask): does nothing, as PerfMark does when disabled.
package l3;

public final class b_2 {
    private b_2() {
    }

    public static void c() {
    }
}
