/*
 * Shows a list of Goal alarms in a RecyclerView, one row per goal, with its note, radius text, a
 * small map drawn by CircleMapReadyCallback and a Lottie switch. Row taps and switch taps become
 * AlarmItemClickListener and AlarmSwitchListener objects, which carry the row position back to the
 * shared ItemActionListener. The list is held by reference, so getItemCount and each bind read
 * whatever list setAlarms last set.
 */
package app.alarm.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.alvelio.enes.notifier.R;

import java.util.ArrayList;

import app.billing.swipe.ItemActionListener;
import app.model.Goal;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmAdapter extends RecyclerView.Adapter {
   public final Context contextField;
   /**
    * Backing list; each bind indexes it directly by adapter position, so a position must be below
    * its size.
    */
   public ArrayList<Goal> alarms;
   public final ItemActionListener listener;

   public AlarmAdapter(@NotNull Context context, @NotNull ArrayList<Goal> alarms, @NotNull ItemActionListener listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(alarms, "alarms");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.contextField = context;
      this.alarms = alarms;
      this.listener = listener;
   }

   /**
    * Only swaps the reference; rows already on screen keep their old text until they are bound
    * again.
    */
   public final void setAlarms(@NotNull ArrayList<Goal> alarms) {
      Intrinsics.checkNotNullParameter(alarms, "alarms");
      this.alarms = alarms;
   }

   @Override
   public int getItemCount() {
      return this.alarms.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false, so RecyclerView itself adds the row to parent later.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_menu, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      return new AlarmViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      AlarmViewHolder alarmHolder = (AlarmViewHolder) holder;
      Object item = alarms.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "alarms[position]");
      Goal alarm = (Goal) item;
      // Only a note exactly equal to the empty string is replaced by the empty_note text; any
      // other note is shown as it is.
      alarmHolder.noteView.setText(!Intrinsics.areEqual(alarm.note, "") ? alarm.note : contextField.getString(R.string.empty_note));
      // The radius is formatted into distance_string as an Integer.
      alarmHolder.distanceView.setText(contextField.getString(R.string.distance_string, Integer.valueOf(alarm.radius)));
      // MapsInitializer runs before the MapView lifecycle calls, so the map classes are ready when
      // getMapAsync is called below.
      MapsInitializer.initialize(contextField);
      MapView mapView = alarmHolder.mapView;
      // The row's MapView gets its create and resume calls here, on every bind, before the async
      // map request.
      mapView.onCreate(null);
      mapView.onResume();
      // The callback receives the adapter, the position and the goal, so it can draw this alarm's
      // map once the map is ready.
      mapView.getMapAsync(new CircleMapReadyCallback(this, position, alarm));
      // The switch frame follows the goal: an enabled goal shows progress 0.0 and a disabled one
      // shows 0.5, halfway through the animation.
      if (alarm.enabled) {
         alarmHolder.switchView.setProgress(0.0F);
      } else {
         alarmHolder.switchView.setProgress(0.5F);
      }

      // Both click listeners capture the position from this bind, not from any later one.
      alarmHolder.switchView.setOnClickListener(new AlarmSwitchListener(this, alarmHolder, position));
      // Release map resources that are not needed for a list item
      mapView.onLowMemory();
      alarmHolder.itemView.setOnClickListener(new AlarmItemClickListener(this, position));
   }

   /**
    * Holds the four child views found once per inflated row, so a bind needs no findViewById
    * calls.
    */
   public final class AlarmViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final TextView distanceView;
      @NotNull
      public final MapView mapView;
      @NotNull
      public final TextView noteView;
      @NotNull
      public final LottieAnimationView switchView;

      public AlarmViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Each lookup is checked for null, so a layout missing any of these ids fails when the
         // holder is built.
         TextView note = itemView.findViewById(R.id.tvAlarmNote);
         Intrinsics.checkNotNullExpressionValue(note, "itemView.tvAlarmNote");
         this.noteView = note;
         TextView distance = itemView.findViewById(R.id.tvAlarmDistance);
         Intrinsics.checkNotNullExpressionValue(distance, "itemView.tvAlarmDistance");
         this.distanceView = distance;
         MapView map = itemView.findViewById(R.id.alarmMap);
         Intrinsics.checkNotNullExpressionValue(map, "itemView.alarmMap");
         this.mapView = map;
         LottieAnimationView alarmSwitch = itemView.findViewById(R.id.lawAlarmSwitch);
         Intrinsics.checkNotNullExpressionValue(alarmSwitch, "itemView.lawAlarmSwitch");
         this.switchView = alarmSwitch;
      }
   }
}
