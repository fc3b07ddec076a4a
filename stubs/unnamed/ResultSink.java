/*
 * Stand-in for a library's sink of call results.
 */
package unnamed;

public interface ResultSink {
}
