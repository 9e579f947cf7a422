// Stand-in for gRPC-OkHttp's OkHttpClientStream: its method (u), useGet flag (B) and transport state (y).
package e3;

public class j {
    public final Method u;
    public boolean B;
    public final i_2 y;

    public j(String fullMethodName, i_2 state) {
        this.u = new Method(fullMethodName);
        this.y = state;
    }

    /** gRPC's MethodDescriptor: the full method name (b). */
    public static final class Method {
        public final String b;

        public Method(String fullMethodName) {
            this.b = fullMethodName;
        }
    }
}
