/*
 * Stand-in for the state of media3's TsExtractor (R8 name jg4) that its PAT reader (the merged
 * ServiceCallbackHandler, kind 13) fills: g maps each PID to its payload reader, m counts the PMTs
 * still to come.
 */
package unnamed;

import android.util.SparseArray;

public final class jg4 {
    public final SparseArray g = new SparseArray();
    public int m;
}
