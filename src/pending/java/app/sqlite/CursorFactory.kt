/*
 * Serves as the cursor-factory function for SQLite queries. For each query it first hands the
 * query, wrapped in d_2, to the interceptor, and only then builds a plain SQLiteCursor from the
 * driver, edit table and query.
 */
package app.sqlite

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import e2.d_2
import i2.g_2

// Binds the query's arguments before the cursor is created
class CursorFactory(
    private val queryInterceptor: g_2
) : (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {

    override fun invoke(
        db: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        // A null query throws here, before any cursor is created.
        queryInterceptor.g(d_2(query!!))
        return SQLiteCursor(driver, editTable, query)
    }
}
