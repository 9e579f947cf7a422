// Stand-in for datatransport's Transformer (com.google.android.datatransport.Transformer): event to payload.
package transform;

public interface PayloadTransformer {
    Object apply(Object event);
}
