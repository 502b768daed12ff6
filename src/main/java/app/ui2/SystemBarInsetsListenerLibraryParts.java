/*
 * Reads values chosen by the integer mode. b(Context) returns text about the app or the device,
 * and c(Bundle) builds a new object from base-36 keyed Bundle entries, filling in defaults for
 * absent keys. a ignores its arguments, and accept calls b() on the b field of the q3.T_2 it is
 * given. mode is final and is the only state the methods share, and each call reads its Context or
 * Bundle afresh, so calls may come in any order.
 */
package app.ui2;

import Q.y0_2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.google.firebase.FirebaseCommonRegistrar;
import java.util.ArrayList;
import q3.f0_2;

/**
 * The parts of SystemBarInsetsListener that served only library internals (Firebase's version extractors,
 * ExoPlayer's bundle creators and an ID3 predicate). Nothing in the app calls them, so they are kept
 * here, out of the build (see README), while SystemBarInsetsListener keeps the app's insets listener.
 */
final class SystemBarInsetsListenerLibraryParts {

  /**
   * Set once and never changed, so an instance takes the same branch of b and c on every call.
   */
  public final int mode;


  /**
   * Returns false for every mode.
   */
  @Override
  public boolean a(int i, int i2, int i3, int i4, int i5) {
    return false;
  }

  /**
   * Ignores mode; obj must be a q3.T_2, or the cast throws ClassCastException.
   */
  @Override
  public void accept(Object obj) {
    ((q3.T_2) obj).b.b();
  }

  /**
   * Every branch returns a non-null string, with "" standing for an unknown value.
   */
  public String b(Context context) {
    // The labels are not contiguous: only 25, 26 and 27 have branches, and every other value,
    // including the 20, 21 and 23 that c uses, falls to the installer lookup.
    switch (mode) {
      case 25:
        {
          // The null check keeps a missing ApplicationInfo from throwing, and the target is
          // written as decimal text, so a target of 33 gives "33".
          ApplicationInfo applicationInfo = context.getApplicationInfo();
          return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
        }
      case 26:
        {
          ApplicationInfo applicationInfo2 = context.getApplicationInfo();
          // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get "".
          return applicationInfo2 != null && Build.VERSION.SDK_INT >= 24
              ? String.valueOf(applicationInfo2.minSdkVersion)
              : "";
        }
      case 27:
        {
          // SDK_INT gates only the last, embedded, query; the first three feature checks run on
          // every API level.
          int sdkInt = Build.VERSION.SDK_INT;
          PackageManager packageManager = context.getPackageManager();
          // The first matching feature wins, so a device reporting both television and watch
          // yields "tv". The embedded feature is only queried on API 26 and above.
          return packageManager.hasSystemFeature("android.hardware.type.television")
              ? "tv"
              : packageManager.hasSystemFeature("android.hardware.type.watch")
                  ? "watch"
                  : packageManager.hasSystemFeature("android.hardware.type.automotive")
                      ? "auto"
                      : sdkInt >= 26
                              && packageManager.hasSystemFeature("android.hardware.type.embedded")
                          ? "embedded"
                          : "";
        }
      // Any other mode returns the installer package passed through FirebaseCommonRegistrar.a, or
      // "" when no installer is recorded.
      default:
        {
          // str stays "" unless the package manager reports an installer.
          String str = "";
          String installerPackageName =
              context.getPackageManager().getInstallerPackageName(context.getPackageName());
          if (installerPackageName != null) {
            // Only a non-null name goes through FirebaseCommonRegistrar.a, and its result is
            // returned as is.
            str = FirebaseCommonRegistrar.a(installerPackageName);
          }
          return str;
        }
    }
  }

