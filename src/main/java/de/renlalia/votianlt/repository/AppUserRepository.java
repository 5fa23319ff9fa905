/*
 * Spring Data derives MongoDB lookups from these method names, finding users by creator id, email,
 * password code, app code or bezeichnung.
 */
package de.renlalia.votianlt.repository;

import de.renlalia.votianlt.model.AppUser;

import java.util.List;
import java.util.Optional;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AppUserRepository extends MongoRepository<AppUser, ObjectId> {
    List<AppUser> findByErstelltVon(ObjectId erstelltVon);

    AppUser findByEmail(String email);

    AppUser findByPasswordCode(String passwordCode);

    /**
     * Only this lookup wraps its result in Optional; the other single-result lookups return null
     * when nothing matches.
     */
    Optional<AppUser> findByAppCode(String appCode);

    AppUser findByBezeichnung(String bezeichnung);
}
