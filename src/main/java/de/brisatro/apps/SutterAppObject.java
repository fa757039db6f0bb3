/*
 * Room entity for the sutterappobject table that also serves as the Gson target for incoming JSON,
 * since each field carries both a column name and a JSON key. It implements Serializable so a
 * whole entry can travel as the "APP_OBJECT" Intent extra to AppDetailActivity. Room can store the
 * List<String> fields only through a type converter registered on the database.
 */
package de.brisatro.apps;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "sutterappobject")
public class SutterAppObject implements Serializable {

    /**
     * Read from the JSON key productid but stored in column id; an insert with an equal id
     * replaces the existing row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("productid")
    private String productID;

    @ColumnInfo(name = "selection_image")
    @SerializedName("selection_image")
    private String selection_image;

    /**
     * Text that SutterApp2Adapter shows for each entry in a selection list.
     */
    @ColumnInfo(name = "anwendung")
    @SerializedName("anwendung")
    private String anwendung;

    /**
     * Grouping key for the first list: an empty value keeps the entry as its own row, and
     * otherwise only the first entry with that value is listed.
     */
    @ColumnInfo(name = "categorie")
    @SerializedName("categorie")
    private String categorie;

    /**
     * An empty string means the entry opens its detail screen directly; any other value is the key
     * SutterAppList2Activity compares against with equals.
     */
    @ColumnInfo(name = "selection")
    @SerializedName("selection")
    private String selection;

    @ColumnInfo(name = "video")
    @SerializedName("video")
    private String video;

    /**
     * List fields hold the entry's string lists, and the lists must be serializable at runtime for
     * the Intent extra to work.
     */
    @ColumnInfo(name = "products")
    @SerializedName("products")
    private List<String> products;

    @ColumnInfo(name = "galerie")
    @SerializedName("galerie")
    private List<String> galerie;

    @ColumnInfo(name = "report")
    @SerializedName("report")
    private List<String> report;

    @ColumnInfo(name = "guideline")
    @SerializedName("guideline")
    private List<String> guideline;

    @ColumnInfo(name = "catalogue")
    @SerializedName("catalogue")
    private List<String> catalogue;

    @ColumnInfo(name = "zitat")
    @SerializedName("zitat")
    private String zitat;


    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) { this.productID = productID; }

    public String getSelection_image() {
        return selection_image;
    }

    public void setSelection_image(String selection_image) {this.selection_image = selection_image; }

    public String getVideo() {
        return video;
    }

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public List<String> getGalerie() {
        return galerie;
    }

    public void setGalerie(List<String> galerie) {
        this.galerie = galerie;
    }

    public List<String> getReport() {
        return report;
    }

    public void setReport(List<String> report) {
        this.report = report;
    }

    public List<String> getGuideline() {
        return guideline;
    }

    public void setGuideline(List<String> guideline) {
        this.guideline = guideline;
    }

    public List<String> getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(List<String> catalogue) {
        this.catalogue = catalogue;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAnwendung() {
        return anwendung;
    }

    public void setAnwendung(String anwendung) {
        this.anwendung = anwendung;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getZitat() {
        return zitat;
    }

    public void setZitat(String zitat) {
        this.zitat = zitat;
    }

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

}
