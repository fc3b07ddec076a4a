/*
 * Stand-in for Firebase Sessions' SessionConfigs (the settings cache's stored value; firebase-sessions
 * is not on the class path): CaseSuspendLambda case 4 hands it back as it is, and the merged
 * CryptoAndStorageHelper reads and writes it as JSON through serializer(). Its five settings may each
 * be null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SessionConfig {
    public final Boolean sessionsEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionTimeoutSeconds;
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedTimeSeconds;

    public SessionConfig(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds,
            Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    public static KSerializer<SessionConfig> serializer() {
        return SessionConfigSerializer.INSTANCE;
    }
}
