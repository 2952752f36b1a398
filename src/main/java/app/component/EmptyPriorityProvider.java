/*
 * Stateless PrioritySource shared through INSTANCE that reports priority 0 and an already
 * completed future holding EmptySignal.INSTANCE.
 */
package app.component;

public final class EmptyPriorityProvider implements PrioritySource {

    public static final EmptyPriorityProvider INSTANCE = new EmptyPriorityProvider();

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final FutureResult getEmptyResult() {
        return FutureUtils.immediate(EmptySignal.INSTANCE);
    }
}
