/*
 * Stand-in for the access R8 gave the merged classes to library members that the real AndroidX and
 * Material classes keep private or package-private (Toolbar, ActionMenuView, AppBarLayout): reads and
 * writes a declared field, or calls a declared no-argument method, by name.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class LibraryFields {
    private LibraryFields() {
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object call(Object target, String name) {
        try {
            for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name);
                    m.setAccessible(true);
                    return m.invoke(target);
                } catch (NoSuchMethodException ignored) {
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
