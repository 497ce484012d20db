/*
 * Converts Play Billing query callbacks into plain lists handed to one Kotlin continuation.
 * Product-details results are walked in the order received. Each "inapp" product becomes one
 * InAppProduct. Each subscription base plan becomes one SubscriptionProduct, whose offers are
 * gathered from the same product's offer list and turned into Offer objects with one Price per
 * pricing phase. Purchase results are forwarded without change, and each callback resumes the
 * stored continuation, so one instance serves one request.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Turns billing-client callbacks into a resumption of one continuation. A non-zero response code
 * resumes with an empty list instead of a built list, so callers never receive the code itself.
 */
public final class BillingResponseListener implements ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Both callbacks resume this with a List, on success and on failure alike.
     */
    public final kotlin.coroutines.Continuation continuation;

    public BillingResponseListener(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Fills allProducts in input order. For subscriptions, the entries of one product follow
     * sorted base plan id order, not the order the billing client returned.
     */
    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult result, List products) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(products, "products");
        // Only code 0, the billing client's OK value, builds a list; every other code goes to the
        // empty-list branch.
        int responseCode = result.getResponseCode();
        kotlin.coroutines.Continuation callback = this.continuation;
        if (responseCode == 0) {
            ArrayList allProducts = new ArrayList();
            for (ProductDetails details : (List<ProductDetails>) products) {
                // The type check is an exact string match, so any product type other than "inapp",
                // including "subs", takes the subscription branch.
                boolean isInApp = Intrinsics.areEqual(details.getProductType(), "inapp");
                String title = details.getTitle();
                String productId = details.getProductId();
                // Products of type "inapp" take a single price from getOneTimePurchaseOfferDetails(). A missing amount
                // becomes 0, a missing currency "USD", a missing formatted price "", and the
                // billing period is always "".
                if (isInApp) {
                    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                    Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                    // The offer is fetched again for each of the three fields, and each null check
                    // falls back on its own; with no offer at all the result is Price(0, "USD",
                    // "", "").
                    OneTimePurchaseOfferDetails amountOffer = details.getOneTimePurchaseOfferDetails();
                    long amountMicros = amountOffer != null ? amountOffer.getPriceAmountMicros() : 0L;
                    OneTimePurchaseOfferDetails currencyOffer = details.getOneTimePurchaseOfferDetails();
                    String currencyCode;
                    if (currencyOffer == null || (currencyCode = currencyOffer.getPriceCurrencyCode()) == null) {
                        currencyCode = "USD";
                    }
                    OneTimePurchaseOfferDetails formattedOffer = details.getOneTimePurchaseOfferDetails();
                    String formattedPrice;
                    if (formattedOffer == null || (formattedPrice = formattedOffer.getFormattedPrice()) == null) {
                        formattedPrice = "";
                    }
                    allProducts.add(new InAppProduct(productId, new Price(amountMicros, currencyCode, formattedPrice, ""), title, details));
                } else {
                    // A subscription product with a null offer list adds nothing to the result.
                    ArrayList offerDetails = (ArrayList) details.getSubscriptionOfferDetails();
                    if (offerDetails != null) {
                        if (offerDetails.size() > 1) {
                            // Sorts the returned list in place by base plan id, so base plans come
                            // out in id order. For ids "yearly" and "monthly", the "monthly"
                            // product is added first.
                            offerDetails.sort(Comparator.comparing(SubscriptionOfferDetails::getBasePlanId));
                        }
                        // Only entries without an offer id produce a product here; entries with
                        // one are attached by the inner scan instead.
                        for (SubscriptionOfferDetails basePlan : (ArrayList<SubscriptionOfferDetails>) offerDetails) {
                            // a base plan is an entry without an offer id
                            if (basePlan.getOfferId() == null) {
                                Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                                String basePlanId = basePlan.getBasePlanId();
                                Intrinsics.checkNotNullExpressionValue(basePlanId, "getBasePlanId(...)");
                                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                                ProductDetails.PricingPhases pricingPhases = basePlan.getPricingPhases();
                                // The plan's own price comes from its first pricing phase only;
                                // later phases do not affect this Price.
                                PricingPhase amountPhase = pricingPhases.getPricingPhaseList().get(0);
                                long amountMicros = amountPhase != null ? amountPhase.getPriceAmountMicros() : 0L;
                                List phaseList = pricingPhases.getPricingPhaseList();
                                PricingPhase currencyPhase = (PricingPhase) phaseList.get(0);
                                String currencyCode;
                                // A missing phase or currency falls back to "USD` as for in-app
                                // products, and the formatted price and period below fall back to
                                // "".
                                if (currencyPhase == null || (currencyCode = currencyPhase.getPriceCurrencyCode()) == null) {
                                    currencyCode = "USD";
                                }
                                PricingPhase formattedPhase = (PricingPhase) phaseList.get(0);
                                String formattedPrice;
                                if (formattedPhase == null || (formattedPrice = formattedPhase.getFormattedPrice()) == null) {
                                    formattedPrice = "";
                                }
                                // The billing period is the billing client's ISO 8601 duration
                                // string, such as "P1M" for one month.
                                PricingPhase periodPhase = (PricingPhase) phaseList.get(0);
                                String billingPeriod;
                                if (periodPhase == null || (billingPeriod = periodPhase.getBillingPeriod()) == null) {
                                    billingPeriod = "";
                                }
                                Price price = new Price(amountMicros, currencyCode, formattedPrice, billingPeriod);
                                // The base plan's own token is stored on the product, so the plan
                                // can be bought without any offer.
                                String offerToken = basePlan.getOfferToken();
                                Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                                // A second pass over the whole sorted list makes an entry an offer
                                // of this plan when its base plan id equals this one and it has an
                                // offer id. With entries monthly, monthly+trial and yearly, the
                                // monthly product gets one offer and the yearly product none. The
                                // pass runs once per base plan, so the work grows with base plans
                                // times entries.
                                ArrayList matchingOffers = new ArrayList();
                                Iterator iterator = offerDetails.iterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    SubscriptionOfferDetails candidate = (SubscriptionOfferDetails) next;
                                    if (Intrinsics.areEqual(candidate.getBasePlanId(), basePlanId) && candidate.getOfferId() != null) {
                                        matchingOffers.add(next);
                                    }
                                }
                                // Capacity is the match count because each matched entry yields
                                // exactly one Offer, in the same order.
                                ArrayList offers = new ArrayList(matchingOffers.size());
                                for (SubscriptionOfferDetails offerDetail : (ArrayList<SubscriptionOfferDetails>) matchingOffers) {
                                    String offerId = offerDetail.getOfferId();
                                    if (offerId == null) {
                                        offerId = "";
                                    }
                                    ArrayList offerTags = (ArrayList) offerDetail.getOfferTags();
                                    Intrinsics.checkNotNullExpressionValue(offerTags, "getOfferTags(...)");
                                    String offerToken2 = offerDetail.getOfferToken();
                                    Intrinsics.checkNotNullExpressionValue(offerToken2, "getOfferToken(...)");
                                    Iterable phases = offerDetail.getPricingPhases().getPricingPhaseList();
                                    Intrinsics.checkNotNullExpressionValue(phases, "getPricingPhaseList(...)");
                                    // Unlike the base price, an offer keeps every phase as its own
                                    // Price in list order, for example an introductory phase
                                    // followed by the recurring one. A null currency, formatted
                                    // price or period fails its check instead of taking a default.
                                    ArrayList prices = new ArrayList();
                                    for (PricingPhase phase : (Iterable<PricingPhase>) phases) {
                                        long phaseAmountMicros = phase.getPriceAmountMicros();
                                        String priceCurrencyCode = phase.getPriceCurrencyCode();
                                        Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "getPriceCurrencyCode(...)");
                                        String phaseFormattedPrice = phase.getFormattedPrice();
                                        Intrinsics.checkNotNullExpressionValue(phaseFormattedPrice, "getFormattedPrice(...)");
                                        String phaseBillingPeriod = phase.getBillingPeriod();
                                        Intrinsics.checkNotNullExpressionValue(phaseBillingPeriod, "getBillingPeriod(...)");
                                        prices.add(new Price(phaseAmountMicros, priceCurrencyCode, phaseFormattedPrice, phaseBillingPeriod));
                                    }
                                    offers.add(new Offer(offerTags, offerId, prices, offerToken2));
                                }
                                // The product carries the base plan's price and token; offer
                                // prices are reachable only through offers.
                                allProducts.add(new SubscriptionProduct(productId, title, price, basePlanId, offers, offerToken, details));
                            }
                        }
                    }
                }
            }
            // The list mixes InAppProduct and SubscriptionProduct entries and is empty when no
            // product yielded an entry, just as on failure.
            callback.resumeWith(allProducts);
        } else {
            callback.resumeWith(new ArrayList());
        }
    }

    /**
     * On success the purchase list is passed through unchanged. On failure, an empty list is passed
     * instead.
     */
    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult result, List products) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(products, "products");
        int responseCode = result.getResponseCode();
        kotlin.coroutines.Continuation callback = this.continuation;
        if (responseCode == 0) {
            // The billing client's own list object is handed on, so the caller sees the same
            // instance.
            callback.resumeWith(products);
        } else {
            callback.resumeWith(new ArrayList());
        }
    }
}
