// Stands in for ExoPlayer's extension loader: finds an optional extractor's constructor by class name.
package app.component;

import java.lang.reflect.Constructor;

import w5.MediaExtractor;

public final class ExtensionLoader {
    public final String className;
    public final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(MediaExtractor.class).getConstructor(parameterTypes);
    }
}
