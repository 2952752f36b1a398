/*
 * Holds an empty class with no fields, members or behaviour.
 */
package interstitial

class InterstitialAdItem
