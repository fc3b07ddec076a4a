/*
 * Stand-in for a media library's source type that R8 merged into the app under this invented name
 * (the first commit lacks it): SuspendTaskLambda case 0 compares two sources by their place in the
 * list. It holds that place only.
 */
package unnamed;

public abstract class MediaSource {
    public int index;
}
