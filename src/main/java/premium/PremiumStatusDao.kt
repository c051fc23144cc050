package premium

import androidx.lifecycle.LiveData

interface PremiumStatusDao {
    fun deleteAll()

    fun insertAll(vararg dataset: BaseEntity)

    fun getPremiumStatus(): LiveData<PremiumStatus>

    suspend fun fetchPremiumStatus(): PremiumStatus?
}
