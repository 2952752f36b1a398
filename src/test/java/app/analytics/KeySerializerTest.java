/*
 * Checks that parameter objects turn into Tink KeyTemplates. An AES-CMAC template carries its type
 * URL, an output prefix type that matches the variant, and a serialized AesCmacKeyFormat with the
 * key and tag sizes. A ChaCha20-Poly1305 template carries only the prefix type and an empty value.
 * A variant outside the known set must fail with GeneralSecurityException.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

import org.junit.Test;

import component.ChaChaParams;
import component.ChaChaVariant;
import component.CmacParameters;
import component.CmacVariant;
import crypto.keys.ChaChaKeyManager;

public class KeySerializerTest {
    @Test
    public void aesCmacParametersBecomeTheirKeyTemplate() throws Exception {
        // A 32-byte key, 16-byte tag and the LEGACY variant; the format parsed back from the
        // template value must keep both sizes.
        KeyTemplate template = AesCmacKeyFactory.INSTANCE.createKey(new CmacParameters(32, 16, CmacVariant.LEGACY)).serialization.getKeyTemplate();
        assertEquals("type.googleapis.com/google.crypto.tink.AesCmacKey", template.getTypeUrl());
        assertEquals(OutputPrefixType.LEGACY, template.getOutputPrefixType());
        AesCmacKeyFormat format = AesCmacKeyFormat.parseFrom(template.getValue());
        assertEquals(32, format.getKeySize());
        assertEquals(16, format.getParams().getTagSize());
        // Each remaining variant maps to the prefix type of the same meaning: NO_PREFIX to RAW,
        // and CRUNCHY and TINK to themselves.
        assertEquals(OutputPrefixType.RAW, prefix(new CmacParameters(32, 16, CmacVariant.NO_PREFIX)));
        assertEquals(OutputPrefixType.CRUNCHY, prefix(new CmacParameters(32, 16, CmacVariant.CRUNCHY)));
        assertEquals(OutputPrefixType.TINK, prefix(new CmacParameters(32, 16, CmacVariant.TINK)));
    }

    @Test
    public void aesCmacRejectsAnUnknownVariant() {
        // A variant built from an unknown name has no prefix mapping.
        assertThrows(GeneralSecurityException.class, () -> prefix(new CmacParameters(32, 16, new CmacVariant("OTHER"))));
    }

    @Test
    public void chaChaParametersBecomeTheirKeyTemplate() throws Exception {
        KeyTemplate template = ChaChaKeyManager.INSTANCE.serializeKey(new ChaChaParams(ChaChaVariant.NO_PREFIX)).serialization.getKeyTemplate();
        assertEquals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", template.getTypeUrl());
        assertEquals(OutputPrefixType.RAW, template.getOutputPrefixType());
        // ChaChaParams holds only a variant, so the serialized format is empty.
        assertEquals(0, template.getValue().size());
        assertEquals(OutputPrefixType.TINK, ChaChaKeyManager.INSTANCE.serializeKey(new ChaChaParams(ChaChaVariant.TINK)).serialization.getKeyTemplate().getOutputPrefixType());
        assertEquals(OutputPrefixType.CRUNCHY, ChaChaKeyManager.INSTANCE.serializeKey(new ChaChaParams(ChaChaVariant.CRUNCHY)).serialization.getKeyTemplate().getOutputPrefixType());
    }

    @Test
    public void chaChaRejectsAnUnknownVariant() {
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> ChaChaKeyManager.INSTANCE.serializeKey(new ChaChaParams(new ChaChaVariant("OTHER"))));
        // The message names the rejected variant.
        assertEquals("Unable to serialize variant: OTHER", e.getMessage());
    }

    /**
     * Builds a key from the parameters and returns only its template's prefix type. Serialization
     * failures propagate to the caller.
     */
    private static OutputPrefixType prefix(CmacParameters parameters) throws GeneralSecurityException {
        return AesCmacKeyFactory.INSTANCE.createKey(parameters).serialization.getKeyTemplate().getOutputPrefixType();
    }
}
