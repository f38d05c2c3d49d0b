// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK): a place with id, name and
// position. Tests make one with Place.builder().setId(..).setName(..).setLatLng(..).build().
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        ADDRESS,
        ID,
        LAT_LNG,
        NAME
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;

    private Place(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.latLng = builder.latLng;
        this.address = builder.address;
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

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Place)) return false;
        Place p = (Place) o;
        return eq(id, p.id) && eq(name, p.name) && eq(latLng, p.latLng) && eq(address, p.address);
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int h = id == null ? 0 : id.hashCode();
        h = h * 31 + (name == null ? 0 : name.hashCode());
        h = h * 31 + (latLng == null ? 0 : latLng.hashCode());
        return h * 31 + (address == null ? 0 : address.hashCode());
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", latLng=" + latLng + ", address=" + address + "}";
    }

    public static final class Builder {
        private String id;
        private String name;
        private LatLng latLng;
        private String address;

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

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
