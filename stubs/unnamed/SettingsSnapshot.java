/*
 * Stand-in for Crashlytics' Settings (the app settings a crash-time report waits for).
 */
package unnamed;

public final class SettingsSnapshot {
}
