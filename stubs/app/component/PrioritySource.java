// Plain stand-in for the ads SDK's prioritised signal source.
package app.component;

public interface PrioritySource {
    int getPriority();

    FutureResult getEmptyResult();
}
