/*
 * Supplies LicenseInfo once through a suspend fetch, or as LiveData or Flow streams;
 * observeLicense defaults isRefreshRequired to false.
 */
package app.repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface LicenseRepo {
    suspend fun fetchLicense(isRefreshRequired: Boolean): LicenseInfo
    fun observeLicense(isRefreshRequired: Boolean = false): LiveData<LicenseInfo>
    fun licenseFlow(): Flow<LicenseInfo>
}
