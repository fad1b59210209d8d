// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch (no AMap server
// here): searches the place list shipped as places.json by keyword (name or address), city, bound
// (a circle round a point) and page (pageNum from 0), and answers on the main looper with code
// 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Each search copies the query, filters the shared place list and delivers one PoiResult to the
 * listener on the main thread; the bound and the caller's query may be changed between searches.
 */
public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int DEFAULT_PAGE_SIZE = 20;

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        /**
         * A page holds 20 places unless set otherwise; pageNum starts at 0, which is the first
         * page.
         */
        private int pageSize = DEFAULT_PAGE_SIZE;
        private int pageNum;

        /**
         * @param category unused by the stand-in: the list has no categories
         * @param city     empty for the whole country
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            // Negative page numbers are raised to 0, so asking for page -1 returns the first page.
            this.pageNum = Math.max(0, pageNum);
        }

        /**
         * searchPOIAsyn uses this snapshot so that later setPageNum or setPageSize calls on the
         * caller's query cannot change the query attached to a result already computed.
         */
        private Query copy() {
            Query copy = new Query(keyword, category, city);
            copy.pageSize = pageSize;
            copy.pageNum = pageNum;
            return copy;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            // Two queries are equal only when all five fields match, page size and number
            // included; hashCode uses the same fields, so the two stay consistent.
            return pageSize == other.pageSize && pageNum == other.pageNum
                    && Objects.equals(keyword, other.keyword)
                    && Objects.equals(category, other.category)
                    && Objects.equals(city, other.city);
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyword, category, city, pageSize, pageNum);
        }
    }

    /** The circle of radiusInMeters round center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        /**
         * Haversine great-circle distance using the Earth's mean radius of 6371000 m; because the
         * test is <=, a place exactly on the edge counts as inside.
         */
        private boolean holds(StandInPlaces.Place place) {
            double dLat = Math.toRadians(place.lat - center.getLatitude());
            double dLng = Math.toRadians(place.lng - center.getLongitude());
            // For example, two points one degree of latitude apart on the same meridian come out
            // about 111195 m apart, so a 1000 m bound excludes the second point.
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(center.getLatitude()))
                    * Math.cos(Math.toRadians(place.lat)) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a)) <= radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs at once on the calling thread and only the listener call is posted; the
     * listener is read when the post runs, so a listener set just after this call still gets the
     * result.
     */
    public void searchPOIAsyn() {
        final PoiResult result = search(query.copy(), bound);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always reports success; an empty page means nothing matched.
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query query, SearchBound bound) {
        List<StandInPlaces.Place> found = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (StandInPlaces.Place place : StandInPlaces.all()) {
            // Keyword and bound are hard filters; the city only decides whether a match is kept or
            // recorded as another city.
            if (!StandInPlaces.hasKeyword(place, query.keyword) || (bound != null && !bound.holds(place))) {
                continue;
            }
            if (StandInPlaces.inCity(place, query.city)) {
                found.add(place);
            } else if (!otherCities.contains(place.city)) {
                otherCities.add(place.city);
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        // Long arithmetic keeps a large page number times page size from overflowing int; page 2
        // with size 20 covers indices 40 to 59.
        long from = (long) query.pageNum * query.pageSize;
        // A page past the end, or a page size of zero or less, yields an empty list rather than an
        // error.
        for (long i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(toPoiItem(found.get((int) i)));
        }
        // Other cities are suggested only when the city itself had no match at all, not merely
        // when the requested page is empty.
        List<String> suggestions = found.isEmpty() ? otherCities : Collections.<String>emptyList();
        return new PoiResult(query, page, suggestions);
    }

    private static PoiItem toPoiItem(StandInPlaces.Place place) {
        List<Photo> photos = new ArrayList<>();
        // A place with no photo url gets an empty photo list, never null.
        if (place.photo != null && !place.photo.isEmpty()) {
            photos.add(new Photo(place.photo));
        }
        return new PoiItem(place.title, place.snippet, place.adName, new LatLonPoint(place.lat, place.lng), photos);
    }
}
