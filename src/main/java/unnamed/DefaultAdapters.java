/*
 * Holds one shared adapter instance, created once when the class loads.
 */
package unnamed;

public abstract class DefaultAdapters {

  public static final ads_mobile_sdk.dn1 adapter = new ads_mobile_sdk.dn1(
      ads_mobile_sdk.cs3.STRING,
      ads_mobile_sdk.cs3.MESSAGE,
      ads_mobile_sdk.tv0.o());
}
