package de.renlalia.votianlt.repository;

import de.renlalia.votianlt.model.Job;
import de.renlalia.votianlt.model.JobStatus;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface JobRepository extends MongoRepository<Job, ObjectId> {

    /**
     * Find a job by its job number
     *
     * @param jobNumber the job number
     * @return Optional containing the job if found
     */
    Optional<Job> findByJobNumber(String jobNumber);

    /**
     * Find all jobs with a specific status
     *
     * @param status the job status
     * @return List of jobs with the given status
     */
    List<Job> findByStatus(JobStatus status);

    /**
     * Find all jobs created by a specific user
     *
     * @param createdBy username of the creator
     * @return List of jobs created by the given user
     */
    List<Job> findByCreatedBy(String createdBy);

    /**
     * Find jobs created between two dates
     *
     * @param start the start date
     * @param end the end date
     * @return List of jobs created between the given dates
     */
    List<Job> findByCreatedAtBetween(LocalDateTime start, LocalDateTime end);

    /**
     * Find jobs by pickup city
     *
     * @param city the city
     * @return List of jobs with the given pickup city
     */
    List<Job> findByPickupCity(String city);

    /**
     * Find jobs by delivery city
     *
     * @param city the city
     * @return List of jobs with the given delivery city
     */
    List<Job> findByDeliveryCity(String city);

    /**
     * Find all jobs that have digital processing
     *
     * @return List of jobs with digital processing
     */
    List<Job> findByDigitalProcessingTrue();

    /**
     * Count jobs by status
     *
     * @param status the job status
     * @return Count of jobs with the given status
     */
    long countByStatus(JobStatus status);

    /**
     * Find the latest jobs based on creation date
     *
     * @return List of jobs sorted by creation date (newest first)
     */
    @Query(value = "{}", sort = "{ 'created_at' : -1 }")
    List<Job> findLatestJobs();
    
    /**
     * Find jobs by customer selection
     * 
     * @param customerSelection the customer selection name
     * @return List of jobs with the given customer selection
     */
    List<Job> findByCustomerSelection(String customerSelection);
    
    /**
     * Find jobs by customer selection (case-insensitive)
     * 
     * @param customerSelection the customer selection name
     * @return List of jobs with the given customer selection
     */
    @Query("{ 'customerSelection': { $regex: ?#{'^' + T(java.util.regex.Pattern).quote([0]) + '$'}, $options: 'i' } }")
    List<Job> findByCustomerSelectionIgnoreCase(String customerSelection);
    
    /**
     * Check if a job exists with a specific job number
     * 
     * @param jobNumber the job number
     * @return true if a job exists with the given job number, false otherwise
     */
    boolean existsByJobNumber(String jobNumber);

    /**
     * Find all draft jobs created by a specific user
     *
     * @param createdBy username of the creator
     * @return List of draft jobs created by the given user
     */
    List<Job> findByCreatedByAndIsDraftTrue(String createdBy);

    /**
     * Find all non-draft jobs
     *
     * @return List of non-draft jobs
     */
    List<Job> findByIsDraftFalse();

    /**
     * Count all draft jobs
     *
     * @return Count of draft jobs
     */
    long countByIsDraftTrue();

    /**
     * Despite the name, only jobs whose status is neither COMPLETED nor CANCELLED are returned,
     * matched on the stored 'app_user' field.
     */
    @Query("{'app_user': ?0, 'status': {'$nin': ['COMPLETED', 'CANCELLED']}}")
    List<Job> findByAppUser(String appUser);

    /**
     * The argument is a case-insensitive regular expression, so a plain value matches anywhere in
     * the job number and characters such as '.' or '*' act as regex syntax.
     */
    @Query("{'jobNumber': {'$regex': ?0, '$options': 'i'}}")
    List<Job> findByJobNumberContainingIgnoreCase(String jobNumber);

    /**
     * Both date bounds are inclusive, and the job number filter is a case-insensitive regex. An
     * empty status list matches no jobs, since $in with an empty array matches nothing.
     */
    @Query("{'createdAt': {'$gte': ?0, '$lte': ?1}, 'jobNumber': {'$regex': ?2, '$options': 'i'}, 'status': {'$in': ?3}}")
    List<Job> findWithFilters(LocalDateTime from, LocalDateTime to, String jobNumberFilter, List<JobStatus> statuses);

    /**
     * Same filters as findWithFilters, further limited to jobs whose 'created_by' field equals the
     * given creator.
     */
    @Query("{'created_by': ?0, 'createdAt': {'$gte': ?1, '$lte': ?2}, 'jobNumber': {'$regex': ?3, '$options': 'i'}, 'status': {'$in': ?4}}")
    List<Job> findWithFiltersByCreatedBy(String createdBy, LocalDateTime from, LocalDateTime to, String jobNumberFilter, List<JobStatus> statuses);
}
