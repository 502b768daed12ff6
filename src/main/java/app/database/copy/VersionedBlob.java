/*
 * Holds a byte payload together with its version number and a compressed flag, all set once in the
 * constructor.
 */
package app.database.copy;

public final class VersionedBlob {
    public final byte[] data;
    public final boolean compressed;
    public final int version;

    public VersionedBlob(int version, boolean compressed, byte[] data) {
        this.version = version;
        this.data = data;
        this.compressed = compressed;
    }
}
