// Stand-in for emoji2's EmojiCompat.Config: only the members this app's merged code calls.
package emojiconfig;

import emojimetadata.FontMetadataLoader;

public class EmojiConfig {
    public final FontMetadataLoader metadataLoader;

    public EmojiConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
