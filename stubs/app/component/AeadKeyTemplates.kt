// Stand-in for Tink's AeadKeyTemplates entry for AES-GCM-SIV (its type URL).
package app.component

object AeadKeyTemplates {
    @JvmField
    val aesGcmSiv = "type.googleapis.com/google.crypto.tink.AesGcmSivKey"
}
