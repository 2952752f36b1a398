/*
 * Supplier whose type code picks what get builds: 0 yields null, 1 a ListenerRegistry, 2 a
 * SignalCollector, and any other value a TaskRegistry. Each call creates a new instance.
 */
package app.component;

public final class ObjectFactory implements FactoryTypeProvider {
    public final int type;

    public ObjectFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return null;
            case 1:
                return new ListenerRegistry();
            case 2:
                return new SignalCollector();
            default:
                return new TaskRegistry();
        }
    }
}
