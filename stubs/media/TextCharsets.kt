// Stand-in for ExoPlayer's charset constants.
package media

import java.nio.charset.Charset

object TextCharsets {
    @JvmField
    val UTF8_CHARSET: Charset = Charsets.UTF_8
}
