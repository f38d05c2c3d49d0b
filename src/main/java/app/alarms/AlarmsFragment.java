/*
 * Shows the goals as a swipeable list inside a bottom slide-up panel over a map. A second slide-up
 * panel shows one goal's note, radius, small preview map and enable switch. In onCreate the
 * fragment hands itself to AlarmsViewModel as its view reference. In onActivityCreated it builds
 * the adapter, the list, the main map and both panels, storing the panels in BaseMapViewModel's
 * static sharedDialog (list) and sharedSnackbar (detail) fields. Both panels, the back button and
 * marker clicks coordinate through those statics and the static serviceStarted flag, while each
 * resume or change to the goals preference reloads the goals and redraws the map.
 */
package app.alarms;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.map.MapsActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;

import app.alarm.list.AlarmAdapter;
import app.base.mvvm.BaseActivity;
import app.base.mvvm.BaseFragment;
import app.base.mvvm.BaseMapViewModel;
import app.billing.BillingRepository;
import app.billing.swipe.SpaceItemDecoration;
import app.model.Goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

/**
 * Acts as the AlarmListView that the view model calls back through its view reference, listens to
 * the default shared preferences between onResume and onStop, and opens a goal's detail panel when
 * its marker is clicked.
 */
public final class AlarmsFragment extends BaseFragment implements AlarmListView, SharedPreferences.OnSharedPreferenceChangeListener, GoogleMap.OnMarkerClickListener {
	
	/**
	 * Must be injected before createViewModel runs; that method throws while this is still null.
	 */
	@Inject
	@NotNull
	public ViewModelProvider.Factory viewModelFactory;
	
	/**
	 * Assigned only by createViewModel and read through getAlarmsViewModel, which throws while it
	 * is unset.
	 */
	@NotNull
	public AlarmsViewModel alarmsViewModel;
	/**
	 * Starts null; onResume and onSharedPreferenceChanged redraw the map only after it has been
	 * assigned.
	 */
	public GoogleMap googleMap;
	/**
	 * Maps a view id to the view found under getView(). It is created lazily by findCachedView and
	 * emptied in onDestroyView, so views from a destroyed hierarchy are not handed out again.
	 */
	public HashMap viewCache;
	
	public AlarmsFragment() {
	}
	
	/**
	 * Makes the ivEmpty image visible; hideProgress below sets the same image GONE.
	 */
	@Override
	public void dismissDialog() {
		ImageView ivEmpty = (ImageView) this.findCachedView(R.id.ivEmpty);
		Intrinsics.checkNotNullExpressionValue(ivEmpty, "ivEmpty");
		ivEmpty.setVisibility(View.VISIBLE);
	}
	
