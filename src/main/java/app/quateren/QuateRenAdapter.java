/*
 * Grid adapter for a list of BaseAdModel items that mixes presets with native ad cells. Preset
 * cells inflate item_choose_fluid and load the preset image with Glide. Ad cells configure a
 * HakiAdView with a placement id and a native layout. New lists arrive through differ.submitList,
 * which diffs them with AdModelDiffCallback and sends change notifications to this adapter.
 */
package app.quateren;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.intercept.UiClickListener;
import app.databinding.ItemQuateRenBinding;
import app.ui2.AdModelDiffCallback;
import app.ui2.AdViewHolder;
import app.ui2.BaseAdModel;
import app.ui2.ViewAdModel;
import com.android.haki.ads.base.HakiAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.magicfluids.jaltarex.livewallpaper.R;
import app.util.ViewBindings;
import assets.PresetAssets;
import preset.Preset;

import java.util.List;

/**
 * Every read goes through differ.getCurrentList(), the differ's current list, so positions always match the list
 * last submitted to it. View type 1 is a preset and 2 is an ad.
 */
public final class QuateRenAdapter extends RecyclerView.Adapter {
   public final QuateRenHolder holder;
   public final AsyncListDiffer differ;

   public QuateRenAdapter(QuateRenHolder holder) {
      this.holder = holder;
      // The differ is given this adapter, so it dispatches change notifications straight to it.
      this.differ = new AsyncListDiffer(this, new AdModelDiffCallback(1));
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder result;
      // Every view type other than 1 gets an AdViewHolder.
      if (viewType == 1) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_fluid, parent, false);
         int imageId = R.id.ivWallpaper;
         // The binding is built by hand, and a layout without ivWallpaper throws
         // NullPointerException naming the resource.
         ShapeableImageView image = (ShapeableImageView)ViewBindings.findChildViewById(imageId, view);
         if (image != null) {
            ConstraintLayout layout = (ConstraintLayout)view;
            ItemQuateRenBinding binding = new ItemQuateRenBinding(2, image, layout);
            return new PresetViewHolder(this, binding);
         }

         String resourceName = view.getResources().getResourceName(imageId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         ItemQuateRenBinding binding = ItemQuateRenBinding.inflate(inflater, parent);
         result = new AdViewHolder(binding);
      }

      return result;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      AsyncListDiffer differ = this.differ;
      if (viewHolder instanceof PresetViewHolder) {
         List items = differ.getCurrentList();
         Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
         Preset preset = (Preset)((BaseAdModel)items.get(position)).data;
         // A model with null data is skipped, so nothing is bound for that position.
         if (preset != null) {
            PresetViewHolder presetHolder = (PresetViewHolder)viewHolder;
            ItemQuateRenBinding binding = presetHolder.binding;
            Glide.with(presetHolder.itemView.getContext())
                    .load(PresetAssets.imagePath(preset))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into((ShapeableImageView)binding.content);
            // The listener gets this holder's adapter and the preset bound at this position, so a
            // click acts on the item shown.
            binding.root.setOnClickListener(new UiClickListener(2, presetHolder.adapter, preset));
         }
      } else if (viewHolder instanceof AdViewHolder) {
         AdViewHolder holder = (AdViewHolder)viewHolder;
         List listAd = differ.getCurrentList();
         Intrinsics.checkNotNullExpressionValue(listAd, "getCurrentList(...)");
         BaseAdModel adModel = (BaseAdModel)listAd.get(position);
         ViewAdModel viewAdModel = adModel.ad;
         HakiAdView adView = (HakiAdView)holder.adBinding.content;
         String placementId;
         // Without a model placement id the position forms the id, so position 5 gives
         // "scNative_5".
         if (viewAdModel == null || (placementId = viewAdModel.placementId) == null) {
            placementId = "scNative_" + position;
         }

         adView.setPlacementId(placementId);
         // Without a ViewAdModel the small native layout is used.
         adView.setNativeLayout(
                 viewAdModel != null ? viewAdModel.layoutId : R.layout.haki_native_small_001
         );
      }
   }

   /**
    * QuateRenSpanLookup relies on 2 meaning an ad, which it stretches across three columns.
    */
   public int getItemViewType(int position) {
      AsyncListDiffer differ = this.differ;
      List items = differ.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
      // 2 marks a native ad item, 1 a preset
      int viewType;
      if (((BaseAdModel)items.get(position)).isAd()) {
         viewType = 2;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   public int getItemCount() {
      AsyncListDiffer differ = this.differ;
      List items = differ.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
      return items.size();
   }
}
