/*
 * Implements ProductObjectDao on a RoomDatabase with fixed SQL. Inserts go through an
 * EntityInsertionAdapter that binds all thirteen ProductObject fields in column order. Delete-all
 * reuses one SharedSQLiteStatement. Both queries acquire a RoomSQLiteQuery, run it with
 * DBUtil.query and rebuild one ProductObject per row from column indices looked up by name. Each
 * write runs in its own transaction, and each read closes its cursor and releases its statement in
 * a finally block, so pooled resources return even when mapping throws.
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

public final class ProductObjectDao_Impl implements ProductObjectDao {
  /**
   * Database through which every statement and transaction in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the field-to-parameter binding, created once in the constructor.
   */
  private final EntityInsertionAdapter<ProductObject> __insertionAdapterOfProductObject;

  /**
   * One reusable delete statement. Each call acquires it and releases it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  public ProductObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductObject = new EntityInsertionAdapter<ProductObject>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing the insert. Re-inserting the same key therefore leaves one updated
        // row.
        return "INSERT OR REPLACE INTO `ProductObject` (`productID`,`product_category`,`product_group`,`product_group_sort`,`product_image`,`product_infos`,`product_name`,`product_pdf`,`product_sort`,`product_special`,`youtube_link`,`product_url`,`product_range`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductObject value) {
        // Parameter positions 1 to 13 must follow the column list above. Null values go through
        // bindNull because bindString does not accept null.
        if (value.getProductID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductID());
        }
        if (value.getProduct_category() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_category());
        }
        if (value.getProduct_group() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_group());
        }
        if (value.getProduct_group_sort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduct_group_sort());
        }
        if (value.getProduct_image() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProduct_image());
        }
        if (value.getProduct_infos() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProduct_infos());
        }
        if (value.getProduct_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProduct_name());
        }
        if (value.getProduct_pdf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProduct_pdf());
        }
        if (value.getProduct_sort() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProduct_sort());
        }
        if (value.getProduct_special() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProduct_special());
        }
        if (value.getYoutube_link() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutube_link());
        }
        // Position 12 is the product_url column, filled from getVideo_url, matching the field's
        // SerializedName.
        if (value.getVideo_url() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideo_url());
        }
        if (value.getProduct_range() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProduct_range());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM productObject";
        return _query;
      }
    };
  }

  @Override
  public void insertProductObject(ProductObject element) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductObject.insert(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction, and released in finally after it ends, so the shared
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed out again while its
      // transaction is still open.
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  @Override
  public List<ProductObject> getAlProducts() {
    // Ascending product_group_sort order, which ProductListActivity relies on when it keeps the
    // first product of each category.
    final String _sql = "SELECT * FROM productObject ORDER BY product_group_sort ASC";
    // Zero here because the query has no bind parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails here instead of returning
      // shifted data.
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "product_category");
      final int _cursorIndexOfProductGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "product_group");
      final int _cursorIndexOfProductGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "product_group_sort");
      final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image");
      final int _cursorIndexOfProductInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "product_infos");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "product_pdf");
      final int _cursorIndexOfProductSort = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sort");
      final int _cursorIndexOfProductSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "product_special");
      final int _cursorIndexOfYoutubeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_link");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_url");
      final int _cursorIndexOfProductRange = CursorUtil.getColumnIndexOrThrow(_cursor, "product_range");
      // Sized to the row count in advance. An empty table yields an empty list, never null.
      final List<ProductObject> _result = new ArrayList<ProductObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductObject _item;
        _item = new ProductObject();
        final String _tmpProductID;
        // getString returns null for a NULL column, so fields stored through bindNull come back as
        // null.
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        _item.setProductID(_tmpProductID);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item.setProduct_category(_tmpProduct_category);
        final String _tmpProduct_group;
        _tmpProduct_group = _cursor.getString(_cursorIndexOfProductGroup);
        _item.setProduct_group(_tmpProduct_group);
        final String _tmpProduct_group_sort;
        _tmpProduct_group_sort = _cursor.getString(_cursorIndexOfProductGroupSort);
        _item.setProduct_group_sort(_tmpProduct_group_sort);
        final String _tmpProduct_image;
        _tmpProduct_image = _cursor.getString(_cursorIndexOfProductImage);
        _item.setProduct_image(_tmpProduct_image);
        final String _tmpProduct_infos;
        _tmpProduct_infos = _cursor.getString(_cursorIndexOfProductInfos);
        _item.setProduct_infos(_tmpProduct_infos);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpProduct_pdf;
        _tmpProduct_pdf = _cursor.getString(_cursorIndexOfProductPdf);
        _item.setProduct_pdf(_tmpProduct_pdf);
        final String _tmpProduct_sort;
        _tmpProduct_sort = _cursor.getString(_cursorIndexOfProductSort);
        _item.setProduct_sort(_tmpProduct_sort);
        final String _tmpProduct_special;
        _tmpProduct_special = _cursor.getString(_cursorIndexOfProductSpecial);
        _item.setProduct_special(_tmpProduct_special);
        final String _tmpYoutube_link;
        _tmpYoutube_link = _cursor.getString(_cursorIndexOfYoutubeLink);
        _item.setYoutube_link(_tmpYoutube_link);
        final String _tmpVideo_url;
        // Read from the product_url column into the video_url field, mirroring position 12 of the
        // insert.
        _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideo_url(_tmpVideo_url);
        final String _tmpProduct_range;
        _tmpProduct_range = _cursor.getString(_cursorIndexOfProductRange);
        _item.setProduct_range(_tmpProduct_range);
        _result.add(_item);
      }
      // Returning inside try still runs the finally block below before the caller receives the
      // list.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool, whether mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductObject> getCategory(String name) {
    // LIKE treats name as a pattern, so % or _ in it act as wildcards. LIKE in SQLite is
    // case-insensitive for ASCII, so "Tools" also matches "tools".
    final String _sql = "SELECT * FROM productObject WHERE product_category LIKE ?";
    // One parameter slot for the category name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and LIKE NULL matches no row, so the result is an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "product_category");
      final int _cursorIndexOfProductGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "product_group");
      final int _cursorIndexOfProductGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "product_group_sort");
      final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image");
      final int _cursorIndexOfProductInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "product_infos");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "product_pdf");
      final int _cursorIndexOfProductSort = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sort");
      final int _cursorIndexOfProductSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "product_special");
      final int _cursorIndexOfYoutubeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_link");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_url");
      final int _cursorIndexOfProductRange = CursorUtil.getColumnIndexOrThrow(_cursor, "product_range");
      // Sized to the matched row count. No match yields an empty list, which callers test with
      // size().
      final List<ProductObject> _result = new ArrayList<ProductObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductObject _item;
        _item = new ProductObject();
        final String _tmpProductID;
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        _item.setProductID(_tmpProductID);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item.setProduct_category(_tmpProduct_category);
        final String _tmpProduct_group;
        _tmpProduct_group = _cursor.getString(_cursorIndexOfProductGroup);
        _item.setProduct_group(_tmpProduct_group);
        final String _tmpProduct_group_sort;
        _tmpProduct_group_sort = _cursor.getString(_cursorIndexOfProductGroupSort);
        _item.setProduct_group_sort(_tmpProduct_group_sort);
        final String _tmpProduct_image;
        _tmpProduct_image = _cursor.getString(_cursorIndexOfProductImage);
        _item.setProduct_image(_tmpProduct_image);
        final String _tmpProduct_infos;
        _tmpProduct_infos = _cursor.getString(_cursorIndexOfProductInfos);
        _item.setProduct_infos(_tmpProduct_infos);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpProduct_pdf;
        _tmpProduct_pdf = _cursor.getString(_cursorIndexOfProductPdf);
        _item.setProduct_pdf(_tmpProduct_pdf);
        final String _tmpProduct_sort;
        _tmpProduct_sort = _cursor.getString(_cursorIndexOfProductSort);
        _item.setProduct_sort(_tmpProduct_sort);
        final String _tmpProduct_special;
        _tmpProduct_special = _cursor.getString(_cursorIndexOfProductSpecial);
        _item.setProduct_special(_tmpProduct_special);
        final String _tmpYoutube_link;
        _tmpYoutube_link = _cursor.getString(_cursorIndexOfYoutubeLink);
        _item.setYoutube_link(_tmpYoutube_link);
        final String _tmpVideo_url;
        _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideo_url(_tmpVideo_url);
        final String _tmpProduct_range;
        _tmpProduct_range = _cursor.getString(_cursorIndexOfProductRange);
        _item.setProduct_range(_tmpProduct_range);
        _result.add(_item);
      }
      // Same row mapping as getAlProducts, limited to the matched rows.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
