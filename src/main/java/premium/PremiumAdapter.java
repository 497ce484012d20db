/*
 * Binds list items for several screens with one adapter class, choosing the layout and the bind
 * logic by the type fixed at construction. createBindingInflater gives the base adapter a
 * Function3 that inflates the binding for that type. bindItem later receives each item with that
 * binding and casts both to the matching classes. Pack items show a subscription product's title,
 * price, sale state and badge. Preset items load an image with Glide and get click listeners that
 * carry this adapter and the preset.
 */
package premium;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ads.intercept.PackSelectListener;
import app.ads.intercept.UiClickListener;
import app.billing.Offer;
import app.billing.Price;
import app.billing.SubscriptionProduct;
import app.success.ItemMoreThemeBindingInflater;
import app.ui.presets.ItemPresetCustomBindingInflater;
import app.ui.presets.PresetClickListener;
import app.ui2.AdModelAdapter;

import assets.PresetAssets;

import clicks.ClickDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.magicfluids.jaltarex.livewallpaper.R;

import create.PresetItemHandler;

import databinding.ItemMoreThemeBinding;
import databinding.ItemPremiumPackBinding;
import databinding.ItemPresetBinding;
import databinding.ItemPresetCustomBinding;

import gallery.ItemPresetBindingInflater;


import preset.Preset;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import preset.PresetType;

/**
 * One adapter for four item kinds chosen by type: 0 pack, 1 more-theme, 2 preset, anything else
 * custom preset. type is fixed at construction.
 * <p>
 * Types 0 (the premium packs), 1 (success), 2 (the editors' themes lists) and 3 (favourites,
 * create).
 */
public final class PremiumAdapter extends AdModelAdapter {
  /**
   * Drives both createBindingInflater and bindItem, so the two switches must stay in step for the
   * binding cast in bindItem to match what was inflated. Any value other than 0, 1 or 2 takes the
   * custom-preset branch in both.
   */
  public final int type;
  /**
   * Typed Object because the two constructors store different kinds of handler: a
   * PresetItemHandler or a Function1.
   */
  public final Object handler;

  /**
   * The type is fixed at 3, so this adapter always uses the custom-preset inflater and the default
   * bind branch.
   */
  public PremiumAdapter(PresetItemHandler handler) {
    super();
    this.type    = 3;
    this.handler = handler;
  }

  @Override
  public final Function3 createBindingInflater() {
    switch(type){
      case 0:
        return ShowNotificationContinuation.instance;
      case 1:
        return ItemMoreThemeBindingInflater.INSTANCE;
      case 2:
        return ItemPresetBindingInflater.instance;
      default:
        return ItemPresetCustomBindingInflater.INSTANCE;
    }
  }

  public PremiumAdapter(int type, Function1 handler) {
      super();
      this.type    = type;
      this.handler = handler;
  }

