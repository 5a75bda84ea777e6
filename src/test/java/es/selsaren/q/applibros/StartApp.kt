package es.selsaren.q.applibros

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the replacement backend and MainActivity under Robolectric, prints what
 * the screen shows and writes its screenshot to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = AppDriver().start()
        app.settle(3000)
        val file = File("target/screen.png").absoluteFile
        app.screenshot(file)
        println("== Backend: ${System.getProperty("applibros.baseUrl")}")
        println("== Screen: ${app.activity.supportActionBar?.title}")
        app.describe().forEach { println("  $it") }
        println("== Screenshot: $file")
    }
}
