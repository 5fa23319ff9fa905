/*
 * Bundles a job with its cargo items and tasks so they travel as one object; tasks are typed as
 * BaseTask, so any task subtype fits the list.
 */
package de.renlalia.votianlt.dto;

import de.renlalia.votianlt.model.CargoItem;
import de.renlalia.votianlt.model.Job;
import de.renlalia.votianlt.model.task.BaseTask;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DTO für Job mit allen zugehörigen Informationen
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class JobWithRelatedDataDTO {

    private Job job;
    private List<CargoItem> cargoItems;
    private List<BaseTask> tasks;

}
