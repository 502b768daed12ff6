package coloring;

import core.SharedObject;

/**
 * Holds the process-wide SharedObject; the second null check inside the lock stops a thread that
 * waited on it from creating another.
 */
public abstract class SharedInstance {

    public static final SharedObject instance;

    static {
        // create the shared object once, guarded by its class lock
        if (SharedObject.instance == null) {
            synchronized (SharedObject.class) {
                if (SharedObject.instance == null) {
                    SharedObject.instance = new SharedObject(0, (byte) 0);
                }
            }
        }
        instance = SharedObject.instance;
    }
}
