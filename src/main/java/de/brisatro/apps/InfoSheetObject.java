/*
 * A Room table row and a Gson JSON model in one class: each field's SerializedName key is the same
 * as its field name, so JSON keys and table columns share names. Room fills instances through the
 * no-argument constructor and the setters, as the generated DAO code does. Implementing
 * Serializable lets a whole row be put into an Intent extra or a Bundle.
 */
package de.brisatro.apps;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class InfoSheetObject implements Serializable {

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile_info() {
        return file_info;
    }

    public void setFile_info(String file_info) {
        this.file_info = file_info;
    }

    /**
     * The primary key of the table. Together with the DAO's REPLACE insert, a second row with an
     * equal sortid overwrites the first. Room makes this column NOT NULL, so a row without a
     * sortid cannot be stored.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("sortid")
    private String sortid;
    @SerializedName("selection")
    private String selection;
    @SerializedName("cat")
    private String cat;
    @SerializedName("file")
    private String file;
    @SerializedName("file_info")
    private String file_info;


}