  @Override
  public final void bindItem(Object item, int position, ViewBinding viewBinding, Context context) {
    switch(this.type){
      case 0: {
        // For type 0 the item must be a PremiumPackModel and the binding an
        // ItemPremiumPackBinding; any other pairing throws ClassCastException.
        PremiumPackModel packModel = (PremiumPackModel) item;
        ItemPremiumPackBinding packBinding = (ItemPremiumPackBinding) viewBinding;
        Intrinsics.checkNotNullParameter(packModel, "model");
        Intrinsics.checkNotNullParameter(packBinding, "binding");
        // This holder is built here only to reach the binding's views; it is not the holder the
        // RecyclerView manages.
        PackViewHolder holder = new PackViewHolder(packBinding);
        PackSelectListener selectListener = new PackSelectListener(3, this, packModel);
        SubscriptionProduct product = packModel.product;
        Intrinsics.checkNotNullParameter(product, "item");
        PackType packType = packModel.type;
        Intrinsics.checkNotNullParameter(packType, "type");
        String priceOld = packModel.priceOld;
        Intrinsics.checkNotNullParameter(priceOld, "priceOld");
        ItemPremiumPackBinding holderBinding = holder.binding;
        holderBinding.tvTitle.setText(product.productDetails.getTitle());
        ImageView checkIcon = holderBinding.checkIcon;
        View background = holderBinding.background;
        // Both branches set the border and the check icon, so a recycled view never keeps the
        // previous item's selection look.
        if(packModel.isSelected) {
          background.setBackgroundResource(R.drawable.bg_border_gradient_premium_active);
          checkIcon.setImageResource(R.drawable.ic_check_circle_primary);
        } else {
          checkIcon.setImageResource(R.drawable.ic_check_circle_white);
          background.setBackgroundResource(R.drawable.bg_border_gradient_premium_un_active);
        }

        Price price = product.price;
        TextView tvPrice = holderBinding.tvPrice;
        tvPrice.setText(price.formattedPrice);
        View ivSale = holderBinding.ivSale;
        View tvPopular = holderBinding.tvPopular;
        TextView tvOldPrice = holderBinding.tvOldPrice;
        if(packModel.isSale) {
          // Show the first offer price, falling back to the regular price
          Offer offer = (Offer) CollectionsKt.firstOrNull(product.offers);
          List prices;
          Price salePrice;
          String salePriceText;
          if(offer == null || (prices = offer.prices) == null
              || (salePrice = (Price) CollectionsKt.firstOrNull(prices)) == null
              || (salePriceText = salePrice.formattedPrice) == null) {
            salePriceText = price.formattedPrice;
          }
          tvPrice.setText(salePriceText);
          Intrinsics.checkNotNullExpressionValue(ivSale, "ivSale");
          ivSale.setVisibility(View.VISIBLE);
          Intrinsics.checkNotNullExpressionValue(tvOldPrice, "tvOldPrice");
          tvOldPrice.setVisibility(View.VISIBLE);
          // The end margin of tvPopular is cleared only when its params support margins. Setting
          // the params again makes the view request a new layout.
          ViewGroup.LayoutParams layoutParams = tvPopular.getLayoutParams();
          if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd(0);
          }

          tvPopular.setLayoutParams(layoutParams);
        } else {
          Intrinsics.checkNotNullExpressionValue(tvOldPrice, "tvOldPrice");
          tvOldPrice.setVisibility(View.GONE);
          Intrinsics.checkNotNullExpressionValue(ivSale, "ivSale");
          ivSale.setVisibility(View.GONE);
        }

        // The old price is set and struck through for every pack, but it shows only where the sale
        // branch above made it VISIBLE. OR-ing the flag again on a recycled view changes nothing.
        tvOldPrice.setText(priceOld);
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The badge follows the PackType ordinal: 0 shows no badge, 1 shows tvPopular and 2 shows
        // tvBestChoice. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = packType.ordinal();
        View tvBestChoice = holderBinding.tvBestChoice;
        if(ordinal == 0) {
          Intrinsics.checkNotNullExpressionValue(tvPopular, "tvPopular");
          tvPopular.setVisibility(View.GONE);
          Intrinsics.checkNotNullExpressionValue(tvBestChoice, "tvBestChoice");
          tvBestChoice.setVisibility(View.GONE);
        } else if(ordinal == 1) {
          Intrinsics.checkNotNullExpressionValue(tvPopular, "tvPopular");
          tvPopular.setVisibility(View.VISIBLE);
          Intrinsics.checkNotNullExpressionValue(tvBestChoice, "tvBestChoice");
          tvBestChoice.setVisibility(View.GONE);
        } else {
          if(ordinal != 2) {
            throw new NoWhenBranchMatchedException();
          }

          Intrinsics.checkNotNullExpressionValue(tvPopular, "tvPopular");
          tvPopular.setVisibility(View.GONE);
          Intrinsics.checkNotNullExpressionValue(tvBestChoice, "tvBestChoice");
          tvBestChoice.setVisibility(View.VISIBLE);
        }

        // A click anywhere on the item goes through ClickDelegate code 2 to the selection listener
        // built above.
        ClickDelegate clickDelegate = new ClickDelegate(2, selectListener);
        holderBinding.root.setOnClickListener(clickDelegate);
        break;
      }
      case 1: {
        Preset model = (Preset)item;
        ItemMoreThemeBinding binding = (ItemMoreThemeBinding)viewBinding;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(binding, "binding");

        View itemView = binding.root;
        // This branch takes the Glide context from the item view rather than from the context
        // parameter.
        Glide.with(itemView.getContext()).load(PresetAssets.imagePath(model)).into(binding.ivWallpaper);
        binding.tvWallpaperName.setText(model.name);
        UiClickListener uiClickListener  = new UiClickListener(4, this, model);
        itemView.setOnClickListener(uiClickListener);
        break;
      }
      case 2: {
        Preset preset = (Preset)item;
        ItemPresetBinding itemPresetBinding = (ItemPresetBinding)viewBinding;
        Intrinsics.checkNotNullParameter(preset, "model");
        Intrinsics.checkNotNullParameter(itemPresetBinding, "binding");
        Glide.with(context).load(PresetAssets.imagePath(preset)).into(itemPresetBinding.image);
        itemPresetBinding.name.setText(preset.name);
        UiClickListener uiClickListener2  = new UiClickListener(5, this, preset);
        itemPresetBinding.root.setOnClickListener(uiClickListener2);
        break;
      }
      default: {
        Preset customPreset = (Preset)item;
        ItemPresetCustomBinding customBinding = (ItemPresetCustomBinding)viewBinding;
        Intrinsics.checkNotNullParameter(customPreset, "model");
        Intrinsics.checkNotNullParameter(customBinding, "binding");
        // CUSTOM presets load their own pathImageCustom, and every other type loads the asset path
        // from PresetAssets.imagePath.
        String path = customPreset.typePreset == PresetType.CUSTOM ? customPreset.pathImageCustom : PresetAssets.imagePath(customPreset);
        // With DiskCacheStrategy.NONE, Glide keeps nothing on disk for this image, so each load
        // reads from the path again.
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(customBinding.image);

        ImageView favorite = customBinding.favorite;
        // The heart icon reflects isFavorite as it stands at bind time; a change appears only
        // after the item is bound again.
        Glide.with(context).load(customPreset.isFavorite ? R.drawable.icon_heart : R.drawable.icon_heart_outline).into(favorite);

        // Code 0 is for the item root and code 1 for the favourite icon. Both listeners get this
        // adapter and the same preset.
        PresetClickListener presetClickListener =
                new PresetClickListener(this, customPreset, 0);
        customBinding.root.setOnClickListener(presetClickListener);

        PresetClickListener presetClickListener2 =
                new PresetClickListener(this, customPreset, 1);
        favorite.setOnClickListener(presetClickListener2);
        break;
      }
    }
  }

  /** A click on a preset of type 1 or 2: handed to the screen's handler. */
  public final void onPresetClick(Preset preset) {
    ((Function1) handler).invoke(preset);
  }
}
