/*
 * Reflection helpers. instantiate creates an object through its class's accessible no-argument
 * constructor and rethrows the checked reflection failures as RuntimeException. toClass casts a
 * Serializable to a Class, so a value that is not a Class throws ClassCastException.
 */
package app.gallery;

import java.io.Serializable;

public class ReflectionUtils {

    @SuppressWarnings("unchecked")
    public static <T> T instantiate(Class<? extends T> type) {
        try {
            return type.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Could not instantiate " + type, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(
                    "Could not instantiate" + type + ", make sure the class is public and static", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> toClass(Serializable serializable) {
        return (Class<? extends T>) serializable;
    }
}
