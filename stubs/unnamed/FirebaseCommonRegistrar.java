/*
 * Stand-in for the private safeValue of Firebase's com.google.firebase.FirebaseCommonRegistrar, which
 * R8 made reachable as FirebaseCommonRegistrar.a and the merged MultiTaskWrapper calls for the
 * installer's package name (the real method is private): spaces and slashes become underscores, so
 * the name can stand in a user-agent value.
 */
package unnamed;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
