/*
 * Stand-in for the OkHttp object whose lock guards a connection's state (SwitchCallback 3 reports an
 * I/O failure under it).
 */
package unnamed;

public final class ConnectionHolder {
}
