// Stand-in for Tink's ProtoParametersSerialization.create(KeyTemplate).
package component;

import com.google.crypto.tink.internal.ProtoParametersSerialization;

public final class SerializedParameters extends ParametersForm {
    public SerializedParameters(KeyDataMessage template) {
        super(ProtoParametersSerialization.create(template.proto));
    }
}
