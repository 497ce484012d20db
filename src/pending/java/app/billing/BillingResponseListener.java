package app.billing;

import b4.k_2;
import b4.n_2;
import b4.o_2;
import b4.p_2;
import b4.q_2;
import b4.r_2;
import b4.t_2;
import sorting.SortComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns billing-client callbacks into a resumption of one continuation. A non-zero response code
 * resumes with te.q_2.a instead of a built list, so callers never receive the code itself.
 */
public final class BillingResponseListener implements r_2, t_2 {
    public final we.g_2 continuation;

    public BillingResponseListener(wh.i_2 continuation) {
        this.continuation = continuation;
    }

    @Override // b4.r_2
    public void onProductDetailsResponse(k_2 result, List products) {
        b8.f_2.j(result, "result");
        b8.f_2.j(products, "products");
        int responseCode = result.a;
        we.g_2 callback = this.continuation;
        // Response code 0 is success. Every other code skips parsing entirely.
        if (responseCode == 0) {
            ArrayList allProducts = new ArrayList();
            for (q_2 details : (List<q_2>) products) {
                boolean isInApp = b8.f_2.d(details.d, "inapp");
                String title = details.e;
                String productId = details.c;
                // Products of type "inapp" take a single price from details.a(). A missing amount
                // becomes 0, a missing currency "USD", a missing formatted price "", and the
                // billing period is always "".
                if (isInApp) {
                    b8.f_2.i(productId, "getProductId(...)");
                    b8.f_2.i(title, "getTitle(...)");
                    n_2 amountOffer = details.a();
                    long amountMicros = amountOffer != null ? amountOffer.b : 0L;
                    n_2 currencyOffer = details.a();
                    String currencyCode;
                    if (currencyOffer == null || (currencyCode = currencyOffer.c) == null) {
                        currencyCode = "USD";
                    }
                    n_2 formattedOffer = details.a();
                    String formattedPrice;
                    if (formattedOffer == null || (formattedPrice = formattedOffer.a) == null) {
                        formattedPrice = "";
                    }
                    allProducts.add(new InAppProduct(productId, new Price(amountMicros, currencyCode, formattedPrice, ""), title, details));
                } else {
                    // Any other type is treated as a subscription. If offer details are null, the
                    // product adds nothing to the result.
                    ArrayList offerDetails = details.i;
                    if (offerDetails != null) {
                        if (offerDetails.size() > 1) {
                            te.m_2.M(offerDetails, new SortComparator(9));
                        }
                        // Base plans are visited in the order left by the sort above, and that
                        // order becomes the order of the SubscriptionProducts.
                        for (p_2 basePlan : (ArrayList<p_2>) offerDetails) {
                            // a base plan is an entry without an offer id
                            if (basePlan.b == null) {
                                b8.f_2.i(productId, "getProductId(...)");
                                String basePlanId = basePlan.a;
                                b8.f_2.i(basePlanId, "getBasePlanId(...)");
                                b8.f_2.i(title, "getTitle(...)");
                                t3.b_2 pricingPhases = basePlan.d;
                                // Each base plan must have at least one pricing phase, because
                                // get(0) on an empty list throws. The null checks only cover a
                                // null first element.
                                o_2 amountPhase = (o_2) pricingPhases.a.get(0);
                                long amountMicros = amountPhase != null ? amountPhase.b : 0L;
                                // Only the first phase of the base plan feeds the summary price,
                                // with the same defaults as in-app items. The exception is that
                                // the billing period falls back to "".
                                List phaseList = pricingPhases.a;
                                o_2 currencyPhase = (o_2) phaseList.get(0);
                                String currencyCode;
                                if (currencyPhase == null || (currencyCode = currencyPhase.c) == null) {
                                    currencyCode = "USD";
                                }
                                o_2 formattedPhase = (o_2) phaseList.get(0);
                                String formattedPrice;
                                if (formattedPhase == null || (formattedPrice = formattedPhase.a) == null) {
                                    formattedPrice = "";
                                }
                                o_2 periodPhase = (o_2) phaseList.get(0);
                                String billingPeriod;
                                if (periodPhase == null || (billingPeriod = periodPhase.d) == null) {
                                    billingPeriod = "";
                                }
                                Price price = new Price(amountMicros, currencyCode, formattedPrice, billingPeriod);
                                String offerToken = basePlan.c;
                                b8.f_2.i(offerToken, "getOfferToken(...)");
                                // An offer belongs to this base plan when it has the same
                                // basePlanId and a non-null offer id, so base-plan entries are
                                // left out. The full list is scanned once for each base plan.
                                ArrayList matchingOffers = new ArrayList();
                                Iterator iterator = offerDetails.iterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    p_2 candidate = (p_2) next;
                                    if (b8.f_2.d(candidate.a, basePlanId) && candidate.b != null) {
                                        matchingOffers.add(next);
                                    }
                                }
                                ArrayList offers = new ArrayList(te.l_2.L(matchingOffers, 10));
                                for (p_2 offerDetail : (ArrayList<p_2>) matchingOffers) {
                                    String offerId = offerDetail.b;
                                    if (offerId == null) {
                                        offerId = "";
                                    }
                                    ArrayList offerTags = offerDetail.e;
                                    b8.f_2.i(offerTags, "getOfferTags(...)");
                                    String offerToken2 = offerDetail.c;
                                    b8.f_2.i(offerToken2, "getOfferToken(...)");
                                    Iterable phases = offerDetail.d.a;
                                    b8.f_2.i(phases, "getPricingPhaseList(...)");
                                    ArrayList prices = new ArrayList(te.l_2.L(phases, 10));
                                    // Every phase of an offer is copied in list order with no
                                    // defaults, so prices.get(0) is that offer's first phase.
                                    for (o_2 phase : (Iterable<o_2>) phases) {
                                        long phaseAmountMicros = phase.b;
                                        String priceCurrencyCode = phase.c;
                                        b8.f_2.i(priceCurrencyCode, "getPriceCurrencyCode(...)");
                                        String phaseFormattedPrice = phase.a;
                                        b8.f_2.i(phaseFormattedPrice, "getFormattedPrice(...)");
                                        String phaseBillingPeriod = phase.d;
                                        b8.f_2.i(phaseBillingPeriod, "getBillingPeriod(...)");
                                        prices.add(new Price(phaseAmountMicros, priceCurrencyCode, phaseFormattedPrice, phaseBillingPeriod));
                                    }
                                    offers.add(new Offer(offerTags, offerId, prices, offerToken2));
                                }
                                // One entry is added per base plan. A product with two base plans
                                // yields two entries that share productId and details.
                                allProducts.add(new SubscriptionProduct(productId, title, price, basePlanId, offers, offerToken, details));
                            }
                        }
                    }
                }
            }
            callback.resumeWith(allProducts);
        } else {
            callback.resumeWith(te.q_2.a);
        }
    }

    /**
     * On success the purchase list is passed through unchanged. On failure, te.q_2.a is passed
     * instead.
     */
    @Override // b4.t_2
    public void onQueryPurchasesResponse(k_2 result, List products) {
        b8.f_2.j(result, "result");
        b8.f_2.j(products, "products");
        int responseCode = result.a;
        we.g_2 callback = this.continuation;
        if (responseCode == 0) {
            callback.resumeWith(products);
        } else {
            callback.resumeWith(te.q_2.a);
        }
    }
}
