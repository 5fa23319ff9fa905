/*
 * MongoDB document for a job. The repository filters jobs by number, status, creator, creation
 * time, cities, flags and app user, and the field order fixes the all-args constructor that the
 * tests call.
 */
package de.renlalia.votianlt.model;

import java.time.LocalDateTime;

import org.bson.types.ObjectId;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Ein Auftrag. Ersteller, Erstellungszeit und App-Nutzer liegen unter den Namen, die die
 * Abfragen im JobRepository verwenden.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Document
public class Job {
    @Id
    private ObjectId id;
    private String jobNumber;
    private JobStatus status;
    @Field("created_by")
    private String createdBy;
    @Field("created_at")
    private LocalDateTime createdAt;
    private String pickupCity;
    private String deliveryCity;
    private boolean digitalProcessing;
    private String customerSelection;
    private boolean isDraft;
    @Field("app_user")
    private String appUser;
}
