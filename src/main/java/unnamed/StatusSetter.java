/*
 * Maps status codes 1 to 5 onto 0 to 4 and passes the result to cc2.g, then ORs 4 into the value
 * read by cc2.c and writes it back with cc2.d, all on the object cast from this.b after b$1() has
 * run.
 */
package unnamed;

public final class StatusSetter extends ads_mobile_sdk.iu0 {

    public final void setStatusCode(int statusCode) {
        b$1();
        ads_mobile_sdk.cc2 uiHints = (ads_mobile_sdk.cc2) this.b;
        int dlus;
        // Each code from 1 to 5 becomes one less than itself, so 3 becomes 2, while any code
        // outside 1 to 6, such as 0 or 7, throws a NullPointerException via throw null.
        switch (statusCode) {
            case 1:
                dlus = 0;
                break;
            case 2:
                dlus = 1;
                break;
            case 3:
                dlus = 2;
                break;
            case 4:
                dlus = 3;
                break;
            case 5:
                dlus = 4;
                break;
            case 6: {
                // an unknown value is reported and left at 0
                byte[] emptyBytes = ads_mobile_sdk.yb1.a;
                ArgumentChecks.reportInvalid("Can't get the number of an unknown enum value.");
                dlus = 0;
                break;
            }
            default:
                throw null;
        }
        ads_mobile_sdk.cc2.g(uiHints, dlus);
        ads_mobile_sdk.cc2.d(uiHints, ads_mobile_sdk.cc2.c(uiHints) | 4);
    }

    public StatusSetter(ads_mobile_sdk.ku0 kur) {
        super(kur);
    }

}
