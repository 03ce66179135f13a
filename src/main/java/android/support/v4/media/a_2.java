package android.support.v4.media;

/**
 * Null check helper.
 */
public final class a_2 {
    private a_2() {
    }

    /** Throws NullPointerException when value is null. */
    public static void j(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
