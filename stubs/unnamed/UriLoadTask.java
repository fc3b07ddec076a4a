/*
 * Stand-in for HandlePathOz's path-resolving coroutine: it resolves the picked document to a local
 * path with the app's UriPathResolver, which answers the fragment's onRequestHandlePathOz.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class UriLoadTask implements Function2 {
    public final Ref.ObjectRef result;
    public final UriLoader loader;
    public final Ref.ObjectRef pair;
    public final Uri source;

    public UriLoadTask(Ref.ObjectRef result, UriLoader loader, Ref.ObjectRef pair, Uri source, Continuation completion) {
        this.result = result;
        this.loader = loader;
        this.pair = pair;
        this.source = source;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new UriPathResolver(loader.activity, loader.listener).resolvePath(source);
        return Unit.INSTANCE;
    }
}
