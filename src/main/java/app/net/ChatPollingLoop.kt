package app.net

/**
 * isPolling is cleared on both exits, so callers see false once the loop ends normally.
 */
internal suspend fun ChatMessagesPoller.runChatPolling(chatToken: String) {
    isPolling = true

    // Long-poll until the room is closed or the response handler asks to stop.
    while (true) {
        // Checked only between requests, so a closed room stops polling after the current
        // long-poll returns.
        if (!isRoomOpen) {
            isPolling = false
            break
        }

        // The chat token is passed as the full request URL.
        val response = roomApi.fetchChatMessages(
            url = chatToken,
            maxTimeout = "30"
        )
        val broke = handleResp(response)
        if (broke) {
            isPolling = false
            break
        }
    }
}
