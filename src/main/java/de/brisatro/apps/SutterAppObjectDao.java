/*
 * Room DAO for the sutterappobject table: inserts replace any row with the same id, and queries
 * return every row, or the rows whose categorie equals the argument, or delete rows.
 */
package de.brisatro.apps;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SutterAppObjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSutterAppObject(SutterAppObject product);

    @Query("SELECT * FROM sutterappobject")
    public List<SutterAppObject> getAlProducts();

    @Query("DELETE FROM sutterappobject")
    public void deleteAllAppObject();

    @Query("SELECT * FROM sutterappobject WHERE categorie=:categorie")
    public List<SutterAppObject> getCategory(String categorie);

    @Delete
    public void deleteSutterApp(SutterAppObject sutterAppObject);
}
