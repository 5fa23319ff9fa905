/*
 * Runs each repository's derived and custom queries against an in-memory mongo-java-server that
 * the Spring context connects to. The server is bound when the dynamic property is resolved,
 * before the context starts, and every test begins with all five collections emptied. Jobs come
 * from a helper that derives the remaining fields from the number and the draft flag, so that
 * assertions can compare lists of job numbers. Timestamps placed exactly on T1 to T3 show which
 * range bounds each query includes.
 */
package de.renlalia.votianlt.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.renlalia.votianlt.model.AppUser;
import de.renlalia.votianlt.model.Comment;
import de.renlalia.votianlt.model.Job;
import de.renlalia.votianlt.model.JobHistory;
import de.renlalia.votianlt.model.JobHistoryType;
import de.renlalia.votianlt.model.JobStatus;
import de.renlalia.votianlt.model.Photo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.function.Function;

import org.bson.types.ObjectId;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.MongoVersion;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

@SpringBootTest
class RepositoryTest {

    /**
     * The backend reports version 4.2.0 and wire version 8 to the driver in place of its own
     * default.
     */
    private static final MongoServer SERVER = new MongoServer(new MemoryBackend().version(new MongoVersion() {
        public List<Integer> getVersionArray() {
            return List.of(4, 2, 0);
        }

        public int getWireVersion() {
            return 8;
        }
    }));
    /**
     * T1, T2 and T3 are one day apart, and tests place records exactly on them to probe range
     * bounds.
     */
    private static final LocalDateTime T1 = LocalDateTime.of(2026, 5, 1, 8, 0);
    private static final LocalDateTime T2 = T1.plusDays(1);
    private static final LocalDateTime T3 = T1.plusDays(2);

    @Autowired AppUserRepository appUsers;
    @Autowired JobRepository jobs;
    @Autowired JobHistoryRepository history;
    @Autowired CommentRepository comments;
    @Autowired PhotoRepository photos;

    @DynamicPropertySource
    static void mongo(DynamicPropertyRegistry registry) {
        // Binds the server on a local port and appends the database name, so that the context uses
        // the database votianlt.
        String uri = SERVER.bindAndGetConnectionString() + "/votianlt";
        registry.add("spring.data.mongodb.uri", () -> uri);
    }

    @AfterAll
    static void stop() {
        // Stops the server once all tests of this class have run.
        SERVER.shutdownNow();
    }

    @BeforeEach
    void clear() {
        // All tests share one server, so emptying every collection first keeps them independent of
        // each other and of run order.
        List.of(appUsers, jobs, history, comments, photos).forEach(repository -> repository.deleteAll());
    }

    private static <T, R> List<R> map(List<T> items, Function<T, R> field) {
        return items.stream().map(field).toList();
    }

    private Job job(String number, JobStatus status, String createdBy, LocalDateTime createdAt, boolean draft) {
        // A null id lets MongoDB assign one. The cities and the customer are derived from the
        // number, digitalProcessing is the inverse of draft, and every job belongs to app user
        // app-1.
        return jobs.save(new Job(null, number, status, createdBy, createdAt, "Berlin " + number,
            "Hamburg " + number, !draft, "Kunde " + number, draft, "app-1"));
    }

    private List<String> numbers(List<Job> found) {
        return map(found, Job::getJobNumber);
    }

    @Test
    void appUsersAreLookedUp() {
        ObjectId creator = new ObjectId();
        // Email, password code, app code and bezeichnung each find the same saved user; only
        // findByAppCode wraps the result in an Optional.
        AppUser user = appUsers.save(new AppUser(null, creator, "fahrer@example.org", "pw-1", "app-1", "Fahrer 1"));

        assertEquals(user, appUsers.findByEmail("fahrer@example.org"));
        assertEquals(user, appUsers.findByPasswordCode("pw-1"));
        assertEquals(user, appUsers.findByAppCode("app-1").orElseThrow());
        assertTrue(appUsers.findByAppCode("unknown").isEmpty());
        assertEquals(user, appUsers.findByBezeichnung("Fahrer 1"));
        assertEquals(List.of(user), appUsers.findByErstelltVon(creator));
    }

