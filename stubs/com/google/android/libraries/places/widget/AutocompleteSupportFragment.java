// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Places SDK, which
// cannot run here): a real androidx Fragment (usable with <fragment android:name=...>) showing a search
// field (an EditText). Nothing is looked up on a host; a choice comes in through the test hooks:
// selectPlace(place) hands the place, reduced to the fields set with setPlaceFields, to the listener's
// onPlaceSelected (and shows its name); reportError(status) calls the listener's onError.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = Collections.emptyList();
    private PlaceSelectionListener listener;
    private CharSequence text;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setHint("Search");
        if (text != null) {
            input.setText(text);
        }
        return input;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        input = null;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        if (fields == null) throw new NullPointerException("Place Fields must not be null.");
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(fields));
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public AutocompleteSupportFragment setText(CharSequence text) {
        this.text = text;
        if (input != null) {
            input.setText(text);
        }
        return this;
    }

    // ---- test hooks ----

    /**
     * The user picks place: the search field shows its name and the listener gets it, with only the fields
     * asked for by setPlaceFields. Places must have been initialised, as for the real widget.
     */
    public void selectPlace(Place place) {
        if (!Places.isInitialized()) {
            throw new IllegalStateException("Places must be initialized.");
        }
        Place.Builder kept = Place.builder();
        if (placeFields.contains(Place.Field.ID)) kept.setId(place.getId());
        if (placeFields.contains(Place.Field.NAME)) kept.setName(place.getName());
        if (placeFields.contains(Place.Field.LAT_LNG)) kept.setLatLng(place.getLatLng());
        Place result = kept.build();
        setText(result.getName() != null ? result.getName() : "");
        if (listener != null) {
            listener.onPlaceSelected(result);
        }
    }

    /** The search fails with status: the listener's onError gets it. */
    public void reportError(Status status) {
        if (listener != null) {
            listener.onError(status);
        }
    }
}
