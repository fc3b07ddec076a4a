/*
 * Stand-in for a value of Cronet's ResolvedFlags (R8 name `el3`): a holds the value, and a(type)
 * checks that the value is of that type (4 = string) before it is read.
 */
package unnamed;

public final class el3 {
    public final Object a;
    private final int type;

    public el3(int type, Object value) {
        this.type = type;
        this.a = value;
    }

    public void a(int expectedType) {
        if (type != expectedType) {
            throw new IllegalStateException("Flag value has type " + type + ", not " + expectedType);
        }
    }
}
