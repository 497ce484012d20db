/*
 * Labels a work spec "Periodic" when its f() returns true, otherwise "OneTime".
 */
package app.tasks

class WorkTypeLabeler() : Function1<h3.q_2, CharSequence> {

	public companion object {
		@JvmField
		val instance: Function1<h3.q_2, CharSequence> = WorkTypeLabeler()
	}

	public override fun invoke(spec: h3.q_2): CharSequence = if (spec.f()) "Periodic" else "OneTime"
}
