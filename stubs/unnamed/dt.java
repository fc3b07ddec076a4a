/*
 * Stand-in for the Play Billing client's reconnect state (R8 name dt, BillingClientImpl): B is the
 * state listener the app gave (null when none), e the main-thread handler the listener is told on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;

public final class dt {
    public BillingClientStateListener B;
    public final Handler e = new Handler(Looper.getMainLooper());
}
