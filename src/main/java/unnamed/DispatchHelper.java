/*
 * Collects throw helpers and one adapter that implements many interfaces, with some behavior
 * chosen by an integer kind. Every public static method builds a message and throws. Checked
 * exceptions go through sneakyThrow so no throws clause is needed, except in
 * throwIoExceptionWithCause, which declares IOException. The instance methods forward each
 * interface call to a static helper elsewhere; only the boolean a overloads taking Object and List
 * consult kind.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.view.View;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Qn;
import io.appmetrica.analytics.impl.Zl;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;

import javax.net.ssl.SSLPeerUnverifiedException;

import yads.l66;

public final class DispatchHelper implements FunctionWithThrowable, com.mbridge.msdk.tracker.f, yads.jv, l66, yads.t70, Qn,
        yads.st3, InsetsListener {

    /**
     * Set once at construction; a value no switch lists falls to that switch's default branch.
     */
    public final int kind;

    public DispatchHelper(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupported(){
        throw new UnsupportedOperationException();
    }

    public static void throwUnknownFieldIndex(int index){
        throw new FieldIndexException(StringsKt.appendNumber(index, "An unknown field for index "));
    }

    public static void throwPeerUnverified(Object o, String s){
        // The message is s followed by o, so "host " and "x" give "host x".
        throw sneakyThrow(new SSLPeerUnverifiedException(new StringBuilder(s).append(o).toString()));
    }

    public static void throwNoSuchElement(String s){
        throw new NoSuchElementException(s);
    }

    public static void throwWithPackageId(String prefix, Object name, long packageId, Object cause, Throwable throwable){
        // With prefix "load ", name "a", id 7 and cause "b", the message is "load a, pkg id:7,
        // caused by:b", and throwable becomes the exception's cause.
        String res = new StringBuilder(prefix).append(name).append(", pkg id:").append(packageId).append(", caused by:").append(cause).toString();
        throw new com.bykv.vk.openvk.preload.geckox.b.b(res, throwable);
    }

    public static void throwIoException(String s, Object first, Object second, Object third) {
        // The parts are joined with no separators, so "n=", 1, 2, 3 gives "n=123".
        StringBuilder builder = new StringBuilder(s);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String msg = builder.toString();
        throw sneakyThrow(new IOException(msg));
    }

    public static void throwIoExceptionWithCause(String s, Object first, Object second, Object third, Throwable cause)
            throws IOException{
        StringBuilder builder = new StringBuilder(s);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String msg = builder.toString();
        throw new IOException(msg, cause);
    }

    public static void throwIllegalState(String s, Throwable o) {
        throw new IllegalStateException(s,o);
    }

    public static void throwRuntime(Object o,String s){
        // The message puts s before o, even though o is the first parameter.
        String msg = new StringBuilder(s).append(o).toString();
        throw new RuntimeException(msg);
    }

    public static void throwError(String s) {
        throw sneakyThrow(new yads.rg4(s));
    }

    public static void throwIoMessage(String s) {
        throw sneakyThrow(new IOException(s));
    }

    public static void throwMessage(String s){
        throw new yads.vo2(s);
    }

    @Override
    public boolean a(Object value) {
        // Kinds 21 and 25 expect a Double, and every other kind, including unlisted ones, expects
        // a Long. A value of the other box type throws ClassCastException.
        switch (this.kind) {
            case 8:
                // Passes the boxed Long without unboxing, unlike the other Long cases.
                return yads.a71.a((Long) value);
            case 9:
                return yads.a92.a(((Long) value).longValue());
            case 15:
                return yads.az1.b(((Long) value).longValue());
            case 16:
                return yads.az1.c(((Long) value).longValue());
            case 17:
                return yads.az1.d(((Long) value).longValue());
            case 19:
                return yads.az1.e(((Long) value).longValue());
            case 21:
                return yads.az1.a(((Double) value).doubleValue());
            case 22:
                return yads.az1.a(((Long) value).longValue());
            case 25:
                return yads.b02.a(((Double) value).doubleValue());
            default:
                return yads.b02.a(((Long) value).longValue());
        }
    }

   @Override
    public Object apply(Object o) {
        return Zl.b((SubscriptionManager) o);
    }

    @Override
    public boolean a(SQLiteDatabase db) {
        return io.appmetrica.analytics.impl.al.a(db);
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e e) {
        return com.mbridge.msdk.config.component.common.metrics.a.b(e);
    }

    @Override
    public yads.kv a(Bundle bundle) {
        return yads.a6.a(bundle);
    }

    @Override
    public boolean a(List values) {
        // Kind 18 selects az1.a; any other kind uses az1.b.
        switch (this.kind) {
            case 18:
                return yads.az1.a(values);
            default:
                return yads.az1.b(values);
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return yads.bc.a(view, insets);
    }

    @Override
    public void onInitializationCompleted() {
        yads.ah5.a();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
