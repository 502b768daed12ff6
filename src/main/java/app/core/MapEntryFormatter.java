/*
 * Turns one map entry into an indented line of the form "  name = value" for a text dump.
 * Byte-array values print as their signed elements, and any other value goes through
 * String.valueOf.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class MapEntryFormatter extends Lambda implements Function1 {
    public static final MapEntryFormatter INSTANCE = new MapEntryFormatter(1);

    public MapEntryFormatter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // The key must be a NameKey. Any other key type fails with ClassCastException at the
        // return.
        Intrinsics.checkNotNullParameter(entry, "entry");
        Object value = entry.getValue();
        String text;
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            int i = 0;
            // The counter i puts a separator before every element except the first. For example,
            // bytes {1, -2} become "[1, -2]", and an empty array becomes "[]".
            for (byte b : bytes) {
                i++;
                if (i > 1) {
                    sb.append(", ");
                }
                sb.append(String.valueOf((int) b));
            }
            sb.append("]");
            text = sb.toString();
        } else {
            text = String.valueOf(entry.getValue());
        }
        // For a key named "size" with value 3, the result is "  size = 3".
        return "  " + ((NameKey) entry.getKey()).name + " = " + text;
    }
}
