/*
 * Stand-in for media3's ExtractorOutput (R8 name l81), which the TS section readers are initialised
 * with; no member of it is called here.
 */
package unnamed;

public interface l81 {
}
