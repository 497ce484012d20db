package app.dialog

import com.jaltarex.livewallpapers.databinding.DialogUnlockThemeBinding
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.delay

class AdsCountdownCoroutine(private val dialog: JobDialog) {

  // Counts down once per second on the watch-ads button, then fires the callback and closes the dialog.
  suspend fun run()
  {
    // The do-while always shows the starting count before the first delay.
    do
    {
      val count = dialog.state.value
      (dialog.binding as DialogUnlockThemeBinding).tvWatchAds.text =
        dialog.context.getString(R.string.ads_in_3s) + " (${count}s)"

    delay(1000)
    dialog.state.value = dialog.state.value - 1
  }
  // count is read before the decrement, so a start of 3 shows 3, 2, 1, 0 over four seconds and
  // leaves state at -1. A negative start never reaches 0.
  while(count!=0)
    // The callback runs first, then the dialog closes, and the job is cancelled last.
    dialog.onDismiss()
    dialog.dismiss()
    dialog.job?.cancel()}




}
