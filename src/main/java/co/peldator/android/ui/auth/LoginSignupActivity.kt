/*
 * Hosts the login and signup navigation graph. When it is started with a token extra, the graph
 * opens at loginWithTokenFragment instead of its usual start destination, and the token is passed
 * in as that fragment's arguments.
 */
package co.peldator.android.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import co.peldator.android.R
import base.BaseActivity as InjectingActivity
import app.auth.ui.LoginWithTokenFragmentArgs
import app.player.makeStatusBarTransparent

class LoginSignupActivity : InjectingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_signup)
        // Without a token extra the graph keeps the start destination from the layout's navigation
        // setup.
        intent?.getStringExtra("token")?.let {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val navController = navHostFragment.navController
            val graph = navController.graph
            graph.startDestination = R.id.loginWithTokenFragment
            navController.setGraph(graph, null)
            // Only this second setGraph call carries the token, built into the arguments of
            // LoginWithTokenFragment.
            navController.setGraph(graph, LoginWithTokenFragmentArgs.Builder(it).build().toBundle())
        }
        makeStatusBarTransparent(this)
    }

    companion object {
        /**
         * The extra is added only for a non-null token, and the calling activity is finished, so
         * back does not return to it.
         */
        fun start(activity: Activity, token: String?) {
            val intent = Intent(activity, LoginSignupActivity::class.java)
            token?.let { intent.putExtra("token", it) }
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
