/*
 * Subclasses IBasePresenter without declaring any members of its own.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.tordavio_v3.base.IBasePresenter;

public class LampViewPresenter extends IBasePresenter {


}
