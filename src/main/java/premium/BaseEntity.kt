package premium

/**
 * Common type of the rows that PremiumStatusDao.insertAll accepts.
 */
abstract class BaseEntity
