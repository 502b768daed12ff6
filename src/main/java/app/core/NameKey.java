/*
 * Wraps a single string name as a map key. Equality and hashing depend only on that name, and
 * toString returns the name itself.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NameKey {
    public final String name;

    public NameKey(String name) {
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof NameKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((NameKey) obj).name);
    }

    /**
     * A null name makes hashCode throw NullPointerException, even though equals handles null.
     */
    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }
}
