/*
 * Wraps the Play Billing client so coroutine code can query products and purchases and start
 * subscription purchases. Each query first gets a connected client from awaitConnection, then
 * turns the client's async callback into a suspending call with its own timeout. Failures and
 * timeouts give an empty list. Purchase results from the billing screen come back through
 * onPurchasesUpdated. That method consumes or acknowledges the first completed purchase and then
 * passes the update on to the outside listener.
 */
package app.billing

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics2.TagProperty
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * The instance registers itself as the client's purchases listener, so every purchase update
 * reaches onPurchasesUpdated before any outside code sees it.
 */
class BillingManager(context: Context) : PurchasesUpdatedListener {
    private val log by TagProperty("HakiBillingManager")
    /**
     * Product ids handled as consumable: a purchase whose products match any entry here is
     * consumed instead of acknowledged.
     */
    private val skuList = ArrayList<String>()

    /**
     * Built from the application context, not the context passed in, with pending purchases
     * enabled for one-time products.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

    /**
     * Gets every update after internal handling, including error results and null purchase lists;
     * while null, updates are handled but not forwarded.
     */
    var listener: PurchasesUpdatedListener? = null

    // ------------------------------------------------------------------------
    // 对外接口
    // ------------------------------------------------------------------------

    /**
     * 查询商品详情
     */
    suspend fun queryProductDetails(productIds: List<String>, skuType: String): List<Any> {
        // An empty id list returns at once without connecting.
        if (productIds.isEmpty()) return emptyList()
        val client = awaitConnection()
        // This 60 second limit covers only the query; awaitConnection has its own 60 seconds, so a
        // call can wait about 120 seconds before returning empty.
        val res = withTimeoutOrNull(60000L) {
            if (client == null) return@withTimeoutOrNull null
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(skuType)
                        .build()
                })
                .build()
            suspendCancellableCoroutine<List<Any>?> { continuation ->
                client.queryProductDetailsAsync(params) { billingResult, detailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // One SubscriptionProduct per base plan, InAppProduct for the rest;
                        // querySubscriptions relies on this when it filters by type.
                        BillingResponseListener(continuation).onProductDetailsResponse(billingResult, detailsList)
                    } else {
                        // A non-OK response resumes with null, which becomes an empty list, so
                        // callers cannot tell a failure from no matching products.
                        continuation.resume(null)
                    }
                }
            }
        }
        return res ?: emptyList()
    }

    suspend fun queryPurchases(skuType: String): List<Any> {
        val client = awaitConnection()
        val res = withTimeoutOrNull(60000L) {
            if (client == null) return@withTimeoutOrNull null
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build()
            suspendCancellableCoroutine<List<Any>?> { continuation ->
                client.queryPurchasesAsync(params) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The client's purchase list is returned as given, whatever the purchase
                        // states.
                        continuation.resume(purchases)
                    } else {
                        continuation.resume(null)
                    }
                }
            }
        }
        return res ?: emptyList()
    }

    suspend fun querySubscriptions(productIds: List<String>): List<SubscriptionProduct> {
        // Elements that are not SubscriptionProduct are dropped, so a failed query and a query
        // with no subscriptions both give an empty list.
        val allProducts = queryProductDetails(productIds, BillingClient.SkuType.SUBS)
        return allProducts.mapNotNull { it as? SubscriptionProduct }
    }

    /**
     * Returns null when no connection can be made; otherwise returns only the launch result, and
     * the purchase outcome arrives later in onPurchasesUpdated.
     */
    suspend fun launchBillingFlow(activity: FragmentActivity, sub: SubscriptionProduct, offer: Offer?): BillingResult? {
        val client = awaitConnection() ?: return null

        val productDetails = sub.productDetails

        // 1. 确定使用哪个 Token
        val specificOfferToken = offer?.offerToken ?: sub.offerToken
        val selectedToken = specificOfferToken

        // 2. 选中的 token 为空时报错
        require(!selectedToken.isNullOrEmpty()) { "offerToken can not be empty" }

        // 3. 执行购买
        val paramsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(selectedToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(paramsList)
            .build()

        return client.launchBillingFlow(activity, billingFlowParams)
    }

    suspend fun queryAllPurchases(): List<Any> {
        // The two queries run one after the other, each with its own timeouts. A failed query adds
        // nothing, so the result can hold only subscriptions, only in-app items, or neither.
        val subs = queryPurchases(BillingClient.SkuType.SUBS)
        val inApp = queryPurchases(BillingClient.SkuType.INAPP)
        return subs + inApp
    }

    // ------------------------------------------------------------------------
    // 内部实现
    // ------------------------------------------------------------------------

    // 已连接时直接返回；否则在超时内等待建立连接，失败返回 null
    private suspend fun awaitConnection(): BillingClient? {
        // A client that is already connected is reused without calling startConnection again.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) return billingClient
        return withTimeoutOrNull(60000L) {
            suspendCancellableCoroutine<BillingClient?> { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        // The isActive check stops a second resume, for example a disconnect after
                        // setup finished or a callback arriving after the timeout cancelled the
                        // wait.
                        if (continuation.isActive) {
                            continuation.resume(
                                if (result.responseCode == BillingClient.BillingResponseCode.OK) billingClient else null
                            )
                        }
                    }

                    // A disconnect before setup gives null; the state is then not CONNECTED, so
                    // the next call starts a new connection.
                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                })
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // 拦截处理完，转发给外部监听者
        if (purchases != null) {
            // Only the first purchase in the PURCHASED state is handled. Pending purchases and any
            // further completed ones in the list are not consumed or acknowledged here.
            val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (purchase != null) {
                val sku = purchase.products
                val client = billingClient

                // 消耗型商品处理
                if (sku.isNotEmpty() && (sku.any { skuList.contains(it) })) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val token = purchase.purchaseToken
                        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
                        client.consumeAsync(consumeParams, PurchaseHandler(purchase))
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // 订阅/非消耗型商品 确认收货
                    if (!purchase.isAcknowledged) {
                        val token = purchase.purchaseToken
                        val ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                        client.acknowledgePurchase(ackParams, PurchaseHandler(purchase))
                    }
                }
            }
        }
        // The update is forwarded right away, even for error results, while the async consume or
        // acknowledge may still be running.
        listener?.onPurchasesUpdated(result, purchases)
    }
}
