// Stand-in for Tink's ParametersSerializer function (second spelling).
package component;

import app.analytics.KeyParameters;

import java.security.GeneralSecurityException;

public interface KeyEncoder {
    ParametersForm serializeKey(KeyParameters parameters) throws GeneralSecurityException;
}
