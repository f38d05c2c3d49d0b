/*
 * Hosts the main screen, where a bottom bar swaps an alarms fragment and a settings fragment in
 * one container, and the back key steps back through settings and a shared dialog and snackbar
 * before leaving. The activity-scoped view model comes from the injected factory in
 * createViewModel. onCreate uses it to register the activity, keep an activity-recognition Google
 * API client and refresh the foreground service. The same refresh runs again when the service-type
 * or goals preference changes while the listener is registered, from onResume to onStop.
 */
package com.alvelio.enes.notifier.ui.menu

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ViewDataBinding
import androidx.preference.PreferenceManager
import app.base.mvvm.BaseActivity
import app.base.mvvm.BaseMapViewModel
import app.alarms.model.AlarmsViewModel
import app.alarm.miui.MiuiDialogFragment
import app.alarms.AlarmsFragment
import app.settings.SettingsFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.ActivityRecognition
import com.google.android.material.snackbar.Snackbar
import com.alvelio.enes.notifier.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.android.synthetic.main.activity_menu.*
import timber.log.Timber
import javax.inject.Inject

class MenuActivity : BaseActivity<ViewDataBinding, BaseMapViewModel<*>>(), GoogleApiClient.OnConnectionFailedListener, SharedPreferences.OnSharedPreferenceChangeListener, GoogleApiClient.ConnectionCallbacks, HasAndroidInjector {

    private val tag = MenuActivity::class.java.simpleName

    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in createViewModel, so super.onCreate must already have triggered that call
     * before onCreate reads it, or the lateinit access throws.
     */
    lateinit var menuViewModel: AlarmsViewModel

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.activity_menu

    /**
     * Called through enableAutoManage, which passes this activity as the failure listener; the
     * snackbar appears only when menuBaseLayout exists in the current layout.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.tag(tag).e("%s: %s", "Exception while connecting to Google Play services", connectionResult.errorMessage)
        val view = findViewById<View>(R.id.menuBaseLayout)
        if (view != null) {
            Snackbar.make(view, "Exception while connecting to Google Play services", Snackbar.LENGTH_LONG)
                    .show()
        }
    }

    override fun onConnectionSuspended(errorCode: Int) {
        Timber.tag(tag).e("Connection suspended: Error code: $errorCode")
        val view = findViewById<View>(R.id.menuBaseLayout)
        if (view != null) {
            Snackbar.make(view, "Connection suspended", Snackbar.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Checked in order: if settings is shown, back returns to the alarms tab instead of leaving.
     * Otherwise, when both shared views exist, a visible dialog is hidden first. A visible
     * snackbar is hidden next, and while the service is not started the dialog is shown again in
     * its place. With neither visible, default back handling runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag("SETTINGS_TAG") != null) {
            bottomBar.setActiveItem(0)
            showAlarms()
        } else if (BaseMapViewModel.sharedDialog != null && BaseMapViewModel.sharedSnackbar != null) {
            if (BaseMapViewModel.sharedDialog!!.isVisible) {
                BaseMapViewModel.sharedDialog!!.hide()
            } else if (BaseMapViewModel.sharedSnackbar!!.isVisible) {
                if (!BaseMapViewModel.serviceStarted) {
                    BaseMapViewModel.sharedSnackbar!!.hide()
                    BaseMapViewModel.sharedDialog!!.show()
                } else {
                    BaseMapViewModel.sharedSnackbar!!.hide()
                }
            } else {
                super.onBackPressed()
            }

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        menuViewModel.setViewRef(this@MenuActivity)

        // initialPosition is 0, which the selection handler below maps to alarms, matching the
        // showAlarms call that follows.
        bottomBar.setActiveItem(initialPosition)

        // Runs on every creation, including recreation, so the container always starts on a fresh
        // alarms fragment.
        showAlarms()

        // Only indexes 0 and 1 are mapped; any other index is ignored.
        bottomBar.onItemSelected = {
            when (it) {
                0 -> showAlarms()
                1 -> showSettings()
                else -> {
                }
            }
        }

        // Stored on the view model and built only while it is null; onDestroy clears it, so an
        // activity recreated with the same view model registers its own client with auto-manage id 0.
        if (menuViewModel.googleApiClient == null) {
            menuViewModel.googleApiClient = GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(ActivityRecognition.API)
                    .build()
        }


        // MIUI exposes its version name through a hidden system property
        var miuiVer: String? = null
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getDeclaredMethod("get", String::class.java)
            // The receiver is null because the method is static. Any reflection or cast failure
            // lands in the catch, leaving miuiVer null.
            miuiVer = get.invoke(null, "ro.miui.ui.version.name") as String
        } catch (e: Exception) {
            Timber.tag("Utils").e("Unable to use SystemProperties.get " + e)
        }

        // isEmpty is true for both null and "", so the dialog is skipped when the property could
        // not be read; it also stays hidden once PREF_KEY_MIUI_DIALOG is true.
        if (!TextUtils.isEmpty(miuiVer) && !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PREF_KEY_MIUI_DIALOG", false)) {
            MiuiDialogFragment().show(supportFragmentManager, "miui_dialog")
        }

        menuViewModel.refreshForegroundService(this)

        Timber.tag("AAAAB Menu").d("Controll")
    }


    override fun createViewModel(): BaseMapViewModel<*> {
        // Scoping to this activity lets the same view model outlive configuration changes, which
        // is why onCreate checks the stored client before building one.
        menuViewModel = ViewModelProviders.of(this, viewModelFactory).get(AlarmsViewModel::class.java)
        return menuViewModel
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Both keys trigger the same refresh; every other key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "PREF_KEY_SERVICE_TYPE" -> {
                menuViewModel.refreshForegroundService(this)
            }
            "PREF_KEY_GOALS" -> {
                menuViewModel.refreshForegroundService(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistered in onStop, so preference changes made while the activity is stopped do not
        // reach onSharedPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field lets the next onCreate build a client bound to the new activity.
        menuViewModel.googleApiClient = null
    }

    override fun onConnected(bundle: Bundle?) {
        Timber.tag(tag).d("GoogleApiClient connected")
    }

    private fun showSettings() {
        val fragMgr = supportFragmentManager
        val fragTrans = fragMgr.beginTransaction()
        val fragmentSettingsScreen = SettingsFragment()
        val args = Bundle()
        fragmentSettingsScreen.arguments = args
        // onBackPressed looks up this tag to tell that settings is showing.
        fragTrans.replace(R.id.flMenu, fragmentSettingsScreen, "SETTINGS_TAG")
        fragTrans.commit()
    }


    private fun showAlarms() {
        val fragMgr = supportFragmentManager
        val fragTrans = fragMgr.beginTransaction()
        // A new instance with empty arguments is created on each call; replace discards the
        // previous fragment.
        val fragmentAlarms = AlarmsFragment()
        val args = Bundle()
        fragmentAlarms.arguments = args
        fragTrans.replace(R.id.flMenu, fragmentAlarms, "ALARMS_TAG")
        fragTrans.commit()
    }


    companion object {

        val initialPosition: Int = 0
    }


}
