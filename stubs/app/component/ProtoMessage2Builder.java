// Stands in for the generated builder of ProtoMessage2.
package app.component;

public final class ProtoMessage2Builder extends MessageBuilder {
    public ProtoMessage2Builder() {
        super(ProtoMessage2.getDefaultInstance());
    }
}
