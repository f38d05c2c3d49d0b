/*
 * Maps a layout resource id to the binding object made for that layout. The static block fills
 * layoutIds with six layout ids, each keyed to a small positive constant. getDataBinder looks the
 * id up, checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * binding class named in that case, or throws when the tag differs. Ids missing from the table
 * yield null, and collectDependencies returns the base-adapters mapper as one further mapper.
 */
package com.alvelio.enes.notifier;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AlarmDetailBinding;
import app.databinding.AlarmListBinding;
import app.databinding.ContentAlarmListBinding;
import app.databinding.BottomBarBinding;
import app.databinding.MapAlarmSettingBinding;
import app.databinding.MapBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
* Container to support all of the Data Binding 
* Kullandigimiz layout dosyalarini databinding adli oge yardimiyla eklemis oluyoruz.
* */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The six constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * keeps meaning "not one of this mapper's layouts".
     */
    private static final int LAYOUT_ACTIVITYALARM = 1;

    private static final int LAYOUT_ACTIVITYMAPS = 2;

    private static final int LAYOUT_ACTIVITYMENU = 3;

    private static final int LAYOUT_CONTENTALARMDETAIL = 4;

    private static final int LAYOUT_CONTENTALARMLIST = 5;

    private static final int LAYOUT_FRAGMENTALARMS = 6;

    /**
     * Capacity 6 matches the six entries put in the static block below; keys are R.layout ids and
     * values are the constants above.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
        layoutIds.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
        layoutIds.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
        layoutIds.put(R.layout.content_alarm_detail, LAYOUT_CONTENTALARMDETAIL);
        layoutIds.put(R.layout.content_alarm_list, LAYOUT_CONTENTALARMLIST);
        layoutIds.put(R.layout.fragment_alarms, LAYOUT_FRAGMENTALARMS);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Only one dependency mapper is added, which matches the list's initial capacity of 1.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_maps gives 2 and reaches the LAYOUT_ACTIVITYMAPS case, while
        // an id not among the six gives 0, skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every case decides by this tag, so a null tag throws before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALARM: {
                    // Only the exact "_0" tag is accepted; any other tag throws
                    // IllegalArgumentException instead of returning null. Each case pairs its
                    // layout with the class it constructs, here activity_alarm with
                    // AlarmListBinding.
                    if ("layout/activity_alarm_0".equals(tag)) {
                        return new AlarmListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAPS: {
                    if ("layout/activity_maps_0".equals(tag)) {
                        return new MapAlarmSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMENU: {
                    if ("layout/activity_menu_0".equals(tag)) {
                        return new BottomBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTALARMDETAIL: {
                    if ("layout/content_alarm_detail_0".equals(tag)) {
                        return new AlarmDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_alarm_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTALARMLIST: {
                    if ("layout/content_alarm_list_0".equals(tag)) {
                        return new ContentAlarmListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_alarm_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALARMS: {
                    if ("layout/fragment_alarms_0".equals(tag)) {
                        return new MapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_alarms is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds, because every case in the switch either
        // returns or throws, and a found id is always one of 1 to 6.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. A null tag throws for a known layout; otherwise
            // the method still returns null, since no case here builds a binding from several root
            // views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
