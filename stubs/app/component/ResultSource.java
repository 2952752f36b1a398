// Stands in for the ads SDK's result source, passed to ResultConsumer only.
package app.component;

public final class ResultSource {
}
