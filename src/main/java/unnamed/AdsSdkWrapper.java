/*
 * Subclasses iu0 without adding behaviour, handing the ku0 config straight to its constructor.
 */
package unnamed;

public final class AdsSdkWrapper extends ads_mobile_sdk.iu0 {

  public AdsSdkWrapper(ads_mobile_sdk.ku0 config) {
    super(config);
  }
}
