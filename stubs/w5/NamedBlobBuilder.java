// Stands in for the generated builder of NamedBlob.
package w5;

import app.component.MessageBuilder;

public final class NamedBlobBuilder extends MessageBuilder {
    public NamedBlobBuilder(androidx.activity.m_2 token) {
        super(NamedBlob.getDefaultInstance());
    }
}
