// Stand-in for firebase-components' Provider: a lazily available value.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
