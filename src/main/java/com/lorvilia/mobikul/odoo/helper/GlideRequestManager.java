package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A request manager that hands out GlideRequestBuilder instances, so loads started from it keep
 * the subclass builder.
 */
public class GlideRequestManager extends com.bumptech.glide.j {
    public GlideRequestManager(com.bumptech.glide.e glide, com.bumptech.glide.n.h lifecycle, com.bumptech.glide.n.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // b and c are fields of the superclass, passed on as the glide instance and the context.
        return new GlideRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> a(@Nullable String string) {
        // These casts hold only because a(Class) above always builds a GlideRequestBuilder.
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Bitmap> e() {
        return (GlideRequestBuilder<Bitmap>) super.e();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> f() {
        return (GlideRequestBuilder<Drawable>) super.f();
    }

    /**
     * Sets the request options, wrapping them in {@link GlideRequestOptions} when needed.
     */
    @Override
    protected void a(@NonNull com.bumptech.glide.request.e requestOptions) {
        // The check makes sure the stored options are always GlideRequestOptions, copying the
        // plain options into a new instance when needed.
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().a(requestOptions);
        }
        super.a(requestOptions);
    }
}
