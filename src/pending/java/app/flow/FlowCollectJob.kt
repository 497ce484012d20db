package app.flow

import app.query.Query

// Forwards every update observed for the query to the sink.
class FlowCollectJob(
    private val owner: Processor,
    private val query: Query,
    private val sink: ConstraintsCallback
) {
    /**
     * Suspends while collecting; each observed value reaches sink.onConstraintsChanged with this
     * query.
     */
    suspend fun run() {
        owner.observe(query).collect(
            MappingCollector(
                0,
                sink as Any?,
                query as Any?
            )
        )
    }
}
