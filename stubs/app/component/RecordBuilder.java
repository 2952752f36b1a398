// Stands in for the generated builder of RecordMessage.
package app.component;

public final class RecordBuilder extends MessageBuilder {
    public RecordBuilder(Object unused) {
        super(RecordMessage.getDefaultInstance());
    }
}
