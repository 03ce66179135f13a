// Stand-in for emoji2's metadata reader (renamed library internals): finds the "Emji" entry of an OpenType font's meta table.
package androidx.emoji2.text;

import emojidata.EmojiMetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Finds the "Emji" data map in an OpenType font's meta table and wraps those bytes as the metadata
 * list; a malformed or metadata-free font gives an IOException.
 */
public final class m_2 {
    private static final int META = 0x6D657461; // "meta"
    private static final int EMJI = 0x456D6A69; // "Emji"

    public static EmojiMetadataList a(ByteBuffer font) throws IOException {
        try {
            ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
            int tables = buffer.getShort(4) & 0xFFFF;
            for (int i = 0; i < tables; i++) {
                int record = 12 + 16 * i;
                if (buffer.getInt(record) != META) {
                    continue;
                }
                int meta = buffer.getInt(record + 8);
                int maps = buffer.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (buffer.getInt(map) == EMJI) {
                        buffer.position(meta + buffer.getInt(map + 4));
                        buffer.limit(buffer.position() + buffer.getInt(map + 8));
                        return new EmojiMetadataList(buffer.slice());
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Malformed font.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
