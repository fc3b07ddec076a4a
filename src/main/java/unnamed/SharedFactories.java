/*
 * Two static instances, built once at class load with arguments 18 and 19.
 */
package unnamed;

public final class SharedFactories {
    public static final pm1 primaryFactory = new pm1(18);
    public static final TimeoutHelper secondaryFactory = new TimeoutHelper(19);
}
