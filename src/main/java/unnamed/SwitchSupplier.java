/*
 * No-argument function whose kind picks how the wrapped function is run: kind 0 returns its List
 * result but falls back to EmptyLists.EMPTY on SSLPeerUnverifiedException, kind 1 runs it and
 * returns UnitValue.INSTANCE, and the other kinds hand it to static helpers and return their
 * result.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import yads.uw5;

public final class SwitchSupplier implements NoArgFunction {
    public final int kind;
    public final NoArgFunction function;

    public SwitchSupplier(int kind, NoArgFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NoArgFunction function = this.function;
        switch (i) {
            case 0: {
                List single;
                try {
                    // invoke() can throw this without declaring it; the dead throw lets it be caught
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    single = (List)function.invoke();
                } catch (SSLPeerUnverifiedException exception) {
                    // Only this exception is caught; any other failure from invoke still
                    // propagates to the caller.
                    single = EmptyLists.EMPTY;
                }
                return single;
            }
            case 1: {
                function.invoke();
                return UnitValue.INSTANCE;
            }
            case 2: {
                return com.inmobi.media.d.b(function);
            }
            case 3: {
                return yads.fc3.a(function);
            }
            default: {
                // Any kind other than 0 to 3 lands here.
                return uw5.a(function);
            }
        }
    }
}
