/*
 * Flattens a stored Message into a record for the chat app, taking ids as strings through the
 * message's own accessors so no ObjectId reaches the client.
 */
package de.renlalia.votianlt.dto;

import de.renlalia.votianlt.model.Message;
import de.renlalia.votianlt.model.MessageContentType;
import de.renlalia.votianlt.model.MessageOrigin;
import de.renlalia.votianlt.model.MessageType;

import java.time.LocalDateTime;

/**
 * Outbound message representation for transferring to the chat app.
 */
public record ChatMessageOutboundPayload(
    String messageId,
    String content,
    MessageContentType contentType,
    MessageOrigin origin,
    MessageType messageType,
    LocalDateTime createdAt,
    String jobId,
    String jobNumber,
    boolean read
) {

    /**
     * Copies each field one-to-one in declaration order; a null message fails with
     * NullPointerException on the first accessor call.
     */
    public static ChatMessageOutboundPayload fromMessage(Message message) {
        return new ChatMessageOutboundPayload(
            message.getIdAsString(),
            message.getContent(),
            message.getContentType(),
            message.getOrigin(),
            message.getMessageType(),
            message.getCreatedAt(),
            message.getJobIdAsString(),
            message.getJobNumber(),
            message.isRead()
        );
    }
}
