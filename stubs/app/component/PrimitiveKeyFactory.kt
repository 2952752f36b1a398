// Stand-in for Tink's ParametersSerializer function (AES-GCM-SIV spelling).
package app.component

import app.analytics.KeyParameters
import component.ParametersForm

interface PrimitiveKeyFactory {
    fun createPrimitiveKey(format: KeyParameters): ParametersForm
}
