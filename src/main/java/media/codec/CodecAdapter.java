/*
 * Declares the decoder operations that callers use: taking input buffers, queueing plain or secure
 * input, taking and releasing output buffers, format and surface control, parameters, flush and
 * release, plus a frame-rendered listener that runs on a given Handler.
 */
package media.codec;

import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecAdapter {
    int dequeueOutputBufferIndex(android.media.MediaCodec.BufferInfo bufferInfo);

    void release();

    void releaseOutputBuffer(int index, boolean render);

    void setVideoScalingMode(int mode);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    void flush();

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    ByteBuffer getOutputBuffer(int index);

    void setOutputTimestamp(int index, long timeUs);

    int dequeueInputBufferIndex();

    /**
     * This secure variant takes an R2.c_2 object in place of the offset and flags that
     * queueInputBuffer takes.
     */
    void queueSecureInputBuffer(int index, R2.c_2 info, long presentationTimeUs);

    void setOnFrameRenderedListener(P3.g_2 listener, Handler handler);

    void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags);
}
