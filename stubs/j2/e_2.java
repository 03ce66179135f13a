// Stand-in for androidx.navigation.NavAction (obfuscated name): an action and the destination id it leads to.
package j2;

public class e_2 {
    /** The destination id, or null for none. */
    public final Integer a;

    public e_2(Integer destinationId) {
        this.a = destinationId;
    }
}
