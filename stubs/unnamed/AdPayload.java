/*
 * Stand-in for an InMobi payload model (merged into RouteQueryMapper case 22, which hands it to
 * com.inmobi.media.Ml).
 */
package unnamed;

public final class AdPayload {
}
