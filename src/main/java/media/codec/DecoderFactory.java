/*
 * Creates a CodecAdapter from a g_2 configuration, and may throw IOException.
 */
package media.codec;

import java.io.IOException;

import media.codec.g_2;

public interface DecoderFactory {
    CodecAdapter createDecoder(g_2 config) throws IOException;
}
