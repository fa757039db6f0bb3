/*
 * Holds one saved row as a Room entity whose table takes the class name, while the Gson names map
 * the same fields to JSON keys. Serializable lets instances be put into Intent extras.
 */
package de.brisatro.apps;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class SavedProductRangeObject implements Serializable{
    /**
     * refID is the key that both the DAO's REPLACE insert and its delete match on, so saving a
     * second object with the same refID overwrites the first.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("REF")
    private String refID;

    /**
     * Stored as text, so the DAO's ORDER BY on this column sorts lexically: "10" comes before "9".
     */
    @ColumnInfo(name = "sort")
    @SerializedName("Sort")
    private String productrange_sort;

    @ColumnInfo(name = "bildunterschrift")
    @SerializedName("Bildunterschrift")
    private String productrange_title;

    @ColumnInfo(name = "bild")
    @SerializedName("Bild")
    private String productrange_image;

    @ColumnInfo(name = "range_id")
    @SerializedName("range_id")
    private String range_id;

    public String getRefID() {
        return refID;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public String getProductrange_sort() {
        return productrange_sort;
    }

    public void setProductrange_sort(String productrange_sort) {
        this.productrange_sort = productrange_sort;
    }

    public String getProductrange_title() {
        return productrange_title;
    }

    public void setProductrange_title(String productrange_title) {
        this.productrange_title = productrange_title;
    }

    public String getProductrange_image() {
        return productrange_image;
    }

    public void setProductrange_image(String productrange_image) {
        this.productrange_image = productrange_image;
    }

    public String getRange_id() {
        return range_id;
    }

    public void setRange_id(String range_id) {
        this.range_id = range_id;
    }
}
