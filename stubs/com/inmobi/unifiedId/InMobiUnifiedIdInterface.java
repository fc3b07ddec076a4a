/*
 * Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdInterface of the InMobi SDK (only an old 7.2.7
 * is served, without these names): the listener of the unified-id fetch. The app's merged classes
 * name only the type.
 */
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
