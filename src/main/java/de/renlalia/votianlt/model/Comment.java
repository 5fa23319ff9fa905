/*
 * MongoDB document for a comment tied to one task through taskId; the repository lists it per task
 * or per completedBy, ordered by createdAt.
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
 * Ein Kommentar zu einer Aufgabe.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Document
public class Comment {
    @Id
    private ObjectId id;
    private ObjectId taskId;
    private LocalDateTime createdAt;
    private String completedBy;
}
