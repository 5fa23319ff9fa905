/*
 * Checks the chat and login DTOs: ChatMessageInboundPayload is parsed from a raw map, trimming and
 * converting each value and rejecting bad input, ChatMessageOutboundPayload copies a stored
 * Message with its ids as hex strings, and Jackson reads AppLoginRequest from JSON.
 */
package de.renlalia.votianlt.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.renlalia.votianlt.model.Message;
import de.renlalia.votianlt.model.MessageContentType;
import de.renlalia.votianlt.model.MessageOrigin;
import de.renlalia.votianlt.model.MessageType;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bson.types.ObjectId;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

class PayloadTest {

    private static final ObjectId JOB_ID = new ObjectId();

    private static Map<String, Object> payload(Object... keysAndValues) {
        // Copied into a HashMap because Map.of is immutable and tests override or remove keys; the
        // base holds an Integer receiver and padded content.
        Map<String, Object> map = new HashMap<>(Map.of("receiver", 42, "content", "  Hallo  "));
        // Arguments come in key-value pairs; an odd count reads past the end of the array and
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    void inboundPayloadIsReadFromARawMap() {
        ChatMessageInboundPayload inbound = ChatMessageInboundPayload.fromPayload(
            payload("contentType", " text ", "jobId", " " + JOB_ID.toHexString() + " ", "jobNumber", " J-1 "));

        // Shows each conversion: receiver 42 becomes the string "42", padding is trimmed, " text "
        // maps to TEXT, and the padded hex string parses back to JOB_ID.
        assertEquals(new ChatMessageInboundPayload("42", "Hallo", MessageContentType.TEXT, JOB_ID, "J-1"), inbound);
        assertTrue(inbound.hasJobContext());
    }

    @Test
    void optionalFieldsFallBack() {
        // A blank jobId becomes null, and a missing contentType defaults to TEXT.
        ChatMessageInboundPayload inbound = ChatMessageInboundPayload.fromPayload(payload("jobId", "  ", "jobNumber", "J-1"));

        assertNull(inbound.jobId());
        // There is no job context even though jobNumber is set, so the context rests on jobId.
        assertFalse(inbound.hasJobContext());
        assertEquals(MessageContentType.TEXT, inbound.contentType());
    }

    @Test
    void invalidPayloadsAreRejected() {
        Map<String, Object> missingReceiver = payload();
        missingReceiver.remove("receiver");
        // Each map breaks one rule: there is no receiver, the content is blank, the jobId is not a
        // hex ObjectId, or the content type is unknown.
        for (Map<String, Object> invalid : List.of(missingReceiver, payload("content", "   "),
            payload("jobId", "not-an-id"), payload("contentType", "video"))) {
            assertThrows(IllegalArgumentException.class, () -> ChatMessageInboundPayload.fromPayload(invalid));
        }
        assertThrows(IllegalArgumentException.class, () -> ChatMessageInboundPayload.fromPayload(null));
    }

    @Test
    void outboundPayloadCopiesAStoredMessage() {
        LocalDateTime createdAt = LocalDateTime.of(2026, 3, 1, 8, 30);
        ObjectId id = new ObjectId();
        Message message = new Message(id, JOB_ID, "Bin da", MessageContentType.TEXT, MessageOrigin.APP,
            MessageType.CHAT, createdAt, "J-1", true);

        // Only the two ids change form, to hex strings; every other field, createdAt and read
        // included, passes through unchanged.
        assertEquals(new ChatMessageOutboundPayload(id.toHexString(), "Bin da", MessageContentType.TEXT,
            MessageOrigin.APP, MessageType.CHAT, createdAt, JOB_ID.toHexString(), "J-1", true),
            ChatMessageOutboundPayload.fromMessage(message));
    }

    @Test
    void loginRequestIgnoresUnknownFields() throws Exception {
        // The extra deviceId key would make Jackson fail by default, so this shows that
        // AppLoginRequest ignores unknown properties.
        AppLoginRequest request = new ObjectMapper().readValue(
            "{\"email\":\"fahrer@example.org\",\"password\":\"geheim\",\"deviceId\":\"x\"}", AppLoginRequest.class);

        assertEquals(new AppLoginRequest("fahrer@example.org", "geheim"), request);
    }
}
