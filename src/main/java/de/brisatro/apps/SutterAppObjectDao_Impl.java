/*
 * Stores and reads SutterAppObject rows in a Room database through one insert path, two delete
 * paths and two select paths. The constructor builds three reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter, a delete-by-productID adapter and a delete-all
 * statement. The write methods each run one of them inside a transaction. Seven columns hold plain
 * strings, while the five list-valued fields pass through one DataConverter, which turns a
 * List<String> into one string column on write and back into a list on read. Both queries map
 * every row into a new object with the same column-by-column code, so adding a column means
 * changing the insert SQL, its bind indexes and both readers.
 */
package de.brisatro.apps;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SutterAppObjectDao_Impl implements SutterAppObjectDao {
  /**
   * The database that every statement is compiled against and every transaction is opened on; the
   * three statement holders below are built from it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SutterAppObject> __insertionAdapterOfSutterAppObject;

  private final EntityDeletionOrUpdateAdapter<SutterAppObject> __deletionAdapterOfSutterAppObject;

  /**
   * Compiled once and handed out by acquire(); deleteAllAppObject must release it again so the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppObject;

  /**
   * A single converter instance serves both directions: it converts lists to strings in bind() and
   * strings back to lists in both queries, for products, galerie, report, guideline and catalogue.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public SutterAppObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSutterAppObject = new EntityInsertionAdapter<SutterAppObject>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key clashes with a stored row replaces that row instead of
        // making the insert fail, so storing the same productID twice keeps only the later object.
        // The twelve placeholders are numbered in this column order, and bind() below must use the
        // same numbers.
        return "INSERT OR REPLACE INTO `SutterAppObject` (`productID`,`anwendung`,`selection`,`zitat`,`selection_image`,`categorie`,`video`,`products`,`galerie`,`report`,`guideline`,`catalogue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SutterAppObject value) {
        // A null getter value is bound as SQL NULL, because bindString takes only a non-null
        // string; the same pattern repeats for every column.
        if (value.getProductID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductID());
        }
        if (value.getAnwendung() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnwendung());
        }
        if (value.getSelection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelection());
        }
        if (value.getZitat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZitat());
        }
        if (value.getSelection_image() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelection_image());
        }
        if (value.getCategorie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategorie());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideo());
        }
        final String _tmp;
        // The products list is stored as the converter's single string, and a null from the
        // converter makes the column NULL. Indexes 8 to 12 follow the INSERT column list:
        // products, galerie, report, guideline, catalogue.
        _tmp = __dataConverter.fromCountryLangList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromCountryLangList(value.getGalerie());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverter.fromCountryLangList(value.getReport());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverter.fromCountryLangList(value.getGuideline());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverter.fromCountryLangList(value.getCatalogue());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfSutterAppObject = new EntityDeletionOrUpdateAdapter<SutterAppObject>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on productID alone, so the other fields of the passed object play no
        // part in which row is removed.
        return "DELETE FROM `SutterAppObject` WHERE `productID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SutterAppObject value) {
        if (value.getProductID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductID());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAppObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names without regard to case, so this lower-case name deletes from
        // the same SutterAppObject table the adapters write to.
        final String _query = "DELETE FROM sutterAppObject";
        return _query;
      }
    };
  }

  @Override
  public void insertSutterAppObject(SutterAppObject object) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
    // endTransaction in finally rolls the insert back and the exception goes on to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSutterAppObject.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSutterApp(SutterAppObject object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the productID and runs the delete; an object with no matching row deletes
      // nothing and the transaction still commits.
      __deletionAdapterOfSutterAppObject.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppObject() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppObject.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAppObject.release(_stmt);
    }
  }

  @Override
  public List<SutterAppObject> getAlProducts() {
    // productID is bound and read as a string, so the ordering is by text: "10" comes before "9".
    final String _sql = "SELECT * FROM sutterAppObject ORDER BY productID ASC";
    // The second argument is the number of bind parameters, zero here; the pooled query object
    // goes back through release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of silently reading another column.
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfAnwendung = CursorUtil.getColumnIndexOrThrow(_cursor, "anwendung");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final int _cursorIndexOfZitat = CursorUtil.getColumnIndexOrThrow(_cursor, "zitat");
      final int _cursorIndexOfSelectionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "selection_image");
      final int _cursorIndexOfCategorie = CursorUtil.getColumnIndexOrThrow(_cursor, "categorie");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfGalerie = CursorUtil.getColumnIndexOrThrow(_cursor, "galerie");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final int _cursorIndexOfGuideline = CursorUtil.getColumnIndexOrThrow(_cursor, "guideline");
      final int _cursorIndexOfCatalogue = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogue");
      // Presized to the cursor's row count; an empty table gives an empty list, not null.
      final List<SutterAppObject> _result = new ArrayList<SutterAppObject>(_cursor.getCount());
      // Each row becomes a new SutterAppObject filled through its setters. The five list columns
      // are read as strings and turned back into lists by the converter.
      while(_cursor.moveToNext()) {
        final SutterAppObject _item;
        _item = new SutterAppObject();
        final String _tmpProductID;
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        _item.setProductID(_tmpProductID);
        final String _tmpAnwendung;
        _tmpAnwendung = _cursor.getString(_cursorIndexOfAnwendung);
        _item.setAnwendung(_tmpAnwendung);
        final String _tmpSelection;
        _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        _item.setSelection(_tmpSelection);
        final String _tmpZitat;
        _tmpZitat = _cursor.getString(_cursorIndexOfZitat);
        _item.setZitat(_tmpZitat);
        final String _tmpSelection_image;
        _tmpSelection_image = _cursor.getString(_cursorIndexOfSelectionImage);
        _item.setSelection_image(_tmpSelection_image);
        final String _tmpCategorie;
        _tmpCategorie = _cursor.getString(_cursorIndexOfCategorie);
        _item.setCategorie(_tmpCategorie);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item.setVideo(_tmpVideo);
        final List<String> _tmpProducts;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _tmpProducts = __dataConverter.toCountryLangList(_tmp);
        _item.setProducts(_tmpProducts);
        final List<String> _tmpGalerie;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGalerie);
        _tmpGalerie = __dataConverter.toCountryLangList(_tmp_1);
        _item.setGalerie(_tmpGalerie);
        final List<String> _tmpReport;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReport);
        _tmpReport = __dataConverter.toCountryLangList(_tmp_2);
        _item.setReport(_tmpReport);
        final List<String> _tmpGuideline;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGuideline);
        _tmpGuideline = __dataConverter.toCountryLangList(_tmp_3);
        _item.setGuideline(_tmpGuideline);
        final List<String> _tmpCatalogue;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCatalogue);
        _tmpCatalogue = __dataConverter.toCountryLangList(_tmp_4);
        _item.setCatalogue(_tmpCatalogue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the return value is built and also when mapping a row throws, closing the
      // cursor and handing the query back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SutterAppObject> getCategory(String productID) {
    // LIKE treats the argument as a pattern: "AB%" matches productIDs starting with AB, and "_"
    // matches one character. Without wildcards it matches the whole value, ignoring case for ASCII
    // letters. There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM sutterAppObject WHERE productID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productID binds NULL; LIKE NULL yields NULL for every row, so the result is an empty
    // list.
    if (productID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfAnwendung = CursorUtil.getColumnIndexOrThrow(_cursor, "anwendung");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final int _cursorIndexOfZitat = CursorUtil.getColumnIndexOrThrow(_cursor, "zitat");
      final int _cursorIndexOfSelectionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "selection_image");
      final int _cursorIndexOfCategorie = CursorUtil.getColumnIndexOrThrow(_cursor, "categorie");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfGalerie = CursorUtil.getColumnIndexOrThrow(_cursor, "galerie");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final int _cursorIndexOfGuideline = CursorUtil.getColumnIndexOrThrow(_cursor, "guideline");
      final int _cursorIndexOfCatalogue = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogue");
      // The row mapping here is the same as in getAlProducts, and a change to one has to be made
      // in the other.
      final List<SutterAppObject> _result = new ArrayList<SutterAppObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SutterAppObject _item;
        _item = new SutterAppObject();
        final String _tmpProductID;
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        _item.setProductID(_tmpProductID);
        final String _tmpAnwendung;
        _tmpAnwendung = _cursor.getString(_cursorIndexOfAnwendung);
        _item.setAnwendung(_tmpAnwendung);
        final String _tmpSelection;
        _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        _item.setSelection(_tmpSelection);
        final String _tmpZitat;
        _tmpZitat = _cursor.getString(_cursorIndexOfZitat);
        _item.setZitat(_tmpZitat);
        final String _tmpSelection_image;
        _tmpSelection_image = _cursor.getString(_cursorIndexOfSelectionImage);
        _item.setSelection_image(_tmpSelection_image);
        final String _tmpCategorie;
        _tmpCategorie = _cursor.getString(_cursorIndexOfCategorie);
        _item.setCategorie(_tmpCategorie);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item.setVideo(_tmpVideo);
        final List<String> _tmpProducts;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProducts);
        _tmpProducts = __dataConverter.toCountryLangList(_tmp);
        _item.setProducts(_tmpProducts);
        final List<String> _tmpGalerie;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGalerie);
        _tmpGalerie = __dataConverter.toCountryLangList(_tmp_1);
        _item.setGalerie(_tmpGalerie);
        final List<String> _tmpReport;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReport);
        _tmpReport = __dataConverter.toCountryLangList(_tmp_2);
        _item.setReport(_tmpReport);
        final List<String> _tmpGuideline;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGuideline);
        _tmpGuideline = __dataConverter.toCountryLangList(_tmp_3);
        _item.setGuideline(_tmpGuideline);
        final List<String> _tmpCatalogue;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCatalogue);
        _tmpCatalogue = __dataConverter.toCountryLangList(_tmp_4);
        _item.setCatalogue(_tmpCatalogue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
