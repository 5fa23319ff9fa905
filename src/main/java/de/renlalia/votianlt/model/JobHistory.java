/*
 * MongoDB document for one change to a job, linked by jobId and ordered by timestamp; the
 * repository lists, counts and deletes entries per job.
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
 * Ein Eintrag im Änderungsverlauf eines Auftrags.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Document
public class JobHistory {
    @Id
    private ObjectId id;
    private ObjectId jobId;
    private LocalDateTime timestamp;
    private JobHistoryType changeType;
    private String changedBy;
}
