// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback: only the members this app's merged
// code calls.
package emojisupport;

/**
 * Lacks the library's onLoaded, so only failure can be reported.
 */
public abstract class EmojiLoaderCallback {
    public abstract void onFailed(Throwable throwable);
}
