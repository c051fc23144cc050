/*
 * Extends Transaction for entries that carry a ChatMessage, which getItem returns.
 */
package app.event

import app.breach.model.ChatMessage

interface ItemTransaction : Transaction {

    fun getItem(): ChatMessage
}
