/*
 * Holds one guide row, used as the Gson target for the JSON keys sortid, file, cat and selection
 * and as the row type that GuideObjectDao_Impl writes and reads column by column; it is
 * Serializable.
 */
package de.brisatro.apps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuideObject implements Serializable{

    /**
     * Kept as a string; GuideListActivity appends it to the local PDF name and the queries sort on
     * it.
     */
    @SerializedName("sortid")
    private String sortid;

    @SerializedName("file")
    private String file;

    @SerializedName("cat")
    private String cat;

    /**
     * GuideListActivity treats an empty selection as one downloadable file and a non-empty one as
     * a group to open.
     */
    @SerializedName("selection")
    private String selection;

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
