/*
 * Receives the asset copier's compressed-asset notice and its result code with payload.
 */
package app.database.copy;

import java.io.Serializable;

public interface CopyCallback {
    void onCompressedAsset();

    void onResult(int result, Serializable data);
}
