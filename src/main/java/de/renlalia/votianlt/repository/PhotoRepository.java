/*
 * Spring Data repository for Photo documents that finds a task's photos by ObjectId, or by a
 * String that it converts first.
 */
package de.renlalia.votianlt.repository;

import de.renlalia.votianlt.model.Photo;

import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PhotoRepository extends MongoRepository<Photo, ObjectId> {
    List<Photo> findByTaskId(ObjectId taskId);

    // Helper method to convert String to ObjectId when searching
    default List<Photo> findByTaskId(String taskId) {
        // An invalid hex string makes the ObjectId constructor throw IllegalArgumentException
        // before any query runs.
        return findByTaskId(new ObjectId(taskId));
    }
}
