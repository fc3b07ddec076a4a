/*
 * Immutable name and version pair with field-based equality, a mixed hash and a readable string
 * form; a null version is rejected when the object is built.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;

    public final String version;

    public LibraryVersion(final String libraryName, final String version) {
        this.libraryName = libraryName;
        if (version == null) {
            // fail reports the null version, and the following throw ensures construction never
            // completes, so version is never null afterwards.
            ArgumentChecks.fail("Null version");
            throw null;
        }
        this.version = version;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof LibraryVersion) {
                final LibraryVersion obj = (LibraryVersion) o;
                if (this.libraryName.equals(obj.libraryName) && this.version.equals(obj.version)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final int hashCode() {
        final int v0 = this.libraryName.hashCode();
        // The name hash is XORed with 1000003 and multiplied by it before the version hash is
        // XORed in. Swapping name and version therefore usually yields a different hash; overflow
        // simply wraps.
        return (v0 ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return PreferencesStore.finish(sb, this.version, "}");
    }
}
