// Stand-in for the JPush Android SDK's cn.jpush.android.service.JCommonService (not served here):
// the service the app extends for push; with no push channel here it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
