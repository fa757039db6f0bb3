/*
 * Implements the saved-row DAO on a RoomDatabase with hand-written SQL. Writes go through two
 * statement adapters that the constructor builds once. Each adapter binds values from an object's
 * getters and runs inside a begin/success/end transaction. Reads acquire a pooled query, open a
 * cursor, resolve column indices once and copy every row into a new SavedProductRangeObject. Both
 * read methods close the cursor and release the query in finally blocks.
 */
package de.brisatro.apps;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SavedProductRangeObjectDao_Impl implements SavedProductRangeObjectDao {
  /**
   * Shared by every method; both adapters below are tied to this same database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedProductRangeObject> __insertionAdapterOfSavedProductRangeObject;

  private final EntityDeletionOrUpdateAdapter<SavedProductRangeObject> __deletionAdapterOfSavedProductRangeObject;

  public SavedProductRangeObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedProductRangeObject = new EntityInsertionAdapter<SavedProductRangeObject>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row with the same refID and inserts the new one, so
        // insertProductObject also serves as an update. The five placeholders follow the order
        // bound in bind below.
        return "INSERT OR REPLACE INTO `SavedProductRangeObject` (`refID`,`sort`,`bildunterschrift`,`bild`,`range_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedProductRangeObject value) {
        // Each null field binds SQL NULL instead of a string; placeholder positions start at 1.
        if (value.getRefID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefID());
        }
        if (value.getProductrange_sort() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductrange_sort());
        }
        if (value.getProductrange_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductrange_title());
        }
        if (value.getProductrange_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductrange_image());
        }
        if (value.getRange_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRange_id());
        }
      }
    };
    this.__deletionAdapterOfSavedProductRangeObject = new EntityDeletionOrUpdateAdapter<SavedProductRangeObject>(__db) {
      @Override
      public String createQuery() {
        // Only refID is bound, so deletion ignores the other fields of the passed object.
        return "DELETE FROM `SavedProductRangeObject` WHERE `refID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedProductRangeObject value) {
        if (value.getRefID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefID());
        }
      }
    };
  }

  @Override
  public void insertProductObject(SavedProductRangeObject savedProductRangeObject) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedProductRangeObject.insert(savedProductRangeObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(SavedProductRangeObject p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's refID and runs the delete; matching no row is not an error.
      __deletionAdapterOfSavedProductRangeObject.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SavedProductRangeObject> getAlProducts() {
    // The table name differs in case from the entity name, which SQLite accepts because
    // identifiers are case-insensitive.
    final String _sql = "SELECT * FROM savedProductRangeObject ORDER BY sort ASC";
    // Zero is the number of bound arguments; the pooled statement goes back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once before the loop, so a missing column throws here rather than
      // once per row.
      final int _cursorIndexOfRefID = CursorUtil.getColumnIndexOrThrow(_cursor, "refID");
      final int _cursorIndexOfProductrangeSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfProductrangeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bildunterschrift");
      final int _cursorIndexOfProductrangeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bild");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "range_id");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<SavedProductRangeObject> _result = new ArrayList<SavedProductRangeObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedProductRangeObject _item;
        _item = new SavedProductRangeObject();
        final String _tmpRefID;
        // A NULL column comes back as null and is stored unchanged.
        _tmpRefID = _cursor.getString(_cursorIndexOfRefID);
        _item.setRefID(_tmpRefID);
        final String _tmpProductrange_sort;
        _tmpProductrange_sort = _cursor.getString(_cursorIndexOfProductrangeSort);
        _item.setProductrange_sort(_tmpProductrange_sort);
        final String _tmpProductrange_title;
        _tmpProductrange_title = _cursor.getString(_cursorIndexOfProductrangeTitle);
        _item.setProductrange_title(_tmpProductrange_title);
        final String _tmpProductrange_image;
        _tmpProductrange_image = _cursor.getString(_cursorIndexOfProductrangeImage);
        _item.setProductrange_image(_tmpProductrange_image);
        final String _tmpRange_id;
        _tmpRange_id = _cursor.getString(_cursorIndexOfRangeId);
        _item.setRange_id(_tmpRange_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or threw, so the cursor is not left open on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SavedProductRangeObject> getCategory(String selectedproductCategory) {
    final String _sql = "SELECT * FROM savedProductRangeObject WHERE refID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and LIKE against NULL matches no row, so the result is then
    // empty.
    if (selectedproductCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      // With no wildcards the value must match the whole refID, though SQLite's default LIKE
      // ignores ASCII case: "ab" matches a refID "AB".
      _statement.bindString(_argIndex, selectedproductCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // From here on the row mapping is the same as in getAlProducts.
    try {
      final int _cursorIndexOfRefID = CursorUtil.getColumnIndexOrThrow(_cursor, "refID");
      final int _cursorIndexOfProductrangeSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfProductrangeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bildunterschrift");
      final int _cursorIndexOfProductrangeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bild");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "range_id");
      final List<SavedProductRangeObject> _result = new ArrayList<SavedProductRangeObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedProductRangeObject _item;
        _item = new SavedProductRangeObject();
        final String _tmpRefID;
        _tmpRefID = _cursor.getString(_cursorIndexOfRefID);
        _item.setRefID(_tmpRefID);
        final String _tmpProductrange_sort;
        _tmpProductrange_sort = _cursor.getString(_cursorIndexOfProductrangeSort);
        _item.setProductrange_sort(_tmpProductrange_sort);
        final String _tmpProductrange_title;
        _tmpProductrange_title = _cursor.getString(_cursorIndexOfProductrangeTitle);
        _item.setProductrange_title(_tmpProductrange_title);
        final String _tmpProductrange_image;
        _tmpProductrange_image = _cursor.getString(_cursorIndexOfProductrangeImage);
        _item.setProductrange_image(_tmpProductrange_image);
        final String _tmpRange_id;
        _tmpRange_id = _cursor.getString(_cursorIndexOfRangeId);
        _item.setRange_id(_tmpRange_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
