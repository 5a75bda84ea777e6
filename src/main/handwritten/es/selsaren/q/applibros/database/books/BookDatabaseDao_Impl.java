/*
 * Maps rows of book_table to BookDatabaseItem objects and back for a Room database. The writes
 * insert, insertAll and update run as suspending calls, each inside its own transaction, through
 * CoroutinesRoom. The two deletes and isMyBook block on the caller's thread. The list and
 * single-book reads return LiveData that re-runs its query each time Room reports that book_table
 * changed. Every write binds the same 26 columns in one fixed order, and every read looks those
 * columns up by name, so both sides must change together with the entity. Author and category
 * lists pass through the one Converters instance as JSON text in both directions.
 */
package es.selsaren.q.applibros.database.books;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.selsaren.q.applibros.utils.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BookDatabaseDao over a single RoomDatabase. Each instance builds its adapters and
 * shared statements once, in the constructor, and reuses them for every later call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDatabaseDao_Impl implements BookDatabaseDao {
    // The database that every adapter, shared statement and query in this class runs against. The
    // transactions opened by the write and delete methods are begun and ended on this object.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement and its bind logic. The same adapter serves both
    // insert, for one item, and insertAll, for an array.
    private final EntityInsertionAdapter<BookDatabaseItem> __insertionAdapterOfBookDatabaseItem;

    // Set by its field initializer, which runs before the constructor body. The anonymous adapters
    // and read callables all reach it through the enclosing instance. It turns the authors and
    // categories lists into text when binding, and turns that text back into lists when reading
    // rows.
    private final Converters __converters = new Converters();

    // Holds the UPDATE OR ABORT statement used by update. It matches the row by id, so it can
    // change an existing row but never adds one.
    private final EntityDeletionOrUpdateAdapter<BookDatabaseItem> __updateAdapterOfBookDatabaseItem;

    // Reusable DELETE-by-id statement. acquire hands out the compiled statement and release gives
    // it back, so every acquire has to be paired with a release in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteBook;

    // Reusable statement that empties book_table. It takes no parameters and follows the same
    // acquire and release pairing as the delete-by-id statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Wires up the four writers against the given database. No SQL is compiled here: each
    // createQuery is called only when Room first needs that statement.
    public BookDatabaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // In this anonymous adapter, createQuery and bind must agree. The n-th column in the
        // INSERT column list receives the value that bind passes at index n.
        this.__insertionAdapterOfBookDatabaseItem = new EntityInsertionAdapter<BookDatabaseItem>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing row on a uniqueness
                // constraint removes the old row and is inserted in its place. Insert therefore
                // also overwrites. The 26 placeholders line up one to one with the 26 bind calls
                // below.
                return "INSERT OR REPLACE INTO `book_table` (`id`,`status`,`visibility`,`bookshelfID`,`roomID`,`title`,`authors`,`publisher`,`publishedDate`,`description`,`isbN10`,`isbN13`,`pageCount`,`categories`,`thumbnail`,`language`,`readStatus`,`timesReaded`,`originalLanguage`,`originalTitle`,`englishTitle`,`originalPublishedDate`,`translator`,`rating`,`isMine`,`borrowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one BookDatabaseItem into the statement's parameters. Each nullable field is
            // tested first because bindLong takes a primitive long, and unboxing a null Integer
            // would throw. A null field is sent as SQL NULL instead.
            @Override
            public void bind(SupportSQLiteStatement stmt, BookDatabaseItem value) {
                // The id is bound like any other column. What a NULL id means for the new row is
                // left to the table definition.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // Integer values widen to long when bound. An id of 42 binds as 42L and is
                    // read back with getInt, which gives 42 exactly for any value that started as
                    // an int.
                    stmt.bindLong(1, value.getId());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getStatus());
                }
                if (value.getVisibility() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getVisibility());
                }
                if (value.getBookshelfID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getBookshelfID());
                }
                if (value.getRoomID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getRoomID());
                }
                // Text fields use bindString, with the same null test sending NULL instead.
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                // The authors list is converted to text before binding. Whatever listToJson
                // returns, including null, decides whether column 7 gets text or NULL. The update
                // adapter uses the same call, and jsonToList has to reverse it when rows are read.
                final String _authorsJson = __converters.listToJson(value.getAuthors());
                if (_authorsJson == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _authorsJson);
                }
                if (value.getPublisher() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPublisher());
                }
                if (value.getPublishedDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPublishedDate());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                // ISBNs are bound as text, not numbers, so a value such as 0306406152 keeps its
                // leading zero.
                if (value.getIsbN10() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIsbN10());
                }
                if (value.getIsbN13() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIsbN13());
                }
                // pageCount is a nullable Integer, so a book with no known page count is stored as
                // NULL rather than 0.
                if (value.getPageCount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getPageCount());
                }
                // Categories go through the same list-to-text conversion as authors and land in
                // column 14.
                final String _categoriesJson = __converters.listToJson(value.getCategories());
                if (_categoriesJson == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _categoriesJson);
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getThumbnail());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLanguage());
                }
                if (value.getReadStatus() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getReadStatus());
                }
                if (value.getTimesReaded() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getTimesReaded());
                }
                if (value.getOriginalLanguage() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOriginalLanguage());
                }
                if (value.getOriginalTitle() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOriginalTitle());
                }
                if (value.getEnglishTitle() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getEnglishTitle());
                }
                if (value.getOriginalPublishedDate() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOriginalPublishedDate());
                }
                if (value.getTranslator() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTranslator());
                }
                // rating is stored as an integer or NULL. A missing rating stays distinct from a
                // rating of 0.
                if (value.getRating() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getRating());
                }
                // isMine is a nullable Boolean stored in three states: null becomes NULL, true
                // becomes 1 and false becomes 0. The temporary Integer keeps the null case apart
                // from false.
                final Integer _isMineValue;
                if (value.isMine() == null) {
                    _isMineValue = null;
                } else {
                    // The Boolean is unboxed only in this branch, after the null case has been
                    // taken above, so this ternary cannot hit a null.
                    _isMineValue = value.isMine() ? 1 : 0;
                }
                if (_isMineValue == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _isMineValue);
                }
                // getBorrowed is used directly in a ternary with no null test, so column 26 always
                // receives 1 or 0 and never NULL.
                final int _borrowedValue = value.getBorrowed() ? 1 : 0;
                stmt.bindLong(26, _borrowedValue);
            }
        };
        // Binds the same 26 columns in the same order as the insert adapter, then binds the id
        // again as a 27th parameter for the WHERE clause. A change to either bind method has to be
        // mirrored in the other.
        this.__updateAdapterOfBookDatabaseItem = new EntityDeletionOrUpdateAdapter<BookDatabaseItem>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint failure stops this statement and raises an error
                // instead of replacing or ignoring. The WHERE clause matches the row whose id
                // equals the item's id. A NULL id matches nothing, because id = NULL is never true
                // in SQL.
                return "UPDATE OR ABORT `book_table` SET `id` = ?,`status` = ?,`visibility` = ?,`bookshelfID` = ?,`roomID` = ?,`title` = ?,`authors` = ?,`publisher` = ?,`publishedDate` = ?,`description` = ?,`isbN10` = ?,`isbN13` = ?,`pageCount` = ?,`categories` = ?,`thumbnail` = ?,`language` = ?,`readStatus` = ?,`timesReaded` = ?,`originalLanguage` = ?,`originalTitle` = ?,`englishTitle` = ?,`originalPublishedDate` = ?,`translator` = ?,`rating` = ?,`isMine` = ?,`borrowed` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookDatabaseItem value) {
                // Parameters 1 to 26 are bound exactly as in the insert adapter, with the same
                // null handling per column.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getStatus());
                }
                if (value.getVisibility() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getVisibility());
                }
                if (value.getBookshelfID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getBookshelfID());
                }
                if (value.getRoomID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getRoomID());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                // The same converter call as on insert, so a list written through update reads
                // back the same way as one written through insert.
                final String _authorsJson = __converters.listToJson(value.getAuthors());
                if (_authorsJson == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _authorsJson);
                }
                if (value.getPublisher() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPublisher());
                }
                if (value.getPublishedDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPublishedDate());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                if (value.getIsbN10() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIsbN10());
                }
                if (value.getIsbN13() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIsbN13());
                }
                if (value.getPageCount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getPageCount());
                }
                final String _categoriesJson = __converters.listToJson(value.getCategories());
                if (_categoriesJson == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _categoriesJson);
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getThumbnail());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLanguage());
                }
                if (value.getReadStatus() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getReadStatus());
                }
                if (value.getTimesReaded() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getTimesReaded());
                }
                if (value.getOriginalLanguage() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOriginalLanguage());
                }
                if (value.getOriginalTitle() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOriginalTitle());
                }
                if (value.getEnglishTitle() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getEnglishTitle());
                }
                if (value.getOriginalPublishedDate() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOriginalPublishedDate());
                }
                if (value.getTranslator() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTranslator());
                }
                if (value.getRating() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getRating());
                }
                // The same three-state mapping for isMine as on insert: NULL, 1 or 0.
                final Integer _isMineValue;
                if (value.isMine() == null) {
                    _isMineValue = null;
                } else {
                    _isMineValue = value.isMine() ? 1 : 0;
                }
                if (_isMineValue == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _isMineValue);
                }
                // borrowed is again bound as 1 or 0, with no NULL case.
                final int _borrowedValue = value.getBorrowed() ? 1 : 0;
                stmt.bindLong(26, _borrowedValue);
                // Parameter 27 feeds WHERE id = ?. For a book with id 12, parameters 1 and 27 are
                // both 12, which gives SET id = 12 … WHERE id = 12. The key never changes through
                // this path.
                if (value.getId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getId());
                }
            }
        };
        // Shared statement for deleteBook. Its single placeholder is bound again on each call.
        this.__preparedStmtOfDeleteBook = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM book_table WHERE id = ?";
                return _query;
            }
        };
        // Shared statement for deleteAll. It has no WHERE clause, so it removes every row of
        // book_table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM book_table";
                return _query;
            }
        };
    }

    // Suspending insert. The Object return type and the Continuation parameter are how a Kotlin
    // suspend function appears to Java, and CoroutinesRoom.execute returns either the result or
    // the coroutine suspension marker. Passing true asks Room to run the Callable in a transaction
    // context rather than on the caller's thread.
    @Override
    public Object insert(final BookDatabaseItem book, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, end. If the insert throws, setTransactionSuccessful is
                // skipped, and endTransaction in the finally block rolls the transaction back,
                // leaving the table unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookDatabaseItem.insert(book);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin Unit value that the suspended caller resumes
                    // with.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Writes the whole array in one transaction. Success is marked only after the adapter has
    // inserted every element, so either every element is written or, if any insert throws, none
    // is. An empty array writes nothing and commits an empty transaction.
    @Override
    public Object insertAll(final BookDatabaseItem[] books, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter binds and executes its one statement once per element. Under OR
                    // REPLACE, two elements that clash on a unique column leave the later one in
                    // the table.
                    __insertionAdapterOfBookDatabaseItem.insert(books);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Suspending update through the update adapter, in its own transaction. The changed-row count
    // that handle reports is not returned, so a book whose id matches no row completes without an
    // error and changes nothing.
    @Override
    public Object update(final BookDatabaseItem book, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds all 27 parameters for this item and runs the UPDATE once.
                    __updateAdapterOfBookDatabaseItem.handle(book);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Deletes by id and blocks on the caller's thread. key is a long, while the other lookups take
    // int ids. Both bind through bindLong, since an int widens without loss.
    @Override
    public void deleteBook(final long key) {
        // Room check made before any work. A blocking call from the wrong context during a
        // suspending transaction fails here before the database is touched.
        __db.assertNotSuspendingTransaction();
        // Takes the shared statement. The release in the finally block below must run even if the
        // delete throws, so that the statement is handed back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBook.acquire();
        // SQLite parameter indexes start at 1, not 0.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, key);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and that number is dropped.
            // A key with no matching row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement is handed back only after the
            // transaction has committed or rolled back.
            __db.endTransaction();
            __preparedStmtOfDeleteBook.release(_stmt);
        }
    }

    // Empties book_table on the caller's thread, using the same transaction and acquire/release
    // pattern as deleteBook. Any active LiveData from the read methods then re-runs and posts an
    // empty result.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // There is nothing to bind, because the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The deleted-row count is dropped here too, so an already empty table completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Every book, as LiveData that refreshes when book_table changes.
    @Override
    public LiveData<List<BookDatabaseItem>> getBooks() {
        // Newest id first: ids 3, 7 and 5 come back in the order 7, 5, 3.
        final String _sql = "SELECT * FROM book_table ORDER BY id DESC";
        // Zero bind arguments. This query object is acquired once per getBooks call and reused by
        // every re-run of the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker watches book_table. Each time a write touches that table while
        // the LiveData is active, call runs again off the main thread and the new list is posted.
        // false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"book_table"}, false, new Callable<List<BookDatabaseItem>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BookDatabaseItem> call() throws Exception {
                // With false and null, the cursor is not copied into memory first and no
                // cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found by name once per run, before the row loop. A
                    // missing column throws here instead of giving shifted values, and the lookups
                    // make the mapping independent of the column order that SELECT * returns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final int _cursorIndexOfBookshelfID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookshelfID");
                    final int _cursorIndexOfRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "roomID");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
                    final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
                    final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfIsbN10 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN10");
                    final int _cursorIndexOfIsbN13 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN13");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
                    final int _cursorIndexOfTimesReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timesReaded");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
                    final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
                    final int _cursorIndexOfOriginalPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPublishedDate");
                    final int _cursorIndexOfTranslator = CursorUtil.getColumnIndexOrThrow(_cursor, "translator");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfIsMine = CursorUtil.getColumnIndexOrThrow(_cursor, "isMine");
                    final int _cursorIndexOfBorrowed = CursorUtil.getColumnIndexOrThrow(_cursor, "borrowed");
                    // The list is sized from the row count, so it never grows while being filled.
                    // An empty table gives an empty list, not null.
                    final List<BookDatabaseItem> _result = new ArrayList<BookDatabaseItem>(_cursor.getCount());
                    // The cursor starts before the first row, so the loop visits each row exactly
                    // once and does nothing on an empty result.
                    while (_cursor.moveToNext()) {
                        final BookDatabaseItem _item;
                        final Integer _tmpId;
                        // getInt returns a primitive, so isNull is checked first. This keeps a
                        // NULL column distinct from 0 in the nullable Integer fields.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        final Integer _tmpVisibility;
                        if (_cursor.isNull(_cursorIndexOfVisibility)) {
                            _tmpVisibility = null;
                        } else {
                            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                        }
                        final Integer _tmpBookshelfID;
                        if (_cursor.isNull(_cursorIndexOfBookshelfID)) {
                            _tmpBookshelfID = null;
                        } else {
                            _tmpBookshelfID = _cursor.getInt(_cursorIndexOfBookshelfID);
                        }
                        final Integer _tmpRoomID;
                        if (_cursor.isNull(_cursorIndexOfRoomID)) {
                            _tmpRoomID = null;
                        } else {
                            _tmpRoomID = _cursor.getInt(_cursorIndexOfRoomID);
                        }
                        // Text columns go straight through getString without an isNull test, since
                        // getString returns a reference that the String field takes as is.
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final List<String> _tmpAuthors;
                        final String _authorsJson;
                        // The stored authors text is handed to jsonToList. It has to reverse the
                        // listToJson used by both bind methods, or author lists will not survive a
                        // round trip.
                        _authorsJson = _cursor.getString(_cursorIndexOfAuthors);
                        _tmpAuthors = __converters.jsonToList(_authorsJson);
                        final String _tmpPublisher;
                        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
                        final String _tmpPublishedDate;
                        _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpIsbN10;
                        _tmpIsbN10 = _cursor.getString(_cursorIndexOfIsbN10);
                        final String _tmpIsbN13;
                        _tmpIsbN13 = _cursor.getString(_cursorIndexOfIsbN13);
                        final Integer _tmpPageCount;
                        if (_cursor.isNull(_cursorIndexOfPageCount)) {
                            _tmpPageCount = null;
                        } else {
                            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        }
                        final List<String> _tmpCategories;
                        final String _categoriesJson;
                        _categoriesJson = _cursor.getString(_cursorIndexOfCategories);
                        _tmpCategories = __converters.jsonToList(_categoriesJson);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpLanguage;
                        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        final Integer _tmpReadStatus;
                        if (_cursor.isNull(_cursorIndexOfReadStatus)) {
                            _tmpReadStatus = null;
                        } else {
                            _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
                        }
                        final Integer _tmpTimesReaded;
                        if (_cursor.isNull(_cursorIndexOfTimesReaded)) {
                            _tmpTimesReaded = null;
                        } else {
                            _tmpTimesReaded = _cursor.getInt(_cursorIndexOfTimesReaded);
                        }
                        final String _tmpOriginalLanguage;
                        _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        final String _tmpOriginalTitle;
                        _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
                        final String _tmpEnglishTitle;
                        _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
                        final String _tmpOriginalPublishedDate;
                        _tmpOriginalPublishedDate = _cursor.getString(_cursorIndexOfOriginalPublishedDate);
                        final String _tmpTranslator;
                        _tmpTranslator = _cursor.getString(_cursorIndexOfTranslator);
                        final Integer _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        // isMine reads back in three states: NULL gives null, 0 gives false, and
                        // any other number gives true. A stored 1 and a stored 2 both read as
                        // true.
                        final Boolean _tmpIsMine;
                        final Integer _isMineValue;
                        if (_cursor.isNull(_cursorIndexOfIsMine)) {
                            _isMineValue = null;
                        } else {
                            _isMineValue = _cursor.getInt(_cursorIndexOfIsMine);
                        }
                        if (_isMineValue == null) {
                            _tmpIsMine = null;
                        } else {
                            _tmpIsMine = _isMineValue != 0;
                        }
                        final boolean _tmpBorrowed;
                        final int _borrowedValue;
                        // borrowed is read with getInt and no isNull test, into a primitive
                        // boolean. Any non-zero value becomes true.
                        _borrowedValue = _cursor.getInt(_cursorIndexOfBorrowed);
                        _tmpBorrowed = _borrowedValue != 0;
                        // The 26 values are positional and must follow the constructor's parameter
                        // order exactly. Swapping two same-typed arguments, such as publisher and
                        // publishedDate, would still compile and put each value in the wrong
                        // field.
                        _item = new BookDatabaseItem(_tmpId,_tmpStatus,_tmpVisibility,_tmpBookshelfID,_tmpRoomID,_tmpTitle,_tmpAuthors,_tmpPublisher,_tmpPublishedDate,_tmpDescription,_tmpIsbN10,_tmpIsbN13,_tmpPageCount,_tmpCategories,_tmpThumbnail,_tmpLanguage,_tmpReadStatus,_tmpTimesReaded,_tmpOriginalLanguage,_tmpOriginalTitle,_tmpEnglishTitle,_tmpOriginalPublishedDate,_tmpTranslator,_tmpRating,_tmpIsMine,_tmpBorrowed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally on every run, even when a column lookup
                    // throws. The query object stays alive for the next run.
                    _cursor.close();
                }
            }
        });
    }

    // Counts, on the caller's thread, the rows whose id equals the argument. It returns 0 when
    // none match.
    @Override
    public int isMyBook(int id) {
        final String _sql = "SELECT COUNT(*) FROM book_table WHERE id = ?";
        // One bind argument. This query object serves a single run and is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Here the Room context check runs after binding but still before the query executes.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, even when nothing matches, so moveToFirst
            // succeeds. The else branch that returns 0 is a fallback.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right after the cursor closes, because no LiveData keeps this query for
            // later runs.
            _statement.release();
        }
    }

    // LiveData of the book with this id, recomputed each time book_table changes. It posts null
    // when no row has that id, so observers must handle a null value.
    @Override
    public LiveData<BookDatabaseItem> getBook(int ID) {
        final String _sql = "SELECT * FROM book_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once. The LiveData keeps re-running with this same value for its whole
        // life, so a different book needs a new call.
        _statement.bindLong(_argIndex, ID);
        return __db.getInvalidationTracker().createLiveData(new String[]{"book_table"}, false, new Callable<BookDatabaseItem>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public BookDatabaseItem call() throws Exception {
                // Runs the bound query again on each invalidation, with no in-memory copy and no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final int _cursorIndexOfBookshelfID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookshelfID");
                    final int _cursorIndexOfRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "roomID");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
                    final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
                    final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfIsbN10 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN10");
                    final int _cursorIndexOfIsbN13 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN13");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
                    final int _cursorIndexOfTimesReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timesReaded");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
                    final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
                    final int _cursorIndexOfOriginalPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPublishedDate");
                    final int _cursorIndexOfTranslator = CursorUtil.getColumnIndexOrThrow(_cursor, "translator");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfIsMine = CursorUtil.getColumnIndexOrThrow(_cursor, "isMine");
                    final int _cursorIndexOfBorrowed = CursorUtil.getColumnIndexOrThrow(_cursor, "borrowed");
                    final BookDatabaseItem _result;
                    // Only the first row is read. Any further matching rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        final Integer _tmpVisibility;
                        if (_cursor.isNull(_cursorIndexOfVisibility)) {
                            _tmpVisibility = null;
                        } else {
                            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                        }
                        final Integer _tmpBookshelfID;
                        if (_cursor.isNull(_cursorIndexOfBookshelfID)) {
                            _tmpBookshelfID = null;
                        } else {
                            _tmpBookshelfID = _cursor.getInt(_cursorIndexOfBookshelfID);
                        }
                        final Integer _tmpRoomID;
                        if (_cursor.isNull(_cursorIndexOfRoomID)) {
                            _tmpRoomID = null;
                        } else {
                            _tmpRoomID = _cursor.getInt(_cursorIndexOfRoomID);
                        }
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final List<String> _tmpAuthors;
                        final String _authorsJson;
                        _authorsJson = _cursor.getString(_cursorIndexOfAuthors);
                        // The same authors text-to-list conversion as in the list readers.
                        _tmpAuthors = __converters.jsonToList(_authorsJson);
                        final String _tmpPublisher;
                        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
                        final String _tmpPublishedDate;
                        _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpIsbN10;
                        _tmpIsbN10 = _cursor.getString(_cursorIndexOfIsbN10);
                        final String _tmpIsbN13;
                        _tmpIsbN13 = _cursor.getString(_cursorIndexOfIsbN13);
                        final Integer _tmpPageCount;
                        if (_cursor.isNull(_cursorIndexOfPageCount)) {
                            _tmpPageCount = null;
                        } else {
                            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        }
                        final List<String> _tmpCategories;
                        final String _categoriesJson;
                        _categoriesJson = _cursor.getString(_cursorIndexOfCategories);
                        _tmpCategories = __converters.jsonToList(_categoriesJson);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpLanguage;
                        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        final Integer _tmpReadStatus;
                        if (_cursor.isNull(_cursorIndexOfReadStatus)) {
                            _tmpReadStatus = null;
                        } else {
                            _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
                        }
                        final Integer _tmpTimesReaded;
                        if (_cursor.isNull(_cursorIndexOfTimesReaded)) {
                            _tmpTimesReaded = null;
                        } else {
                            _tmpTimesReaded = _cursor.getInt(_cursorIndexOfTimesReaded);
                        }
                        final String _tmpOriginalLanguage;
                        _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        final String _tmpOriginalTitle;
                        _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
                        final String _tmpEnglishTitle;
                        _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
                        final String _tmpOriginalPublishedDate;
                        _tmpOriginalPublishedDate = _cursor.getString(_cursorIndexOfOriginalPublishedDate);
                        final String _tmpTranslator;
                        _tmpTranslator = _cursor.getString(_cursorIndexOfTranslator);
                        final Integer _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        final Boolean _tmpIsMine;
                        final Integer _isMineValue;
                        if (_cursor.isNull(_cursorIndexOfIsMine)) {
                            _isMineValue = null;
                        } else {
                            _isMineValue = _cursor.getInt(_cursorIndexOfIsMine);
                        }
                        // The same three-state isMine conversion as in the list readers, written
                        // as a single conditional expression.
                        _tmpIsMine = _isMineValue == null ? null : _isMineValue != 0;
                        final boolean _tmpBorrowed;
                        final int _borrowedValue;
                        _borrowedValue = _cursor.getInt(_cursorIndexOfBorrowed);
                        _tmpBorrowed = _borrowedValue != 0;
                        _result = new BookDatabaseItem(_tmpId,_tmpStatus,_tmpVisibility,_tmpBookshelfID,_tmpRoomID,_tmpTitle,_tmpAuthors,_tmpPublisher,_tmpPublishedDate,_tmpDescription,_tmpIsbN10,_tmpIsbN13,_tmpPageCount,_tmpCategories,_tmpThumbnail,_tmpLanguage,_tmpReadStatus,_tmpTimesReaded,_tmpOriginalLanguage,_tmpOriginalTitle,_tmpEnglishTitle,_tmpOriginalPublishedDate,_tmpTranslator,_tmpRating,_tmpIsMine,_tmpBorrowed);
                    } else {
                        // No matching row gives a null result. For example, after deleteBook
                        // removes this id, the next re-run posts null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Books whose bookshelfID equals the argument, newest id first, as LiveData. Any change to
    // book_table invalidates it, including changes to books on other shelves. It then re-runs and
    // posts a new list with the same contents.
    @Override
    public LiveData<List<BookDatabaseItem>> getBookshelfBooks(int bookshelf) {
        // Rows with a NULL bookshelfID never match, because bookshelfID = ? is never true for
        // NULL.
        final String _sql = "SELECT * FROM book_table WHERE bookshelfID = ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The shelf id is fixed when the query is built. Watching another shelf needs another
        // call.
        _statement.bindLong(_argIndex, bookshelf);
        return __db.getInvalidationTracker().createLiveData(new String[]{"book_table"}, false, new Callable<List<BookDatabaseItem>>() {
            @Override
            protected void finalize() {
                // Releases the shelf query only when the Callable is garbage collected, as in
                // getBooks.
                _statement.release();
            }

            @Override
            public List<BookDatabaseItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The column lookups mirror getBooks, so a schema change must be applied in
                    // all four readers.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final int _cursorIndexOfBookshelfID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookshelfID");
                    final int _cursorIndexOfRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "roomID");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
                    final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
                    final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfIsbN10 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN10");
                    final int _cursorIndexOfIsbN13 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN13");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
                    final int _cursorIndexOfTimesReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timesReaded");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
                    final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
                    final int _cursorIndexOfOriginalPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPublishedDate");
                    final int _cursorIndexOfTranslator = CursorUtil.getColumnIndexOrThrow(_cursor, "translator");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfIsMine = CursorUtil.getColumnIndexOrThrow(_cursor, "isMine");
                    final int _cursorIndexOfBorrowed = CursorUtil.getColumnIndexOrThrow(_cursor, "borrowed");
                    // A shelf with no books gives an empty list, not null.
                    final List<BookDatabaseItem> _result = new ArrayList<BookDatabaseItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookDatabaseItem _item;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        final Integer _tmpVisibility;
                        if (_cursor.isNull(_cursorIndexOfVisibility)) {
                            _tmpVisibility = null;
                        } else {
                            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                        }
                        final Integer _tmpBookshelfID;
                        if (_cursor.isNull(_cursorIndexOfBookshelfID)) {
                            _tmpBookshelfID = null;
                        } else {
                            _tmpBookshelfID = _cursor.getInt(_cursorIndexOfBookshelfID);
                        }
                        final Integer _tmpRoomID;
                        if (_cursor.isNull(_cursorIndexOfRoomID)) {
                            _tmpRoomID = null;
                        } else {
                            _tmpRoomID = _cursor.getInt(_cursorIndexOfRoomID);
                        }
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final List<String> _tmpAuthors;
                        final String _authorsJson;
                        _authorsJson = _cursor.getString(_cursorIndexOfAuthors);
                        // Authors are converted back to a list the same way as in every other
                        // reader.
                        _tmpAuthors = __converters.jsonToList(_authorsJson);
                        final String _tmpPublisher;
                        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
                        final String _tmpPublishedDate;
                        _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpIsbN10;
                        _tmpIsbN10 = _cursor.getString(_cursorIndexOfIsbN10);
                        final String _tmpIsbN13;
                        _tmpIsbN13 = _cursor.getString(_cursorIndexOfIsbN13);
                        final Integer _tmpPageCount;
                        if (_cursor.isNull(_cursorIndexOfPageCount)) {
                            _tmpPageCount = null;
                        } else {
                            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        }
                        final List<String> _tmpCategories;
                        final String _categoriesJson;
                        _categoriesJson = _cursor.getString(_cursorIndexOfCategories);
                        _tmpCategories = __converters.jsonToList(_categoriesJson);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpLanguage;
                        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        final Integer _tmpReadStatus;
                        if (_cursor.isNull(_cursorIndexOfReadStatus)) {
                            _tmpReadStatus = null;
                        } else {
                            _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
                        }
                        final Integer _tmpTimesReaded;
                        if (_cursor.isNull(_cursorIndexOfTimesReaded)) {
                            _tmpTimesReaded = null;
                        } else {
                            _tmpTimesReaded = _cursor.getInt(_cursorIndexOfTimesReaded);
                        }
                        final String _tmpOriginalLanguage;
                        _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        final String _tmpOriginalTitle;
                        _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
                        final String _tmpEnglishTitle;
                        _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
                        final String _tmpOriginalPublishedDate;
                        _tmpOriginalPublishedDate = _cursor.getString(_cursorIndexOfOriginalPublishedDate);
                        final String _tmpTranslator;
                        _tmpTranslator = _cursor.getString(_cursorIndexOfTranslator);
                        final Integer _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        final Boolean _tmpIsMine;
                        final Integer _isMineValue;
                        if (_cursor.isNull(_cursorIndexOfIsMine)) {
                            _isMineValue = null;
                        } else {
                            _isMineValue = _cursor.getInt(_cursorIndexOfIsMine);
                        }
                        if (_isMineValue == null) {
                            _tmpIsMine = null;
                        } else {
                            _tmpIsMine = _isMineValue != 0;
                        }
                        final boolean _tmpBorrowed;
                        final int _borrowedValue;
                        _borrowedValue = _cursor.getInt(_cursorIndexOfBorrowed);
                        _tmpBorrowed = _borrowedValue != 0;
                        // Built in the same argument order as in getBooks. Any change to the
                        // entity constructor has to be made in all four readers.
                        _item = new BookDatabaseItem(_tmpId,_tmpStatus,_tmpVisibility,_tmpBookshelfID,_tmpRoomID,_tmpTitle,_tmpAuthors,_tmpPublisher,_tmpPublishedDate,_tmpDescription,_tmpIsbN10,_tmpIsbN13,_tmpPageCount,_tmpCategories,_tmpThumbnail,_tmpLanguage,_tmpReadStatus,_tmpTimesReaded,_tmpOriginalLanguage,_tmpOriginalTitle,_tmpEnglishTitle,_tmpOriginalPublishedDate,_tmpTranslator,_tmpRating,_tmpIsMine,_tmpBorrowed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, while the shelf query itself is kept
                    // for later runs.
                    _cursor.close();
                }
            }
        });
    }

    // Books whose roomID equals the argument, newest id first, as LiveData. Like the shelf query,
    // it re-runs on any change to book_table.
    @Override
    public LiveData<List<BookDatabaseItem>> getRoomBooks(int room) {
        // Rows with a NULL roomID never match this filter.
        final String _sql = "SELECT * FROM book_table WHERE roomID = ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, room);
        return __db.getInvalidationTracker().createLiveData(new String[]{"book_table"}, false, new Callable<List<BookDatabaseItem>>() {
            @Override
            protected void finalize() {
                // The room query is kept until the Callable is garbage collected, and released
                // then.
                _statement.release();
            }

            @Override
            public List<BookDatabaseItem> call() throws Exception {
                // Each re-run opens a fresh cursor over the same bound query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The same by-name column lookup as the other readers. A missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final int _cursorIndexOfBookshelfID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookshelfID");
                    final int _cursorIndexOfRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "roomID");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
                    final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
                    final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfIsbN10 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN10");
                    final int _cursorIndexOfIsbN13 = CursorUtil.getColumnIndexOrThrow(_cursor, "isbN13");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
                    final int _cursorIndexOfTimesReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timesReaded");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
                    final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "englishTitle");
                    final int _cursorIndexOfOriginalPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPublishedDate");
                    final int _cursorIndexOfTranslator = CursorUtil.getColumnIndexOrThrow(_cursor, "translator");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfIsMine = CursorUtil.getColumnIndexOrThrow(_cursor, "isMine");
                    final int _cursorIndexOfBorrowed = CursorUtil.getColumnIndexOrThrow(_cursor, "borrowed");
                    // No books in that room gives an empty list, not null.
                    final List<BookDatabaseItem> _result = new ArrayList<BookDatabaseItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookDatabaseItem _item;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        final Integer _tmpVisibility;
                        if (_cursor.isNull(_cursorIndexOfVisibility)) {
                            _tmpVisibility = null;
                        } else {
                            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                        }
                        final Integer _tmpBookshelfID;
                        if (_cursor.isNull(_cursorIndexOfBookshelfID)) {
                            _tmpBookshelfID = null;
                        } else {
                            _tmpBookshelfID = _cursor.getInt(_cursorIndexOfBookshelfID);
                        }
                        final Integer _tmpRoomID;
                        if (_cursor.isNull(_cursorIndexOfRoomID)) {
                            _tmpRoomID = null;
                        } else {
                            _tmpRoomID = _cursor.getInt(_cursorIndexOfRoomID);
                        }
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final List<String> _tmpAuthors;
                        final String _authorsJson;
                        _authorsJson = _cursor.getString(_cursorIndexOfAuthors);
                        _tmpAuthors = __converters.jsonToList(_authorsJson);
                        final String _tmpPublisher;
                        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
                        final String _tmpPublishedDate;
                        _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpIsbN10;
                        _tmpIsbN10 = _cursor.getString(_cursorIndexOfIsbN10);
                        final String _tmpIsbN13;
                        _tmpIsbN13 = _cursor.getString(_cursorIndexOfIsbN13);
                        final Integer _tmpPageCount;
                        if (_cursor.isNull(_cursorIndexOfPageCount)) {
                            _tmpPageCount = null;
                        } else {
                            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        }
                        final List<String> _tmpCategories;
                        final String _categoriesJson;
                        _categoriesJson = _cursor.getString(_cursorIndexOfCategories);
                        // Categories text is converted back to a list, as in the other readers.
                        _tmpCategories = __converters.jsonToList(_categoriesJson);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpLanguage;
                        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        final Integer _tmpReadStatus;
                        if (_cursor.isNull(_cursorIndexOfReadStatus)) {
                            _tmpReadStatus = null;
                        } else {
                            _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
                        }
                        final Integer _tmpTimesReaded;
                        if (_cursor.isNull(_cursorIndexOfTimesReaded)) {
                            _tmpTimesReaded = null;
                        } else {
                            _tmpTimesReaded = _cursor.getInt(_cursorIndexOfTimesReaded);
                        }
                        final String _tmpOriginalLanguage;
                        _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        final String _tmpOriginalTitle;
                        _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
                        final String _tmpEnglishTitle;
                        _tmpEnglishTitle = _cursor.getString(_cursorIndexOfEnglishTitle);
                        final String _tmpOriginalPublishedDate;
                        _tmpOriginalPublishedDate = _cursor.getString(_cursorIndexOfOriginalPublishedDate);
                        final String _tmpTranslator;
                        _tmpTranslator = _cursor.getString(_cursorIndexOfTranslator);
                        final Integer _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        final Boolean _tmpIsMine;
                        final Integer _isMineValue;
                        if (_cursor.isNull(_cursorIndexOfIsMine)) {
                            _isMineValue = null;
                        } else {
                            _isMineValue = _cursor.getInt(_cursorIndexOfIsMine);
                        }
                        if (_isMineValue == null) {
                            _tmpIsMine = null;
                        } else {
                            _tmpIsMine = _isMineValue != 0;
                        }
                        final boolean _tmpBorrowed;
                        final int _borrowedValue;
                        // borrowed is read without an isNull test here as well. Any non-zero value
                        // becomes true.
                        _borrowedValue = _cursor.getInt(_cursorIndexOfBorrowed);
                        _tmpBorrowed = _borrowedValue != 0;
                        // The same positional constructor call as the other readers, in the same
                        // argument order.
                        _item = new BookDatabaseItem(_tmpId,_tmpStatus,_tmpVisibility,_tmpBookshelfID,_tmpRoomID,_tmpTitle,_tmpAuthors,_tmpPublisher,_tmpPublishedDate,_tmpDescription,_tmpIsbN10,_tmpIsbN13,_tmpPageCount,_tmpCategories,_tmpThumbnail,_tmpLanguage,_tmpReadStatus,_tmpTimesReaded,_tmpOriginalLanguage,_tmpOriginalTitle,_tmpEnglishTitle,_tmpOriginalPublishedDate,_tmpTranslator,_tmpRating,_tmpIsMine,_tmpBorrowed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a failing conversion or lookup does not leave the
                    // cursor open.
                    _cursor.close();
                }
            }
        });
    }

    // Room's BookDatabase_Impl asks each DAO for the converters it needs handed in; Converters is
    // made here with its no-arg constructor.
    public static List<Class<?>> getRequiredConverters() {
        // The returned list is empty, so no converter object is passed in from outside. This DAO
        // uses only the instance held in its own field.
        return java.util.Collections.emptyList();
    }
}
