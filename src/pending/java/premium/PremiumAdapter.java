package premium;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.g0_2;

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

import com.magicfluids.jaltarex.livewallpaper.R;

import custom.CustomPresetHandler;

import databinding.ItemMoreThemeBinding;
import databinding.ItemPremiumPackBinding;
import databinding.ItemPresetBinding;
import databinding.ItemPresetCustomBinding;

import gallery.ItemPresetBindingInflater;

import preset.Preset;
import preset.PresetType;

import java.util.List;

import te.o_2;

/**
 * One adapter for four item kinds chosen by type: 0 pack, 1 more-theme, 2 preset, anything else
 * custom preset. type is fixed at construction.
 */
public final class PremiumAdapter extends AdModelAdapter {
  public final int type;
  /**
   * Typed as Object because the two constructors take different handler types.
   */
  public final Object handler;

  public PremiumAdapter(CustomPresetHandler handler) {
    // This constructor always uses type 3, which falls into the default branches: the
    // custom-preset layout.
    this.type    = 3;
    super();
    this.handler = handler;
  }

  @Override
  public final ff.d_2 createBindingInflater() {
    // Each inflater must produce the binding class that bindItem casts to for the same type. A
    // mismatch throws ClassCastException.
    switch(type){
      case 0:
        return ShowNotificationContinuation.instance;
      case 1:
        return ItemMoreThemeBindingInflater.instance;
      case 2:
        return ItemPresetBindingInflater.instance;
      default:
        return ItemPresetCustomBindingInflater.instance;
    }
  }

  public PremiumAdapter(int type, ff.b_2 handler) {
      this.type    = type;
      super();
      this.handler = handler;
  }

