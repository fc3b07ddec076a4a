package unnamed;

/** Listens to a fling action. */
public abstract class GestureListener {

  /**
   * Notifies when a fling action occurs.
   *
   * @param velocityX The velocity in x axis.
   * @param velocityY The velocity in y axis.
   */
  public abstract boolean onFling(int velocityX, int velocityY);
}
