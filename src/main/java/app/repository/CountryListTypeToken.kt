/*
 * Gives Gson the generic ArrayList<VpnCity> type for parsing the stored city list.
 */
package app.repository

import com.google.gson.reflect.TypeToken
import vpn.model.VpnCity

class CountryListTypeToken : TypeToken<ArrayList<VpnCity>>()
