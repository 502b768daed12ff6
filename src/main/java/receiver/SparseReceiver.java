/*
 * Abstract BroadcastReceiver base with a shared static SparseArray and a static counter starting
 * at 1.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class SparseReceiver extends BroadcastReceiver {
    public static final SparseArray receiverMap = new SparseArray<>();
    public static int refCount = 1;
}
