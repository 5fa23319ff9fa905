/*
 * MongoDB document for a chat or system message tied to a job by jobId and jobNumber, with a read
 * flag and a field order that fixes the all-args constructor.
 */
package de.renlalia.votianlt.model;

import java.time.LocalDateTime;

import org.bson.types.ObjectId;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Eine Chat-Nachricht zwischen Server und App.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Document
public class Message {
    @Id
    private ObjectId id;
    private ObjectId jobId;
    private String content;
    private MessageContentType contentType;
    private MessageOrigin origin;
    private MessageType messageType;
    private LocalDateTime createdAt;
    private String jobNumber;
    private boolean read;

    /**
     * Gives the hex form of the id, or null while id is still null, as it is before the first
     * save.
     */
    public String getIdAsString() {
        return id != null ? id.toHexString() : null;
    }

    /**
     * Same conversion for jobId; null when no job id is set.
     */
    public String getJobIdAsString() {
        return jobId != null ? jobId.toHexString() : null;
    }
}
