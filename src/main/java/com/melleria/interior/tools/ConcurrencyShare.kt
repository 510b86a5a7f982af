package com.melleria.interior.tools

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope

/**
 * Runs blocks by key so that only the latest one per key goes on: starting a block cancels the
 * one still running under the same key (e.g. a search query typed anew).
 */
class ConcurrencyShare {

    companion object {
        val globalInstance by lazy { ConcurrencyShare() }
    }

    private val activeTasks = HashMap<String, Deferred<*>>()

    /**
     * Cancels the block running under key, waits for it to end, then runs block and returns its
     * result. The caller's cancellation cancels block.
     */
    suspend fun <T> cancelPreviousThenRun(key: String, block: suspend () -> T): T = coroutineScope {
        val newTask = async(start = CoroutineStart.LAZY) { block() }
        newTask.invokeOnCompletion {
            synchronized(activeTasks) {
                if (activeTasks[key] === newTask) activeTasks.remove(key)
            }
        }
        val previous = synchronized(activeTasks) { activeTasks.put(key, newTask) }
        previous?.cancelAndJoin()
        newTask.await()
    }
}
