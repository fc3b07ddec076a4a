/*
 * Fills the builder's message with placeholder values ("E", timestamp 0, "D") and then calls the
 * given method reflectively with receiver "" and no arguments. Afterwards the same three fields
 * are overwritten with the first three elements of the returned array.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProtoRecordingInvoker extends ads_mobile_sdk.h83 {
    @Override
    public final void a(Method method, EventRecordBuilder builder) throws IllegalAccessException, InvocationTargetException {
        // The builder is locked only for the two write blocks and not during the reflective call.
        // ensureMutable precedes every write.
        synchronized (builder) {
            builder.ensureMutable();
            ((ads_mobile_sdk.pd) builder.instance).j("E");
            builder.ensureMutable();
            ads_mobile_sdk.pd protob = (ads_mobile_sdk.pd) builder.instance;
            ads_mobile_sdk.pd.s(protob, ads_mobile_sdk.pd.d(protob) | 0x20);
            ads_mobile_sdk.pd.y(protob, 0L);
            builder.ensureMutable();
            ((ads_mobile_sdk.pd) builder.instance).g("D");
        }

        // If invoke throws, the exception propagates and the placeholder values remain in the
        // message.
        Object[] result = (Object[]) method.invoke("", null);
        result.getClass();

        synchronized (builder) {
            // The result must hold at least three elements: [0] a String, [1] a Long and [2] a
            // String. Otherwise a cast or index exception is thrown partway through the writes.
            String eventType = (String) result[0];
            builder.ensureMutable();
            ((ads_mobile_sdk.pd) builder.instance).j(eventType);
            long timestamp = (Long) result[1];
            builder.ensureMutable();
            ads_mobile_sdk.pd protob = (ads_mobile_sdk.pd) builder.instance;
            ads_mobile_sdk.pd.s(protob, ads_mobile_sdk.pd.d(protob) | 0x20);
            ads_mobile_sdk.pd.y(protob, timestamp);
            String uuid = (String) result[2];
            builder.ensureMutable();
            ((ads_mobile_sdk.pd) builder.instance).g(uuid);
        }
    }

    public ProtoRecordingInvoker(String str, String str2, EventRecordBuilder recordBuilder, ads_mobile_sdk.rp1 rp1, ads_mobile_sdk.qg3 qg3) {
        super(str, str2, recordBuilder, rp1, qg3);
    }
}
