/*
 * Holds a process's name, pid, importance and default flag as final fields, and builds equality,
 * hashing and text form from all four.
 */
package unnamed;

public final class ProcessDetails extends fg0 {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof fg0) {
            ProcessDetails other = (ProcessDetails) ((fg0) obj);
            // processName must be non-null here, because equals is called on it directly.
            return this.processName.equals(other.processName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, so instances equal under equals
        // get equal hashes; a null processName throws here.
        int hash = (((this.processName.hashCode() ^ 1000003) * 1000003 ^ this.pid) * 1000003 ^ this.importance) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.defaultProcess ? 1231 : 1237) ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProcessDetails{processName=");
        builder.append(this.processName).append(", pid=").append(this.pid)
                .append(", importance=").append(this.importance).append(", defaultProcess=");
        // The builder, flag and closing brace are handed to PreferenceStore.appendAndToString to
        // finish the text.
        return PreferenceStore.appendAndToString(builder, this.defaultProcess, "}");
    }
}
