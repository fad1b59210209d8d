// Part of the stand-in for the AMap search SDK (no AMap server here): the small place list shipped
// as places.json (title, snippet = address, adName = district, city, lat, lng, photo url or
// null), which PoiSearch and Inputtips search instead of AMap's server.
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {
    private static List<Place> places;

    public static final class Place {
        public String title;
        public String snippet;
        public String adName;
        public String city;
        public double lat;
        public double lng;
        public String photo;
    }

    private StandInPlaces() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (InputStream in = StandInPlaces.class.getResourceAsStream("/places.json")) {
                List<Place> read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<Place>>() {
                        }.getType());
                places = Collections.unmodifiableList(read);
            } catch (IOException e) {
                throw new IllegalStateException("places.json unreadable", e);
            }
        }
        return places;
    }

    /** An empty keyword matches every place; otherwise the name or the address must hold it. */
    public static boolean hasKeyword(Place place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase();
        return place.title.toLowerCase().contains(k) || (place.snippet != null && place.snippet.toLowerCase().contains(k));
    }

    /** An empty city means the whole country; "北京" and "北京市" name the same city. */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return place.city.contains(c) || c.contains(place.city);
    }
}
