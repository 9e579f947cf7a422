// Stand-in for a class-init marker that the shrinker merged into the mapping code: VALUE only.
package app.mapping;

/**
 * Holds no data: NodeItemsMapper reads VALUE so that this class is initialised before a mapping
 * runs. Not final, so the read is not folded away at compile time.
 */
public final class MappingConstants {

    public static int VALUE;

    private MappingConstants() {
    }
}
