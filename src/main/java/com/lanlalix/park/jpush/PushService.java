/*
 * Subclasses the JPush JCommonService without adding or overriding any behavior.
 */
package com.lanlalix.park.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
