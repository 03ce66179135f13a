// Stand-in for emoji2's flatbuffer metadata list (renamed library internals): the raw "Emji" metadata bytes of the font.
package emojidata;

import java.nio.ByteBuffer;

public final class EmojiMetadataList {
    public final ByteBuffer data;

    public EmojiMetadataList(ByteBuffer data) {
        this.data = data;
    }
}
