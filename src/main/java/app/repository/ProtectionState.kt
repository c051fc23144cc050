/*
 * The two checks a protection feature answers: whether it is available and whether it is granted.
 */
package app.repository

interface ProtectionState {
    fun isAvailable(): Boolean
    fun isGranted(): Boolean
}
