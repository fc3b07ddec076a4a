/*
 * Stand-in for Media3's AudioAttributes (Media3 is not on the build's class path), whose platform form
 * TypedHolder(AudioSettings) builds; nothing of it is called.
 */
package unnamed;

public final class AudioSettings {
}
