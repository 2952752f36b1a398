// Stand-in for a flag-supplier interface read through getTemplate().
package analytics;

public interface ValueSupplier {
    Object getTemplate();
}
