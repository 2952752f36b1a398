// Stands in for the generated builder of PolicyRecord.
package w5;

import app.component.MessageBuilder;

public final class PolicyRecordBuilder extends MessageBuilder {
    public PolicyRecordBuilder() {
        super(PolicyRecord.getDefaultInstance());
    }
}
