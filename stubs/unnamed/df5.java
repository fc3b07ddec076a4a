/*
 * Stand-in for protobuf's Utf8.UnpairedSurrogateException (R8 name df5).
 */
package unnamed;

public final class df5 extends IllegalArgumentException {
    public df5(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
