/*
 * Holds a username and password; data class equality compares both.
 */
package vpn.model

data class UserCredentials(val username: String, val password: String)
