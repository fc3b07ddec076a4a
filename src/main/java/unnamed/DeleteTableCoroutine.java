package unnamed;

import com.ralvedor.database.TempLocationDatabase;

/**
 * Coroutine body that deletes the temporary location table. Both index values run the same body.
 */
public final class DeleteTableCoroutine extends a94 implements yl1 {
    public final int index;
    public final RecordRouteFragment this$0;

    public DeleteTableCoroutine(RecordRouteFragment recordRouteFragment, pd0 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.this$0 = recordRouteFragment;
    }

    @Override
    public final pd0 create(Object value, pd0 continuation) {
        // Only index 0 is kept as it is. Any other index becomes 1.
        switch (this.index) {
            case 0:
                return new DeleteTableCoroutine(this.this$0, continuation, 0);
            default:
                return new DeleteTableCoroutine(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteTableCoroutine) create((pe0) p1, (pd0) p2)).invokeSuspend(ak4.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        DatabaseHolder Companion = TempLocationDatabase.lock;
        RecordRouteFragment recordRouteFragment = this.this$0;
        // A failed incoming result is rethrown before the database is touched.
        AppUtils2.throwOnFailure($result);
        Companion.getInstance(recordRouteFragment.getActivity2()).locationRecordDao().deleteTable();
        return ak4.a;
    }
}
