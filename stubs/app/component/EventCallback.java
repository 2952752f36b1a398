// Stands in for an ads SDK callback role of the merged MultiCallback (no member is called).
package app.component;

public interface EventCallback {
}
