/*
 * Subclass of bj1 whose only constructor always passes the fixed invalid-wire-type message up.
 */
package unnamed;

public final class cz4 extends ads_mobile_sdk.bj1 {
    public cz4() {
        super("Protocol message tag had invalid wire type.");
    }
}
