/*
 * A typed Glide request builder. Each override calls the parent, drops the parent's return value
 * and returns this as GlideRequestBuilder, so chained calls keep the subclass type.
 * GlideRequestManager.as creates these builders, which is what makes the casts in that class hold.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // The parent's return value is ignored and this is returned, so the chain continues on
        // this same builder object.
        super.apply(requestOptions);
        return this;
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // The Object overload accepts any model type; the String overload below handles a URL or
        // path passed as text.
        super.load(model);
        return this;
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast relies on the parent's clone keeping the runtime class of this builder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
