// Stand-in for gRPC's Metadata (io.grpc.Metadata): a type only.
package c3;

public final class b0_2 {
}
