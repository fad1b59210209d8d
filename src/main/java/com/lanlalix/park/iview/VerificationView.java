/*
 * Declares no callbacks beyond those BaseView already provides.
 */
package com.lanlalix.park.iview;

import com.lanlalix.park.mvp.BaseView;

public interface VerificationView extends BaseView{

}
