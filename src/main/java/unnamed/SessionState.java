/*
 * Getters that expose a session's contents, configuration and lifecycle flags on top of BaseState.
 */
package unnamed;

import java.util.List;

public interface SessionState extends BaseState {

   List getEntries();

   SessionHeader getHeader();

   List getChildren();

   Corner getPolicy();

   boolean isReady();

   boolean isEnabled();

   SessionStatus getStatus();

   boolean isClosed();
}
