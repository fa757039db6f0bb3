/*
 * Declares the video database operations: insert, delete all, list all, and list by category.
 */
package de.brisatro.apps;

import java.util.List;

public interface VideoObjectDao {

    public void insertVideoObject(VideoObject videoObject);

    public void deleteAllVideos();

    public List<VideoObject> getAllVideos();

    public List<VideoObject> getVideosByCat(String cat);

}
