/*
 * Declares the saved-row operations Room implements: insert-or-replace, delete by key, all rows
 * ordered by the sort column, and rows whose refID matches a LIKE pattern.
 */
package de.brisatro.apps;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SavedProductRangeObjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductObject(SavedProductRangeObject savedProductRangeObject);

    @Delete
    void deleteProduct(SavedProductRangeObject p);

    @Query("SELECT * FROM savedProductRangeObject ORDER BY sort ASC")
    List<SavedProductRangeObject> getAlProducts();

    /**
     * The argument is a LIKE pattern, so % and _ in it act as wildcards.
     */
    @Query("SELECT * FROM savedProductRangeObject WHERE refID LIKE :selectedproductCategory")
    List<SavedProductRangeObject> getCategory(String selectedproductCategory);
}
