package app.player

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Use this executor for operations should run sequentually and not concurrently
 */
object BackgroundExecutor {

    /**
     * One thread: tasks run in submission order, and a long task delays all later ones.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

}
