/*
 * Pairs a result value with a status, both of caller-chosen types.
 */
package app.net

data class OperationResult<T, F>(
    val data: T,
    val status: F,
)
