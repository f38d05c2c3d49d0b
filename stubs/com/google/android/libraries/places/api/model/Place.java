// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK): a place with id, name and
// position. Tests make one with Place.builder().setId(..).setName(..).setLatLng(..).build().
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only three fields exist in this stub, while the Places SDK's Place.Field enum holds many
     * more, such as ADDRESS.
     */
    public enum Field {
        ID,
        LAT_LNG,
        NAME
    }

    private final String id;
    private final String name;
    private final LatLng latLng;

    private Place(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.latLng = builder.latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public static final class Builder {
        private String id;
        private String name;
        private LatLng latLng;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
