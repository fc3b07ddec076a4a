/*
 * Builds one shared dn1 when the class loads, from the STRING and MESSAGE kinds of cs3 and the
 * result of oa.o().
 */
package unnamed;

public abstract class StringMessageSchema {
    public static final ads_mobile_sdk.dn1 STRING_MESSAGE_SCHEMA;

    static {
        StringFieldKind stringType = ads_mobile_sdk.cs3.STRING;
        MessageFieldKind messageType = ads_mobile_sdk.cs3.MESSAGE;
        ads_mobile_sdk.oa options = ads_mobile_sdk.oa.o();
        STRING_MESSAGE_SCHEMA = new ads_mobile_sdk.dn1(stringType, messageType, options);
    }
}