    @Test
    void jobsAreFoundAndCounted() {
        job("J-1", JobStatus.OPEN, "anna", T1, false);
        job("J-2", JobStatus.COMPLETED, "ben", T2, true);
        job("X-3", JobStatus.CANCELLED, "anna", T3, true);

        assertEquals(JobStatus.COMPLETED, jobs.findByJobNumber("J-2").orElseThrow().getStatus());
        assertTrue(jobs.existsByJobNumber("X-3"));
        assertFalse(jobs.existsByJobNumber("J-4"));
        assertEquals(List.of("J-1"), numbers(jobs.findByStatus(JobStatus.OPEN)));
        assertEquals(1, jobs.countByStatus(JobStatus.CANCELLED));
        assertEquals(List.of("J-1", "X-3"), numbers(jobs.findByCreatedBy("anna")));
        // Only J-2 at T2 is found between T1 and T3, so both bounds of this query are exclusive.
        assertEquals(List.of("J-2"), numbers(jobs.findByCreatedAtBetween(T1, T3)));
        assertEquals(List.of("J-2"), numbers(jobs.findByPickupCity("Berlin J-2")));
        assertEquals(List.of("X-3"), numbers(jobs.findByDeliveryCity("Hamburg X-3")));
        assertEquals(List.of("J-1"), numbers(jobs.findByDigitalProcessingTrue()));
        assertEquals(List.of("J-1"), numbers(jobs.findByCustomerSelection("Kunde J-1")));
        assertEquals(List.of("J-1"), numbers(jobs.findByCustomerSelectionIgnoreCase("KUNDE j-1")));
        // Case is ignored, but the whole value must match, so the prefix "kunde j-" finds nothing.
        assertTrue(jobs.findByCustomerSelectionIgnoreCase("kunde j-").isEmpty());
        // Containment ignores case: "j-" matches J-1 and J-2 but not X-3.
        assertEquals(List.of("J-1", "J-2"), numbers(jobs.findByJobNumberContainingIgnoreCase("j-")));
        // Expected newest first; here creation time and save order agree, running from X-3 at T3
        // down to J-1 at T1.
        assertEquals(List.of("X-3", "J-2", "J-1"), numbers(jobs.findLatestJobs()));
    }

    @Test
    void draftsAndOpenJobsOfAnAppUser() {
        job("J-1", JobStatus.OPEN, "anna", T1, false);
        job("J-2", JobStatus.COMPLETED, "anna", T2, true);
        job("J-3", JobStatus.CANCELLED, "anna", T3, false);
        job("J-4", JobStatus.OPEN, "ben", T3, true);

        assertEquals(List.of("J-2"), numbers(jobs.findByCreatedByAndIsDraftTrue("anna")));
        // J-2 and J-4 are drafts, so the non-drafts are J-1 and J-3 and the draft count is 2.
        assertEquals(List.of("J-1", "J-3"), numbers(jobs.findByIsDraftFalse()));
        assertEquals(2, jobs.countByIsDraftTrue());
        // All four jobs belong to app-1, yet only the OPEN ones, J-1 and J-4, come back; COMPLETED
        // and CANCELLED jobs are left out.
        assertEquals(List.of("J-1", "J-4"), numbers(jobs.findByAppUser("app-1")));
        assertTrue(jobs.findByAppUser("app-2").isEmpty());
    }

    @Test
    void filteredJobLists() {
        job("J-10", JobStatus.OPEN, "anna", T1, false);
        job("J-20", JobStatus.COMPLETED, "ben", T2, false);
        job("X-30", JobStatus.OPEN, "anna", T2, false);
        job("J-40", JobStatus.OPEN, "anna", T3, false);
        List<JobStatus> all = List.of(JobStatus.values());

        // Dates are inclusive here: the range T1 to T2 keeps J-10 and J-20, while X-30 fails the
        // "j-" text.
        assertEquals(List.of("J-10", "J-20"), numbers(jobs.findWithFilters(T1, T2, "j-", all)));
        // With only OPEN, J-20 drops out as COMPLETED, X-30 lacks "j-", and J-40 at T3 shows that
        // the upper bound is included.
        assertEquals(List.of("J-10", "J-40"), numbers(jobs.findWithFilters(T1, T3, "j-", List.of(JobStatus.OPEN))));
        // The text may match anywhere in the job number, so "30" finds X-30.
        assertEquals(List.of("X-30"), numbers(jobs.findWithFilters(T1, T3, "30", all)));
        // An empty status list matches nothing, even with blank text.
        assertTrue(jobs.findWithFilters(T1, T3, "", List.of()).isEmpty());
        // Blank text matches every number; the creator filter drops J-20, and the T2 bound drops
        // J-40.
        assertEquals(List.of("J-10", "X-30"), numbers(jobs.findWithFiltersByCreatedBy("anna", T1, T2, "", all)));
    }

