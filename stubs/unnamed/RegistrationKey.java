/*
 * Stand-in for the ad SDK's registry key (invented name; no registry serves the SDK), under which the
 * merged BackupTaskContinuation removes an entry from the sc2 registry. It holds nothing.
 */
package unnamed;

public class RegistrationKey {
}
