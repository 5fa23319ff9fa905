package de.renlalia.votianlt.repository;

import de.renlalia.votianlt.model.JobHistory;
import de.renlalia.votianlt.model.JobHistoryType;

import java.time.LocalDateTime;
import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * Repository for JobHistory entities in MongoDB.
 */
@Repository
public interface JobHistoryRepository extends MongoRepository<JobHistory, ObjectId> {

    /**
     * Find all history entries for a specific job, ordered by
     * timestamp descending (newest first)
     *
     * @param jobId the job ID
     * @return list of history entries for the job
     */
    List<JobHistory> findByJobIdOrderByTimestampDesc(ObjectId jobId);

    /**
     * Find all history entries for a specific job, ordered by
     * timestamp ascending (oldest first)
     *
     * @param jobId the job ID
     * @return list of history entries for the job
     */
    List<JobHistory> findByJobIdOrderByTimestampAsc(ObjectId jobId);

    /**
     * Find history entries for a specific job within a date range
     *
     * @param jobId the job ID
     * @param start the start date
     * @param end the end date
     * @return list of history entries
     */
    List<JobHistory> findByJobIdAndTimestampBetweenOrderByTimestampDesc(ObjectId jobId, LocalDateTime start, LocalDateTime end);

    /**
     * Find history entries for a specific job filtered by change type
     *
     * @param jobId the job ID
     * @param changeType the type of change
     * @return list of history entries
     */
    List<JobHistory> findByJobIdAndChangeTypeOrderByTimestampDesc(ObjectId jobId, JobHistoryType changeType);

    /**
     * Find history entries created by a specific user
     *
     * @param changedBy username
     * @return list of history entries
     */
    List<JobHistory> findByChangedByOrderByTimestampDesc(String changedBy);

    /**
     * Find recent history entries across all jobs
     *
     * @return list of recent history entries
     */
    @Query(value = "{}", sort = "{ 'timestamp' : -1 }")
    List<JobHistory> findRecentHistoryEntries();

    /**
     * Count history entries for a specific job
     *
     * @param jobId the job ID
     * @return number of history entries
     */
    long countByJobId(ObjectId jobId);

    /**
     * Find the latest history entry for a specific job
     *
     * @param jobId the job ID
     * @return the most recent history entry
     */
    default JobHistory findLatestByJobId(ObjectId jobId) {
        return findByJobIdOrderByTimestampDesc(jobId).stream().findFirst().orElse(null);
    }

    /**
     * Delete all history entries for a specific job
     *
     * @param jobId the job ID
     */
    void deleteByJobId(ObjectId jobId);
}
