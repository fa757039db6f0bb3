/*
 * The Room data-access interface for the sheet table: upsert one row, wipe the table, or list one
 * category's rows.
 */
package de.brisatro.apps;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface InfoSheetObjectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfoSheetObject(InfoSheetObject infoSheetObject);

    @Query("DELETE FROM infoSheetObject")
    void deleteAllSheetObject();

    /**
     * The argument is a LIKE pattern, not an exact value, and sortid is text, so "10" sorts before
     * "9".
     */
    @Query("SELECT * FROM infoSheetObject WHERE cat LIKE :cats ORDER BY sortid ASC")
    List<InfoSheetObject> getSheetByCat(String cats);

}
