package app.loading

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

class ProgressCounter(private val owner: LoadingDialog, private val view: TextView) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val delay = 3000L
        val perValue = 20000L
        // Each call suspends until its duration ends, so the count to 99 starts only after the
        // first one.
        owner.animatePercent(view, Random.nextInt(99), delay)
        owner.animatePercent(view, 99, perValue)
    }
}
