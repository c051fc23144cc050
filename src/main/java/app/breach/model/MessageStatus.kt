package app.breach.model

/**
 * Delivery state of a chat message; stored by ordinal in chatmessage.sendingStatus.
 */
enum class MessageStatus {
    NONE, SENDING, SENT, ERROR
}
