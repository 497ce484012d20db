package base

import kotlin.jvm.internal.Lambda

// Builder block that configures nothing.
object EmptyLambda : Lambda<Unit>(1), Function1<Builder, Unit> {
  /**
   * Takes one argument and leaves the builder untouched.
   */
  override fun invoke(p1: Builder) = Unit
}
