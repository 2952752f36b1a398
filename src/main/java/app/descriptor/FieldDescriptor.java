/*
 * Value type that pairs a field name with a map of properties keyed by class. Two descriptors are
 * equal when both the name and the map are equal, and of() makes one with no properties.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // Both fields are dereferenced, so a descriptor with a null name or a null map throws
        // NullPointerException here.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        // Mixes the name and the map with factor 31, consistent with equals: descriptors that are
        // equal there give the same hash.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the property values, not their class keys; for example, of("id") prints
        // FieldDescriptor{name=id, properties=[]}.
        return new StringBuilder("FieldDescriptor{name=").append(name).append(", properties=")
                .append(properties.values()).append("}").toString();
    }

    public static FieldDescriptor of(final String name) {
        // Each call returns a new descriptor with the empty map, so of("x").equals(of("x")) is
        // true.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

}
