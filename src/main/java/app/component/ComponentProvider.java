/*
 * Returns one of four values chosen by dataType, reading from two suppliers and a data object. The
 * ObjectUtils constructor fixes dataType at 3, which selects the default branch. The general
 * constructor accepts any dataType, and any value other than 0, 1 or 2 also reaches the default
 * branch.
 */
package app.component;

import java.util.Set;
import runtime.ObjectUtils;

public final class ComponentProvider implements FactoryTypeProvider {
    public final int dataType;
    public final Object dataValue;
    public final ValueSupplier value;
    public final ValueSupplier value2;

    public ComponentProvider(ObjectUtils objectUtils, ValueSupplier value) {
        // Reads the same static clock InstanceProvider as AppComponent2 and stores it as value2.
        InstanceProvider clock = com.onesignal.n1_2.z;
        this.dataType = 3;
        this.dataValue = objectUtils;
        this.value = value;
        this.value2 = clock;
    }

    @Override
    public final Object get() {
        switch (this.dataType) {
            case 0: {
                // Builds a ClientInfoSignal from the info of value, the scheduler from value2 and
                // a statically obtained executor. The executor must be non-null or checkNotNull
                // throws.
                ClientInfo clientInfo = (ClientInfo) this.value.get();
                ListenerScheduler scheduler = (ListenerScheduler) this.value2.get();
                TaskExecutor executor = com.onesignal.b1_2.h();
                dagger.internal.Preconditions.checkNotNull(executor);
                return new ClientInfoSignal(clientInfo.info, scheduler, executor);
            }
            case 1: {
                // When the flag is false, the source from dataValue is returned; when it is true,
                // the fallback from value2 is returned.
                boolean enabled = ((BooleanFlagFactory) this.value).get();
                Object fallback = ((DefaultValueFactory) this.value2).get();
                ValueSource source = ((ValueSourceFactory) (ValueSupplier) this.dataValue).get();
                return !enabled ? source : fallback;
            }
            case 2: {
                ValueSupplier valueSupplier = this.value;
                ValueSupplier valueSupplier2 = this.value2;
                // A format code of 1 selects value, and any other non-zero code selects value2. A
                // code of 0 ends in a NullPointerException from throw null.
                int code = ((ConfigurationFactory) (ValueSupplier) this.dataValue).configuration().format.code;
                int index = code - 1;
                if (code == 0) {
                    throw null;
                }
                return index != 0 ? ((ValueSourceFactory) valueSupplier2).get() : ((ValueSourceFactory) valueSupplier).get();
            }
            default: {
                EventEmitter emitter = (EventEmitter) this.value.get();
                EventListener listener = EventListeners.DEFAULT;
                dagger.internal.Preconditions.checkNotNull(listener);
                // The default branch returns a set of the emitter and the default listener. Both
                // the listener and the set are checked for null first.
                Set set = ObjectUtils.Companion.createSingletonSet(emitter, listener);
                dagger.internal.Preconditions.checkNotNull(set);
                return set;
            }
        }
    }

    public ComponentProvider(ValueSupplier value, ValueSupplier value2, ValueSupplier dataValue, int dataType) {
        this.dataType = dataType;
        this.value = value;
        this.value2 = value2;
        this.dataValue = dataValue;
    }
}