    @Test
    void jobHistoryIsKeptPerJob() {
        ObjectId jobId = new ObjectId();
        ObjectId otherJob = new ObjectId();
        history.saveAll(List.of(new JobHistory(null, jobId, T2, JobHistoryType.UPDATED, "ben"),
            new JobHistory(null, jobId, T1, JobHistoryType.CREATED, "anna"),
            new JobHistory(null, jobId, T3, JobHistoryType.UPDATED, "anna"),
            new JobHistory(null, otherJob, T3.plusHours(1), JobHistoryType.CREATED, "ben")));
        Function<JobHistory, LocalDateTime> when = JobHistory::getTimestamp;

        // Entries are saved out of time order, so these two checks prove the sort rather than
        // insertion order.
        assertEquals(List.of(T3, T2, T1), map(history.findByJobIdOrderByTimestampDesc(jobId), when));
        assertEquals(List.of(T1, T2, T3), map(history.findByJobIdOrderByTimestampAsc(jobId), when));
        // Between again excludes both bounds: of T1, T2 and T3, only T2 remains.
        assertEquals(List.of(T2), map(history.findByJobIdAndTimestampBetweenOrderByTimestampDesc(jobId, T1, T3), when));
        assertEquals(List.of(T3, T2), map(history.findByJobIdAndChangeTypeOrderByTimestampDesc(jobId, JobHistoryType.UPDATED), when));
        // Filtering by changer ignores the job; this changer has the T3 and T1 entries, and the
        // other job's entry was made by someone else.
        assertEquals(List.of(T3, T1), map(history.findByChangedByOrderByTimestampDesc("anna"), when));
        // Recent entries come newest first, and the other job's entry at T3 plus one hour is the
        // newest.
        assertEquals(otherJob, history.findRecentHistoryEntries().get(0).getJobId());
        assertEquals(3, history.countByJobId(jobId));
        assertEquals(T3, history.findLatestByJobId(jobId).getTimestamp());
        // An unknown job yields null, not an exception.
        assertNull(history.findLatestByJobId(new ObjectId()));

        // Deleting by jobId removes only that job's three entries.
        history.deleteByJobId(jobId);
        assertEquals(0, history.countByJobId(jobId));
        assertEquals(1, history.countByJobId(otherJob));
    }

    @Test
    void commentsAreKeptPerTask() {
        ObjectId taskId = new ObjectId();
        ObjectId otherTask = new ObjectId();
        comments.saveAll(List.of(new Comment(null, taskId, T1, "anna"), new Comment(null, taskId, T3, "ben"),
            new Comment(null, otherTask, T2, "anna")));

        // The comments were saved at T1 and then T3, so the descending list reverses the
        // completedBy order.
        assertEquals(List.of("ben", "anna"), map(comments.findByTaskIdOrderByCreatedAtDesc(taskId), Comment::getCompletedBy));
        assertEquals(List.of("anna", "ben"), map(comments.findByTaskIdOrderByCreatedAtAsc(taskId), Comment::getCompletedBy));
        // The completedBy filter crosses tasks: the other task's T2 comment comes before this
        // task's T1 comment.
        assertEquals(List.of(otherTask, taskId), map(comments.findByCompletedByOrderByCreatedAtDesc("anna"), Comment::getTaskId));
        assertEquals(2, comments.countByTaskId(taskId));

        // Deletion is scoped to the task and leaves the other task's comment.
        comments.deleteByTaskId(taskId);
        assertEquals(0, comments.countByTaskId(taskId));
        assertEquals(1, comments.countByTaskId(otherTask));
    }

    @Test
    void photosAreFoundByTask() {
        ObjectId taskId = new ObjectId();
        Photo photo = photos.save(new Photo(null, taskId));
        photos.save(new Photo(null, new ObjectId()));

        assertEquals(List.of(photo), photos.findByTaskId(taskId));
        // The String overload finds the same photo from the hex form of the id.
        assertEquals(List.of(photo), photos.findByTaskId(taskId.toHexString()));
        // A string that is not a valid ObjectId in hex is rejected with an
        // IllegalArgumentException instead of giving an empty list.
        assertThrows(IllegalArgumentException.class, () -> photos.findByTaskId("not-a-task-id"));
    }
}
