/*
 * Static entry points for the marketplace requests. Each method builds a Retrofit proxy of
 * MarketplaceEndpoints from the shared client, reads the login token from ConfigHelper, and passes
 * it with the method's arguments to the matching endpoint. Request objects become bodies through
 * jsonBody, and id strings go into the URL path. No state is kept between calls.
 */
package com.lorvilia.mobikul.marketplace.odoo.connection;

import android.content.Context;

import com.lorvilia.mobikul.marketplace.odoo.model.MarketplaceLandingPageData;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerDashboardResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.request.AskToAdminRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.request.BecomeSellerRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.request.SellerOrdersListRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.request.SellerProductsListRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.request.SellerReviewRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrderDetailsResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrdersListResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProductListResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProfilePageResponse;
import com.lorvilia.mobikul.odoo.connection.ConnectionManager;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.request.ReviewLikeDislikeRequest;

import io.reactivex.Observable;

import static com.lorvilia.mobikul.odoo.connection.ConnectionManager.jsonBody;

/**
 * The store server's marketplace calls, on the same client as ApiService. Each returns an
 * Observable that sends the request when subscribed (with the stored login token) and emits the
 * parsed answer.
 */
public class MarketplaceApi {

    /**
     * A new proxy is created on every call rather than kept, so each request uses whatever
     * Retrofit instance ConnectionManager returns for this context at that moment.
     */
    private static MarketplaceEndpoints api(Context context) {
        return ConnectionManager.getRetrofit(context).create(MarketplaceEndpoints.class);
    }

    /**
     * Read when the API method is called, not when the Observable is subscribed. An Observable
     * built before a login therefore keeps the token that was stored when it was built.
     */
    private static String token(Context context) {
        return ConfigHelper.getAuthToken(context);
    }

    public static Observable<MarketplaceLandingPageData> getLandingPageData(Context context) {
        return api(context).getLandingPageData(token(context));
    }

    public static Observable<SellerDashboardResponse> getSellerDashboard(Context context) {
        return api(context).getSellerDashboard(token(context));
    }

    public static Observable<SellerOrdersListResponse> getSellerOrders(Context context, SellerOrdersListRequest sellerOrdersListRequest) {
        // The list filters travel as a JSON POST body rather than as query parameters.
        return api(context).getSellerOrders(token(context), jsonBody(sellerOrdersListRequest));
    }

    public static Observable<SellerOrderDetailsResponse> getSellerOrderDetails(Context context, String orderId) {
        // The id goes straight into the path segment, which Retrofit URL-encodes.
        return api(context).getSellerOrderDetails(token(context), orderId);
    }

    public static Observable<SellerProductListResponse> getSellerProducts(Context context, SellerProductsListRequest sellerProductsListRequest) {
        return api(context).getSellerProducts(token(context), jsonBody(sellerProductsListRequest));
    }

    public static Observable<SellerProfilePageResponse> getSellerProfile(Context context, String sellerId) {
        return api(context).getSellerProfile(token(context), sellerId);
    }

    public static Observable<BaseResponse> addSellerReview(Context context, String sellerId, SellerReviewRequest sellerReviewRequest) {
        // The seller id picks the path and the review fields form the body; the answer is the
        // common BaseResponse.
        return api(context).addSellerReview(token(context), sellerId, jsonBody(sellerReviewRequest));
    }

    public static Observable<BaseResponse> askToAdmin(Context context, AskToAdminRequest askToAdminRequest) {
        return api(context).askToAdmin(token(context), jsonBody(askToAdminRequest));
    }

    public static Observable<BaseResponse> becomeSeller(Context context, BecomeSellerRequest becomeSellerRequest) {
        return api(context).becomeSeller(token(context), jsonBody(becomeSellerRequest));
    }

    public static Observable<BaseResponse> likeDislikeReview(Context context, ReviewLikeDislikeRequest reviewLikeDislikeRequest) {
        // Sent to a marketplace path, although the request type comes from the common odoo model
        // package.
        return api(context).likeDislikeReview(token(context), jsonBody(reviewLikeDislikeRequest));
    }
}
