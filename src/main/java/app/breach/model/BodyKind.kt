package app.breach.model

/**
 * What a comment body carries; stored by ordinal in chatmessage.commentType.
 */
enum class BodyKind {
    UNKNOWN, SEND_LOGS
}
