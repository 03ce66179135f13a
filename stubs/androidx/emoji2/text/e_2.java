// Stand-in for emoji2's EmojiCompat (renamed library internals): holds the metadata-loader callback type.
package androidx.emoji2.text;

public final class e_2 {
    /** Told once whether the emoji metadata loaded. */
    public abstract static class h_2 {
        public abstract void b(n_2 metadataRepo);

        public abstract void a(Throwable error);
    }
}