	@Override
	@NotNull
	public Activity getParentActivity() {
		// When the parent activity is unset there are two outcomes. With no context, every tracked
		// activity is finished from last to first and the process exits. With a context,
		// SplashActivity is started with FLAG_ACTIVITY_CLEAR_TASK.
		BaseActivity<?, ?> activity = this.parentActivity;
		if (activity == null) {
			if (getContext() == null) {
				List activities = ActivityUtils.getActivityList();
				for (int size = activities.size(); --size >= 0;) {
					((Activity) activities.get(size)).finish();
				}
				System.exit(0);
			}
			
			Intent intent = new Intent(getContext(), SplashActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		
		// parentActivity is read again instead of reusing the earlier copy. If it is still null,
		// Intrinsics.checkNotNull(null) throws a NullPointerException, so callers never receive
		// null.
		BaseActivity<?, ?> current = this.parentActivity;
		if (current != null) {
			Intrinsics.checkNotNull(current);
			return current;
		}
		Intrinsics.checkNotNull(null);
		return null;
	}
	
	@Override
	public int getBindingVariable() {
		return 1;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_alarms;
	}
	
	/**
	 * Does nothing when no view has been looked up yet.
	 */
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}
	
	@Override
	public void hideProgress() {
		ImageView ivEmpty = (ImageView) this.findCachedView(R.id.ivEmpty);
		Intrinsics.checkNotNullExpressionValue(ivEmpty, "ivEmpty");
		ivEmpty.setVisibility(View.GONE);
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The repository is set and initialized first because the OK button and its pro dialog
		// later reach it through getRepository().
		AlarmsViewModel viewModel = getAlarmsViewModel();
		BillingRepository.Companion companion = BillingRepository.Companion;
		Application application = viewModel.activity().getApplication();
		Intrinsics.checkNotNullExpressionValue(application, "activity().application");
		BillingRepository repository = companion.getInstance(application);
		Intrinsics.checkNotNullParameter(repository, "<set-?>");
		viewModel.repository = repository;
		viewModel.getRepository().initialize();
		Activity activity = viewModel.activity();
		// The alarms LiveData must already hold a list here or checkNotNull throws; the adapter is
		// built around that list.
		ArrayList<Goal> alarms = viewModel.alarms.getValue();
		Intrinsics.checkNotNull(alarms);
		AlarmItemListener listener = new AlarmItemListener(viewModel);
		viewModel.adapter = new AlarmAdapter(activity, alarms, listener);
		// onCreate set the view reference to this fragment, so this runs this fragment's own
		// showEmptyState, which attaches the adapter just created to the RecyclerView.
		Object viewRef = viewModel.getViewRef();
		Intrinsics.checkNotNull(viewRef);
		((AlarmListView) viewRef).showEmptyState();
		
		// A MapView needs its host to forward lifecycle calls. Here only onCreate and onResume are
		// forwarded, after MapsInitializer, before the map is requested asynchronously.
		MapsInitializer.initialize(getParentActivity());
		
		((MapView) findCachedView(R.id.menuMap)).onCreate(savedInstanceState);
		((MapView) findCachedView(R.id.menuMap)).onResume();
		((MapView) findCachedView(R.id.menuMap)).getMapAsync(new MapReadyCallback(this));
		
		// Both panels are built the same way: anchored to the bottom, starting hidden, sliding
		// from alarmBaseLayout and with drag gestures off, so they move only through show() and
		// hide() calls.
		ConstraintLayout alarmListSlide = (ConstraintLayout) findCachedView(R.id.alarmListSlide);
		SlideUpBuilder listBuilder = new SlideUpBuilder(alarmListSlide);
		// Dim alpha is 1 - percent / 100: percent 25 gives 0.75 and 100 gives 0. The first move
		// below 100 while the fab is shown hides the fab, shows the dim and sets touchState.open. Going GONE
		// undoes all three.
		final class ListSlideListener implements SlideUp.Listener.Slide, SlideUp.Listener.Visibility {
			@Override
			public void onSlide(float percent) {
				View dim = AlarmsFragment.this.findCachedView(R.id.dim);
				Intrinsics.checkNotNullExpressionValue(dim, "dim");
				float max = 100;
				dim.setAlpha(1 - percent / max);
				ImageButton fabSlider = (FloatingActionButton) AlarmsFragment.this.findCachedView(R.id.fabSlider);
				Intrinsics.checkNotNullExpressionValue(fabSlider, "fabSlider");
				if (fabSlider.isShown() && percent < max) {
					dim.setVisibility(View.VISIBLE);
					((FloatingActionButton) AlarmsFragment.this.findCachedView(R.id.fabSlider)).hide();
					// touchState.open marks this panel as opened. The detail listener reads its
					// own panel's flag the same way to decide when to clear serviceStarted.
					SlideUp listSlide = BaseMapViewModel.sharedDialog;
					if (listSlide != null) {
						listSlide.touchState.open = true;
					}
				}
			}
			
			@Override
			public void onVisibilityChanged(int visibility) {
				if (visibility == View.GONE) {
					((FloatingActionButton) AlarmsFragment.this.findCachedView(R.id.fabSlider)).show();
					SlideUp listSlide = BaseMapViewModel.sharedDialog;
					if (listSlide != null) {
						listSlide.touchState.open = false;
					}
					View dim = AlarmsFragment.this.findCachedView(R.id.dim);
					Intrinsics.checkNotNullExpressionValue(dim, "dim");
					dim.setVisibility(View.GONE);
				}
			}
		}
		// One listener object is registered for both the slide and the visibility callbacks.
		SlideUp.Listener[] listListeners = {new ListSlideListener()};
		ArrayList listListenerList = new ArrayList<>();
		Collections.addAll(listListenerList, listListeners);
		listBuilder.withListeners(listListenerList);
		listBuilder.withStartGravity(Gravity.BOTTOM);
		listBuilder.withGesturesEnabled(false);
		listBuilder.withHideSoftInputWhenDisplayed(false);
		listBuilder.withStartState(SlideUp.State.HIDDEN);
		listBuilder.withSlideFromOtherView(findCachedView(R.id.alarmBaseLayout));
		SlideUp listSlide = listBuilder.build();
		Intrinsics.checkNotNullExpressionValue(listSlide, "SlideUpBuilder(alarmList\u2026out)\n            .build()");
		Intrinsics.checkNotNullParameter(listSlide, "slide");
		// Stored statically so the fab, the detail back button and showProgress can all reach the
		// list panel.
		BaseMapViewModel.sharedDialog = listSlide;
		
		ConstraintLayout alarmDetailSlide = (ConstraintLayout) findCachedView(R.id.alarmDetailSlide);
		SlideUpBuilder detailBuilder = new SlideUpBuilder(alarmDetailSlide);
		// Does the same dim and fab handling as the list listener, but flags the detail panel
		// instead and may clear serviceStarted once the panel is fully slid back.
		final class DetailSlideListener implements SlideUp.Listener.Slide, SlideUp.Listener.Visibility {
			@Override
			public void onSlide(float percent) {
				View dim = AlarmsFragment.this.findCachedView(R.id.dim);
				Intrinsics.checkNotNullExpressionValue(dim, "dim");
				float max = 100;
				dim.setAlpha(1 - percent / max);
				// Logs, under the tag AAA, whether the fab is shown and the current percent on
				// every slide step.
				Timber.Tree tree = Timber.tag("AAA");
				ImageButton fabSlider = (FloatingActionButton) AlarmsFragment.this.findCachedView(R.id.fabSlider);
				Intrinsics.checkNotNullExpressionValue(fabSlider, "fabSlider");
				tree.d(fabSlider.isShown() + " " + percent);
				if (fabSlider.isShown() && percent < max) {
					Timber.tag("AAA").d("BBBBBB");
					dim.setVisibility(View.VISIBLE);
					((FloatingActionButton) AlarmsFragment.this.findCachedView(R.id.fabSlider)).hide();
					SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
					if (detailSlide != null) {
						detailSlide.touchState.open = true;
					}
				} else {
					SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
					Intrinsics.checkNotNull(detailSlide);
					// This branch runs when the fab is not shown or percent has reached 100. With
					// touchState.open set, any percent above 99 clears serviceStarted, so the next back
					// press also acts on the list slide.
					if (detailSlide.touchState.open && percent > 99.0F) {
						Timber.tag("AAA").d("AAAAAA");
						BaseMapViewModel.serviceStarted = false;
					}
				}
			}
			
			@Override
			public void onVisibilityChanged(int visibility) {
				if (visibility == View.GONE) {
					((FloatingActionButton) AlarmsFragment.this.findCachedView(R.id.fabSlider)).show();
					SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
					if (detailSlide != null) {
						detailSlide.touchState.open = false;
					}
					View dim = AlarmsFragment.this.findCachedView(R.id.dim);
					Intrinsics.checkNotNullExpressionValue(dim, "dim");
					dim.setVisibility(View.GONE);
				}
			}
		}
		SlideUp.Listener[] detailListeners = {new DetailSlideListener()};
		ArrayList detailListenerList = new ArrayList<>();
		Collections.addAll(detailListenerList, detailListeners);
		detailBuilder.withListeners(detailListenerList);
		detailBuilder.withStartGravity(Gravity.BOTTOM);
		detailBuilder.withGesturesEnabled(false);
		detailBuilder.withHideSoftInputWhenDisplayed(false);
		detailBuilder.withStartState(SlideUp.State.HIDDEN);
		detailBuilder.withSlideFromOtherView(findCachedView(R.id.alarmBaseLayout));
		SlideUp detailSlide = detailBuilder.build();
		Intrinsics.checkNotNullExpressionValue(detailSlide, "SlideUpBuilder(alarmDeta\u2026out)\n            .build()");
		Intrinsics.checkNotNullParameter(detailSlide, "slide");
		// openAlarm shows this panel, and the back, edit and OK handlers hide it.
		BaseMapViewModel.sharedSnackbar = detailSlide;
		
		((FloatingActionButton) findCachedView(R.id.fabSlider)).setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The fab opens the list panel; the list listener then hides the fab until the
					// panel goes GONE.
					SlideUp listSlide = BaseMapViewModel.sharedDialog;
					if (listSlide != null) {
						listSlide.show();
					}
				}
			}
		);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getAlarmsViewModel throws unless createViewModel has already assigned alarmsViewModel by
		// this point. The view reference must be registered here, before onActivityCreated calls
		// back through it.
		getAlarmsViewModel().setViewRef(this);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A later lookup after a new view is created searches the new hierarchy again.
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Goals are reloaded and the whole list redrawn on every resume, which covers returning
		// from MapsActivity started by the add and edit buttons.
		getAlarmsViewModel().loadAlarms();
		getAlarmsViewModel().getAdapter().notifyDataSetChanged();
		// Registered here and unregistered in onStop, so goal changes saved while the fragment is
		// stopped are not heard; the reload above picks them up on the next resume.
		PreferenceManager.getDefaultSharedPreferences(getParentActivity()).registerOnSharedPreferenceChangeListener(this);
		
		if (googleMap != null) {
			// Passes true here and false from onSharedPreferenceChanged; the map is skipped while
			// googleMap is null.
			getAlarmsViewModel().setupMap(googleMap, true);
		}
	}
	
	@Override
	public void onSharedPreferenceChanged(@NotNull SharedPreferences sharedPreferences, @NotNull String key) {
		Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
		Intrinsics.checkNotNullParameter(key, "s");
		// Only the goals key matters and every other preference change is ignored. Unlike
		// onResume, this path does not call notifyDataSetChanged itself.
		if (Intrinsics.areEqual(key, "PREF_KEY_GOALS")) {
			getAlarmsViewModel().loadAlarms();
			
			if (this.googleMap != null) {
				getAlarmsViewModel().setupMap(googleMap, false);
			}
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the registration in onResume.
		PreferenceManager.getDefaultSharedPreferences(getParentActivity()).unregisterOnSharedPreferenceChangeListener(this);
	}
	
	/**
	 * Fills the detail panel from the goal, wires its buttons for this goal and then shows the
	 * panel. Each call replaces the click listeners, so the handlers always act on the latest goal
	 * and a fresh toggled flag.
	 */
	@Override
	public void openAlarm(@NotNull final Goal alarm) {
		Intrinsics.checkNotNullParameter(alarm, "alarm");
		
		TextView tvInfoAlarmNote = (TextView) this.findCachedView(R.id.tvInfoAlarmNote);
		Intrinsics.checkNotNullExpressionValue(tvInfoAlarmNote, "tvInfoAlarmNote");
		// An empty note shows the empty_note string instead.
		tvInfoAlarmNote.setText(!Intrinsics.areEqual(alarm.note, "") ? alarm.note : this.getString(R.string.empty_note));
		
		TextView tvInfoAlarmDistance = (TextView) this.findCachedView(R.id.tvInfoAlarmDistance);
		Intrinsics.checkNotNullExpressionValue(tvInfoAlarmDistance, "tvInfoAlarmDistance");
		tvInfoAlarmDistance.setText(this.getParentActivity().getString(R.string.distance_string, alarm.radius));
		
		// The switch animation's progress holds the state: 1.0 for enabled, 0.5 for disabled.
		if (alarm.enabled) {
			LottieAnimationView lawInfoAlarmSwitch = (LottieAnimationView) this.findCachedView(R.id.lawInfoAlarmSwitch);
			Intrinsics.checkNotNullExpressionValue(lawInfoAlarmSwitch, "lawInfoAlarmSwitch");
			lawInfoAlarmSwitch.setProgress(1.0F);
		} else {
			LottieAnimationView lawInfoAlarmSwitch = (LottieAnimationView) this.findCachedView(R.id.lawInfoAlarmSwitch);
			Intrinsics.checkNotNullExpressionValue(lawInfoAlarmSwitch, "lawInfoAlarmSwitch");
			lawInfoAlarmSwitch.setProgress(0.5F);
		}
		
		Timber.tag("AAA").d("getAlarmsDetails3");

		// The preview map receives its own lifecycle calls with a null bundle each time a goal
		// opens, then draws asynchronously.
		MapsInitializer.initialize(this.getParentActivity());
		((MapView) this.findCachedView(R.id.mapInfo)).onCreate(null);
		((MapView) this.findCachedView(R.id.mapInfo)).onResume();
		((MapView) this.findCachedView(R.id.mapInfo)).getMapAsync(new OnMapReadyCallback() {
			@Override
			public final void onMapReady(GoogleMap map) {
				// The view hands back the same map on each opening: only this goal's marks stay.
				map.clear();
				// Every gesture and control is turned off, so the preview map only shows the goal.
				UiSettings settings = map.getUiSettings();
				settings.setTiltGesturesEnabled(false);
				settings.setZoomControlsEnabled(false);
				settings.setIndoorLevelPickerEnabled(false);
				settings.setCompassEnabled(false);
				settings.setMyLocationButtonEnabled(false);
				settings.setRotateGesturesEnabled(false);
				settings.setScrollGesturesEnabled(false);
				settings.setZoomGesturesEnabled(false);
				settings.setMapToolbarEnabled(false);
				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(alarm.position);
				markerOptions.title(AlarmsFragment.this.getString(R.string.alarm));
				map.addMarker(markerOptions);
				CircleOptions circleOptions = new CircleOptions();
				circleOptions.center(alarm.position);
				circleOptions.radius(alarm.radius);
				circleOptions.strokeColor(AlarmsFragment.this.getParentActivity().getColor(R.color.map_circle_border));
				circleOptions.fillColor(AlarmsFragment.this.getParentActivity().getColor(R.color.map_circle));
				
				Circle circle = map.addCircle(circleOptions);
				LatLng center = alarm.position;

				// The radius is read back from the circle as drawn, not from alarm.radius.
				double radius;
				radius = circle.getRadius();

				// zoom level derived from the circle's radius
				float zoom = (float) (16 - Math.log((radius / 2 + radius) / 500) / Math.log(2.0)) - 1.0F - 0.5F;
				// With r the circle's radius, the zoom works out to 14.5 -
				// log2(1.5r / 500). For r = 500 that is 14.5 - log2(1.5), about 13.9; for r = 1000
				// it is about 12.9. Each doubling of the radius therefore zooms out one level.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
				Timber.tag("AAA").d("getAlarmsDetails5");
			}
		});
		// Tracks whether the switch was pressed an odd number of times during this opening. Each
		// click XORs it: one click gives true, two clicks return it to false, and then OK saves
		// nothing.
		final Ref.BooleanRef toggled = new Ref.BooleanRef();
		toggled.element = false;
		
		((LottieAnimationView) this.findCachedView(R.id.lawInfoAlarmSwitch)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				toggled.element ^= true;
				// Acts on the goal's current flag and then flips it, so the in-memory goal follows
				// each press; nothing is saved until OK.
				if (alarm.enabled) {
					AlarmsViewModel viewModel = getAlarmsViewModel();
					LottieAnimationView lawInfoAlarmSwitch = (LottieAnimationView) findCachedView(R.id.lawInfoAlarmSwitch);
					Intrinsics.checkNotNullExpressionValue(lawInfoAlarmSwitch, "lawInfoAlarmSwitch");
					viewModel.disableAlarm(lawInfoAlarmSwitch);
					alarm.enabled = false;
				} else {
					AlarmsViewModel viewModel = getAlarmsViewModel();
					LottieAnimationView lawInfoAlarmSwitch = (LottieAnimationView) findCachedView(R.id.lawInfoAlarmSwitch);
					Intrinsics.checkNotNullExpressionValue(lawInfoAlarmSwitch, "lawInfoAlarmSwitch");
					viewModel.enableAlarm(lawInfoAlarmSwitch);
					alarm.enabled = true;
				}
			}
		});
		
		((ImageView) this.findCachedView(R.id.alarmDetailBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// serviceStarted is set true only by a marker click and cleared by the detail
				// slide listener. When the detail came from a marker, back runs hide() on the
				// detail slide only; otherwise it also runs show() on the list slide, the same
				// call the fab makes.
				if (!BaseMapViewModel.serviceStarted) {
					SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
					if (detailSlide != null) {
						detailSlide.hide();
					}
					SlideUp listSlide = BaseMapViewModel.sharedDialog;
					if (listSlide != null) {
						listSlide.show();
					}
				} else {
					SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
					if (detailSlide != null) {
						detailSlide.hide();
					}
				}
			}
		});
		((TextView) this.findCachedView(R.id.btInfoEdit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Hides the detail panel and opens MapsActivity with the goal's index in the view
				// model's list under ALARM_INDEX_NAME; requireNonNull throws if the view model is
				// null.
				SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
				if (detailSlide != null) {
					detailSlide.hide();
				}
				AlarmsViewModel viewModel = getAlarmsViewModel();
				int index = getAlarmsViewModel().getAlarmIndex(alarm);
				Objects.requireNonNull(viewModel);
				Intent intent = new Intent(viewModel.activity(), MapsActivity.class);
				intent.putExtra("ALARM_INDEX_NAME", index);
				viewModel.activity().startActivity(intent);
			}
		});
		((Button) this.findCachedView(R.id.btInfoOk)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Skipped when the switch ends where it started; the panel is still hidden below.
				if (toggled.element) {
					final ArrayList list = getAlarmsViewModel().alarms.getValue();
					Intrinsics.checkNotNull(list);
					boolean result = false;
                    // result becomes true as soon as any goal in the list is enabled; an empty
                    // list leaves it false.
                    for (Object anArr$ : (Iterable) list) {
                        Goal element = (Goal) anArr$;
                        if (element.enabled) {
                            result = true;
							break;
						}
					}
					
					Objects.requireNonNull(getAlarmsViewModel().getRepository());
					// purchaseSucceeded is a static flag on BillingRepository. Since toggled is
					// true, alarm.enabled being true means this opening switched the goal on.
					// Without a purchase, doing that while some goal in the list is enabled shows
					// the pro dialog instead of saving directly.
					if (!BillingRepository.purchaseSucceeded && alarm.enabled && result) {
						// The callback given to the dialog disables every enabled goal in the list
						// and refreshes each changed row. It then writes this goal back at its
						// index, resets the adapter's list and saves it. When the callback runs is
						// decided by showProDialog.
						getAlarmsViewModel().getRepository().showProDialog(getParentActivity(), false, new Callable<Unit>() {
							@Override
							public Unit call() {
								int i = 0;

								for (int size = list.size(); i < size; ++i) {
									if (((Goal) list.get(i)).enabled) {
										((Goal) list.get(i)).enabled = false;
										getAlarmsViewModel().getAdapter().notifyItemChanged(i);
									}
								}

								list.set(getAlarmsViewModel().getAlarmIndex(alarm), alarm);
								getAlarmsViewModel().getAdapter().setAlarms(list);
								getAlarmsViewModel().getAdapter().notifyDataSetChanged();
								getAlarmsViewModel().saveAlarms(list);
								return Unit.INSTANCE;
							}
						});
					} else {
						// Reached with a purchase, when the goal was switched off, or when no goal
						// in the list is enabled. The goal is written back at its index, the
						// adapter gets the list and the list is saved.
						list.set(getAlarmsViewModel().getAlarmIndex(alarm), alarm);
						getAlarmsViewModel().getAdapter().setAlarms(list);
						getAlarmsViewModel().getAdapter().notifyDataSetChanged();
						getAlarmsViewModel().saveAlarms(list);
					}
				}
				// Runs whether or not anything was saved.
				SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
				if (detailSlide != null) {
					detailSlide.hide();
				}
			}
		});
		// Shown last, after every view and listener has been set up.
		SlideUp detailSlide = BaseMapViewModel.sharedSnackbar;
		if (detailSlide != null) {
			detailSlide.show();
		}
	}
	
	@Override
	public void setRefreshing(boolean refreshing) {
		SwipeRefreshLayout srfMenu = (SwipeRefreshLayout) this.findCachedView(R.id.srfMenu);
		Intrinsics.checkNotNullExpressionValue(srfMenu, "srfMenu");
		srfMenu.setRefreshing(refreshing);
	}
	
	@Override
	public void showEmptyState() {
		// Sets a fresh layout manager, adds a SpaceItemDecoration(3) and attaches the adapter
		// built in onActivityCreated, then adds a swipe helper.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getParentActivity().getApplicationContext());
		RecyclerView rvAlarm = (RecyclerView) this.findCachedView(R.id.rvAlarm);
		Intrinsics.checkNotNullExpressionValue(rvAlarm, "rvAlarm");
		rvAlarm.setLayoutManager(layoutManager);

		((RecyclerView) this.findCachedView(R.id.rvAlarm))
			.addItemDecoration(new SpaceItemDecoration(3));
		rvAlarm.setAdapter(getAlarmsViewModel().getAdapter());

		// attach the swipe helper to the alarm list
		AlarmSwipeCallback swipeCallback = new AlarmSwipeCallback(this, getParentActivity());
		ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
		RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rvAlarm);
		touchHelper.attachToRecyclerView(recyclerView);

		((FloatingActionButton) this.findCachedView(R.id.fabAlarm)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// The add button opens MapsActivity without an ALARM_INDEX_NAME extra, unlike the
				// edit button, and only after Play Services reports SUCCESS.
				AlarmsFragment fragment = AlarmsFragment.this;
				if (fragment.alarmsViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("alarmsViewModel");
					throw null;
				}
				Activity activity = fragment.getParentActivity();
				Intrinsics.checkNotNullParameter(activity, "activity");
				GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
				Intrinsics.checkNotNullExpressionValue(availability, "GoogleApiAvailability.getInstance()");
				int resultCode = availability.isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
				boolean available;
				// Only SUCCESS starts MapsActivity. Errors the user can resolve get a dialog with
				// request code 9000; all others are only logged.
				if (resultCode != ConnectionResult.SUCCESS) {
					available = false;
					if (availability.isUserResolvableError(resultCode)) {
						availability.getErrorDialog(activity, resultCode, 9000).show();
					} else {
						Timber.tag(activity.getLocalClassName()).i("This device is not supported.");
					}
				} else {
					available = true;
				}
				if (available) {
					fragment.startActivity(new Intent(fragment.getParentActivity(), MapsActivity.class));
				}
			}
		});
	}
	
	/**
	 * Runs hide() on both shared slides, skipping whichever is still null.
	 */
	@Override
	public void showProgress() {
		SlideUp dialog = BaseMapViewModel.sharedDialog;
		if (dialog != null) {
			dialog.hide();
		}
		
		SlideUp sharedSnackbar = BaseMapViewModel.sharedSnackbar;
		if (sharedSnackbar != null) {
			sharedSnackbar.hide();
		}
	}
	
	@Override
	public boolean onMarkerClick(@NotNull Marker marker) {
		Intrinsics.checkNotNullParameter(marker, "marker");
		
		AlarmsViewModel viewModel = getAlarmsViewModel();
		String id;
		// The marker's snippet carries the goal id; checkNotNullExpressionValue throws if a marker
		// has no snippet.
		id = marker.getSnippet();
		Intrinsics.checkNotNullExpressionValue(id, "marker.snippet");

		// Searches the data manager's goals, not the alarms LiveData, and takes the first goal
		// whose id equals the snippet.
		ArrayList<Goal> alarms = viewModel.dataManager.getAlarms();
		Intrinsics.checkNotNull(alarms);
		Goal alarm = null;
		for (Goal candidate : alarms) {
			if (Intrinsics.areEqual(candidate.id, id)) {
				alarm = candidate;
				break;
			}
		}
		// serviceStarted is set after openAlarm so the detail back button only hides the detail
		// panel. Returning true tells GoogleMap the click was handled, which skips its default
		// camera move and info window; returning false when no goal matches keeps that default.
		if (alarm != null) {
			openAlarm(alarm);
			BaseMapViewModel.serviceStarted = true;
			return true;
		}
		return false;
	}

	@Override
	public BaseMapViewModel createViewModel() {
		// Throws if injection has not filled the factory. The view model is scoped to this
		// fragment, so repeated calls get the same instance, which is also cached in
		// alarmsViewModel.
		ViewModelProvider.Factory factory = viewModelFactory;
		if (factory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
			throw null;
		}
		ViewModel viewModel = ViewModelProviders.of(this, factory).get(AlarmsViewModel.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026rmsViewModel::class.java)");
		return alarmsViewModel = (AlarmsViewModel) viewModel;
	}
	
	/**
	 * Looks each view up by id at most once while it is found. Returns null without caching when
	 * the fragment has no view. A findViewById miss is stored as null, which the get treats like
	 * no entry, so the lookup repeats next time.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}
		
		return view;
	}
	
	/**
	 * Throws UninitializedPropertyAccessException until createViewModel has run.
	 */
	@NotNull
	public final AlarmsViewModel getAlarmsViewModel() {
		
		if (alarmsViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("alarmsViewModel");
			throw null;
		}
		return alarmsViewModel;
	}
	
}
