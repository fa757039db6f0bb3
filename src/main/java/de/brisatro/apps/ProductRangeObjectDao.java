package de.brisatro.apps;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProductRangeObjectDao {

    /**
     * REPLACE means inserting an existing prID overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRangeProduct(ProductRangeObject productRangeObject);

    @Query("DELETE FROM productRangeObject")
    void deleteAllRangeProducts();

    /**
     * The range entry with this prID, or null when none is stored.
     */
    @Query("SELECT * FROM productRangeObject WHERE prID = :prID")
    ProductRangeObject getProd(String prID);

    @Query("SELECT * FROM productRangeObject WHERE range_id = :rangeID ORDER BY sort ASC")
    List<ProductRangeObject> getRange(String rangeID);
}
