/*
 * Serializes AES-CMAC key parameters into a key-data message, and also supplies a value read from
 * the service flag store. createKey builds a parameters message holding the tag size and nests it
 * in a key message with the key size. The key message's bytes become the value of a KeyDataMessage
 * that names the AES-CMAC key type. It then maps the variant to an output prefix type and wraps
 * the finished key data in SerializedParameters. provide returns the current value of
 * ServiceFlags.
 */
package app.analytics;

import config.ServiceFlags;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

import component.ByteValue;
import component.CmacKeyBuilder;
import component.CmacKeyMessage;
import component.CmacParameters;
import component.CmacParamsBuilder;
import component.CmacParamsMessage;
import component.CmacSerialization;
import component.CmacVariant;
import component.IndexedFactory;
import component.KeyDataBuilder;
import component.KeyDataMessage;
import component.ParameterSerializer;
import component.ParametersForm;
import component.SerializedParameters;

public final class AesCmacKeyFactory implements ValueSupplier, ParameterSerializer {
    public static final IndexedFactory PARAMS = new IndexedFactory(3);
    public static final AesCmacKeyFactory SECONDARY_INSTANCE = new AesCmacKeyFactory();

    @Override
    public Object provide() {
        FlagContext config = Flags.flagContext;
        return ServiceFlags.INSTANCE.get().value();
    }

    /**
     * Passing parameters of another class fails with ClassCastException. The key message built
     * here carries only the key size and tag size.
     */
    @Override
    public ParametersForm createKey(KeyParameters keyParameters) throws GeneralSecurityException {
        CmacParameters parameters = (CmacParameters) keyParameters;
        ByteValue typeUrl = CmacSerialization.typeUrlBytes;
        KeyDataBuilder keyDataBuilder = KeyDataMessage.newBuilder();
        keyDataBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        CmacKeyBuilder keyBuilder = CmacKeyMessage.newBuilder();
        CmacParamsBuilder paramsBuilder = CmacParamsMessage.newBuilder();
        paramsBuilder.setTagSize(parameters.tagSize);
        keyBuilder.setParams(paramsBuilder.build());
        keyBuilder.setKeySize(parameters.keySize);
        keyDataBuilder.setValue(keyBuilder.build().toByteString());
        CmacVariant variant = parameters.variant;
        int outputPrefix;
        // Each of the four known variants maps to its OutputPrefixType number, for example
        // NO_PREFIX maps to RAW. Because equals is called on the constant, a null variant reaches
        // the exception below instead of throwing a NullPointerException.
        if (CmacVariant.TINK.equals(variant)) {
            outputPrefix = OutputPrefixType.TINK_VALUE;
        } else if (CmacVariant.CRUNCHY.equals(variant)) {
            outputPrefix = OutputPrefixType.CRUNCHY_VALUE;
        } else if (CmacVariant.NO_PREFIX.equals(variant)) {
            outputPrefix = OutputPrefixType.RAW_VALUE;
        } else if (CmacVariant.LEGACY.equals(variant)) {
            outputPrefix = OutputPrefixType.LEGACY_VALUE;
        } else {
            // Any variant outside the four handled above stops serialization, and no key data is
            // returned.
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        keyDataBuilder.setOutputPrefixValue(outputPrefix);
        KeyDataMessage keyData = keyDataBuilder.build();
        return new SerializedParameters(keyData);
    }

    public static final AesCmacKeyFactory INSTANCE = new AesCmacKeyFactory();
}
