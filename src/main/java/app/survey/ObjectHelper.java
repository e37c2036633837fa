/*
 * Null-safe equality and order-sensitive varargs hashing, used by model equals and hashCode.
 */
package app.survey;

import java.util.Arrays;

public class ObjectHelper {

    public static boolean equal(Object left, Object right) {
        return left == right || left != null && left.equals(right);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
