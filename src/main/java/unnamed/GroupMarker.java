/*
 * Marker interface adding no members, usable wherever a TimeRange is expected.
 */
package unnamed;

public interface GroupMarker extends TimeRange {}
