// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: called
// members only. It connects at once and lists, for the ids asked, the products in `products` (a
// test's own, or else those the app ships in assets/play_billing_products.json). Every purchase flow
// answers "user cancelled" unless a test's own call to markPaid has put a paid purchase of that
// product in `owned`; queries of purchases answer `owned`. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONArray;

public class BillingClient {
    /** The products the store lists. */
    public static final List<ProductDetails> products = new ArrayList<>();
    /** The purchases the store holds as paid. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's own call: the store now holds a paid, unacknowledged purchase of this product. */
    public static Purchase markPaid(String productId) {
        String type = SkuType.SUBS;
        for (ProductDetails details : products) {
            if (details.getProductId().equals(productId)) {
                type = details.getProductType();
            }
        }
        Purchase purchase = new Purchase(productId, type, UUID.randomUUID().toString());
        owned.add(purchase);
        return purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Always connects with OK on the next main-looper turn and never calls
     * onBillingServiceDisconnected, unlike Play Billing, whose connection can fail or drop.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTING;
        handler.post(() -> {
            connectionState = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : products) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        int code = connected();
        handler.post(() -> responseListener.onProductDetailsResponse(result(code), code == BillingResponseCode.OK ? found : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.productType)) {
                found.add(purchase);
            }
        }
        int code = connected();
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(code), code == BillingResponseCode.OK ? found : new ArrayList<>()));
    }

    /** Opens no screen: an offer the product holds answers its paid purchase, if any, else "user cancelled". */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (connected() != BillingResponseCode.OK) {
            return result(connected());
        }
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        List<ProductDetails.SubscriptionOfferDetails> offers = item.productDetails.getSubscriptionOfferDetails();
        boolean offerFound = offers == null;
        for (int i = 0; !offerFound && i < offers.size(); i++) {
            offerFound = offers.get(i).getOfferToken().equals(item.offerToken);
        }
        if (!offerFound) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        Purchase paid = null;
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(item.productDetails.getProductId())) {
                paid = purchase;
            }
        }
        List<Purchase> purchases = paid == null ? null : Collections.singletonList(paid);
        handler.post(() -> listener.onPurchasesUpdated(result(purchases == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), purchases));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        owned.remove(purchase);
        handler.post(() -> responseListener.onConsumeResponse(result(purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK), params.purchaseToken));
    }

    private int connected() {
        return connectionState == ConnectionState.CONNECTED ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    private static Purchase find(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores params, and build works without this call, unlike Play Billing, whose build
         * throws when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /** With no products given, the store lists those the app ships, if any. */
        public BillingClient build() {
            // No listener is required here, unlike Play Billing, whose build throws
            // IllegalArgumentException without one.
            if (products.isEmpty()) {
                try (InputStream in = context.getAssets().open("play_billing_products.json")) {
                    JSONArray list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    for (int i = 0; i < list.length(); i++) {
                        products.add(new ProductDetails(list.getJSONObject(i).toString()));
                    }
                } catch (Exception ignored) {
                    // nothing shipped: the store lists nothing
                }
            }
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
