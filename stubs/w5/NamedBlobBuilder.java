// Stands in for the generated builder of NamedBlob.
package w5;

import app.component.MessageBuilder;

public final class NamedBlobBuilder extends MessageBuilder {
    public NamedBlobBuilder(android.support.v4.media.ConstructorMarker token) {
        super(NamedBlob.getDefaultInstance());
    }
}
