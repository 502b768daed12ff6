/*
 * Supplies a new HandlerThread on each get() call, named by A_2.p from trackId and a prefix chosen
 * by kind. The thread is not started here.
 */
package media.codec;

import Q2.A_2;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements m5.m_2 {
    public final int trackId;
    public final int kind;

    public HandlerThreadFactory(int trackId, int kind) {
        this.kind = kind;
        this.trackId = trackId;
    }

    @Override
    public final Object get() {
        int k = this.kind;
        switch (k) {
            case 0: {
                return new HandlerThread(A_2.p(this.trackId, "ExoPlayer:MediaCodecAsyncAdapter:"));
            }
            
            // Every kind other than 0 gets the queueing-thread prefix.
            default: {
                return new HandlerThread(A_2.p(this.trackId, "ExoPlayer:MediaCodecQueueingThread:"));
            }    
            
        }
    }


}
