@file:JvmName("AdRequester")

package ads.inline

import android.content.Context

/**
 * Shows this provider's ad with a listener that hears nothing; onCompleted gets the session once.
 */
fun AdProvider.requestWithDefaults(
    context: Context?,
    request: AdRequest2 = AdRequest2(),
    onCompleted: (AdSession) -> Unit = {},
) = load(context, request, CompositeVisitor(), onCompleted)
