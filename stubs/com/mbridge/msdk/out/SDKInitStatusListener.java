/*
 * Stand-in for com.mbridge.msdk.out.SDKInitStatusListener of the Mintegral SDK (no registry serves
 * it): the listener told when the SDK's initialisation ends.
 */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