  /**
   * Bundle keys are Integer.toString(n, 36), so keys 0 to 6 are "0" to "6", while key 10 would be
   * "a". Writers must use the same encoding.
   */
  @Override
  public O2.f_2 c(Bundle bundle) {
    int i = 0;
    // Here only 20, 21 and 23 have branches, so every other mode, including b's 25 to 27, decodes
    // the seven-field r3.a_2 of the default branch.
    switch (mode) {
      case 20:
        {
          // Key "0" holds the entries and key "1" the string. A missing list takes n5.X_2.G
          // instead, so O3.a_2.x is never called with null.
          ArrayList parcelableArrayList =
              bundle.getParcelableArrayList(Integer.toString(0, 36));
          n5.B_2 entries =
              parcelableArrayList == null
                  ? n5.X_2.G
                  : O3.a_2.x(O2.P_2.j0, parcelableArrayList);
          // The two-argument getString also returns the default when the key maps to null, so f0_2
          // never receives a null string from this key.
          String string =
              bundle.getString(Integer.toString(1, 36), "");
          return new f0_2(
              string,
              (O2.P_2[]) entries.toArray(new O2.P_2[0]));
        }
      case 21:
        {
          ArrayList parcelableArrayList2 =
              bundle.getParcelableArrayList(Integer.toString(0, 36));
          // A missing list uses the no-argument q3.g0_2 constructor rather than an empty array.
          if (parcelableArrayList2 == null) {
            return new q3.g0_2();
          }
          // Each element goes through O3.a_2.x together with f0_2.H, and the results keep the
          // list's order in the array.
          return new q3.g0_2(
              (f0_2[]) O3.a_2.x(f0_2.H, parcelableArrayList2).toArray(new f0_2[0]));
        }
      case 23:
        {
          // This case reads its groups from key "1"; key "0" is not read here.
          ArrayList parcelableArrayList3 =
              bundle.getParcelableArrayList(Integer.toString(1, 36));
          r3.a_2[] groups;
          if (parcelableArrayList3 == null) {
            groups = new r3.a_2[0];
          } else {
            // The array matches the list's size, so three bundles fill groups[0] to groups[2].
            // Each element must be a Bundle, or the cast throws ClassCastException.
            groups = new r3.a_2[parcelableArrayList3.size()];
            // i is declared at the top of the method; only this loop uses it.
            while (i < parcelableArrayList3.size()) {
              groups[i] =
                  (r3.a_2)
                      r3.a_2.J.c(
                          (Bundle) parcelableArrayList3.get(i));
              i++;
            }
          }
          // Absent keys default to 0 for "2", to one above Long.MIN_VALUE for "3", and to 0 for
          // "4".
          return new r3.b_2(
              groups,
              bundle.getLong(Integer.toString(2, 36), 0L),
              bundle.getLong(Integer.toString(3, 36), -9223372036854775807L),
              bundle.getInt(Integer.toString(4, 36)));
        }
      default:
        {
          // Absent keys read as 0, as -1 for "1" and as false. Null arrays become empty ones
          // below, so r3.a_2 never receives a null array.
          long j = bundle.getLong(Integer.toString(0, 36));
          int i2 = bundle.getInt(Integer.toString(1, 36), -1);
          ArrayList parcelableArrayList4 =
              bundle.getParcelableArrayList(Integer.toString(2, 36));
          int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
          long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
          long j2 = bundle.getLong(Integer.toString(5, 36));
          boolean z = bundle.getBoolean(Integer.toString(6, 36));
          if (intArray == null) {
            intArray = new int[0];
          }
          // The empty array is both the fallback and the type for toArray. When the list has
          // elements, toArray returns a new Uri array of the list's size.
          Uri[] uriArr = new Uri[0];
          if (parcelableArrayList4 != null) {
            // The list elements must all be Uri, or toArray throws ArrayStoreException.
            uriArr = (Uri[]) parcelableArrayList4.toArray(uriArr);
          }
          if (longArray == null) {
            longArray = new long[0];
          }
          // Arguments follow key order except for the arrays: the int array from key "3" comes
          // before the Uri array from key "2".
          return new r3.a_2(j, i2, intArray, uriArr, longArray, j2, z);
        }
    }
  }

}
