/*
 * Stand-in for a Cronet upload being read: how many parts were read.
 */
package unnamed;

public final class UploadTask {
    public int parts;
}
