/*
 * Stand-in for kotlinx.serialization's SerialKind (R8 name q65): a kind known by its name.
 */
package unnamed;

public class q65 {
    public final String name;

    public q65(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
