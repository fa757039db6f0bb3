/*
 * Plain video record with getters and setters. It is read from JSON by Gson using the keys in
 * SerializedName. It is also stored by Room, whose generated DAO maps the id to column mID and the
 * other fields to columns named like their JSON keys.
 */
package de.brisatro.apps;

import com.google.gson.annotations.SerializedName;

public class VideoObject {

    /**
     * The JSON key is "ID", but the database column is mID.
     */
    @SerializedName("ID")
    private String mID;

    @SerializedName("video_name")
    private String mVideoName;

    @SerializedName("video_beschreibung")
    private String mVideoBeschreibung;

    @SerializedName("video_bild")
    private String mVideoBild;

    @SerializedName("video_url")
    private String mVideoUrl;

    @SerializedName("youtube_link")
    private String mYoutubeLink;

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public String getVideoName() {
        return mVideoName;
    }

    public void setVideoName(String videoname) {
        mVideoName = videoname;
    }

    public String getVideoBeschreibung() {
        return mVideoBeschreibung;
    }

    public void setVideoBeschreibung(String videobeschreibung) {
        mVideoBeschreibung = videobeschreibung;
    }

    public String getVideoBild() {
        return mVideoBild;
    }

    public void setVideoBild(String videobild) {
        mVideoBild = videobild;
    }

    /**
     * VideoKatAdapter expects this value to contain "?v=" followed by the video id.
     */
    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videourl) {
        mVideoUrl = videourl;
    }

    public String getYoutubeLink() {
        return mYoutubeLink;
    }

    public void setYoutubeLink(String youtubelink) {
        mYoutubeLink = youtubelink;
    }

}
