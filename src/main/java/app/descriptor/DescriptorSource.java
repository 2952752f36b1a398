package app.descriptor;

/**
 * Marker interface; adds no members of its own.
 */
public interface DescriptorSource<T> extends z8.a_2<T, z8.d_2> {
}
