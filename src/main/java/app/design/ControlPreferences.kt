/*
 * Immutable pair of control flags with data-class equality and copy.
 */
package app.design

data class ControlPreferences(val notifySecret: Boolean, val useBlankIcon: Boolean)
