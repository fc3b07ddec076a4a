/*
 * Lists the steps an authentication flow can be in.
 */
package unnamed;

public enum AuthStep {
    SIGN_IN,
    CREATE_ACCOUNT,
    FORGOT_PASSWORD,
    OTP_VERIFICATION,
    RESET_PASSWORD
}
