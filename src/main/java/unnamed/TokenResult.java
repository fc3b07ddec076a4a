/*
 * Immutable value holding a token, its expiration timestamp and a response code, with equality
 * based on all three. Codes 1, 2 and 3 print as OK, BAD_CONFIG and AUTH_ERROR, and any other code
 * prints as null.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Tokens must match, with two nulls counting as equal, and timestamps must be identical. A
     * zero code equals only another zero, while nonzero codes are compared through
     * EnumOrdinals.isSame.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TokenResult)) {
            return false;
        }
        TokenResult tokenResult = (TokenResult) o;
        String token = this.token;
        if ((token == null ? tokenResult.token == null : token.equals(tokenResult.token)) && this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) {
            int code = this.responseCode;
            int otherCode = tokenResult.responseCode;
            if (code == 0 ? otherCode == 0 : EnumOrdinals.isSame(code, otherCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mixes the fields with the multiplier 1000003 and folds the long timestamp into an int by
     * XORing its two halves. A zero code contributes zero, which keeps the hash consistent with
     * equals.
     */
    public final int hashCode() {
        int codeHash;
        String token = this.token;
        int tokenHash = token == null ? 0 : token.hashCode();
        long expiration = this.tokenExpirationTimestamp;
        int mixedToken = (tokenHash ^ 1000003) * 1000003;
        int expirationHash = (int) (expiration ^ (expiration >>> 32));
        int code = this.responseCode;
        if (code != 0) {
            codeHash = EnumOrdinals.hashOf(code);
        } else {
            codeHash = 0;
        }
        return (mixedToken ^ expirationHash) * 1000003 ^ codeHash;
    }

    public final String toString() {
        String codeName;
        String token = this.token;
        long expiration = this.tokenExpirationTimestamp;
        int code = this.responseCode;
        // Example: code 3 is neither 1 nor 2, so the nested check gives AUTH_ERROR, while code 7
        // falls through to the text null.
        if (code != 1) {
            codeName = code != 2 ? code != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG";
        } else {
            codeName = "OK";
        }
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(expiration);
        sb.append(", responseCode=");
        sb.append(codeName);
        sb.append("}");
        return sb.toString();
    }
}
