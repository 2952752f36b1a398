// Stand-in for Tink's AesGcmSivParameters: key size and output-prefix variant.
package app.component

import app.analytics.KeyParameters

class AesGcmSivKeyFormat(val keySize: Int, val variant: Variant) : KeyParameters
