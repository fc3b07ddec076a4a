/*
 * Stand-in for a library object (R8-merged, invented name; the first commit lacks it) that
 * SuspendTaskLambda case 6 captures and never uses.
 */
package unnamed;

public class ViewHolderRef {
}
