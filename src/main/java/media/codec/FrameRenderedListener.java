/*
 * Forwards MediaCodec frame-rendered events to a P3.g_2 callback. Both branches share one body.
 * The mode only decides whether owner must be an A_2 or a w_2, and the wrong type throws
 * ClassCastException. When D_2.a is below 30, the event is posted to the callback's handler.
 * Otherwise the renderer is updated directly on the calling thread.
 */
package media.codec;

import O3.D_2;

import Q2.A_2;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import media.codec.w_2;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final CodecAdapter owner;
    public final P3.g_2 target;

    public FrameRenderedListener(CodecAdapter owner, P3.g_2 target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        int m = this.mode;
        switch (m) {
            case 0: {
                ((A_2) this.owner).getClass();
                P3.g_2 callback = this.target;
                // getClass throws NullPointerException here if target is null.
                callback.getClass();
                if (D_2.a < 30) {
                    Handler handler = callback.C;
                    // The 64-bit timestamp is split across the message's two int arguments. For
                    // 0x100000005, arg1 is 1 (the high 32 bits) and arg2 is 5 (the low 32 bits).
                    // The message goes to the front of the queue, ahead of pending work.
                    Message message = Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs);
                    handler.sendMessageAtFrontOfQueue(message);
                    return;
                }
                P3.h renderer = callback.D;
                // Events from a callback that is no longer the renderer's O1 are dropped.
                if (callback != renderer.O1) {
                    return;
                }
                // Long.MAX_VALUE is a special timestamp. It only sets renderer.a1 and skips the
                // per-frame calls below.
                if (presentationTimeUs == Long.MAX_VALUE) {
                    renderer.a1 = true;
                    return;
                }
                try {
                    renderer.n0(presentationTimeUs);
                    renderer.v0();
                    // The counter in c1.f goes up once per frame only if n0 and v0 both return
                    // without throwing.
                    renderer.c1.f++;
                    renderer.u0();
                    renderer.X(presentationTimeUs);
                } catch (O2.n_2 error) {
                    renderer.b1 = error;
                }
                break;
            }
            default: {
                ((w_2) this.owner).getClass();
                P3.g_2 callback = this.target;
                callback.getClass();
                if (D_2.a < 30) {
                    Handler handler = callback.C;
                    Message message = Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs);
                    handler.sendMessageAtFrontOfQueue(message);
                    return;
                }
                P3.h renderer = callback.D;
                if (callback != renderer.O1) {
                    return;
                }
                if (presentationTimeUs == Long.MAX_VALUE) {
                    renderer.a1 = true;
                    return;
                }
                try {
                    renderer.n0(presentationTimeUs);
                    renderer.v0();
                    renderer.c1.f++;
                    renderer.u0();
                    renderer.X(presentationTimeUs);
                } catch (O2.n_2 error) {
                    renderer.b1 = error;
                }
                break;
            }    
        }
    }
}
