/*
 * Glide request options narrowed to this class. Each override calls the parent and casts the
 * result back to GlideRequestOptions, so chains such as centerCrop().override(w, h) keep this
 * type. The casts rely on the parent returning either this object or a clone, whose runtime class
 * is still this one. GlideRequestManager converts plain options by applying them onto a new
 * instance of this class.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions lock() {
        // Returns this rather than the parent's result, so the locked object itself goes on down
        // the chain.
        super.lock();
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions optionalCenterCrop() {
        // The optional variants skip resource types that have no matching transformation instead
        // of failing the load.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }


    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions autoClone() {
        // After lock, autoClone makes later changes work on a copy; the cast holds because that
        // copy comes from clone.
        return (GlideRequestOptions) super.autoClone();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Glide accepts only values from 0 to 1 here; for example, 0.5 loads at half the target
        // width and height.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions override(int width, int height) {
        // For example, override(200, 100) asks for a 200 by 100 pixel result whatever the target
        // view's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions useAnimationPool(boolean skip) {
        return (GlideRequestOptions) super.useAnimationPool(skip);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // The copy keeps this class, so the cast holds, and later changes to the copy leave this
        // object unchanged.
        return (GlideRequestOptions) super.clone();
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final <T> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // The shared type parameter T ties the value's type to the Option's type at compile time.
        return (GlideRequestOptions) super.set(option, value);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Replaces the bitmap transformation for this request; for example, centerCrop above is
        // one such transformation.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions apply(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Copies the given options' settings onto this object.
        // GlideRequestManager.setRequestOptions relies on this to turn a plain RequestOptions into
        // this class.
        return (GlideRequestOptions) super.apply(requestOptions);
    }


    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions decode(@NonNull Class<?> decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }


    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions placeholder(@NonNull Drawable drawable) {
        // The drawable is shown while the load is in progress.
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // Unlike most parameters here, this one has no @NonNull mark; the value goes to the parent
        // unchanged.
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @SuppressWarnings({"unused", "CheckResult", "ConstantConditions"})
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        // true bypasses the memory cache for this load only; disk caching is set separately with
        // diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }
}
