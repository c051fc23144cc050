/*
 * Contract for observing items as LiveData, loading them on demand, and fetching an optional
 * summary.
 */
package app.repository

import androidx.lifecycle.LiveData
import vpn.model.UserCredentials
import vpn.model.VpnCity

interface ChatMessageStore {
    fun observeMessages(): LiveData<List<VpnCity>>
    suspend fun loadMessages(): List<VpnCity>
    suspend fun getSummary(): UserCredentials?
}
