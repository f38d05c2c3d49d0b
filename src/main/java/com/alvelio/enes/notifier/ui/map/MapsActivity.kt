/*
 * Shows a Google map where a tap or a Places autocomplete pick places a marker and a radius
 * circle, then opens a settings panel with a radius slider, a note field and buttons tinted to the
 * current color style. onCreate links the activity to MapsViewModel, starts billing, reads an
 * optional alarm index from the intent and asks for the map asynchronously. onMapReady assigns
 * mMap, then either loads the stored alarm or resets the screen and requests the last known
 * location. Marker, circle and panel state live in the view model (markerAdded, position,
 * colorStyle, circleOverlay). Every method touching mMap must run only after onMapReady.
 */
package com.alvelio.enes.notifier.ui.map

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ViewDataBinding
import app.base.map.ExpandAnimationListener
import app.map.marker.MapsView
import app.base.map.MapsViewModel
import app.base.mvvm.BaseActivity
import app.base.mvvm.BaseMapViewModel
import app.base.mvvm.LastLocationListener
import app.billing.BillingRepository
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.alvelio.enes.notifier.R
import kotlinx.android.synthetic.main.activity_maps.*
import timber.log.Timber
import javax.inject.Inject

/**
 *    Tıklanan konuma işaretçi koyar.
 *    Tıklanan konum için panel açar, içinde radius gösterir
 */

