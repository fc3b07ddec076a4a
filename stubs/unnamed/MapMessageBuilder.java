/*
 * Stand-in for one of the Mobile Ads SDK's protobuf-lite message builders (R8-merged under this
 * invented name): the builder of the map message jq0. Its members are those of the base iu0.
 */
package unnamed;

public class MapMessageBuilder extends ads_mobile_sdk.iu0 {
}
