package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A request builder whose chained calls return GlideRequestBuilder, so the subclass type survives
 * chaining.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.i<TranscodeType> implements Cloneable {
    GlideRequestBuilder(@NonNull com.bumptech.glide.e glide, @NonNull com.bumptech.glide.j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.e requestOptions) {
        super.a(requestOptions);
        // Returns this because the superclass mutates the builder in place; its own return value
        // is ignored.
        return this;
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> a(@Nullable Object requestListener0) {
        super.a(requestListener0);
        return this;
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> a(@Nullable String requestListener) {
        super.a(requestListener);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Cloning keeps the runtime class, so the unchecked cast holds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
