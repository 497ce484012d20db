/*
 * Backs a Kotlin property with a private field of the same name declared in some superclass of the
 * owning object. Each get or set walks the class chain, makes the field accessible and reads or
 * writes it by reflection.
 */
package delegates

import java.lang.reflect.Field
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that reads and writes the field of the same name that a superclass keeps private
 * (found up the class chain, by reflection).
 */
class PresetUpdateAdapter<T> : ReadWriteProperty<Any, T> {
    /**
     * Starts at the superclass, so a field declared on thisRef's own class is never found. If no
     * ancestor declares the name, firstNotNullOf throws NoSuchElementException. The lookup runs
     * anew on every get and set.
     */
    private fun field(thisRef: Any, name: String): Field =
        generateSequence<Class<*>>(thisRef.javaClass.superclass) { it.superclass }
            .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == name } }
            .apply { isAccessible = true }

    /**
     * The cast to T is unchecked, so a field of another type passes here and fails only where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = field(thisRef, property.name).get(thisRef) as T

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = field(thisRef, property.name).set(thisRef, value)
}
