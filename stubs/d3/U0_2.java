// Stand-in for gRPC's ManagedClientTransport.Listener: MultiPurposeHandler implements it and overrides nothing.
package d3;

public interface U0_2 {
}
