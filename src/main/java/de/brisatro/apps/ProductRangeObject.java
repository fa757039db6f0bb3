package de.brisatro.apps;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room entity for one range entry, Serializable so it can travel as an Intent extra
 * ("PRODUCT_RANGE_OBJECT"). The Gson names are the JSON keys of SavedProductRangeObject plus "ID".
 */
@Entity
public class ProductRangeObject implements Serializable {

    /**
     * The id that SutterAppObject's product lists name.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "prID")
    @SerializedName("ID")
    private String prID;

    @ColumnInfo(name = "REF")
    @SerializedName("REF")
    private String refID;

    /**
     * sort is stored as text, so ordering by it is lexical: "10" sorts before "9".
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

    public String getPrID() {
        return prID;
    }

    public void setPrID(String prID) {
        this.prID = prID;
    }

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
