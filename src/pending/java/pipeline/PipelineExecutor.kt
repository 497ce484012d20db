package pipeline

import kotlin.coroutines.CoroutineContext

internal class PipelineExecutor<T : Any>(
    context: T,
    private val interceptors: List<Interceptor<*, T>>,
    override var subject: T,
    override val coroutineContext: CoroutineContext,
) : PipelineContext<T>(context) {

    /**
     * A value from 0 to size - 1 points at the next interceptor to run, and -1 means the chain is
     * finished.
     */
    private var index = 0

    override suspend fun proceedWith(subject: T): T {
        // The position is kept: the chain goes on with the next interceptor, on the new subject.
        this.subject = subject
        return proceed()
    }

    /**
     * The position is kept, so only the remaining interceptors see the new subject.
     */
    override suspend fun restartWith(subject: T): T {
        this.subject = subject
        return proceed()
    }

    override suspend fun proceed(): T {
        // Once finished, calls only return the current subject.
        if (index < 0) return subject
        if (index >= interceptors.size) {
            index = -1
            return subject
        }
        return processNext()
    }

    // Runs the remaining interceptors in order; index -1 marks the pipeline as finished.
    @Suppress("UNCHECKED_CAST")
    private suspend fun processNext(): T {
        while (true) {
            when (index) {
                -1 -> break
                in interceptors.indices -> {
                    // The index moves on before the call, so a proceed() inside the interceptor
                    // continues with the next one.
                    val interceptor = interceptors[index++] as Interceptor<T, T>
                    interceptor.invoke(this, subject)
                }
                else -> {
                    index = -1
                }
            }
        }
        // The returned subject may have been replaced by an interceptor through proceedWith or
        // restartWith.
        return subject
    }
}
