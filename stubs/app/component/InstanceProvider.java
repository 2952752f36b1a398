// Stands in for Dagger's Factory and InstanceFactory as the ads SDK renamed them: a provider, and providers of a given instance.
package app.component;

public interface InstanceProvider extends FactoryTypeProvider {
    static InstanceProvider of(Object instance) {
        return ofNullable(dagger.internal.Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    static InstanceProvider ofNullable(Object instance) {
        return () -> instance;
    }
}
