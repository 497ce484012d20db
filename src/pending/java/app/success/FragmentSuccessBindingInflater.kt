package app.success

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.haki.ads.base.HakiAdView
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.FragmentSuccessBinding

object FragmentSuccessBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSuccessBinding> {
    override operator fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentSuccessBinding {
        // The view is inflated unattached and is added to p1 only when p2 is true. If p2 is true,
        // p1 must be non-null or the !! throws.
        val view = p0.inflate(R.layout.fragment_success, p1, false)
        if (p2) {
            p1!!.addView(view)
        }
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.adsContainerBottom
        val adsContainerBottom = m0.a_2.j(R.id.adsContainerBottom, view) as HakiAdView?
        if (adsContainerBottom != null) {
            id = R.id.clGoToHome
            val clGoToHome = m0.a_2.j(R.id.clGoToHome, view) as ConstraintLayout?
            if (clGoToHome != null) {
                id = R.id.clShare
                val clShare = m0.a_2.j(R.id.clShare, view) as ConstraintLayout?
                if (clShare != null) {
                    id = R.id.ivBackButton
                    val ivBackButton = m0.a_2.j(R.id.ivBackButton, view) as ImageView?
                    if (ivBackButton != null) {
                        id = R.id.ivCheckmark
                        // ivCheckmark, ivGoToHome, ivShare, lavCongratulations, tvCongratulations,
                        // tvGoToHome, tvMoreThemes, tvSetUpDone and tvShare must be present, but
                        // the binding keeps no reference to them.
                        if ((m0.a_2.j(R.id.ivCheckmark, view) as ImageView?) != null) {
                            id = R.id.ivGoToHome
                            if ((m0.a_2.j(R.id.ivGoToHome, view) as ImageView?) != null) {
                                id = R.id.ivHome
                                val ivHome = m0.a_2.j(R.id.ivHome, view) as ImageView?
                                if (ivHome != null) {
                                    id = R.id.ivShare
                                    if ((m0.a_2.j(R.id.ivShare, view) as ImageView?) != null) {
                                        id = R.id.lavCongratulations
                                        if ((m0.a_2.j(R.id.lavCongratulations, view) as LottieAnimationView?) != null) {
                                            id = R.id.rvThemes
                                            val rvThemes = m0.a_2.j(R.id.rvThemes, view) as RecyclerView?
                                            if (rvThemes != null) {
                                                id = R.id.tvCongratulations
                                                if ((m0.a_2.j(R.id.tvCongratulations, view) as TextView?) != null) {
                                                    id = R.id.tvGoToHome
                                                    if ((m0.a_2.j(R.id.tvGoToHome, view) as TextView?) != null) {
                                                        id = R.id.tvMoreThemes
                                                        if ((m0.a_2.j(R.id.tvMoreThemes, view) as TextView?) != null) {
                                                            id = R.id.tvSeeAll
                                                            val tvSeeAll = m0.a_2.j(R.id.tvSeeAll, view) as TextView?
                                                            if (tvSeeAll != null) {
                                                                id = R.id.tvSetUpDone
                                                                if ((m0.a_2.j(R.id.tvSetUpDone, view) as TextView?)
                                                                    != null) {
                                                                    id = R.id.tvShare
                                                                    if ((m0.a_2.j(R.id.tvShare, view) as TextView?)
                                                                        != null) {
                                                                        // The root view must be a ConstraintLayout or this
                                                                        // cast throws. The arguments follow the order of the
                                                                        // FragmentSuccessBinding constructor.
                                                                        return FragmentSuccessBinding(
                                                                            view as ConstraintLayout,
                                                                            adsContainerBottom,
                                                                            clGoToHome, clShare, ivBackButton,
                                                                            ivHome, rvThemes, tvSeeAll
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing. id holds the last view tried, so the
        // exception names the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
