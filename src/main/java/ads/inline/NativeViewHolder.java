/*
 * Looks up the parts of a native ad layout under one root view, once at construction, and keeps
 * them in fields. A part whose id is absent from the layout stays null, which hashCode, equals and
 * toString all tolerate, but the root itself must be non-null. Two holders are equal when their
 * roots and each of their seven parts are equal.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.android.haki.ads.base.NativeAttribution;
import com.android.haki.ads.base.NativeBody;
import com.android.haki.ads.base.NativeButton;
import com.android.haki.ads.base.NativeCard;
import com.android.haki.ads.base.NativeIcon;
import com.android.haki.ads.base.NativeMedia;
import com.android.haki.ads.base.NativeTitle;
import com.magicfluids.jaltarex.livewallpaper.R;

public final class NativeViewHolder {
    /**
     * Must be non-null: the constructor searches it and hashCode dereferences it.
     */
    public final View root;
    public final NativeCard cardView;
    public final NativeTitle titleView;
    public final NativeBody bodyView;
    public final NativeButton buttonView;
    public final NativeIcon iconView;
    public final NativeMedia mediaView;
    public final NativeAttribution attributeView;

    /**
     * Tạo một holder với view gốc, đây là view bao ngoài cùng của quảng cáo.
     *
     * @param root View gốc của quảng cáo.
     */
    public NativeViewHolder(View root) {
        this.root = root;
        // findViewById searches the root and its descendants and returns null when the id is
        // missing; a view of another type under that id makes the cast throw ClassCastException.
        this.cardView = (NativeCard) root.findViewById(R.id.haki_ad_native_card);
        this.titleView = (NativeTitle) root.findViewById(R.id.haki_ad_native_title);
        this.bodyView = (NativeBody) root.findViewById(R.id.haki_ad_native_body);
        this.buttonView = (NativeButton) root.findViewById(R.id.haki_ad_native_button);
        this.iconView = (NativeIcon) root.findViewById(R.id.haki_ad_native_icon);
        this.mediaView = (NativeMedia) root.findViewById(R.id.haki_ad_native_media);
        this.attributeView = (NativeAttribution) root.findViewById(R.id.haki_ad_native_attribution);
    }

    @Override
    public String toString() {
        return "NativeViewHolder(root=" + root + ", cardView=" + cardView + ", titleView=" + titleView + ", bodyView=" + bodyView +
                ", buttonView=" + buttonView + ", iconView=" + iconView + ", mediaView=" + mediaView + ", attributeView=" + attributeView + ")";
    }

    @Override
    public int hashCode() {
        // Folds the root and then the seven parts in declaration order with multiplier 31, each
        // null part adding 0, over the same fields that equals compares.
        int result = root.hashCode();
        result = (31 * result) + (cardView != null ? cardView.hashCode() : 0);
        result = (31 * result) + (titleView != null ? titleView.hashCode() : 0);
        result = (31 * result) + (bodyView != null ? bodyView.hashCode() : 0);
        result = (31 * result) + (buttonView != null ? buttonView.hashCode() : 0);
        result = (31 * result) + (iconView != null ? iconView.hashCode() : 0);
        result = (31 * result) + (mediaView != null ? mediaView.hashCode() : 0);
        result = (31 * result) + (attributeView != null ? attributeView.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeViewHolder)) return false;
        NativeViewHolder holder = (NativeViewHolder) other;

        // Parts are compared with null-safe equality, so two holders missing the same parts can
        // still be equal.
        if (!Intrinsics.areEqual(this.root, (holder).root)) return false;

        if (!Intrinsics.areEqual(this.cardView, (holder).cardView)) return false;
        if (!Intrinsics.areEqual(this.titleView, (holder).titleView)) return false;
        if (!Intrinsics.areEqual(this.bodyView, (holder).bodyView)) return false;
        if (!Intrinsics.areEqual(this.buttonView, (holder).buttonView)) return false;
        if (!Intrinsics.areEqual(this.iconView, (holder).iconView))
            return false;
        if (!Intrinsics.areEqual(this.mediaView, (holder).mediaView))
            return false;
        return Intrinsics.areEqual(this.attributeView, (holder).attributeView);

    }
}
