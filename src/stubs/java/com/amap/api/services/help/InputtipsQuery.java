// Stand-in for the AMap search SDK's com.amap.api.services.help.InputtipsQuery (no AMap server here).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    /**
     * @param city preferred, not a limit: its places come first
     */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
