package unnamed;

/**
 * The session: the [Account] paired with its [token].
 */
public final class UserSession {
    public final Account account;

    public final String token;

    /**
     * Throws ClassCastException if a field holds another type; nulls pass through.
     */
    public UserSession(SessionResult params) {
        this.account = (Account) params.account;
        this.token = (String) params.token;
    }
}
