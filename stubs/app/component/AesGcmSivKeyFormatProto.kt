// Stand-in for Tink's AesGcmSivKeyFormat proto in its lite-builder form; Tink's proto writes the bytes.
package app.component

import com.google.protobuf.ByteString

class AesGcmSivKeyFormatProto(var keySize: Int = 0) {
    fun toByteString(): ByteString =
        com.google.crypto.tink.proto.AesGcmSivKeyFormat.newBuilder().setKeySize(keySize).build().toByteString()

    class Builder {
        var instance = AesGcmSivKeyFormatProto()

        // This always copies, unlike protobuf-lite, which copies only after build().
        fun copyOnWrite() {
            instance = AesGcmSivKeyFormatProto(instance.keySize)
        }

        fun build(): AesGcmSivKeyFormatProto = instance
    }

    companion object {
        fun newBuilder() = Builder()

        fun setKeySize(proto: AesGcmSivKeyFormatProto, keySize: Int) {
            proto.keySize = keySize
        }
    }
}
