// Stand-in for Tink's AesGcmSivParameters.Variant (names as the copy writes them).
package app.component

enum class Variant { TINK, CRUNCHY, LEGACY }
