package de.renlalia.votianlt.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request-Objekt für das App-Login.
 * Enthält die Anmeldedaten des Endgeräte-Nutzers.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppLoginRequest {
    /**
     * Unknown JSON fields sent by the app are ignored instead of failing deserialization.
     */
    private String email;
    private String password;
}
