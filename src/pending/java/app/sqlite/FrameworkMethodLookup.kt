/*
 * Each enum constant resolves one framework method when invoked. beginTransactionLookup depends on
 * the result of another lookup, while threadSessionLookup reads a method declared on
 * SQLiteDatabase itself.
 */
package app.sqlite

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

// Reflective lookups of hidden SQLite framework methods; null when unavailable
enum class FrameworkMethodLookup : () -> Method? {

    beginTransactionLookup,
    threadSessionLookup;

    override operator fun invoke(): Method? {
        try {
            return when (this) {
                beginTransactionLookup -> {
                    // The session class is the return type of the method held in
                    // DownloadBitmapAction.lazyMethod. If that method is null, the ?. chain yields
                    // null without throwing.
                    val sqliteSessionClass = DownloadBitmapAction.lazyMethod.value?.returnType
                    sqliteSessionClass?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.java,
                        android.database.sqlite.SQLiteTransactionListener::class.java,
                        Int::class.java,
                        android.os.CancellationSignal::class.java
                    )
                }

                threadSessionLookup -> {
                    val getThreadSessionMethod =
                        SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    // Needed so that reflective calls to this non-public method are allowed.
                    getThreadSessionMethod.isAccessible = true
                    getThreadSessionMethod
                }
            }
        } catch (ignored: Throwable) {
            // Any reflection failure, such as NoSuchMethodException, ends as null rather than
            // propagating.
            return null
        }
    }
}
