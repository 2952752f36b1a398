/*
 * Lists the named ad size variants as enum constants.
 */
package app.ads

enum class AdSize {
    Big, Medium, FullScreen, Custom, VOICE_GPS
}
