/*
 * Stand-in for a library's scheduled task (R8 name l94) whose ScheduledFuture the merged
 * ServiceCallbackHandler (kind 10) holds: c marks it cancelled, so a run already under way can stop.
 */
package unnamed;

public class l94 {
    public volatile boolean c;
}
