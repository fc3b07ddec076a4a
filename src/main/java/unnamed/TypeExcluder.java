/*
 * Acts as an adapter factory that opts types out of processing. create asks excludeClass about the
 * raw type for serialization and for deserialization. It returns an ExcludingAdapter when either
 * answer is true, and null otherwise so the type is left to other factories. INSTANCE is the
 * shared default, and clone gives a shallow copy.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TypeExcluder implements JsonTypeAdapter, Cloneable {
    public static final TypeExcluder INSTANCE = new TypeExcluder();
    /**
     * Both lists are the same empty list, so the two directions share one exclusion list.
     */
    public final List excludedTypes = Collections.EMPTY_LIST;
    public final List excludedTypesForDeserialization = excludedTypes;

    @Override
    public final ValueAdapter create(ApiErrorLog gson, TypeDescriptor type) {
        Class rawType = type.rawType;
        boolean excludeClass = excludeClass(rawType, true);
        boolean excludeClass2 = excludeClass(rawType, false);
        if (excludeClass || excludeClass2) {
            // The deserialization result is passed before the serialization result, matching the
            // order ExcludingAdapter takes.
            return new ExcludingAdapter(this, excludeClass2, excludeClass, gson, type);
        }
        return null;
    }

    public final boolean excludeClass(Class cls, boolean serialize) {
        // Only deserialization of a non-enum type checks the class shape: a non-static anonymous
        // or local class is excluded there. For example, an anonymous class makes create return an
        // adapter with true for deserialization and false for serialization.
        if (!serialize && !Enum.class.isAssignableFrom(cls)) {
            ReflectionAccessor accessor = ReflectionHelper.ACCESSOR;
            // Non-static anonymous and local classes are excluded.
            if (!Modifier.isStatic(cls.getModifiers()) && (cls.isAnonymousClass() || cls.isLocalClass())) {
                return true;
            }
        }
        // With an empty list the iterator has no element and the method returns false; any element
        // would make IteratorErrors.unexpectedElement throw instead.
        Iterator it = (serialize ? excludedTypes : this.excludedTypesForDeserialization).iterator();
        if (!it.hasNext()) {
            return false;
        }
        throw IteratorErrors.unexpectedElement(it);
    }

    @Override
    public final Object clone() {
        try {
            return (TypeExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            Failures.rethrow(e);
            return null;
        }
    }
}
