/*
 * Looks up this app's own PackageInfo with no flags, using the PackageInfoFlags overload, which
 * exists only from API 33. It passes on NameNotFoundException.
 */
package app.database.copy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoHelper {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }
}
