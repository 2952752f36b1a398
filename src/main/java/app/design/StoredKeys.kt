package app.design

/**
 * A key of the legacy SharedPreferences, which stored every value as an Int under the key's
 * number.
 */
class StoredKeys(val id: Int) {
    /**
     * The numbers are the stored keys; changing one reads a different value.
     */
    companion object {
        val VERSION = StoredKeys(0)
        val FOREGROUND = StoredKeys(1)
        val BACKGROUND = StoredKeys(2)
        val FOREGROUND_SELECTED = StoredKeys(3)
        val BACKGROUND_SELECTED = StoredKeys(4)
        val BASE = StoredKeys(5)
        val ICONIZE = StoredKeys(6)
        val SHOULD_SHOW_SETTINGS = StoredKeys(7)
        val SHAPE = StoredKeys(8)
        val ORIENTATIONS = StoredKeys(9)

        /**
         * Legacy values are keyed by the number as a string; BASE is "5".
         */
        @JvmStatic
        fun keyName(key: StoredKeys) = key.id.toString()
    }
}
