/*
 * Holds a mutable list of route points with start and elapsed milliseconds.
 */
package unnamed;

import java.util.ArrayList;

public final class RouteAccumulator {
  public final ArrayList points = new ArrayList();
  public long startMillis = 0;
  public long elapsedMillis = 0;
}
