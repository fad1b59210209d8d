// Stand-in for the AMap search SDK's com.amap.api.services.help.Inputtips (no AMap server here):
// suggests names from the place list shipped as places.json that hold the typed text (up to 10,
// the query's city first) and answers on the main looper with code 1000 (success).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int CODE_SUCCESS = 1000;
    private static final int MAX_TIPS = 10;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> inCity = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        if (query.keyword != null && !query.keyword.trim().isEmpty()) {
            for (StandInPlaces.Place place : StandInPlaces.all()) {
                if (StandInPlaces.hasKeyword(place, query.keyword)) {
                    (StandInPlaces.inCity(place, query.city) ? inCity : elsewhere).add(new Tip(place.title));
                }
            }
        }
        inCity.addAll(elsewhere);
        final List<Tip> tips = new ArrayList<>(inCity.subList(0, Math.min(MAX_TIPS, inCity.size())));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, CODE_SUCCESS);
                }
            }
        });
    }
}
