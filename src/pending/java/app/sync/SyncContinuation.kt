/*
 * Hands the request to the source's executor and returns whatever execute returns.
 */
package app.sync

import app.request.Request

suspend fun SyncSource.sync(input: Request) = executor.execute(input)
