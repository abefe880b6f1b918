package com.lorvilia.mobikul.odoo.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Narrows the return type of every chained option to GlideRequestOptions so that chains keep this
 * type. Each override only casts or returns the superclass result.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.e implements Cloneable {
    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions C() {
        // Returns this rather than the superclass result, so it assumes the superclass changes
        // this instance in place.
        super.C();
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions D() {
        // The cast relies on the superclass returning this instance or a copy of the same runtime
        // class. Any override that returns a different type would break every cast here.
        return (GlideRequestOptions) super.D();
    }


    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions b(boolean skip) {
        return (GlideRequestOptions) super.b(skip);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // super.clone() keeps the runtime class, so the cast cannot fail.
        return (GlideRequestOptions) super.clone();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final <T> GlideRequestOptions a(@NonNull com.bumptech.glide.load.d_2<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.load.h<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.load.c_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.request.e requestOptions) {
        // Merges other options into these, and GlideRequestManager uses this to convert plain
        // options.
        return (GlideRequestOptions) super.a(requestOptions);
    }


    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull Class<?> decodeClass) {
        return (GlideRequestOptions) super.a(decodeClass);
    }


    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions a(boolean skip) {
        return (GlideRequestOptions) super.a(skip);
    }
}
