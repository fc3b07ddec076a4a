/*
 * Shared gRPC header pairs: the https and http schemes, the POST and GET methods, the
 * application/grpc content type, and te set to trailers.
 */
package unnamed;

public abstract class yq1 {
    public static final sq1 a = new sq1(sq1.g, "https");
    public static final sq1 b = new sq1(sq1.g, "http");
    public static final sq1 c = new sq1(sq1.e, "POST");
    public static final sq1 d = new sq1(sq1.e, "GET");
    public static final sq1 e = new sq1(bp1.i.a, "application/grpc");
    public static final sq1 f = new sq1("te", "trailers");
}
