// Stand-in for the assertion helpers of renamed library internals: a false condition throws with the formatted message.
package checks;

public final class Assertions {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }
}
