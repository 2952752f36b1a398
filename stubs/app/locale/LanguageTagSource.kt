// Stand-in for OneSignal's language-tag source.
package app.locale

interface LanguageTagSource {
    fun getLanguageTag(): String
}
