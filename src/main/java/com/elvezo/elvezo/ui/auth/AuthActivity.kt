/*
 * Hosts the authentication screens inside a navigation host fragment and keeps the toolbar's title
 * and Up button in step with the current destination. onCreate must run first because it sets up
 * the binding, toolbar and nav controller that the other methods use. The options menu has a demo
 * item whose intent comes from the view model; if starting it fails, a toast is shown instead.
 */
package com.elvezo.elvezo.ui.auth

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.databinding.ActivityAuthBinding
import com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity: Hilt_AuthActivity() {

    private lateinit var binding: ActivityAuthBinding

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    private val viewModel: AuthActivityViewModel by viewModels()

    /**
     *  popup an alert box which quits the application once the quit button is clicked
     */
    private fun popAlertBoxForceQuit(title: String, description: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(description)
        builder.setTitle(title)
        // Back press and outside taps can't dismiss the dialog, so the quit button is the only way
        // out.
        builder.setCancelable(false)
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        builder.setPositiveButton(resources.getString(R.string.quit)) { _: DialogInterface?, _: Int -> finishAffinity() }

        val dialog = builder.create()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth)

        // set view model to be in lifecycle of this activity
        binding.lifecycleOwner = this

        // setup the action bar
        setSupportActionBar(findViewById(R.id.toolbar))

        // get controllers and initial config for nav views
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Building from the graph makes only the graph's start destination top-level, so every
        // other destination gets an Up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()

        // Needs the support action bar set earlier in onCreate, or there is no bar to update on
        // destination changes.
        setupActionBarWithNavController(navController, appBarConfiguration)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_auth, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_demo) {
            // loads up a quick demo of the Main App
            val intent = viewModel.getDemoIntent()

            if (intent != null) {
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    val noBrowser = resources.getString(R.string.no_browser)
                    Toast.makeText(this, noBrowser, Toast.LENGTH_SHORT).show()
                }

            }

            // The click counts as handled even when the view model returns a null intent.
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the back stack is already at the start destination.
        return navController.navigateUp()
    }
}
