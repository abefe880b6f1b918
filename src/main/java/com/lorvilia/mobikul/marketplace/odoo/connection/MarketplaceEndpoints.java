/*
 * Describes the marketplace HTTP calls for Retrofit. Each method's annotation gives the HTTP
 * method and a path under the base URL. The token goes in the Authorization header, ids fill path
 * placeholders, and POST calls take a ready-made RequestBody. The interface is package-private, so
 * other code reaches it through MarketplaceApi in this package.
 */
package com.lorvilia.mobikul.marketplace.odoo.connection;

import com.lorvilia.mobikul.marketplace.odoo.model.MarketplaceLandingPageData;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerDashboardResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrderDetailsResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrdersListResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProductListResponse;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProfilePageResponse;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The store server's marketplace endpoints (paths relative to the base URL). Every call carries
 * the stored login token in the Authorization header; bodies are JSON.
 */
interface MarketplaceEndpoints {

    String AUTHORIZATION = "Authorization";

    @GET("api/marketplace/landing")
    Observable<MarketplaceLandingPageData> getLandingPageData(@Header(AUTHORIZATION) String token);

    @GET("api/marketplace/dashboard")
    Observable<SellerDashboardResponse> getSellerDashboard(@Header(AUTHORIZATION) String token);

    /**
     * Uses POST even though it reads data, because the list query is sent as a body.
     */
    @POST("api/marketplace/orders")
    Observable<SellerOrdersListResponse> getSellerOrders(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/marketplace/orders/{orderId}")
    Observable<SellerOrderDetailsResponse> getSellerOrderDetails(@Header(AUTHORIZATION) String token, @Path("orderId") String orderId);

    @POST("api/marketplace/products")
    Observable<SellerProductListResponse> getSellerProducts(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/marketplace/seller/{sellerId}")
    Observable<SellerProfilePageResponse> getSellerProfile(@Header(AUTHORIZATION) String token, @Path("sellerId") String sellerId);

    /**
     * The only call here that carries both a path id and a body.
     */
    @POST("api/marketplace/seller/{sellerId}/review")
    Observable<BaseResponse> addSellerReview(@Header(AUTHORIZATION) String token, @Path("sellerId") String sellerId, @Body RequestBody body);

    @POST("api/marketplace/asktoadmin")
    Observable<BaseResponse> askToAdmin(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @POST("api/marketplace/becomeseller")
    Observable<BaseResponse> becomeSeller(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @POST("api/marketplace/review/like")
    Observable<BaseResponse> likeDislikeReview(@Header(AUTHORIZATION) String token, @Body RequestBody body);
}
