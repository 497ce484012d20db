/*
 * Inflates the success screen layout and checks that every view the binding needs is present,
 * returning a FragmentSuccessBinding that holds the root and seven of the views it found. The
 * lookups run in a fixed order, each nested inside the success of the one before. Before each
 * lookup, id is set to the id about to be looked up, so when one fails the error names that view.
 * Some views, such as the checkmark, the Lottie animation and several texts, are only checked for
 * presence and are not stored. Because the object is a Function3, it can be passed anywhere a
 * function of that shape is expected.
 */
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
import app.util.ViewBindings
import databinding.FragmentSuccessBinding

/**
 * The object has no fields, and each call inflates a fresh view tree, so one instance can serve
 * all callers.
 */
object FragmentSuccessBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSuccessBinding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSuccessBinding {
        // The view is inflated unattached and is added to parent only when attachToParent is
        // true, and then parent must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.fragment_success, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.adsContainerBottom
        // The nullable cast keeps a null result from findChildViewById, which leads to the error
        // below. A view that exists but has a different type makes the cast throw
        // ClassCastException instead.
        val adsContainerBottom = ViewBindings.findChildViewById(R.id.adsContainerBottom, view) as HakiAdView?
        if (adsContainerBottom != null) {
            id = R.id.clGoToHome
            val clGoToHome = ViewBindings.findChildViewById(R.id.clGoToHome, view) as ConstraintLayout?
            if (clGoToHome != null) {
                id = R.id.clShare
                val clShare = ViewBindings.findChildViewById(R.id.clShare, view) as ConstraintLayout?
                if (clShare != null) {
                    id = R.id.ivBackButton
                    val ivBackButton = ViewBindings.findChildViewById(R.id.ivBackButton, view) as ImageView?
                    if (ivBackButton != null) {
                        id = R.id.ivCheckmark
                        // ivCheckmark is not passed to the binding, but if it is missing from the
                        // layout, inflation still fails here.
                        if ((ViewBindings.findChildViewById(R.id.ivCheckmark, view) as ImageView?) != null) {
                            id = R.id.ivGoToHome
                            if ((ViewBindings.findChildViewById(R.id.ivGoToHome, view) as ImageView?) != null) {
                                id = R.id.ivHome
                                val ivHome = ViewBindings.findChildViewById(R.id.ivHome, view) as ImageView?
                                if (ivHome != null) {
                                    id = R.id.ivShare
                                    if ((ViewBindings.findChildViewById(R.id.ivShare, view) as ImageView?) != null) {
                                        id = R.id.lavCongratulations
                                        // The animation view is only required to exist. Its type
                                        // still matters, because a non-Lottie view with this id
                                        // would fail the cast.
                                        if ((ViewBindings.findChildViewById(R.id.lavCongratulations, view) as LottieAnimationView?) != null) {
                                            id = R.id.rvThemes
                                            val rvThemes = ViewBindings.findChildViewById(R.id.rvThemes, view) as RecyclerView?
                                            if (rvThemes != null) {
                                                id = R.id.tvCongratulations
                                                if ((ViewBindings.findChildViewById(R.id.tvCongratulations, view) as TextView?) != null) {
                                                    id = R.id.tvGoToHome
                                                    if ((ViewBindings.findChildViewById(R.id.tvGoToHome, view) as TextView?) != null) {
                                                        id = R.id.tvMoreThemes
                                                        if ((ViewBindings.findChildViewById(R.id.tvMoreThemes, view) as TextView?) != null) {
                                                            id = R.id.tvSeeAll
                                                            val tvSeeAll = ViewBindings.findChildViewById(R.id.tvSeeAll, view) as TextView?
                                                            if (tvSeeAll != null) {
                                                                id = R.id.tvSetUpDone
                                                                if ((ViewBindings.findChildViewById(R.id.tvSetUpDone, view) as TextView?)
                                                                    != null) {
                                                                    id = R.id.tvShare
                                                                    if ((ViewBindings.findChildViewById(R.id.tvShare, view) as TextView?)
                                                                        != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's root element must be one. The constructor
                                                                        // takes the root followed by the seven stored views
                                                                        // in this exact order.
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
        // Execution reaches this line only when a lookup returned null, and id then holds that
        // view's id. For example, if clShare is missing, id was set to R.id.clShare just before
        // its lookup, so the message names it. If attachToParent was true, the view is already
        // added to parent at this point. getResourceName throws Resources.NotFoundException for an
        // id that has no resource name.
        val resourceName = view.resources.getResourceName(id)
        // The only way out other than this throw is the single return above, so a caller either
        // receives a binding with all the views or gets an exception.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
