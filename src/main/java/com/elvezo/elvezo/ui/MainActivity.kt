/*
 * Hosts the app's navigation graph under a toolbar and reacts to logout events from the view model
 * by showing a dialog that cannot be cancelled and finishes the activity once the user confirms.
 * onCreate must run first: it builds the navigation controller and app bar configuration that the
 * menu, Up and touch handlers rely on. The toolbar's single custom menu item switches between the
 * settings and in-app purchase screens through the same controller. Every touch-down is checked so
 * the soft keyboard closes when the user taps away from the focused field, and each resume
 * restarts a privilege-info timer in the view model.
 */
package com.elvezo.elvezo.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.account.LogOutReason
import com.elvezo.elvezo.ui.common.navigateSafe
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        private val kPERMISSION: Array<String> = arrayOf("android.permission.RECORD_AUDIO")
    }

    private val LOGTAG = "MainActivityLog"

    /**
     * Both lateinit fields are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException, so menu and Up callbacks depend on onCreate having
     * run.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Only finishes this activity, so the task returns to whatever screen lies beneath it.
     */
    private fun backToAuthActivity() {
        finish()
    }

    /**
     * Subscription info is cleared before the dialog for every reason; the three branches share
     * one title and differ only in their message.
     */
    private fun handleLogOutEvent(reason: LogOutReason) {
        viewModel.clearSubscriptionInfoAfterLogout()
        when (reason) {
            LogOutReason.ACCOUNT_DELETED -> {
                val title = resources.getString(R.string.logout_message)
                val message = resources.getString(R.string.account_deleted_message)
                logOutPopAlert(title, message)
            }
            LogOutReason.USER_LOGOUT -> {
                val title = resources.getString(R.string.logout_message)
                val message = resources.getString(R.string.logout_success_message)
                logOutPopAlert(title, message)
            }
            LogOutReason.TOKEN_EXPIRED -> {
                val title = resources.getString(R.string.logout_message)
                val message = resources.getString(R.string.token_expired_message)
                logOutPopAlert(title, message)
            }
        }
    }


    /**
     * Because the dialog is not cancellable, Back or an outside tap cannot dismiss it, and the OK
     * button is the only way to finish the activity.
     */
    private fun logOutPopAlert(title: String, message: String)  {
        val builder = AlertDialog.Builder(this@MainActivity)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(false)
        //if user pressed ok button
        builder.setNegativeButton(R.string.OK) {dialog, _ ->
            dialog.dismiss()
            backToAuthActivity()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment
        navController = navHostFragment.navController
        // Built from the whole graph, so only its start destination counts as top-level and shows
        // no Up arrow.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        // listen to the logOutEventFlow
        CustomLogger.d(LOGTAG, "[onCreate] start to listen logout event flow")
        // Observing with the activity as owner means the callback runs only while the activity is
        // at least started and is removed on destroy.
        viewModel.logOutEventFlow.observe(this) { event ->
            CustomLogger.d(LOGTAG, "[onCreate] received logOutEventFlow $event")
            // Only a non-null contentIfNotHandled leads to handling; any other delivery is logged
            // and ignored.
            event.contentIfNotHandled?.let { reason ->
                handleLogOutEvent(reason)
            }
        }
    }

    // set menu to toolbar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    // add listener to toolbar menu item
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On settings the item does nothing, on the purchase screen it pops one entry, and
        // anywhere else it goes to settings.
        return when(item.itemId) {
            R.id.action_menu -> {
                val currentDestinationId = navController.currentDestination?.id
                if (currentDestinationId == R.id.settingsFragment) {
                    CustomLogger.d(LOGTAG, "Stay at coinListFragment")
                    // do nothing
                } else if (currentDestinationId == R.id.iapFragment) {
                    CustomLogger.d(LOGTAG, "Back to coinListFragment")
                    navController.popBackStack()
                }
                else {
                    CustomLogger.d(LOGTAG, "Normal redirection to settingsFragment")
                    navController.navigateSafe(R.id.action_global_settingsFragment)
                }
                // Returns from the whole method, marking the item as consumed.
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun hideKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no special hide behaviour; the window token ties the request to this
        // view's window.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        // Clearing focus makes the next touch-down find a different focused view, so the same
        // field is not hidden again.
        v.clearFocus()
    }

    /**
     * For a focused EditText whose visible rectangle spans y 100 to 250, a tap at raw y 400 hides
     * the keyboard and a tap at y 200 keeps it. Any other focused view loses the keyboard on every
     * touch-down.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    hideKeyboard(view)
                }
            } else {
                if (view != null) {
                    hideKeyboard(view)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        this.viewModel.resumeTimerForPrivilegeInfo()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the controller cannot go up, for example at the start destination.
        return navController.navigateUp()
    }
}
