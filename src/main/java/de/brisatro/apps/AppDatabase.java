/*
 * Declares the Room database for the app's eight entity types and hands out one process-wide
 * instance of it. Callers obtain that instance through getInstance and reach each table through
 * the abstract DAO accessors, whose bodies Room generates.
 */
package de.brisatro.apps;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {EventObject.class, ProductObject.class, GuideObject.class, VideoObject.class, SutterAppObject.class, ProductRangeObject.class, SavedProductRangeObject.class, InfoSheetObject.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract EventObjectDao eventObjectDao();

    public abstract ProductObjectDao productObjectDao();

    public abstract GuideObjectDao guideObjectDao();

    public abstract VideoObjectDao videoObjectDao();

    public abstract SutterAppObjectDao sutterAppObjectDao();

    public abstract ProductRangeObjectDao productRangeObjectDao();

    public abstract SavedProductRangeObjectDao savedProductRangeObjectDao();

    public abstract InfoSheetObjectDao infoSheetObjectDao();

    // Static, so once built it lives as long as the process and every caller shares it.
    private static AppDatabase instance;

    // Returns one shared instance, built lazily on first call; synchronized, so that threads
    // calling it at once share that one instance.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the cached instance does not keep a passed-in
            // Activity alive.
            instance =
                Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class,
                        "appdata-db13").build();
        }

        return instance;
    }
}
