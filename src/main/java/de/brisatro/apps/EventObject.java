/*
 * Holds one event as five string fields, each mapped to a Room column and a JSON key of the same
 * name, with a plain getter and setter per field.
 */
package de.brisatro.apps;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity for one event. The Gson names map the JSON keys onto the same fields as the column
 * names.
 */
@Entity
public class EventObject {

    /**
     * event_id is the key that REPLACE inserts match on, and getAllEvents orders rows by it as
     * text, so "10" comes before "9".
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "event_id")
    @SerializedName("event_id")
    private String event_id;

    @ColumnInfo(name = "event")
    @SerializedName("event")
    private String event_event;

    /**
     * An empty link means the event has no page to open.
     */
    @ColumnInfo(name = "link")
    @SerializedName("link")
    private String event_link;

    /**
     * date and bookable are kept as raw text; nothing in this class parses or checks them.
     */
    @ColumnInfo(name = "date")
    @SerializedName("date")
    private String event_date;

    @ColumnInfo(name = "bookable")
    @SerializedName("bookable")
    private String event_bookable;

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_event() {
        return event_event;
    }

    public void setEvent_event(String event_event) {
        this.event_event = event_event;
    }

    public String getEvent_link() {
        return event_link;
    }

    public void setEvent_link(String event_link) {
        this.event_link = event_link;
    }

    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getEvent_bookable() {
        return event_bookable;
    }

    public void setEvent_bookable(String event_bookable) {
        this.event_bookable = event_bookable;
    }
}
