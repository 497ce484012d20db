/*
 * Subclasses print as their simple class name and hash by it.
 */
package base

abstract class SimpleNameBase {
  final override fun hashCode(): Int = toString().hashCode()
  final override fun toString(): String = javaClass.kotlin.simpleName!!
}
