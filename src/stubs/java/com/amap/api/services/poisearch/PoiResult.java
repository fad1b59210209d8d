// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiResult (no AMap server here).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final List<String> suggestionCitys;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, List<String> suggestionCitys) {
        this.query = query;
        this.pois = pois;
        this.suggestionCitys = suggestionCitys;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    /** The places of the page asked for. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** When the city has no such place: the other cities that have one. */
    public List<String> getSearchSuggestionCitys() {
        return suggestionCitys;
    }
}
