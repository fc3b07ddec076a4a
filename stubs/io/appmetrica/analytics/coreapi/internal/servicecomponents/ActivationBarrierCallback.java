/*
 * Stand-in for
 * io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback of the
 * AppMetrica SDK: the callback run when the SDK's activation barrier is passed; the app's merged
 * classes implement it.
 */
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
