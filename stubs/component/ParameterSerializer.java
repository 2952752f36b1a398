// Stand-in for Tink's ParametersSerializer function.
package component;

import app.analytics.KeyParameters;

import java.security.GeneralSecurityException;

public interface ParameterSerializer {
    ParametersForm createKey(KeyParameters parameters) throws GeneralSecurityException;
}
