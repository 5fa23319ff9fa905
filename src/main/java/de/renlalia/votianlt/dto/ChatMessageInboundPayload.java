/*
 * Turns the raw map carried by a chat-app event into a typed record, trimming every value and
 * throwing IllegalArgumentException when the map is null or a value is invalid. fromPayload reads
 * each key through small private helpers: receiver and content must be non-blank, jobNumber and
 * jobId become null when absent or blank, and contentType falls back to TEXT. The compact
 * constructor applies the same TEXT default, so building the record directly with a null type
 * behaves like parsing. hasJobContext then tells callers whether a job id was supplied.
 */
package de.renlalia.votianlt.dto;

import de.renlalia.votianlt.model.MessageContentType;

import java.util.Map;

import org.bson.types.ObjectId;

/**
 * Strongly typed payload carried by events coming from the chat app.
 * Provides convenient factory helpers to translate raw maps into validated DTO instances.
 */
public record ChatMessageInboundPayload(
    String receiver,
    String content,
    MessageContentType contentType,
    ObjectId jobId,
    String jobNumber
) {

    /**
     * Runs for fromPayload and direct construction alike, so contentType is never null on a built
     * instance.
     */
    public ChatMessageInboundPayload {
        contentType = contentType != null ? contentType : MessageContentType.TEXT;
    }

    /**
     * Keys are checked in the order receiver, content, contentType, jobId, so the first invalid
     * one decides which exception is thrown.
     */
    public static ChatMessageInboundPayload fromPayload(Map<String, Object> rawPayload) {
        if (rawPayload == null) {
            throw new IllegalArgumentException("payload must not be null");
        }

        String receiver = extractRequiredString(rawPayload, "receiver");
        String content = extractRequiredString(rawPayload, "content");
        MessageContentType contentType = extractContentType(rawPayload.get("contentType"));
        ObjectId jobId = extractObjectId(rawPayload.get("jobId"), "jobId");
        String jobNumber = extractOptionalString(rawPayload.get("jobNumber"));

        return new ChatMessageInboundPayload(receiver, content, contentType, jobId, jobNumber);
    }

    public boolean hasJobContext() {
        return jobId != null;
    }

    /**
     * Any non-null value is accepted through toString, so a number works too; "  " throws, while "
     * bob " yields "bob".
     */
    private static String extractRequiredString(Map<String, Object> source, String key) {
        Object value = source.get(key);
        String stringValue = value != null ? value.toString().trim() : null;
        if (stringValue == null || stringValue.isEmpty()) {
            throw new IllegalArgumentException("Missing required field '%s'".formatted(key));
        }
        return stringValue;
    }

    private static String extractOptionalString(Object value) {
        if (value == null) {
            return null;
        }
        String stringValue = value.toString().trim();
        return stringValue.isEmpty() ? null : stringValue;
    }

    /**
     * Blank input gives null, meaning no job; an unparseable string such as "abc" is rethrown with
     * a message naming the field and the original cause attached.
     */
    private static ObjectId extractObjectId(Object value, String fieldName) {
        String stringValue = extractOptionalString(value);
        if (stringValue == null) {
            return null;
        }

        try {
            return new ObjectId(stringValue);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentException("Field '%s' must be a valid MongoDB ObjectId".formatted(fieldName), ex);
        }
    }

    private static MessageContentType extractContentType(Object value) {
        String stringValue = extractOptionalString(value);
        if (stringValue == null) {
            return MessageContentType.TEXT;
        }

        try {
            // Upper-casing lets "image" match IMAGE-style constants; an unknown name is reported
            // with the trimmed input.
            return MessageContentType.valueOf(stringValue.trim().toUpperCase());
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentException("Unsupported contentType '%s'".formatted(stringValue), ex);
        }
    }
}
