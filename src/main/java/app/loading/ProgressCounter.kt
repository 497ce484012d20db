/*
 * Moves a loading label in two stages through LoadingDialog.animatePercent. It counts to a random
 * value from 0 to 98 over 3 seconds, then to 99 over 20 seconds, and it never reaches 100.
 */
package app.loading

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

class ProgressCounter(private val owner: LoadingDialog, private val view: TextView) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val randomCountDuration = 3000L
        val finalCountDuration = 20000L
        owner.animatePercent(view, Random.nextInt(99), randomCountDuration)
        owner.animatePercent(view, 99, finalCountDuration)
    }
}
