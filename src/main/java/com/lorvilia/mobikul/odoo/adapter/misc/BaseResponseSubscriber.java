/*
 * Subscriber for the BaseResponse replies to NotificationAdapter's status toggle; it passes each
 * reply to ResponseSubscriber and adds no handling of its own.
 */
package com.lorvilia.mobikul.odoo.adapter.misc;

import android.content.Context;

import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

class BaseResponseSubscriber extends ResponseSubscriber<BaseResponse> {
    BaseResponseSubscriber(NotificationAdapter adapter, Context context) {
        super(context);
    }

    @Override
    public void onNext(BaseResponse notificationMessageResponseModel) {
        super.onNext(notificationMessageResponseModel);
    }
}
