/*
 * Stand-in for a library type (a message-channel SDK merged into the app; the first commit lacks it)
 * that only names a parameter of one of RouteUtils's abstract methods; no code calls a member.
 */
package unnamed;

public interface ChannelReply {
}
