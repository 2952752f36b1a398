package app.component;

public interface StatusProvider {
    int getCode();

    FutureValue getResultTask();
}
