/*
 * A callback taking one boxed Boolean, so the value it receives may be null.
 */
package functions;

/**
 * A one-argument callback; c_2 case 16 calls it with TRUE.
 */
public interface Listener {
    void invoke(Boolean value);
}
