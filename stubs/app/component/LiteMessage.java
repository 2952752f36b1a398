// Stands in for an ads SDK proto message type held in a RecordMessage field.
package app.component;

public final class LiteMessage {
}
