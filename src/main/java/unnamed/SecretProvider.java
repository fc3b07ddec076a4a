/*
 * Declares one method that turns a string into an object and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SecretProvider {
    Object decrypt(String str) throws GeneralSecurityException;
}