  @Override
  public final void bindItem(Object item, int position, r2.a_2 viewBinding, Context context) {
    switch(this.type){
      case 0: {
        PremiumPackModel packModel = (PremiumPackModel) item;
        ItemPremiumPackBinding packBinding = (ItemPremiumPackBinding) viewBinding;
        b8.f_2.j(packModel, "model");
        b8.f_2.j(packBinding, "binding");
        // A new holder is made on each bind. It is used here only to reach the binding.
        PackViewHolder holder = new PackViewHolder(packBinding);
        PackSelectListener selectListener = new PackSelectListener(3, this, packModel);
        SubscriptionProduct product = packModel.product;
        b8.f_2.j(product, "item");
        PackType packType = packModel.type;
        b8.f_2.j(packType, "type");
        String priceOld = packModel.priceOld;
        b8.f_2.j(priceOld, "priceOld");
        ItemPremiumPackBinding holderBinding = holder.binding;
        holderBinding.tvTitle.setText(product.productDetails.title);
        ImageView checkIcon = holderBinding.checkIcon;
        View background = holderBinding.background;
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
        // Sale mode shows the sale icon and the old price, and removes the end margin of the
        // popular badge.
        if(packModel.isSale) {
          // Show the first offer price, falling back to the regular price
          Offer offer = (Offer) o_2.d0(product.offers);
          List prices;
          Price salePrice;
          String salePriceText;
          if(offer == null || (prices = offer.prices) == null
              || (salePrice = (Price) o_2.d0(prices)) == null
              || (salePriceText = salePrice.formattedPrice) == null) {
            salePriceText = price.formattedPrice;
          }
          tvPrice.setText(salePriceText);
          b8.f_2.i(ivSale, "ivSale");
          ivSale.setVisibility(0);
          b8.f_2.i(tvOldPrice, "tvOldPrice");
          tvOldPrice.setVisibility(0);
          ViewGroup.LayoutParams layoutParams = tvPopular.getLayoutParams();
          // The margin is cleared only when the params support margins. The params are re-applied
          // either way.
          if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd(0);
          }

          tvPopular.setLayoutParams(layoutParams);
        } else {
          b8.f_2.i(tvOldPrice, "tvOldPrice");
          // 8 is GONE and 0 is VISIBLE.
          tvOldPrice.setVisibility(8);
          b8.f_2.i(ivSale, "ivSale");
          ivSale.setVisibility(8);
        }

        // Text and strike-through are set even when the old price is hidden. OR-ing the flag keeps
        // other paint flags, so repeating it on rebind changes nothing.
        tvOldPrice.setText(priceOld);
        // 0x10: strike-through text
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | 0x10);
        // Ordinal 0 shows no badge, 1 the popular badge and 2 the best-choice badge. Any other
        // ordinal throws, so a new PackType constant needs a branch here.
        int ordinal = packType.ordinal();
        View tvBestChoice = holderBinding.tvBestChoice;
        if(ordinal == 0) {
          b8.f_2.i(tvPopular, "tvPopular");
          tvPopular.setVisibility(8);
          b8.f_2.i(tvBestChoice, "tvBestChoice");
          tvBestChoice.setVisibility(8);
        } else if(ordinal == 1) {
          b8.f_2.i(tvPopular, "tvPopular");
          tvPopular.setVisibility(0);
          b8.f_2.i(tvBestChoice, "tvBestChoice");
          tvBestChoice.setVisibility(8);
        } else {
          if(ordinal != 2) {
            throw new g0_2(0);
          }

          b8.f_2.i(tvPopular, "tvPopular");
          tvPopular.setVisibility(8);
          b8.f_2.i(tvBestChoice, "tvBestChoice");
          tvBestChoice.setVisibility(0);
        }

        ClickDelegate clickDelegate = new ClickDelegate(2, selectListener);
        holderBinding.root.setOnClickListener(clickDelegate);
        break;
      }
      case 1: {
        Preset model = (Preset)item;
        ItemMoreThemeBinding binding = (ItemMoreThemeBinding)viewBinding;
        b8.f_2.j(model, "model");
        b8.f_2.j(binding, "binding");

        View itemView = binding.root;
        // This branch loads through the item view's context. The other branches use the context
        // argument.
        com.bumptech.glide.b_2.e(itemView.getContext()).c(PresetAssets.imagePath(model)).x(binding.image);
        binding.name.setText(model.name);
        UiClickListener uiClickListener  = new UiClickListener(4, (PremiumAdapter) this, (Preset) model);
        itemView.setOnClickListener(uiClickListener);
        break;
      }
      case 2: {
        Preset preset = (Preset)item;
        ItemPresetBinding itemPresetBinding = (ItemPresetBinding)viewBinding;
        b8.f_2.j(preset, "model");
        b8.f_2.j(itemPresetBinding, "binding");
        com.bumptech.glide.b_2.b(context).b(context).c(PresetAssets.imagePath(preset)).x(itemPresetBinding.image);
        itemPresetBinding.name.setText(preset.name);
        UiClickListener uiClickListener2  = new UiClickListener(5, (PremiumAdapter) this, (Preset) preset);
        itemPresetBinding.root.setOnClickListener(uiClickListener2);
        break;
      }
      default: {
        Preset customPreset = (Preset)item;
        ItemPresetCustomBinding customBinding = (ItemPresetCustomBinding)viewBinding;
        b8.f_2.j(customPreset, "model");
        b8.f_2.j(customBinding, "binding");
        com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.b(context).b(context);
        // Custom presets load their own pathImageCustom file. Every other type loads from
        // PresetAssets.imagePath.
        String path = customPreset.typePreset == PresetType.CUSTOM ? customPreset.pathImageCustom : PresetAssets.imagePath(customPreset);
        ((com.bumptech.glide.m_2) requestManager.c(path).d(d5.p_2.b)).x(customBinding.image);

        // The heart reflects isFavorite at bind time. After a toggle the item must be rebound to
        // update it.
        com.bumptech.glide.m_2 favoriteRequest = com.bumptech.glide.b_2.b(context).b(context)
                .b(customPreset.isFavorite ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
        ImageView favorite = customBinding.favorite;
        favoriteRequest.x(favorite);

        // The row and the heart get separate listeners that differ only in the int argument: 0 for
        // the row, 1 for the heart.
        PresetClickListener presetClickListener =
                new PresetClickListener((PremiumAdapter)this, (Preset)customPreset, (int)0);
        customBinding.root.setOnClickListener(presetClickListener);

        PresetClickListener presetClickListener2 =
                new PresetClickListener((PremiumAdapter)this, (Preset)customPreset, (int)1);
        favorite.setOnClickListener(presetClickListener2);
        break;
      }
    }
  }

}
