/*
 * Loads VPN credentials and the list of VPN cities from the server, keeping both in memory and
 * persisting the city list as JSON through setStringPref under the key "countries". Readers use
 * observeMessages, which returns LiveData and loads in the background, or loadMessages, which
 * suspends until loading ends. Both fill the cache through updateBundleIfNeeded, which runs one
 * load at a time under a mutex, and both flag the highest-weight cities through markRecommended.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.ObservableValue
import app.net.VpnApi
import app.util2.getStringPref
import app.util2.setStringPref
import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vpn.model.UserCredentials
import vpn.model.VpnCity
import vpn.model.VpnIp

class VpnRepoImpl(
    private val app: Context,
    private val api: VpnApi
) : ChatMessageStore {

  /**
   * Memoized credentials, set only from a response with a non-empty username and password.
   */
  private var creds: UserCredentials? = null

  private val bundleCache = ObservableValue(emptyList<VpnCity>())


  // guards updateBundleIfNeeded
  private val saveMutex = Mutex()

  private val bundleMutex = Mutex()

  // Main, as the cache is LiveData; the server calls themselves suspend off the main thread.
  private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  // cleared once the bundles were loaded from the server
  private var needsRefresh: Boolean = true


  override suspend fun getSummary(): UserCredentials? {
    if (creds != null) {
      return creds
    }
    // A missing body or an empty field leaves creds null, so the next call sends the request
    // again.
    api.getVpnCredentials().body()?.let {
      val name = it.username
      val password = it.password
      creds = if (!name.isNullOrEmpty() && !password.isNullOrEmpty()) {
        UserCredentials(name, password)
      } else {
        null
      }
    }
    return creds
  }

  override fun observeMessages(): LiveData<List<VpnCity>> {
    // Only an empty cache starts a load; the returned LiveData runs markRecommended again on every
    // new list.
    if (bundleCache.value.isNullOrEmpty()) {
      scope.launch { updateBundleIfNeeded() }
    }
    return bundleCache.liveData.map { list ->
      markRecommended(list!!)
    }
  }

  /**
   * Edits the cities in place: each gets connected = true when its maxWeight reaches the list's
   * maximum, so ties are all flagged; e.g. weights 0.4, 0.9, 0.9 flag the last two. Returns the
   * same list.
   */
  fun markRecommended(list: List<VpnCity>): List<VpnCity> {
    if (list.isNotEmpty()) {
      val max = list.maxOf { it.maxWeight() }
      list.forEach { vpnCity: VpnCity ->
        vpnCity.connected = vpnCity.maxWeight() >= max
      }
    }
    return list
  }

  suspend fun updateBundleIfNeeded() {
    saveMutex.withLock {
      // retries up to 20 times with a growing delay while the cache stays empty
      var retry = 1L
      while (true) {
        if (!bundleCache.value.isNullOrEmpty()) {
          return
        }
        // Waits before every attempt after the first: 5 s, 10 s, ... 95 s, 950 s in all.
        delay(5000 * (retry - 1))

        var list: List<VpnCity>? = null
        // A stored list is published even when the server is queried next, so observers get data
        // before the network answers; unparsable JSON is logged and skipped.
        val json = app.getStringPref("countries", "")
        if (json.isNotBlank()) {
          try {
            val type = CountryListTypeToken().getType()
            list = Gson().fromJson<List<VpnCity>>(json, type)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }

        if (list != null) {
          bundleCache.value = list
        }

        // While true, the server is queried even if the stored JSON already filled the cache in
        // this pass.
        if (needsRefresh) {

          // Only the first bundle group of the response is used, and within each bundle only the
          // ikev2_ipsec technologies.
          api.getVpnBundles("ikev2_ipsec").body()?.bundles?.firstOrNull()?.bundles?.let { bundles ->
            val newList = bundles.map { bundle ->
              bundle.technologies?.let { technologies ->
                val ipsByGeoAddress = technologies.filter { it.identifier == "ikev2_ipsec" }
                    .flatMap { it.ips ?: emptyList() }
                    .groupBy { it?.geoAddress }
                // Example: a bundle named X with IPs in geo addresses A, A and B yields cities "X,
                // A" with two IPs and "X, B" with one; a single geo address keeps the plain name
                // X.
                val hasSeveralGeoAddresses = ipsByGeoAddress.keys.size > 1
                ipsByGeoAddress.map { entry ->
                  val countryName = if (!entry.key.isNullOrEmpty() && hasSeveralGeoAddresses) {
                    "${bundle.name}, ${entry.key}"
                  } else {
                    bundle.name ?: ""
                  }
                  VpnCity(
                      bundle.id ?: 0,
                      bundle.identifier + entry.key,
                      bundle.identifier ?: "",
                      countryName,
                      ArrayList<VpnIp>().apply {
                        addAll(entry.value.map { ip ->
                          VpnIp(
                              ip?.id ?: 0,
                              ip?.address ?: "",
                              ip?.geoAddress ?: "",
                              ip?.location?.latitude ?: 0.0,
                              ip?.location?.longitude ?: 0.0,
                              ip?.weight ?: 0.0
                          )
                        })
                      }
                  )
                }
              } ?: emptyList()
            }.flatten().filter { it.ips.isNotEmpty() }

            // An empty result neither overwrites the stored list nor clears needsRefresh, so the
            // next pass asks the server again.
            if (newList.isNotEmpty()) {
              val json = Gson().toJson(newList)
              app.setStringPref("countries", json)
              bundleCache.value = newList
              needsRefresh = false
            }
          }
        }

        retry++
        if (retry > 20) break
      }
    }
  }

  override suspend fun loadMessages(): List<VpnCity> {
    if (bundleCache.value.isNullOrEmpty()) {
      updateBundleIfNeeded()
    }
    // markRecommended edits the cities in place, so the cached list returned here already carries
    // the flags.
    val list = bundleCache.value!!
    markRecommended(list)

    return list
  }
}
