/*
 * The exception for a failed decoder initialization. It carries the MIME type, whether a secure
 * decoder was required, optional codec info and a diagnostic name.
 */
package unnamed;

public final class DecoderInitException extends Exception {
    public final String mimeType;
    public final boolean secureDecoderRequired;

    public final CodecInfo codecInfo;

    public final String diagnosticInfo;

    public DecoderInitException(
            androidx.media3.common.b format,
            CodecQueryException cause,
            boolean secureDecoderRequired,
            int errorCode) {
        // format.m is stored as mimeType and codecInfo is left null. Math.abs drops the sign, so
        // negative codes get a neg_ marker: -2 gives MediaCodecRenderer_neg_2 and 3 gives
        // MediaCodecRenderer_3.
        this(
                "Decoder init failed: [" + errorCode + "], " + format,
                cause,
                format.m,
                secureDecoderRequired,
                /* codecInfo= */ null,
                "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_"
                        + (errorCode < 0 ? "neg_" : "")
                        + Math.abs(errorCode));
    }

    public DecoderInitException(
            String message,
            Throwable cause,
            String mimeType,
            boolean secureDecoderRequired,
            CodecInfo codecInfo,
            String diagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.secureDecoderRequired = secureDecoderRequired;
        this.codecInfo = codecInfo;
        this.diagnosticInfo = diagnosticInfo;
    }
}
