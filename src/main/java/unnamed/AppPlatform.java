/*
 * Defines two platform constants; UNKNOWN is declared first, so its ordinal is zero.
 */
package unnamed;

public enum AppPlatform {
    UNKNOWN,
    ANDROID_FIREBASE
}
