// Stand-in for Tink's parameters Serialization, holding the real ProtoParametersSerialization.
package component;

import com.google.crypto.tink.internal.ProtoParametersSerialization;

public class ParametersForm {
    public final ProtoParametersSerialization serialization;

    public ParametersForm(ProtoParametersSerialization serialization) {
        this.serialization = serialization;
    }
}
