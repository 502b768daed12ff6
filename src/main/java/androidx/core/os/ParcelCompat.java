/*
 * Groups thin static wrappers around android.os.Parcel read methods, sorted into nested classes by
 * API level: Api29Impl, Api30Impl and TiramisuImpl. Each wrapper passes its arguments straight to
 * the matching Parcel call and returns its result. This lets callers keep the version-specific
 * calls inside these classes and pick among them by platform version. None of the classes keeps
 * any state.
 */
package androidx.core.os;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static nested classes, and the private constructor prevents instances.
 */
public final class ParcelCompat {
    private ParcelCompat() {
    }

    public static class Api29Impl {
        private Api29Impl() {
        }

        /**
         * Fills the given list with Parcelables read through cl and returns whatever
         * Parcel.readParcelableList returns.
         */
        public static final <T extends Parcelable> List<T> a(Parcel parcel,
                List<T> list, ClassLoader cl) {
            return parcel.readParcelableList(list, cl);
        }
    }

    public static class Api30Impl {
        private Api30Impl() {
        }

        /**
         * Returns the Creator read from the parcel, resolved through cl.
         */
        public static final Parcelable.Creator<?> a(Parcel parcel,
                ClassLoader cl) {
            return parcel.readParcelableCreator(cl);
        }
    }

    public static class TiramisuImpl {
        private TiramisuImpl() {
        }

        /**
         * These overloads take the expected class next to the class loader, and the Parcel call
         * uses it to bound the types it reads.
         */
        public static <T> T[] a(Parcel parcel, ClassLoader cl,
                Class<T> tClass) {
            return parcel.readArray(cl, tClass);
        }

        public static <T> T[] g(Parcel parcel, ClassLoader cl,
                Class<T> tClass) {
            return parcel.readParcelableArray(cl, tClass);
        }

        public static <T> ArrayList<T> b(Parcel parcel, ClassLoader cl,
                Class<? extends T> tClass) {
            return parcel.readArrayList(cl, tClass);
        }

        public static <K, V> HashMap<K, V> c(Parcel parcel,
                ClassLoader cl, Class<? extends K> kClass, Class<? extends V> vClass) {
            return parcel.readHashMap(cl, kClass, vClass);
        }

        /**
         * Reads into the caller's list instead of returning a new one; e below does the same for a
         * map.
         */
        public static <T> void d(Parcel parcel, List<? super T> list, ClassLoader cl,
                Class<T> tClass) {
            parcel.readList(list, cl, tClass);
        }

        public static <K, V> void e(Parcel parcel, Map<? super K, ? super V> map,
                ClassLoader cl, Class<K> kClass, Class<V> vClass) {
            parcel.readMap(map, cl, kClass, vClass);
        }

        public static <T extends Parcelable> T f(Parcel parcel, ClassLoader cl,
                Class<T> tClass) {
            return parcel.readParcelable(cl, tClass);
        }

        public static <T> Parcelable.Creator<T> h(Parcel parcel,
                ClassLoader cl, Class<T> tClass) {
            return parcel.readParcelableCreator(cl, tClass);
        }

        public static <T> List<T> i(Parcel parcel, List<T> list,
                ClassLoader cl, Class<T> tClass) {
            return parcel.readParcelableList(list, cl, tClass);
        }

        public static <T extends Serializable> T j(Parcel parcel,
                ClassLoader cl, Class<T> tClass) {
            return parcel.readSerializable(cl, tClass);
        }

        public static <T> SparseArray<T> k(Parcel parcel,
                ClassLoader cl, Class<? extends T> tClass) {
            return parcel.readSparseArray(cl, tClass);
        }
    }
}
