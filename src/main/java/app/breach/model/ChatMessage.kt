package app.breach.model

/**
 * One row of the chatmessage table: id is the uid column, text the body, timestamp the
 * timeStamp, status the sendingStatus, externalId the internalId and bodyKind the commentType.
 */
data class ChatMessage(
    @JvmField val id: String,
    @JvmField val type: MessageType,
    @JvmField val text: String,
    @JvmField val timestamp: Long,
    @JvmField var status: MessageStatus = MessageStatus.NONE,
    @JvmField val externalId: String? = null,
    @JvmField val bodyKind: BodyKind = BodyKind.UNKNOWN
) {
    fun updateStatus(status: MessageStatus) {
        this.status = status
    }
}
