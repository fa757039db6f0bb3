package de.brisatro.apps;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EventObjectDao {

    /**
     * REPLACE means inserting an existing event_id overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductObject(EventObject eventObject);

    @Query("DELETE FROM eventObject")
    void deleteAllEvents();

    @Query("SELECT * FROM eventObject ORDER BY event_id ASC")
    List<EventObject> getAllEvents();
}
