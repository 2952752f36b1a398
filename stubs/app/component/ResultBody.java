// Stands in for the ads SDK's result body that ResultConsumer receives.
package app.component;

public final class ResultBody {
}
