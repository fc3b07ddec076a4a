/*
 * Stand-in for one of the Mobile Ads SDK's protobuf-lite message builders (R8-merged under this
 * invented name; no registry serves the SDK): the builder of the config message af. Its members are
 * those of the builder base iu0.
 */
package unnamed;

public class Builder extends ads_mobile_sdk.iu0 {
}
