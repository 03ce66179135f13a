// Stand-in for the typeface compat file helpers (renamed library internals): maps a fetched font file (a file URI here) into memory.
package typeface;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFiles {
    /** Null when the file cannot be opened. */
    public static ByteBuffer mapToBuffer(Context context, Uri uri) {
        // This reads the path directly and ignores context, while the library opens the URI
        // through the ContentResolver.
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
