/*
 * Hand-written counterpart of the DAO interface on a RoomDatabase. Writes share one pattern: begin
 * a transaction, run the statement, mark success, then end the transaction in finally, so a
 * throwing statement is rolled back. The insert and delete statements are built once in the
 * constructor and reused on every call. The query binds its argument into a pooled
 * RoomSQLiteQuery, then copies each cursor row into a new InfoSheetObject. The cursor and the
 * pooled query are released in finally.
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
public final class InfoSheetObjectDao_Impl implements InfoSheetObjectDao {
  // The database that every method checks, opens transactions on and queries through.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement and binds one entity's fields to it for each insert.
  private final EntityInsertionAdapter<InfoSheetObject> __insertionAdapterOfInfoSheetObject;

  // A single compiled DELETE that is acquired and released around each call instead of being
  // rebuilt each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSheetObject;

  public InfoSheetObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the bind indexes below: 1 sortid, 2 selection, 3 cat,
    // 4 file, 5 file_info.
    this.__insertionAdapterOfInfoSheetObject = new EntityInsertionAdapter<InfoSheetObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InfoSheetObject` (`sortid`,`selection`,`cat`,`file`,`file_info`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfoSheetObject value) {
        // Every field is null-checked first, because a String bind cannot take null. A null field
        // is stored as SQL NULL. For sortid, the NOT NULL key column then rejects the row.
        if (value.getSortid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSortid());
        }
        if (value.getSelection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelection());
        }
        if (value.getCat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat());
        }
        if (value.getFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile());
        }
        if (value.getFile_info() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_info());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSheetObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM infoSheetObject";
        return _query;
      }
    };
  }

  @Override
  public void insertInfoSheetObject(InfoSheetObject infoSheetObject) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfoSheetObject.insert(infoSheetObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSheetObject() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released last in finally, after
    // endTransaction, so it goes back to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSheetObject.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSheetObject.release(_stmt);
    }
  }

  @Override
  public List<InfoSheetObject> getSheetByCat(String cats) {
    final String _sql = "SELECT * FROM infoSheetObject WHERE cat LIKE ? ORDER BY sortid ASC";
    // Takes a query object from Room's pool, sized for one argument. Release in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL. In SQLite, "cat LIKE NULL" is never true, so the result is
    // an empty list rather than an error.
    if (cats == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cats);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. Any missing column throws here, before
      // a row is read.
      final int _cursorIndexOfSortid = CursorUtil.getColumnIndexOrThrow(_cursor, "sortid");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "file_info");
      // Presized to the row count. With no matching rows the loop never runs and an empty list is
      // returned, never null.
      final List<InfoSheetObject> _result = new ArrayList<InfoSheetObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InfoSheetObject _item;
        _item = new InfoSheetObject();
        final String _tmpSortid;
        // isNull is checked before getString so that a NULL column becomes a Java null field. The
        // same step repeats for each of the five columns.
        if (_cursor.isNull(_cursorIndexOfSortid)) {
          _tmpSortid = null;
        } else {
          _tmpSortid = _cursor.getString(_cursorIndexOfSortid);
        }
        _item.setSortid(_tmpSortid);
        final String _tmpSelection;
        if (_cursor.isNull(_cursorIndexOfSelection)) {
          _tmpSelection = null;
        } else {
          _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        }
        _item.setSelection(_tmpSelection);
        final String _tmpCat;
        if (_cursor.isNull(_cursorIndexOfCat)) {
          _tmpCat = null;
        } else {
          _tmpCat = _cursor.getString(_cursorIndexOfCat);
        }
        _item.setCat(_tmpCat);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final String _tmpFile_info;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmpFile_info = null;
        } else {
          _tmpFile_info = _cursor.getString(_cursorIndexOfFileInfo);
        }
        _item.setFile_info(_tmpFile_info);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so the cursor is closed and the query goes back to the
      // pool in every case.
      _cursor.close();
      _statement.release();
    }
  }
}
