/*
 * Holds the preset editor's views as public final fields. It has no lookup of its own, so whoever
 * builds it must find every view and pass it in. Six sections, Colors, Effects, Fluid, Input,
 * Simulation and Themes, each have an ImageView, a LinearLayout and a TextView with the same
 * suffix. Beside these are the fluid surface, an ad view, three ConstraintLayouts and a few
 * buttons and labels.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;

/** Binding of fragment_fluid_wallpaper, the preset editor (app.wallpaper.ui.JaltaRexBindingInflater fills it). */
public final class FragmentFluidWallpaperBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final HakiAdView adsContainer;
    public final ConstraintLayout bottomSheet;
    public final ConstraintLayout clTopBar;
    public final ConstraintLayout configTab;
    public final FluidsSurfaceView fluidSurfaceView;
    public final ImageView ivBackButton;
    public final ImageView ivColors;
    public final ImageView ivEffects;
    public final ImageView ivFluid;
    public final ImageView ivInput;
    public final ImageView ivSimulation;
    public final ImageView ivThemes;
    public final ImageView ivZoomInOutButton;
    public final LinearLayout llColors;
    /**
     * The only LinearLayout with no ImageView or TextView field of the same suffix.
     */
    public final LinearLayout llConfig;
    public final LinearLayout llEffects;
    public final LinearLayout llFluid;
    public final LinearLayout llInput;
    public final LinearLayout llSimulation;
    public final LinearLayout llThemes;
    public final TextView tvApplyButton;
    public final TextView tvColors;
    public final TextView tvEffects;
    public final TextView tvFluid;
    public final TextView tvInput;
    public final TextView tvSaveButton;
    public final TextView tvSimulation;
    public final TextView tvThemes;
    public final TextView tvTitle;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View vBottomSheetIndicator;

    /**
     * Takes 31 views in field order. Many neighbours share a type: eight ImageViews, seven
     * LinearLayouts, nine TextViews and four ConstraintLayouts counting the root. Swapping two
     * such arguments still compiles and silently binds the wrong view. Nothing is null-checked, so
     * a null argument stays null in its field until first use.
     */
    public FragmentFluidWallpaperBinding(CoordinatorLayout root, HakiAdView adsContainer, ConstraintLayout bottomSheet, ConstraintLayout clTopBar, ConstraintLayout configTab, FluidsSurfaceView fluidSurfaceView, ImageView ivBackButton, ImageView ivColors, ImageView ivEffects, ImageView ivFluid, ImageView ivInput, ImageView ivSimulation, ImageView ivThemes, ImageView ivZoomInOutButton, LinearLayout llColors, LinearLayout llConfig, LinearLayout llEffects, LinearLayout llFluid, LinearLayout llInput, LinearLayout llSimulation, LinearLayout llThemes, TextView tvApplyButton, TextView tvColors, TextView tvEffects, TextView tvFluid, TextView tvInput, TextView tvSaveButton, TextView tvSimulation, TextView tvThemes, TextView tvTitle, View vBottomSheetIndicator) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.bottomSheet = bottomSheet;
        this.clTopBar = clTopBar;
        this.configTab = configTab;
        this.fluidSurfaceView = fluidSurfaceView;
        this.ivBackButton = ivBackButton;
        this.ivColors = ivColors;
        this.ivEffects = ivEffects;
        this.ivFluid = ivFluid;
        this.ivInput = ivInput;
        this.ivSimulation = ivSimulation;
        this.ivThemes = ivThemes;
        this.ivZoomInOutButton = ivZoomInOutButton;
        this.llColors = llColors;
        this.llConfig = llConfig;
        this.llEffects = llEffects;
        this.llFluid = llFluid;
        this.llInput = llInput;
        this.llSimulation = llSimulation;
        this.llThemes = llThemes;
        this.tvApplyButton = tvApplyButton;
        this.tvColors = tvColors;
        this.tvEffects = tvEffects;
        this.tvFluid = tvFluid;
        this.tvInput = tvInput;
        this.tvSaveButton = tvSaveButton;
        this.tvSimulation = tvSimulation;
        this.tvThemes = tvThemes;
        this.tvTitle = tvTitle;
        this.vBottomSheetIndicator = vBottomSheetIndicator;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete
     * root type without casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
