/*
 * Stand-in for an R8-merged holder (name ku) with two uses here. As the Play Billing logger: c is
 * its datatransport Transport, b set when the transport could not be made; s sends one log entry.
 * As the capture of material BottomSheetBehavior's insets listener: c is the sheet's inset state
 * (BottomSheetInsets) and b whether it handles gesture insets.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzkw;

public final class ku {
    public Object c;
    public boolean b;

    public void s(zzkw entry) {
        if (b) return;
        ((Transport) c).send(Event.ofData(entry));
    }
}
