/*
 * Stand-in for Media3's SniffFailure (R8 name l34): why a container was not recognised.
 */
package unnamed;

public interface l34 {
}
