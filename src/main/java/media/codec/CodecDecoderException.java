/*
 * An exception for a failed decoder that keeps the IllegalStateException as its cause and, when
 * available, the codec's diagnostic string.
 */
package media.codec;

import O3.D_2;

import media.codec.k_2;

public class CodecDecoderException extends R2.f_2 {
    public final String diagnosticInfo;
    
    public CodecDecoderException(java.lang.IllegalStateException ex, k_2 decoderInfo) {
        // A null decoderInfo gives the message "Decoder failed: null" instead of throwing.
        super(new StringBuilder("Decoder failed: ")
            .append(decoderInfo == null ? null : decoderInfo.a)
            .toString(),
            ex);
        String diag = null;
        // Diagnostics are stored only when D_2.a is at least 21 and the cause is a
        // MediaCodec.CodecException. Otherwise diagnosticInfo stays null.
        if (D_2.a >= 21 && ex instanceof android.media.MediaCodec.CodecException) {
            diag = ((android.media.MediaCodec.CodecException) ex).getDiagnosticInfo();
        }
        this.diagnosticInfo = diag;
    }
    
    
}
