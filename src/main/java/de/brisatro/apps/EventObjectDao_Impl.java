/*
 * Runs the SQL behind EventObjectDao against the Room database: an insert-or-replace of one row, a
 * delete of every row, and a full read ordered by event_id. Each write runs in its own
 * transaction, which commits only if the statement returns without throwing. The read maps each
 * cursor row into a new EventObject through column indexes looked up by name. The insertion
 * adapter and the delete statement are built once in the constructor and reused on every call.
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

/**
 * Implementation of EventObjectDao. All values are passed as bound parameters, never spliced into
 * the SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventObjectDao_Impl implements EventObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventObject> __insertionAdapterOfEventObject;

  // Acquired and released around each delete, so one compiled DELETE is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  public EventObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventObject = new EntityInsertionAdapter<EventObject>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 5 in bind below.
        return "INSERT OR REPLACE INTO `EventObject` (`event_id`,`event`,`link`,`date`,`bookable`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventObject value) {
        // Null fields are bound as SQL NULL explicitly rather than passed to bindString; the same
        // pattern repeats for indexes 2 to 5.
        if (value.getEvent_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_id());
        }
        if (value.getEvent_event() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEvent_event());
        }
        if (value.getEvent_link() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEvent_link());
        }
        if (value.getEvent_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent_date());
        }
        if (value.getEvent_bookable() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEvent_bookable());
        }
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventObject";
        return _query;
      }
    };
  }

  @Override
  public void insertProductObject(EventObject eventObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventObject.insert(eventObject);
      // If insert throws, this line is skipped and endTransaction in the finally block rolls the
      // insert back, leaving the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement goes back for the next call
      // even when the delete throws.
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public List<EventObject> getAllEvents() {
    final String _sql = "SELECT * FROM eventObject ORDER BY event_id ASC";
    // The second argument is 0 because the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfEventEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfEventLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfEventBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "bookable");
      // Presized from the row count; an empty table gives an empty list, not null.
      final List<EventObject> _result = new ArrayList<EventObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventObject _item;
        _item = new EventObject();
        _item.setEvent_id(_cursor.getString(_cursorIndexOfEventId));
        _item.setEvent_event(_cursor.getString(_cursorIndexOfEventEvent));
        _item.setEvent_link(_cursor.getString(_cursorIndexOfEventLink));
        _item.setEvent_date(_cursor.getString(_cursorIndexOfEventDate));
        _item.setEvent_bookable(_cursor.getString(_cursorIndexOfEventBookable));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
