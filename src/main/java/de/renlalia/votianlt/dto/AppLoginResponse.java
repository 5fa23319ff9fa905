package de.renlalia.votianlt.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Antwort-Objekt für das App-Login.
 * Informiert die App über den Erfolg oder Fehlschlag der Anmeldung.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppLoginResponse {
    /**
     * A primitive boolean, so a response built without arguments reports failure.
     */
    private boolean success;
    private String message;
    private String appUserId;
}
