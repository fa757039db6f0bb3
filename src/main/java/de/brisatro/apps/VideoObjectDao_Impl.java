/*
 * Room-style implementation of VideoObjectDao on a RoomDatabase. Inserts and bulk deletes each run
 * in their own transaction. The two queries map every result row column by column into new
 * VideoObject instances. Statements and cursors are released in finally blocks, so they are freed
 * even when a call throws.
 */
package de.brisatro.apps;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoObjectDao_Impl implements VideoObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoObject> __insertionAdapterOfVideoObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideos;

  public VideoObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement is compiled by the adapter. bind fills its six placeholders from the object's
    // getters, in column order.
    this.__insertionAdapterOfVideoObject = new EntityInsertionAdapter<VideoObject>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an insert colliding with an existing key overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `VideoObject` (`mID`,`video_name`,`video_beschreibung`,`video_bild`,`video_url`,`youtube_link`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoObject value) {
        // Each null field is bound as SQL NULL, because bindString does not accept null. The same
        // pattern is repeated for all six columns.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoBeschreibung() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoBeschreibung());
        }
        if (value.getVideoBild() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoBild());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoUrl());
        }
        if (value.getYoutubeLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYoutubeLink());
        }
      }
    };
    // The delete statement is shared and reused between calls. It is checked out with acquire and
    // must be returned with release.
    this.__preparedStmtOfDeleteAllVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM videoobject";
        return _query;
      }
    };
  }

  @Override
  public void insertVideoObject(VideoObject videoObject) {
    // Room rejects synchronous calls made while a suspending transaction is active, so this check
    // runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoObject.insert(videoObject);
      // Without this, endTransaction rolls back, so a failed insert leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVideos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next caller gets a
      // statement that is no longer in use.
      __preparedStmtOfDeleteAllVideos.release(_stmt);
    }
  }

  @Override
  public List<VideoObject> getAllVideos() {
    // No arguments are needed, so the query is acquired with zero bind slots.
    final String _sql = "SELECT * FROM videoobject ORDER BY mID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop. If a column is missing, this throws
      // instead of reading the wrong column.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "video_beschreibung");
      final int _cursorIndexOfVideoBild = CursorUtil.getColumnIndexOrThrow(_cursor, "video_bild");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfYoutubeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_link");
      // The list is presized to the row count, so an empty table gives an empty list, not null.
      final List<VideoObject> _result = new ArrayList<VideoObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoObject _item;
        _item = new VideoObject();
        _item.setID(_cursor.getString(_cursorIndexOfID));
        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _item.setVideoBeschreibung(_cursor.getString(_cursorIndexOfVideoBeschreibung));
        _item.setVideoBild(_cursor.getString(_cursorIndexOfVideoBild));
        _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setYoutubeLink(_cursor.getString(_cursorIndexOfYoutubeLink));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoObject> getVideosByCat(String cat) {
    // cat is bound as the whole LIKE pattern, with no wildcards added. A plain word therefore
    // matches only descriptions equal to it, compared case-insensitively for ASCII in SQLite. % or
    // _ inside cat act as wildcards.
    final String _sql = "SELECT * FROM videoobject WHERE video_beschreibung LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and LIKE NULL matches no row, so the result is an empty list.
    if (cat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cat);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "video_beschreibung");
      final int _cursorIndexOfVideoBild = CursorUtil.getColumnIndexOrThrow(_cursor, "video_bild");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfYoutubeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_link");
      final List<VideoObject> _result = new ArrayList<VideoObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoObject _item;
        _item = new VideoObject();
        _item.setID(_cursor.getString(_cursorIndexOfID));
        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        _item.setVideoBeschreibung(_cursor.getString(_cursorIndexOfVideoBeschreibung));
        _item.setVideoBild(_cursor.getString(_cursorIndexOfVideoBild));
        _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setYoutubeLink(_cursor.getString(_cursorIndexOfYoutubeLink));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to Room's pool even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
