// Stands in for an ads SDK proto message type named in RecordMessage's schema.
package app.component;

public final class TagItem {
}
