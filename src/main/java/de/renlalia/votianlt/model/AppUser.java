/*
 * MongoDB document for one app user; the repository finds it by each of its string fields and by
 * erstelltVon, the ObjectId of whoever created it.
 */
package de.renlalia.votianlt.model;

import org.bson.types.ObjectId;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Ein Nutzer der App auf einem Endgerät, angelegt von einem Mandanten.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Document
public class AppUser {
    /**
     * Left null before the first save so that Spring Data assigns a new ObjectId.
     */
    @Id
    private ObjectId id;
    private ObjectId erstelltVon;
    private String email;
    private String passwordCode;
    private String appCode;
    private String bezeichnung;
}
