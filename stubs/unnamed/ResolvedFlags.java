/*
 * Stand-in for Cronet's ResolvedFlags (org.chromium.net.impl; no registry serves it), which the
 * merged ResultKt.kt names by the R8 name AuthListener, a name the app's own purchase listener
 * holds, so ResultKt.kt names this stand-in instead. n resolves a flags message for an app and
 * Cronet version; b maps each flag's name to its value (el3). The stand-in flags message (vd1)
 * decodes no flags, so the map stays empty.
 */
package unnamed;

import java.util.HashMap;

public final class ResolvedFlags {
    public final HashMap<String, el3> b = new HashMap<>();

    private ResolvedFlags() {
    }

    public static ResolvedFlags n(vd1 flags, String appId, String cronetVersion, boolean loadFromProvider) {
        return new ResolvedFlags();
    }
}
