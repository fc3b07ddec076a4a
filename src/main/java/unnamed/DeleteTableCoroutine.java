/*
 * Kotlin coroutine body that deletes the routes table of the TempLocationDatabase reached through
 * a RecordRouteFragment's activity. invoke builds a fresh instance through create and runs
 * invokeSuspend once; the body has no suspension point, so it finishes in that single step and
 * returns Unit.
 */
package unnamed;

import com.ralvedor.database.TempLocationDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteTableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final RecordRouteFragment this$0;

    public DeleteTableCoroutine(RecordRouteFragment recordRouteFragment, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.this$0 = recordRouteFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value passed to create is ignored, and any index other than 0 becomes 1 in the copy.
        switch (this.index) {
            case 0:
                return new DeleteTableCoroutine(this.this$0, continuation, 0);
            default:
                return new DeleteTableCoroutine(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteTableCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TempLocationDatabase.Companion Companion = TempLocationDatabase.lock;
        RecordRouteFragment recordRouteFragment = this.this$0;
        // Rethrows the stored exception if the coroutine was resumed with a failed result, before
        // any database work.
        ResultKt.throwOnFailure($result);
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so the delete is then never reached.
        Companion.getInstance(recordRouteFragment.requireActivity()).routesDao().deleteTable();
        return Unit.INSTANCE;
    }
}
