/*
 * An asynchronous network contract in which each call takes a continuation object and returns an
 * Object. Two static helpers fill in default arguments from a bit mask. They only choose which
 * arguments become null, true or false, and then delegate to open or execute on the given client.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface NetworkClient {

    /**
     * Bit 4 of mask replaces the map with null, and bit 16 sets the boolean passed to open. Mask
     * 20 therefore calls open(url, null, true, continuation).
     */
    static Object openWithDefaults(NetworkClient networkClient, URL url, Map map, ResponseContinuation continuation, int mask) throws MalformedURLException {
        if ((mask & 4) != 0) {
            map = null;
        }
        return networkClient.open(url, map, (mask & 16) != 0, continuation);
    }

    /**
     * Bit 2 nulls options, bit 8 clears the first flag (which otherwise defaults to true) and bit
     * 16 sets the second flag. The map argument is always null, so mask 0 calls execute(request,
     * options, null, true, false, continuation).
     */
    static Object executeWithDefaults(NetworkClient networkClient, ads_mobile_sdk.h21 request, RequestOptions options, ResponseContinuation continuation, int mask) {
        RequestOptions options2;
        if ((mask & 2) != 0) {
            options2 = null;
        } else {
            options2 = options;
        }
        boolean z = (mask & 8) == 0;
        boolean z2 = (mask & 16) != 0;
        return networkClient.execute(request, options2, null, z, z2, continuation);
    }

    Object submit(int code, long value, ads_mobile_sdk.m5 continuation);

    Object fetch(ads_mobile_sdk.h21 request, RequestOptions options, ads_mobile_sdk.w22 continuation);

    Object execute(ads_mobile_sdk.h21 request, RequestOptions options, Map map, boolean z, boolean z2, ResponseContinuation continuation);

    Object load(ads_mobile_sdk.hf1 continuation);

    Object request(String str, Map map, RequestContinuation continuation);

    Object send(URL url, ads_mobile_sdk.in0 body, RequestContinuation continuation) throws MalformedURLException;

    Object get(URL url, RequestContinuation continuation);

    Object open(URL url, Map map, boolean z, ResponseContinuation continuation) throws MalformedURLException;

    void register(ads_mobile_sdk.d91 listener);

    void update(ads_mobile_sdk.ws value);
}
