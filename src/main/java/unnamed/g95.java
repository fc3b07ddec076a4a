/*
 * Single-method factory that produces an AdLoadTask from a request and an ad config.
 */
package unnamed;

public interface g95 {

    AdLoadTask a(ads_mobile_sdk.n13 request, ads_mobile_sdk.a2 adConfig);
}
