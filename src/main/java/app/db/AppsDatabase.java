/*
 * Keeps a list of launch entries in an SQLite table named apps, one row per entry holding a
 * package name, a display name, a URI string, a priority and a display flag. The nested helper
 * ties the table to the file apps.db at version 1, and when that file is first created it builds
 * the table and seeds twenty-one rows. open() must run before setDisplay or setPriority, because
 * both write through the database field that open() fills. close() releases the helper's
 * connection, and each update targets one row by its integer id.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppsDatabase {
  /**
   * Null until open() assigns it, so calling setDisplay or setPriority before open() throws
   * NullPointerException.
   */
  public SQLiteDatabase database;

  /**
   * Built once in the constructor and reused across open() and close(); closing it also closes the
   * database handed out by open().
   */
  public AppsOpenHelper helper;

  /**
   * Constructing the helper touches no file; apps.db is created or opened only when open() asks
   * for a writable database.
   */
  public AppsDatabase(Context context) {
    helper = new AppsOpenHelper(context);
  }

  /**
   * The database field still refers to the closed handle afterward, so open() must run again
   * before any further update.
   */
  public final void close() {
    helper.close();
  }

  public final void open() {
    // If apps.db does not exist yet, this call creates it and runs onCreate before returning, so
    // the seeded rows exist before the first update.
    database = helper.getWritableDatabase();
  }

  /**
   * Sets is_display for the row with the given id to status. An id that matches no row changes
   * nothing, and the affected-row count returned by update is dropped. Seeded rows start at 1.
   */
  public final void setDisplay(int id, int status) {
    ContentValues values = new ContentValues();
    values.put("is_display", Integer.valueOf(status));
    // The id is passed as a string argument, and SQLite converts it when comparing against the
    // INTEGER key, so id 3 matches the row stored as 3.
    database.update("apps", values, "id= ?", new String[]{String.valueOf(id)});
  }

  /**
   * Writes app_priority for one row by id without looking at other rows, so two entries can end up
   * sharing a priority value.
   */
  public final void setPriority(int id, int priority) {
    ContentValues values = new ContentValues();
    values.put("app_priority", Integer.valueOf(priority));
    database.update("apps", values, "id= ?", new String[]{String.valueOf(id)});
  }

  public static final class AppsOpenHelper extends SQLiteOpenHelper {
    /**
     * The body is empty, so opening with a higher version number would leave the existing schema
     * and rows as they are.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Creates the apps table and seeds it with the default entries.
    @Override
    public final void onCreate(SQLiteDatabase db) {
      // sb holds the statement being built. append keeps the builder returned by the last append
      // call, which is sb itself, so append.toString() gives the whole statement.
      StringBuilder sb;
      StringBuilder append;

      // Produces CREATE TABLE apps (id INTEGER PRIMARY KEY AUTOINCREMENT,app_package TEXT,app_name
      // TEXT,uris TEXT,app_priority INTEGER ,is_display INTEGER), with no NOT NULL or UNIQUE
      // constraints.
      sb = new StringBuilder();
      sb.append("CREATE TABLE ");
      sb.append("apps");
      sb.append(" (");
      sb.append("id");
      // AUTOINCREMENT numbers the rows of a new table 1, 2, 3 in insert order and never reuses a
      // deleted id, so each seeded row's id is one above its priority.
      sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      sb.append("app_package").append(" TEXT,");
      sb.append("app_name").append(" TEXT,");
      sb.append("uris").append(" TEXT,");
      sb.append("app_priority").append(" INTEGER ,");
      append = sb.append("is_display").append(" INTEGER)");

      // The table must exist before the inserts below run; each execSQL call runs exactly one
      // statement.
      db.execSQL(append.toString());
      sb = new StringBuilder();
      // The column order here fixes the order of every values tuple: package, name, uris,
      // priority, display flag.
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      // The first seeded row has priority 0 and an empty uris string, so in a new table it gets id
      // 1.
      append = sb.append("is_display").append(") values ('com.google.android.music', 'Play Music', '', 0, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.google.android.youtube', 'YouTube', '', 1, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.google.android.videos', 'Play Videos', '', 2, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.google.android.apps.photos', 'Photos', '', 3, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      // Rows like this one store a URL in uris as well as a package name, while the rows above
      // store an empty string there.
      append = sb.append("is_display").append(") values ('com.google.android.apps.maps', 'Maps', 'http://maps.google.co.in/maps?q=', 4, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.google.android.googlequicksearchbox', 'Google', '', 5, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.facebook.katana', 'Facebook', 'https://facebook.com/search?q=', 6, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.android.vending', 'Play Store', '', 7, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.flipkart.android', 'Flipkart', 'https://www.flipkart.com/search?q=', 8, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      // Here app_package is empty and only uris is set; several rows below follow the same
      // pattern.
      append = sb.append("is_display").append(") values ('', 'Translate', 'https://translate.google.com/#auto/en/', 9, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('com.twitter.android', 'Twitter', 'http://twitter.com/search?q=', 10, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Wikipedia', 'https://en.wikipedia.org/wiki/', 11, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Duck Duck Go', 'https://duckduckgo.com/?q=', 12, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      // The %3D in this URL is stored literally, since execSQL does no format substitution on the
      // string.
      append = sb.append("is_display").append(") values ('', 'Amazon', 'https://www.amazon.in/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords=', 13, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Yahoo!', 'https://in.search.yahoo.com/search?p=', 14, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Reddit', 'https://www.reddit.com/search?q=', 15, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Rotten Tomatoes', 'https://www.rottentomatoes.com/search/?search=', 16, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Bing', 'https://www.bing.com/search?q=', 17, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'IMDb', 'https://www.imdb.com/find?ref_=nv_sr_fn&q=', 18, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps");
      sb.append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      append = sb.append("is_display").append(") values ('', 'Google Images', 'http://images.google.com/images?q=', 19, 1)");

      db.execSQL(append.toString());
      sb = new StringBuilder();
      sb.append("insert into ");
      sb.append("apps").append(" (");
      sb.append("app_package").append(", ");
      sb.append("app_name").append(", ");
      sb.append("uris").append(",");
      sb.append("app_priority").append(",");
      // The last row puts the same word in package, name and uris and takes priority 20, which
      // gives it id 21 in a new table.
      append = sb.append("is_display").append(") values ('Apps', 'Apps', 'Apps', 20, 1)");

      // The helper runs onCreate inside one transaction, so an exception from any statement here
      // rolls back both the table and every seeded row.
      db.execSQL(append.toString());
    }

    public AppsOpenHelper(Context context) {
      // Raising the version above 1 would send existing installs to the empty onUpgrade instead of
      // onCreate, so new default rows would reach only fresh installs.
      super(context, "apps.db", null, 1);
    }
  }
}
