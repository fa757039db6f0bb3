/*
 * Declares the operations on stored guide rows that GuideObjectDao_Impl carries out in SQL: insert
 * one, delete all, and list all, by category or by selection.
 */
package de.brisatro.apps;

import java.util.List;

public interface GuideObjectDao {

    void insertGuideObject(GuideObject guideObject);

    void deleteAllGuides();

    List<GuideObject> getAlGuides();

    List<GuideObject> getFileByCat(String cat);

    List<GuideObject> getFileBySel(String selection);
}
