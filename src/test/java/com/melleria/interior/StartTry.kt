package com.melleria.interior

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.home.activity.LaunchActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (mvn test -Dtest=StartTry): the app from its launcher screen to the
 * home screen against the stand-in backend, printing what each screen shows and saving a
 * screenshot of each under build/app/target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTry : AppTest() {

    @Test
    fun start() {
        show("launch", open(LaunchActivity::class.java))
        val login = openNext(LoginActivity::class.java)
        show("login", login)
        login.findViewById<EditText>(R.id.loginAccount).setText("admin")
        login.findViewById<EditText>(R.id.loginPassword).setText("123456")
        login.findViewById<android.view.View>(R.id.loginSure).performClick()
        val home = workTab(openNext(HomeActivity::class.java))
        waitUntil { "保证金收据" in texts(home) }
        show("home", home)
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName}): ${texts(activity).joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }
}
