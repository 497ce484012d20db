/*
 * Lists subscription packs for purchase. onViewCreated creates the adapter, launches
 * PremiumPacksLambda on the lifecycle scope and wires the close and subscribe buttons. packs and
 * selectedPack are mutable fields read by submitPacks, which rebuilds every row and passes the
 * list to the adapter. submitPacks needs onViewCreated to have run first, since packAdapter is
 * lateinit.
 */
package com.jaltarex.livewallpapers.ui.screen.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.billing.SubscriptionProduct
import databinding.FragmentPremiumBinding
import app.language.ProductIds
import kotlinx.coroutines.launch
import premium.BaseFragment
import premium.PackType
import premium.PremiumAdapter
import premium.PremiumBindingInflater
import premium.PremiumClickListener
import premium.PremiumPackClickHandler
import premium.PremiumPackModel
import premium.PremiumPacksLambda

class PremiumFragment : BaseFragment<FragmentPremiumBinding>() {

    var packs: List<SubscriptionProduct> = emptyList()
    @JvmField var selectedPack: SubscriptionProduct? = null

    lateinit var packAdapter: PremiumAdapter

    @Suppress("UNCHECKED_CAST")
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPremiumBinding =
        PremiumBindingInflater() as (LayoutInflater, ViewGroup?, Boolean) -> FragmentPremiumBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        packAdapter = PremiumAdapter(0, PremiumPackClickHandler(this, 0))

        // rvPack is nullable in this binding, so the adapter is set only when that view exists.
        binding.rvPack?.adapter = packAdapter

        lifecycleScope.launch(block = PremiumPacksLambda(this))

        binding.ivClose.setOnClickListener(PremiumClickListener(this, 0))

        binding.btnSubscribe.setOnClickListener(PremiumClickListener(this, 1))
    }

    /**
     * With packs A, B and C, where B's productId equals premiumProducts[1] and selectedPack equals
     * A, the rows become A selected and NORMAL, B POPULAR, C NORMAL; a null selection leaves every
     * row unselected.
     */
    fun submitPacks() {
        val previewPacks = packs.map { pack ->
            PremiumPackModel(
                pack,
                selectedPack == pack,
                if (pack.productId == ProductIds.premiumProducts[1]) {
                    PackType.POPULAR
                } else {
                    PackType.NORMAL
                },
                pack.price.formattedPrice,
                pack.offers.isNotEmpty()
            )
        }

        packAdapter.submitList(previewPacks)
    }
}
