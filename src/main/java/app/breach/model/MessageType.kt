package app.breach.model

/**
 * Kind of a chat entry; stored by ordinal in chatmessage.type.
 */
enum class MessageType {
    INCOME, OUTCOME, COMMENT, SYSTEM, AGENT_TYPING, AGENT_UNTYPING, XACTION, UNKNOWN
}
