/*
 * Carries out GuideObjectDao against a Room database with fixed SQL on the GuideObject table. Each
 * write runs in its own transaction, marked successful only after the statement completes, so a
 * throw rolls it back at endTransaction. Each read acquires a pooled query, binds its argument,
 * turns every cursor row into a new GuideObject with all four columns set, and closes the cursor
 * and releases the query in finally. All three reads return rows ordered by sortid ascending.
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
public final class GuideObjectDao_Impl implements GuideObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GuideObject> __insertionAdapterOfGuideObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGuides;

  // The insertion adapter and the delete statement are built once here and reused by every call.
  public GuideObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuideObject = new EntityInsertionAdapter<GuideObject>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored key or unique constraint replace the
        // old row instead of failing. The placeholders follow the column order sortid, file, cat,
        // selection.
        return "INSERT OR REPLACE INTO `GuideObject` (`sortid`,`file`,`cat`,`selection`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuideObject value) {
        if (value.getSortid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSortid());
        }
        if (value.getFile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFile());
        }
        if (value.getCat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat());
        }
        if (value.getSelection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelection());
        }
      }
    };
    // Compiled when first acquired and then shared; deleteAllGuides pairs acquire with release.
    this.__preparedStmtOfDeleteAllGuides = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM guideObject";
        return _query;
      }
    };
  }

  @Override
  public void insertGuideObject(GuideObject guideObject) {
    // Room's check on the calling context comes before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuideObject.insert(guideObject);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGuides() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGuides.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement returns for the next
      // call even when the delete throws.
      __preparedStmtOfDeleteAllGuides.release(_stmt);
    }
  }

  @Override
  public List<GuideObject> getAlGuides() {
    final String _sql = "SELECT * FROM guideObject ORDER BY sortid ASC";
    // The second argument is the number of placeholders, none here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is absent.
      final int _cursorIndexOfSortid = CursorUtil.getColumnIndexOrThrow(_cursor, "sortid");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<GuideObject> _result = new ArrayList<GuideObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GuideObject _item;
        _item = new GuideObject();
        final String _tmpSortid;
        _tmpSortid = _cursor.getString(_cursorIndexOfSortid);
        _item.setSortid(_tmpSortid);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _item.setFile(_tmpFile);
        final String _tmpCat;
        _tmpCat = _cursor.getString(_cursorIndexOfCat);
        _item.setCat(_tmpCat);
        final String _tmpSelection;
        _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        _item.setSelection(_tmpSelection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room's pool, in finally so it happens even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<GuideObject> getFileByCat(String cat) {
    // LIKE rather than =, so % and _ in cat act as wildcards and ASCII letters match regardless of
    // case: "gu" also finds "GU".
    final String _sql = "SELECT * FROM guideObject WHERE cat LIKE ? ORDER BY sortid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cat binds NULL; "cat LIKE NULL" is never true, so the result is empty.
    if (cat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cat);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSortid = CursorUtil.getColumnIndexOrThrow(_cursor, "sortid");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final List<GuideObject> _result = new ArrayList<GuideObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GuideObject _item;
        _item = new GuideObject();
        final String _tmpSortid;
        _tmpSortid = _cursor.getString(_cursorIndexOfSortid);
        _item.setSortid(_tmpSortid);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _item.setFile(_tmpFile);
        final String _tmpCat;
        _tmpCat = _cursor.getString(_cursorIndexOfCat);
        _item.setCat(_tmpCat);
        final String _tmpSelection;
        _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        _item.setSelection(_tmpSelection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuideObject> getFileBySel(String selection) {
    // Same LIKE matching as getFileByCat, applied to the selection column.
    final String _sql = "SELECT * FROM guideObject WHERE selection LIKE ? ORDER BY sortid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSortid = CursorUtil.getColumnIndexOrThrow(_cursor, "sortid");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final List<GuideObject> _result = new ArrayList<GuideObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GuideObject _item;
        _item = new GuideObject();
        final String _tmpSortid;
        _tmpSortid = _cursor.getString(_cursorIndexOfSortid);
        _item.setSortid(_tmpSortid);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _item.setFile(_tmpFile);
        final String _tmpCat;
        _tmpCat = _cursor.getString(_cursorIndexOfCat);
        _item.setCat(_tmpCat);
        final String _tmpSelection;
        _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        _item.setSelection(_tmpSelection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