class MapsActivity : BaseActivity<ViewDataBinding, BaseMapViewModel<*>>(),
    OnMapReadyCallback, GoogleMap.OnMapClickListener,
    MapsView {

    /**
     * Filled by injection and read in createViewModel to build the MapsViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in createViewModel; onCreate reads it right after super.onCreate, so it must be set
     * by then.
     */
    lateinit var mapsViewModel: MapsViewModel
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    private val TAG = "AAA"

    //Basılan konuma marker koyuyor
    public override fun showLocation(latLng: LatLng) {

        // Tints both radius buttons and the slider bar with the color resolved from the current
        // colorStyle.
        mapRadiusUp.setColorFilter(getColor(getColorRes(mapsViewModel.colorStyle)), PorterDuff.Mode.SRC_IN)
        mapRadiusDown.setColorFilter(getColor(getColorRes(mapsViewModel.colorStyle)), PorterDuff.Mode.SRC_IN)
        mapRadiusSlider.colorBar = getColor(getColorRes(mapsViewModel.colorStyle))
        mapRadiusSlider.position = mapRadiusSlider.position

        // Places the marker titled with the alarm string, then redraws the radius circle around
        // it.
        mapsViewModel.showMarker(mMap, latLng, getString(R.string.alarm))

        mapsViewModel.drawCircle(mMap)
    }

    //Ekranı sıfırlıyor
    override fun startTracking() {
        // The delayed transition must start before the visibility changes so ChangeBounds can
        // animate them with an overshoot.
        val transition = ChangeBounds()
        transition.interpolator = OvershootInterpolator()
        TransitionManager.beginDelayedTransition(mapsBaseLayout, transition)
        tvMapBottom.visibility = View.VISIBLE
        mapSettingLayout.visibility = View.GONE
        // Clearing the map removes every marker and circle; resetting markerAdded lets the next
        // tap in onMapClick place a new marker.
        mMap.clear()

        mapsViewModel.markerAdded = false
        mapsViewModel.position = null

        // Does nothing when no circle has been drawn.
        mapsViewModel.circleOverlay?.remove()

        // 80 dp bottom padding matches the collapsed panel; 290 dp is used while the alarm panel
        // is open.
        mMap.setPadding(0, 0, 0, mapsViewModel.dpToPx(this@MapsActivity, 80))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this activity as the MapsView, so getViewRef below returns it.
        mapsViewModel.setViewRef( this)
        //pro satın almak için instance oluşturuluyor
        mapsViewModel.repository = BillingRepository.factory.getInstance(mapsViewModel.activity().application)
        // The billing client is initialized before purchaseSucceeded is read.
        mapsViewModel.repository.initBillingClient()

        // Default color comes from the stored theme and is replaced by the alarm's flags when an
        // alarm index is given.
        mapsViewModel.colorStyle = mapsViewModel.dataManager.getTheme()

        //Pro satın aldıysa listeden kaldır
        if (mapsViewModel.repository.purchaseSucceeded) {
            mapsViewModel.getViewRef()!!.refreshList()
        }

        mapsBaseLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Stays null only when the intent has no extras; if extras exist without this key,
        // Bundle.getInt gives 0.
        mapsViewModel.alarmIndex = intent?.extras?.getInt("ALARM_INDEX_NAME")

        if (mapsViewModel.alarmIndex != null) {
            mapsViewModel.pendingCallback = true
            // Requires getObjects to be non-null and the index to be in range, otherwise this
            // throws.
            mapsViewModel.colorStyle = mapsViewModel.dataManager.getObjects()!![mapsViewModel.alarmIndex!!].flags.toInt()
        }

        // Tints the controls now, before the map loads.
        mapRadiusUp.setColorFilter(getColor(getColorRes(mapsViewModel.colorStyle)), PorterDuff.Mode.SRC_IN)
        mapRadiusDown.setColorFilter(getColor(getColorRes(mapsViewModel.colorStyle)), PorterDuff.Mode.SRC_IN)
        mapRadiusSlider.colorBar = getColor(getColorRes(mapsViewModel.colorStyle))

        (supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)


        // Slider position becomes a radius in steps of 50: 0.3 gives (0.3*20).toInt() = 6, so 300;
        // the bubble shows the radius read back from colorLiveData.
        mapRadiusSlider.positionListener = { pos ->
            mapsViewModel.colorLiveData.toggleRadius((pos * 20).toInt() * 50)
            val value = mapsViewModel.colorLiveData.getRadius().toString()
            mapRadiusSlider.bubbleText = value
        }
        // Starting position 0.3 maps to 300 by the rule above.
        mapRadiusSlider.position = .3f

        // End labels 0 and 1000 match the slider's 20 steps of 50.
        mapRadiusSlider.startText = (0*50).toString()
        mapRadiusSlider.endText = (20*50).toString()


        // Initialize the SDK
        if (!Places.isInitialized()) {
                // Guarded so a second onCreate does not initialize Places again.
                Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        }

        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.autoCompleteFragment) as AutocompleteSupportFragment

        // Only ID, location and name are requested; just location and name are used below.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME))

        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onError(status: Status) {
                Timber.tag(TAG).e("An error occurred: %s", status)
            }

            override fun onPlaceSelected(place: Place) {
                Timber.tag(TAG).d("Place: %s,%s - %s ", place.name, place.id,place.latLng)
                // Both values must be non-null because they are forced with !! further down.
                if(place.latLng != null&& place.name != null) {
                    autocompleteFragment.setText(place.name)
                    // Resets the map and marker state, as startTracking does, before placing the
                    // chosen place's marker.
                    mMap.clear()
                    showSettingsPanel()
                    mapsViewModel.markerAdded = false
                    mapsViewModel.position = null

                    mapsViewModel.showMarker(mMap, place.latLng!!, place.name!!)

                    mapsViewModel.drawCircle(mMap)
                }
            }
        })

    }

    //Alarm panelini açıp kapatıyor
    override fun showError() {

        val transition = ChangeBounds()
        transition.interpolator = OvershootInterpolator()
        TransitionManager.beginDelayedTransition(mapsBaseLayout, transition)


        // Toggles the alarm panel: when it is visible, a 500 ms animator from 0.5 to 1.0 drives
        // lawExpand and the panel hides; otherwise it expands and the padding grows to 290 dp.
        if (clAlarm.visibility == View.VISIBLE) {
            val animator = ValueAnimator.ofFloat(0.5f, 1.0f).setDuration(500L)
            animator.addUpdateListener(ExpandAnimationListener(lawExpand))
            animator.start()

            clAlarm.visibility = View.GONE
            mMap.setPadding(0, 0, 0, mapsViewModel.dpToPx(this@MapsActivity, 80))

        } else {
            mapsViewModel.expandAnimation(lawExpand)
            clAlarm.visibility = View.VISIBLE
            mMap.setPadding(0, 0, 0, mapsViewModel.dpToPx(this@MapsActivity, 290))
        }

        // The circle is redrawn after the padding changes in either branch.
        mapsViewModel.drawCircle(mMap)
    }


    //Tıklandığında planda işaretçi isteniyor. Null ise clear yapılıyor
    override fun onMapClick(latLng: LatLng?) {

        Timber.tag(TAG).d(latLng.toString())

        // The first tap with no marker places one and opens the panel; a tap while a marker
        // exists, or a null location, resets the screen instead.
        if (!mapsViewModel.markerAdded && latLng != null) {
            mMap.clear()
            showSettingsPanel()
            mapsViewModel.showMarker(mMap, latLng, getString(R.string.alarm))

            mapsViewModel.drawCircle(mMap)
        } else
            startTracking()
    }


    /**
     * My-location and lastLocation need location permission, which is not checked here; without it
     * these calls throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {

        // Hides the toolbar, compass and my-location button while still showing the location dot.
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        mMap = googleMap
        googleMap.setOnMapClickListener(this)

        // Existing alarm: its flags set the color, its note fills the field and its radius sets
        // the slider, e.g. 300 / (50*20) = 0.3.
        if (mapsViewModel.alarmIndex != null) {

            mMap.clear()
            var goal = mapsViewModel.dataManager.getObjects()!![mapsViewModel.alarmIndex!!]

            mapsViewModel.colorStyle = goal.flags.toInt()

            mapNotifyNote.setText(goal.note)
            mapRadiusSlider.position = goal.radius.toFloat() / (50 * 20)

            mapsViewModel.apply {
                showMarker(mMap, goal.position, getString(R.string.alarm))
            }

        } else {
            // New alarm: the theme color is used, the screen is reset, and LastLocationListener
            // receives the last known location together with the view model and the map.
            mapsViewModel.colorStyle = mapsViewModel.dataManager.getTheme()
            startTracking()

            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationProviderClient.lastLocation?.addOnSuccessListener(
                LastLocationListener<Any>(
                    mapsViewModel,
                    mMap, this
                )
            )

        }

        // Registered only after mMap is assigned, so the observer's drawCircle never sees an unset
        // map.
        mapsViewModel.colorLiveData.observe(this@MapsActivity, alarmIndexObserver)

    }

    override fun createViewModel(): BaseMapViewModel<*> {

        // ViewModelProviders returns the same instance across configuration changes; it is stored
        // and returned as the base type.
        mapsViewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(MapsViewModel::class.java)

        return mapsViewModel

    }

    //Kullanıcı haritaya tıkladıktan sonra, panel gösteriliyor
    fun showSettingsPanel() {

        // Hides the bottom hint, shows the settings layout, expands the alarm panel and enlarges
        // the bottom padding.
        val transition = ChangeBounds()
        transition.interpolator = OvershootInterpolator()
        TransitionManager.beginDelayedTransition(mapsBaseLayout, transition)

        tvMapBottom.visibility = View.GONE
        mapSettingLayout.visibility = View.VISIBLE

        mapsViewModel.expandAnimation(lawExpand)
        clAlarm.visibility = View.VISIBLE
        mMap.setPadding(0, 0, 0, mapsViewModel.dpToPx(this@MapsActivity, 290))
    }


    //Yarıçapı 50 artırıyor
    override fun hideLoading() {
        // Parses the bubble's radius, adds 50 and converts it back to a position: 300 gives
        // 350/1000 = 0.35, which the listener turns into 350.
        mapRadiusSlider.bubbleText?.toDouble()?.let { mapRadiusSlider.position = ((50+it)/(50 * 20)).toFloat() }

    }

    override fun clearMarkers() {
        // Moves focus to the note field.
        mapNotifyNote.requestFocus()
    }

    override fun getNoteText(): String {
        return mapNotifyNote.text.toString()
    }

    override fun getActivity(): Activity {
        return this@MapsActivity
    }

    //Yarıçapı 50 azaltıyor
    override fun stopTracking() {
        // Same conversion minus 50: 300 gives 250/1000 = 0.25, which becomes 250.
        mapRadiusSlider.bubbleText?.toDouble()?.let { mapRadiusSlider.position = ((it-50)/(50 * 20)).toFloat() }
    }

    override fun refreshList() {

        // Hides all eight pro color labels; onCreate calls this once a purchase has succeeded.
        tvProColor1.visibility = View.GONE
        tvProColor2.visibility = View.GONE
        tvProColor3.visibility = View.GONE
        tvProColor4.visibility = View.GONE
        tvProColor5.visibility = View.GONE
        tvProColor6.visibility = View.GONE
        tvProColor7.visibility = View.GONE
        tvProColor8.visibility = View.GONE

    }

    //Renk stiline göre renk kaynağını veriyor
    private fun getColorRes(colorStyle: Int): Int {
        // Styles 1 to 8 map to fixed colors; any other value, including 0, gives error_red.
        return when (colorStyle) {
            1 -> R.color.chocolate
            2 -> R.color.gold
            3 -> R.color.greenyellow
            4 -> R.color.khaki
            5 -> R.color.orange
            6 -> R.color.pink
            7 -> R.color.powderblue
            8 -> R.color.steelblue
            else -> R.color.error_red
        }
    }


    //Çap değişince, tekrar haritada çap çiziliyor
    private val alarmIndexObserver = Observer<Int> { radius ->
        mapsViewModel.drawCircle(mMap)
    }

    override fun getBindingVariable(): Int = 1
    /**
     * This layout is the source of the synthetic view properties used throughout the activity.
     */
    override fun getLayoutId(): Int = R.layout.activity_maps

    /**
     * Runs on every layout pass and compares the root height with the visible frame, e.g. 2000 −
     * 1200 = 800 px means the keyboard is open.
     */
    private val globalLayoutListener =

        ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            mapsBaseLayout.getWindowVisibleDisplayFrame(visibleFrame)

            val heightDiff = mapsBaseLayout.rootView.height - (visibleFrame.bottom - visibleFrame.top)
            if (heightDiff > 500) { // if more than 500 pixels, its probably a keyboard...
                // While the keyboard is open, the color and radius controls are hidden and the
                // save button reads OK; they return when it closes.
                mapsViewModel.hasPendingUpdate = true

                colorLayout.visibility = View.GONE
                mapRadiusUp.visibility = View.GONE
                mapRadiusDown.visibility = View.GONE
                mapRadiusSlider.visibility = View.GONE
                btMapSave.text = getString(R.string.ok)

            } else {
                mapsViewModel.hasPendingUpdate = false
                colorLayout.visibility = View.VISIBLE
                mapRadiusUp.visibility = View.VISIBLE
                mapRadiusDown.visibility = View.VISIBLE
                mapRadiusSlider.visibility = View.VISIBLE
                btMapSave.text = getString(R.string.save)
            }
        }


}
