/*
 * Keeps one map that serves both as a migration registry and as a key-value store. addMigration
 * files each migration under its a key, in a TreeMap keyed by its b. findMigrationPath walks those
 * maps from a start version to an end version, greedily taking the largest in-range step each
 * time. putValues stores only null, boxed primitives, strings and their arrays, converting
 * primitive arrays to boxed ones.
 */
package app.room

import android.util.Log
import androidx.lifecycle.i0_2
import d2.a_2
import java.util.Collections
import java.util.TreeMap
import y2.k_2
import y9.e_2

class MigrationContainer {
    /**
     * Values are either TreeMaps of migrations added by addMigration or values stored by
     * putValues. findMigrationPath casts whatever sits under a version key to a TreeMap.
     */
    public val migrations: MutableMap<Any?, Any?>

    public constructor(kind: Int) {
        // Every kind starts out with an empty map
        migrations = LinkedHashMap()
    }

    public constructor(other: i0_2) {
        // Holds a copy of other.a wrapped as unmodifiable, so putValues and addMigration on this
        // instance throw UnsupportedOperationException.
        migrations = Collections.unmodifiableMap(HashMap<Any?, Any?>(other.a))
    }

    public constructor(migrations: LinkedHashMap<Any?, Any?>) {
        // The given map is used directly, so later changes made through either reference are
        // shared.
        this.migrations = migrations
    }

    public fun findMigrationPath(start: Int, end: Int): List<a_2>? {
        // Equal versions need no steps, which gives an empty list rather than null.
        if (start == end) {
            return emptyList()
        }
        var current = start
        val migratingForward = end > start
        val result = ArrayList<a_2>()
        while (if (migratingForward) current < end else current > end) {
            val nextMigrations: Pair<TreeMap<Int, a_2>?, Set<Int>>? = if (migratingForward) {
                // Upgrading scans targets from highest down, so the first in-range hit is the
                // longest jump. For example, with 1→2, 2→3 and 1→3 registered, path(1, 3) returns
                // just 1→3.
                val targetMap = migrations[current] as TreeMap<Int, a_2>?
                targetMap?.let { Pair(it, targetMap.descendingKeySet()) }
            } else {
                // Downgrading scans targets in ascending order, so the first one at or above end
                // is again the biggest step down.
                val targetMap = migrations[current] as TreeMap<Int, a_2>?
                targetMap?.let { Pair(it, targetMap.keys) }
            }
            if (nextMigrations == null) {
                // No migrations leave current, so no path exists.
                return null
            }
            var found = false
            for (potentialMove in nextMigrations.second) {
                val inRange = if (migratingForward) {
                    current + 1 <= potentialMove && potentialMove <= end
                } else {
                    end <= potentialMove && potentialMove < current
                }
                if (!inRange) continue
                result.add(nextMigrations.first!![potentialMove]!!)
                current = potentialMove
                found = true
                break
            }
            if (!found) {
                // Nothing from current lands within range. The walk does not backtrack, so it
                // returns null instead of a partial list.
                return null
            }
        }
        return result
    }

    public fun putValues(values: HashMap<String, Any?>) {
        values.forEach { (key, value) ->
            val valueToPut = when (value) {
                null -> {
                    value
                }

                else -> {
                    // Primitive arrays are stored as boxed arrays
                    val klass = value!!::class
                    // Boxed values and boxed arrays pass through unchanged. For example, an
                    // IntArray of 1, 2 is stored as an Array<Int> of 1, 2.
                    if (klass == Boolean::class || klass == Byte::class || klass == Int::class || klass == Long::class || klass == Float::class || klass == Double::class || klass == String::class || klass == Array<Boolean>::class || klass == Array<Byte>::class || klass == Array<Int>::class || klass == Array<Long>::class || klass == Array<Float>::class || klass == Array<Double>::class || klass == Array<String>::class) {
                        value
                    } else if (klass == BooleanArray::class) {
                        (value as BooleanArray).toTypedArray()
                    } else if (klass == ByteArray::class) {
                        (value as ByteArray).toTypedArray()
                    } else if (klass == IntArray::class) {
                        (value as IntArray).toTypedArray()
                    } else if (klass == LongArray::class) {
                        (value as LongArray).toTypedArray()
                    } else if (klass == FloatArray::class) {
                        (value as FloatArray).toTypedArray()
                    } else if (klass == DoubleArray::class) {
                        (value as DoubleArray).toTypedArray()
                    } else {
                        // Any other type, such as Short or Char, aborts the call. Entries stored
                        // before it in iteration order stay in the map.
                        throw IllegalArgumentException("Key $key has invalid type $klass")
                    }
                }
            }

            migrations.put(key, valueToPut)
        }
    }

    public fun build(): k_2 {
        val result = k_2(migrations)
        e_2.Y(result)
        return result
    }

    public fun addMigration(migration: a_2) {
        val migrationsList = migrations.getOrPut(migration.a) {
            TreeMap<Int, a_2>()
        } as TreeMap<Int, a_2>
        // A second migration with the same a and b replaces the first one, after a warning.
        if (migrationsList.containsKey(migration.b)) {
            Log.w("ROOM", "Overriding migration ${migrationsList[migration.b]} with $migration")
        }
        migrationsList.put(migration.b, migration)
    }
}
