/*
 * Holds one client's chat statistics for an overview list, with Lombok generating accessors,
 * equals, hashCode and both constructors.
 */
package de.renlalia.votianlt.dto;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO für Mandanten-Chat-Übersicht
 * Zeigt alle Mandanten mit Nachrichtenstatistiken
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ClientMessageSummary {
    private String clientId;
    private String clientName;
    private String clientEmail;
    private int totalMessages;
    private int unreadCount;      // Ungelesene Nachrichten
    private LocalDateTime lastMessageDate;
    private String lastMessagePreview;
}
