package app.flow

import app.ads.NativeAds
import app.items.AdType
import app.ui2.BaseAdModel
import app.data.NetworkState
import preset.Preset
import app.query.Query
import app.quateren.QuateRenState
import auth.Authenticated
import auth.SessionStatus
import codec.Base64Alphabet
import com.magicfluids.jaltarex.livewallpaper.R
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import mfa.AssuranceLevel
import mfa.MfaApi
import mfa.MfaStatus

/**
 * Routes each value by kind; target and source are cast to the types that branch expects, so a
 * mismatched pair throws ClassCastException.
 */
internal class MappingCollector(
    private val kind: Int,
    private val target: Any?,
    private val source: Any?,
) : FlowCollector<Any?> {

    // Sends START the first time the count rises above zero.
    private suspend fun emitOnce(numberOfWorkers: Int) {
        val flag = target as Ref.BooleanRef
        // The flag is never reset here, so START goes out at most once per flag, however often the
        // count rises later.
        if (numberOfWorkers > 0 && !flag.element) {
            flag.element = true
            @Suppress("UNCHECKED_CAST")
            val collector = source as FlowCollector<Any?>
            collector.emit(SharingCommand.START)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ConstraintsCallback).onConstraintsChanged(
                source as Query,
                value as ShowNotificationContinuation
            )

            1 -> {
                val collector = target as FlowCollector<Any?>
                val networkState = value as NetworkState
                // True only while listening and available and not blocked.
                collector.emit(
                    networkState.isListening && networkState.isAvailable && !networkState.isBlocked
                )
            }

            2 -> {
                val collector = target as FlowCollector<Any?>
                val presets = value as List<Preset>
                val list = java.util.ArrayList<BaseAdModel>()
                for (preset in presets) {
                    val size = list.size
                    val adCount = if (list.isEmpty()) 0 else list.count { it.isAd() }
                    // Counts the data items already placed. Before the 4th preset this is 3, so
                    // the small ad follows the 3rd item. Big ads come before the 61st, 91st and
                    // later presets, never at 30.
                    val numberOfWorkers = size - adCount
                    // A small ad after the third item, a big one after every further thirtieth item
                    if (numberOfWorkers == 3 || numberOfWorkers > 30 && numberOfWorkers % 30 == 0) {
                        val adId: Int
                        val layoutId: String
                        if (numberOfWorkers == 3) {
                            adId = R.layout.haki_native_small_001
                            layoutId = "scQuateRen_Inline_Small"
                        } else {
                            adId = R.layout.haki_native_rectangle_001
                            layoutId = "scQuateRen_Inline_Big"
                        }
                        list.add(NativeAds.create(adId, layoutId))
                    }
                    list.add(BaseAdModel(AdType.DATA, preset))
                }
                collector.emit(QuateRenState(list))
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                val status = if ((value as SessionStatus) is Authenticated) {
                    val auth = (source as MfaApi).auth
                    // Reads the token from the current session status rather than from value, and
                    // throws if that status is no longer authenticated.
                    val accessToken = (auth.sessionStatus.value as? Authenticated)?.session?.accessToken
                        ?: error("Current session is null")
                    // The JWT payload is the second dot-separated part, base64 encoded; padding is dropped
                    val encoded = accessToken.split(".")[1].trimEnd('=')
                    val input = encoded.toByteArray(Charsets.UTF_8)
                    val output = ByteArrayOutputStream()
                    val group = ByteArray(4)
                    var offset = 0
                    while (offset < input.size) {
                        val read = minOf(4, input.size - offset)
                        System.arraycopy(input, offset, group, 0, read)
                        offset += read
                        // On a short final group, stale characters from the previous group only
                        // reach bits that the byte loop below never writes.
                        var bits = 0
                        for (index in 0 until 4) {
                            bits = bits or
                                ((Base64Alphabet.decodeTable[group[index].toInt() and 0xff] and 0x3f) shl ((3 - index) * 6))
                        }
                        // A group of n characters yields n - 1 bytes
                        val missing = 4 - read
                        if (missing <= 2) {
                            for (shift in 2 downTo missing) {
                                output.write(bits shr (shift * 8) and 0xff)
                            }
                        }
                    }
                    val payload = String(output.toByteArray(), Charsets.UTF_8)
                    val claims = Json.decodeFromString(JsonObject.serializer(), payload)
                    val aal = claims["aal"]?.jsonPrimitive?.content
                        ?: error("No 'aal' claim found in JWT")
                    // Only aal1 and aal2 are accepted; any other value throws.
                    val currentLevel = when (aal) {
                        "aal1" -> AssuranceLevel.AAL1
                        "aal2" -> AssuranceLevel.AAL2
                        else -> throw IllegalArgumentException(
                            "Unknown AuthenticatorAssuranceLevel: $aal"
                        )
                    }
                    val user = (auth.sessionStatus.value as? Authenticated)?.session?.user
                    // Any verified factor counts as MFA enabled, even when the session itself is
                    // only aal1.
                    val verifiedFactors = user?.factors?.filter { it.status == "verified" } ?: emptyList()
                    val enabledLevel =
                        if (verifiedFactors.isNotEmpty()) AssuranceLevel.AAL2 else AssuranceLevel.AAL1
                    MfaStatus(enabledLevel == AssuranceLevel.AAL2, currentLevel == AssuranceLevel.AAL2)
                } else {
                    // Signed-out sessions report MFA as neither enabled nor active.
                    MfaStatus(false, false)
                }
                collector.emit(status)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                // The transform runs for its side effect only; its result is dropped and value is
                // emitted unchanged once it returns.
                @Suppress("UNCHECKED_CAST")
                val transform = source as suspend (Any?) -> Any?
                transform(value)
                collector.emit(value)
            }

            else -> this.emitOnce((value as Number).toInt())
        }
    }
}
