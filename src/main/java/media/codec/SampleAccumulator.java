/*
 * Merges several R2.h input samples into one buffer, up to maxCount samples and 3072000 bytes.
 * appendInput returns false when a sample cannot be added, and n() clears the count so the buffer
 * can be refilled.
 */
package media.codec;

import java.nio.ByteBuffer;

public final class SampleAccumulator extends R2.h {
    public long lastTimestampUs;
    public int count;
    /**
     * With count at 0, the limit checks are skipped, so the first append succeeds whatever
     * maxCount is.
     */
    public int maxCount;

    @Override
    public final void n() {
        // Resets the base state first, then clears count, so the next append counts as a first
        // sample again.
        super.n();
        this.count = 0;
    }

    public final boolean appendInput(R2.h input) {
        // Each input must not have flag values 1073741824, 268435456 or 4. The negated c() results
        // are passed to O3.a_2.h before anything is merged.
        O3.a_2.h(!input.c(1073741824));
        O3.a_2.h(!input.c(268435456));
        O3.a_2.h(!input.c(4));
        if (this.count > 0) {
            // Once samples are held, an input is refused when count has reached maxCount or when
            // its c(Integer.MIN_VALUE) result differs from this buffer's.
            if (this.count >= this.maxCount
                || input.c(Integer.MIN_VALUE) != this.c(Integer.MIN_VALUE)) {
                return false;
            }
            ByteBuffer inputData = input.F;
            if (inputData != null) {
                ByteBuffer ownData = this.F;
                if (ownData != null
                    && inputData.remaining() + ownData.position() > 3072000) {
                    return false;
                }
            }
        }
        int count = this.count;
        this.count = count + 1;
        // Only the first sample sets H, so H keeps the first timestamp while lastTimestampUs
        // follows the latest one.
        if (count == 0) {
            this.H = input.H;
            if (input.c(1)) {
                this.D = 1;
            }
        }
        if (input.c(Integer.MIN_VALUE)) {
            this.D = Integer.MIN_VALUE;
        }
        ByteBuffer data = input.F;
        if (data != null) {
            // p() runs before put, with the input's remaining size, so that F has room for the
            // copy.
            this.p(data.remaining());
            this.F.put(data);
        }
        this.lastTimestampUs = input.H;
        return true;
    }

    public SampleAccumulator(int flags) {
        super(flags);
    }


}
