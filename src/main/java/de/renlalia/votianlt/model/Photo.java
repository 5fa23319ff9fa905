/*
 * MongoDB document that only links a photo to a task; the repository finds photos by that taskId
 * as an ObjectId or as a hex string.
 */
package de.renlalia.votianlt.model;

import org.bson.types.ObjectId;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Ein Foto zu einer Aufgabe.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Document
public class Photo {
    @Id
    private ObjectId id;
    private ObjectId taskId;
}
