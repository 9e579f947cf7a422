// Stand-in for kotlin-reflect's DFS.Neighbors: the method this app's merged code overrides.
package functions;

public interface IterableFunction {
    // getNeighbors(node)
    Iterable apply(Object node);
}
