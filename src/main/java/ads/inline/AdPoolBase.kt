/*
 * Keeps a queue of preloaded ad slots for one unit id: destroy() purges stale slots and tops the
 * queue up to a size picked by ad type, pollAdSlot() hands out the next slot, and putAdSlot() or
 * putAdSlotAfter() return unused ones. A slot counts as stale when isFresh() is false. The
 * concurrent queue lets these calls come from several threads, including the delayed-return
 * coroutine.
 */
package ads.inline

import app.analytics2.TagProperty
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo
import app.analytics2.logVerboseTo
import app.crash.HakiConfig
import com.android.haki.ads.base.AdType
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import analytics.AnalyticsLogger
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Duration

abstract class AdPoolBase(val unitId: String) : AdProvider {

    open val log: Timber.Tree by TagProperty("HakiAdBase")

    /**
     * Epoch millis; while the current time is below it, destroy() only logs and adds nothing. At
     * 0, refilling is never blocked.
     */
    @JvmField
    var disabledUntil = 0L
    val pool = ConcurrentLinkedQueue<AdSlot>()
    abstract fun loadAd(request: AdRequest2, visitor: CompositeVisitor)
    /**
     * Because this is negative, destroy() takes its target from type(); a value of 0 or more would
     * override that.
     */
    val poolTarget = -1L
    var lastLoadTime = 0L
    @JvmField
    val maxConsecutiveFailures = 2L
    @JvmField
    var consecutiveFailures = 0L
    @JvmField
    val disableDurationMs = 60L * 1000L


    final override fun destroy() {
        if (System.currentTimeMillis() < disabledUntil) {
            val warn = "refillAdPool(): Disabled do consecutive failures. Will re-enable at $disabledUntil"
            logInfoTo(warn, log)
        }
        else {
            logVerboseTo("refillAdPool(): pool size ${pool.size}", log)
            purgeAdPool()  // remove slot die.
            // Top up.
            val target = if (poolTarget >= 0)
                // Banners and EMPTY get 0, so they keep no queue; native and fullscreen sizes come
                // from HakiConfig.
                poolTarget else (when (type()) {
                    AdType.EMPTY -> {
                        0L
                    }
                    AdType.NATIVE -> {
                        HakiConfig.poolSizeNative
                    }
                    AdType.REWARDED, AdType.APP_OPEN, AdType.INTERSTITIAL -> {
                        HakiConfig.poolSizeFullscreen
                    }
                    AdType.BANNER, AdType.BANNER_ADAPTIVE, AdType.BANNER_ADAPTIVE_RECTANGLE, AdType.BANNER_COLLAPSIBLE_TOP, AdType.BANNER_COLLAPSIBLE_BOTTOM -> {
                        0L
                    }
                })

            // Refill  mọi slot mà vừa bị purge ra bằng slot cấu hình data
            if (pool.size < target) {
                val missing = target - pool.size
                // The range is fixed when the loop starts. For example, a target of 3 with 1 slot
                // left after purging adds 2 slots, each with a default AdRequest2.
                for (i in pool.size.toLong() until target) {
                    val dummyRequest = AdRequest2()
                    pool += AdSlot(this, dummyRequest)
                }
                logVerboseTo("refillAdPool(): pool thiếu $missing, load thêm, slots: $pool", log)
            }
            else {
                val msg = "refillAdPool(): pool đủ $target, không cần load thêm, size: ${pool.size}, slots: $pool"
                logVerboseTo(msg, log)
            }
        }
    }


    /**
     * Returns null on an empty queue; the removed slot belongs to the caller until it is put back.
     */
    fun pollAdSlot(): AdSlot? {
        purgeAdPool()
        val slot = pool.poll()
        logVerboseTo("pollAdSlot(): lấy ra slot ad - slot: $slot, pool: $pool", log)
        return slot
    }


    fun purgeAdPool() {
        logVerboseTo("purgeAdPool(): trước khi clear, số lượng: ${pool.size}, thành phần: $pool", log)
        val isDead: (AdSlot) -> Boolean = { !it.isFresh() }
        pool.removeIf(isDead)
        logVerboseTo("purgeAdPool(): Sau khi clear, số lượng: ${pool.size}, thành phần: $pool", log)

    }

    // Returns the slot to the pool right away, or after the given timeout
    fun putAdSlotAfter(slot: AdSlot, timeout: Duration): Job {
        // A zero duration puts the slot back now and returns an already-completed Job, so both
        // paths give the caller a Job.
        if (timeout.inWholeMilliseconds == 0L) {
            putAdSlot(slot)
            return Job().apply { complete() }
        } else {
            // Cancelling the returned Job during the delay keeps the slot out of the pool.
            return CoroutineScope(Dispatchers.Default).launch {
                delay(timeout)
                putAdSlot(slot)
            }
        }
    }

    //Tăng số lượng trong pool lên
    fun putAdSlot(slot: AdSlot) {
        pool += slot
        // Each return logs hk_ad_collected with empty parameters.
        AnalyticsLogger.logEvent("hk_ad_collected", null, ParametersBuilder().bundle)
        logDebugTo("putAdSlot(): thu hồi slot chưa dùng về loader, tăng kích thước pool lên ${pool.size}", log)
    }

    override fun getPlacementId(): String = unitId

    final override fun toString(): String = "${this.javaClass.kotlin.simpleName}($unitId)"


}
