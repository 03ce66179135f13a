// Stand-in for emoji2's metadata repo (renamed library internals): the emoji typeface with its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import emojidata.EmojiMetadataList;

public final class n_2 {
    public final Typeface typeface;
    public final EmojiMetadataList metadata;

    public n_2(Typeface typeface, EmojiMetadataList metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
