/*
 * Wraps a MediaCodec and a HandlerThread, and keeps a shared static pool of reusable c_2 objects.
 * The wrapper also holds a condition object, a pending-error reference and a handler. awaitFlush
 * clears the handler's queue, posts message 2 and blocks the caller until condition.D becomes
 * true.
 */
package media.codec;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

import media.codec.c_2;

public final class AsyncCodecWrapper {
    /**
     * Shared by every wrapper and locked on itself in obtain and recycle. The pool has no size
     * limit.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();

    public final O3.c_2 condition;
    public final AtomicReference pendingError;
    public final HandlerThread thread;
    public final MediaCodec codec;
    public boolean released;
    public I6.j_2 handler;

    public AsyncCodecWrapper(MediaCodec codec, HandlerThread thread) {
        O3.c_2 condition = new O3.c_2(0);
        this.codec = codec;
        this.thread = thread;
        this.condition = condition;
        this.pendingError = new AtomicReference();
    }

    /**
     * Hands out the oldest pooled item if there is one, and otherwise a new c_2.
     */
    public static c_2 obtain() {
        ArrayDeque pool = AsyncCodecWrapper.pool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (c_2) pool.removeFirst();
            }
            return new c_2();
        }
    }

    /**
     * The item is appended without a check, so recycling the same item twice puts it in the pool
     * twice, and two later obtain calls can then return the same object.
     */
    public static void recycle(c_2 item) {
        ArrayDeque pool = AsyncCodecWrapper.pool;
        synchronized (pool) {
            pool.add(item);
        }
    }

    public final void awaitFlush() {
        // The method returns at once unless released is true.
        if (!this.released) {
            return;
        }
        try {
            I6.j_2 handler = this.handler;
            // getClass throws NullPointerException here if handler was never set, before any
            // message is sent.
            handler.getClass();
            // Passing null removes every pending callback and message, so only message 2 is in the
            // queue while the caller waits.
            handler.removeCallbacksAndMessages(null);
            O3.c_2 condition = this.condition;
            // condition.b() runs before message 2 is posted, so the handler thread cannot act on
            // the message before this call has finished.
            condition.b();
            I6.j_2 handler2 = this.handler;
            handler2.getClass();
            handler2.obtainMessage(2).sendToTarget();
            // Block until the handler thread signals the condition.
            synchronized (condition) {
                // Looping on condition.D, instead of waiting once, guards against spurious
                // wakeups.
                while (!condition.D) {
                    condition.wait();
                }
            }
        } catch (InterruptedException ex) {
            // Restores the interrupt flag before the interruption is rethrown as an unchecked
            // IllegalStateException.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(ex);
        }
    }
}
