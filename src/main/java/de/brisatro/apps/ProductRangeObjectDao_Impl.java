/*
 * Runs the SQL behind ProductRangeObjectDao: an insert-or-replace of one row, a delete of every
 * row, and two reads that share the private query helper. Each write runs in its own transaction,
 * which commits only if the statement completes. getProd and getRange differ only in their SQL
 * text, and getProd keeps the first row of the result or null. The insertion adapter and the
 * delete statement are built once in the constructor and reused on every call.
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
 * Implementation of ProductRangeObjectDao. All values are passed as bound parameters, never spliced
 * into the SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductRangeObjectDao_Impl implements ProductRangeObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductRangeObject> __insertionAdapterOfProductRangeObject;

  // Acquired and released around each delete, so one compiled DELETE is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRangeProducts;

  public ProductRangeObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductRangeObject = new EntityInsertionAdapter<ProductRangeObject>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below.
        return "INSERT OR REPLACE INTO `ProductRangeObject` (`prID`,`REF`,`sort`,`bildunterschrift`,`bild`,`range_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRangeObject value) {
        // Null fields are bound as SQL NULL explicitly rather than passed to bindString; indexes 2
        // to 6 follow the same pattern.
        if (value.getPrID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrID());
        }
        if (value.getRefID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefID());
        }
        if (value.getProductrange_sort() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductrange_sort());
        }
        if (value.getProductrange_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductrange_title());
        }
        if (value.getProductrange_image() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductrange_image());
        }
        if (value.getRange_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRange_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRangeProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM productRangeObject";
        return _query;
      }
    };
  }

  @Override
  public void insertRangeProduct(ProductRangeObject productRangeObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductRangeObject.insert(productRangeObject);
      // If insert throws, this is skipped and endTransaction rolls the insert back, leaving the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRangeProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRangeProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement goes back for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteAllRangeProducts.release(_stmt);
    }
  }

  @Override
  public ProductRangeObject getProd(String prID) {
    // prID is the primary key, so at most one row comes back; an empty list gives null, which
    // callers must handle.
    final List<ProductRangeObject> _result = query("SELECT * FROM productRangeObject WHERE prID = ?", prID);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<ProductRangeObject> getRange(String rangeID) {
    // sort is a text column, so the ordering is lexical: values "10", "2" and "9" come back in
    // that order.
    return query("SELECT * FROM productRangeObject WHERE range_id = ? ORDER BY sort ASC", rangeID);
  }

  /**
   * Runs a query with one bound argument and reads every row; a null argument binds NULL, which
   * matches no row.
   */
  private List<ProductRangeObject> query(String _sql, String _arg) {
    // One placeholder in either SQL string, so one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // In SQL, comparing with NULL through = is never true, so no row matches, even one whose
    // column is itself NULL.
    if (_arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _arg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column.
      final int _cursorIndexOfPrID = CursorUtil.getColumnIndexOrThrow(_cursor, "prID");
      final int _cursorIndexOfRefID = CursorUtil.getColumnIndexOrThrow(_cursor, "REF");
      final int _cursorIndexOfProductrangeSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfProductrangeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bildunterschrift");
      final int _cursorIndexOfProductrangeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bild");
      final int _cursorIndexOfRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "range_id");
      // Presized from the row count; no matching rows gives an empty list, not null.
      final List<ProductRangeObject> _result = new ArrayList<ProductRangeObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductRangeObject _item;
        _item = new ProductRangeObject();
        _item.setPrID(_cursor.getString(_cursorIndexOfPrID));
        _item.setRefID(_cursor.getString(_cursorIndexOfRefID));
        _item.setProductrange_sort(_cursor.getString(_cursorIndexOfProductrangeSort));
        _item.setProductrange_title(_cursor.getString(_cursorIndexOfProductrangeTitle));
        _item.setProductrange_image(_cursor.getString(_cursorIndexOfProductrangeImage));
        _item.setRange_id(_cursor.getString(_cursorIndexOfRangeId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws, which
      // returns the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
