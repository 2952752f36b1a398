/*
 * Marker interface: an encoder for T under this package's name, adding nothing to ObjectEncoder.
 */
package app.descriptor;

import com.google.firebase.encoders.ObjectEncoder;

public interface DescriptorSource<T> extends ObjectEncoder<T> {
}
