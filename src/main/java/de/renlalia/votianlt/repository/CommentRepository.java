package de.renlalia.votianlt.repository;

import de.renlalia.votianlt.model.Comment;

import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

/**
 * Repository for Comment entities in MongoDB.
 */
@Repository
public interface CommentRepository extends MongoRepository<Comment, ObjectId> {

    /**
     * Find all comments for a specific task, ordered by creation
     * date descending (newest first)
     *
     * @param taskId the task ID
     * @return list of comments for the task
     */
    List<Comment> findByTaskIdOrderByCreatedAtDesc(ObjectId taskId);

    /**
     * Find all comments for a specific task, ordered by creation
     * date ascending (oldest first)
     *
     * @param taskId the task ID
     * @return list of comments for the task
     */
    List<Comment> findByTaskIdOrderByCreatedAtAsc(ObjectId taskId);

    /**
     * Find comments completed by a specific user
     *
     * @param completedBy username
     * @return list of comments
     */
    List<Comment> findByCompletedByOrderByCreatedAtDesc(String completedBy);

    /**
     * Count comments for a specific task
     *
     * @param taskId the task ID
     * @return number of comments
     */
    long countByTaskId(ObjectId taskId);

    /**
     * Delete all comments for a specific task
     *
     * @param taskId the task ID
     */
    void deleteByTaskId(ObjectId taskId);
}
