/*
 * Stand-in for protobuf's MessageInfo (what a MessageInfoFactory, here ServiceRegistry, gives for a
 * message class). Nothing of it is called.
 */
package unnamed;

public interface ServiceProvider {
}
