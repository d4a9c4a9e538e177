/*
 * The start command's launcher (README): starts the server stand-in on 127.0.0.1, boots the app
 * under Robolectric from the manifest's application class and launcher activity, lets the splash
 * run its 3 seconds, then prints the screen it reaches and writes a picture of it to
 * target/screen.png.
 */
package stubs

import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val server = ServiceServer.forApp()
        println("Server stand-in: ${server.apiUrl} and ${server.socketUrl}")
        AppHost.boot()
        println("Started: ${AppHost.top.javaClass.simpleName} ${AppHost.screenText()}")
        AppHost.advance(3000)
        AppHost.runUntil(2000) { false }
        println("Reached: ${AppHost.top.javaClass.simpleName}; the server answered ${server.calls.map { it.first }}")
        AppHost.screenText().forEach { println("  $it") }
        val picture = File("target/screen.png")
        AppHost.savePicture(picture)
        println("Picture: ${picture.path}")
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
