/*
 * Stand-in for the ad SDK's message logger (invented name; no registry serves the SDK), which the merged
 * BackupTaskContinuation calls with the parts of a message: it joins them and logs through xu0.
 */
package unnamed;

public final class MessageLog {
    private MessageLog() {
    }

    public static void logParts(String first, String second, String third, Throwable error) {
        ads_mobile_sdk.xu0.b(first + second + third, error);
    }
}
