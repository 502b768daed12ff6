/*
 * Holds what an asset-to-database copy needs: the executor, the callback, the target file, the
 * asset name, and a byte table chosen by SDK level at construction. openAssetStream opens the
 * asset through a file descriptor and tells the callback when the asset is compressed. postResult
 * hands a result code and its payload to a TaskRunnable on the executor.
 */
package app.database.copy;

import tasks.TaskRunnable;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetDatabaseCopier {
    public byte[] buffer;
    public final CopyCallback callback;
    public final byte[] key;
    public migration.Migration[] migrations;
    public final File databaseFile;
    public final String fileName;
    public final Executor executor;
    public boolean opened = false;

    public AssetDatabaseCopier(AssetManager assetManager, Executor executor, CopyCallback copyCallback, String name, File databaseFile) {
        this.executor = executor;
        this.callback = copyCallback;
        this.fileName = name;
        this.databaseFile = databaseFile;
        int sdk = Build.VERSION.SDK_INT;
        // Pick the byte table matching the running SDK level; none below 24.
        byte[] key = null;
        if (sdk >= 24) {
            // Levels 24 and 25 share one table, and levels 28 to 30 share another. Every level
            // from 31 up uses a single table.
            if (sdk >= 31) {
                key = GardenItem.API_31;
            } else {
                switch (sdk) {
                    case 24:
                    case 25:
                        key = GardenItem.API_24;
                        break;
                    case 26:
                        key = GardenItem.API_26;
                        break;
                    case 27:
                        key = GardenItem.API_27;
                        break;
                    case 28:
                    case 29:
                    case 30:
                        key = GardenItem.API_28;
                        break;
                }
            }
        }
        this.key = key;
    }

    public final FileInputStream openAssetStream(AssetManager mgr, String path) throws IOException {
        try {
            // openFd works only on assets stored uncompressed in the package, so a compressed
            // asset ends in a FileNotFoundException.
            return mgr.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // The message text is the only thing that tells the compressed case apart from a truly
            // missing asset.
            if (msg != null && msg.contains("compressed")) {
                this.callback.onCompressedAsset();
            }
            // Returns null for both missing and compressed assets, so callers must check for null
            // before reading.
            return null;
        }
    }

    public final void postResult(int result, Serializable serializable) {
        // The result is handed to a TaskRunnable along with this copier and the payload, and the
        // executor runs that task.
        final TaskRunnable task = new TaskRunnable(result, 2, this, serializable);
        this.executor.execute(task);
    }
}
