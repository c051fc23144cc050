/*
 * Wraps a single integer as a SpanIndex implementation.
 */
package app.spans

class IndexHolder(
		val value: Int,
): SpanIndex
