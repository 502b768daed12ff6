/*
 * Supplies a new ClientInfo on each f() call, built from a Context and a VersionInfoParcel read
 * from the two providers passed to the constructor. Nothing is cached, so every call reads both
 * providers again and returns a fresh object.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.Oe;
import com.google.android.gms.internal.ads.eF;
import com.google.android.gms.internal.ads.jF;

import adinfo.ClientInfo;

public final class AdInfoProvider implements eF {
    public final jF contextProvider;
    public final jF parcelProvider;

    public AdInfoProvider(Ie provider1, Oe provider2) {
        this.contextProvider = provider1;
        this.parcelProvider = provider2;
    }

    @Override
    public final Object f() {
        // The context is read before the version info, and each cast throws ClassCastException if
        // its provider yields another type.
        Context context = (Context) this.contextProvider.f();
        VersionInfoParcel versionInfo = (VersionInfoParcel) this.parcelProvider.f();
        return new ClientInfo(context, versionInfo);
    }
}
