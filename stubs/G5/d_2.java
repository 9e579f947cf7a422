// Stand-in for OkHttp's internal TaskRunner (shrunk name G5.d_2): only its shared instance.
package G5;

public final class d_2 {
    // TaskRunner.INSTANCE
    public static final d_2 i = new d_2();
}
