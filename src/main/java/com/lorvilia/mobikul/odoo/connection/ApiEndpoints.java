/*
 * Declares the store server's HTTP calls as a Retrofit interface, which ApiService turns into a
 * working object through ConnectionManager.getRetrofit(context).create. Each method stands for one
 * request. Gson reads the answer into the declared response type, and the result comes back as an
 * RxJava Observable. That Observable sends the request when subscribed, emits the parsed body once
 * and completes, or reports a non-2xx answer or network failure as an error. Requests are
 * addressed in three ways: fixed paths relative to the base URL, {placeholders} filled from @Path
 * arguments, and a caller-given @Url that replaces the path entirely.
 */
package com.lorvilia.mobikul.odoo.connection;

import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.cart.BagResponse;
import com.lorvilia.mobikul.odoo.model.checkout.ShippingMethodResponse;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;
import com.lorvilia.mobikul.odoo.model.checkout.PaymentAcquirerResponse;
import com.lorvilia.mobikul.odoo.model.checkout.OrderPlacedResponse;
import com.lorvilia.mobikul.odoo.model.checkout.OrderReviewResponse;
import com.lorvilia.mobikul.odoo.model.customer.ResetPasswordResponse;
import com.lorvilia.mobikul.odoo.model.customer.account.SaveCustomerDetailResponse;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;
import com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderDetailResponse;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.TermAndConditionResponse;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.MyWishListResponse;
import com.lorvilia.mobikul.odoo.model.generic.CountryStateData;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessagesResponse;
import com.lorvilia.mobikul.odoo.model.product.AddToCartResponse;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.product.ProductReviewResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The store server's endpoints (paths relative to the base URL). Every call carries the stored
 * login token in the Authorization header; bodies are JSON.
 */
interface ApiEndpoints {

    /**
     * Header name shared by all methods; Retrofit skips a header whose argument is null, so a null
     * token sends the request without Authorization rather than failing.
     */
    String AUTHORIZATION = "Authorization";

    @GET("api/homepage")
    Observable<HomePageResponse> getHomePage(@Header(AUTHORIZATION) String token);

    @POST("api/signup")
    Observable<SignUpResponse> signUp(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/login")
    Observable<LoginResponse> login(@Header(AUTHORIZATION) String token);

    @GET("api/countries")
    Observable<CountryStateData> getCountryStateData(@Header(AUTHORIZATION) String token);

    @GET("api/terms")
    Observable<TermAndConditionResponse> getTermsAndConditions(@Header(AUTHORIZATION) String token);

    @GET("api/logout")
    Observable<BaseResponse> logout(@Header(AUTHORIZATION) String token);

    @POST("api/resetpassword")
    Observable<ResetPasswordResponse> resetPassword(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/account/info")
    Observable<BaseResponse> getAccountInfo(@Header(AUTHORIZATION) String token);

    @POST("api/account/save")
    Observable<SaveCustomerDetailResponse> saveCustomerDetail(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @POST("api/account/deactivate")
    Observable<BaseResponse> deactivateAccount(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/account/notification")
    Observable<BaseResponse> sendAccountNotification(@Header(AUTHORIZATION) String token);

    @GET("api/account/datarequest")
    Observable<BaseResponse> sendDataRequest(@Header(AUTHORIZATION) String token);

    @POST("api/addresses")
    Observable<MyAddressesResponse> getAddresses(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @POST("api/address/add")
    Observable<BaseResponse> addAddress(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @POST
    Observable<BaseResponse> updateAddress(@Header(AUTHORIZATION) String token, @Url String addressUrl, @Body RequestBody body);

    @GET
    Observable<AddressFormResponse> getAddressFormData(@Header(AUTHORIZATION) String token, @Url String addressUrl);

    @DELETE
    Observable<BaseResponse> deleteAddress(@Header(AUTHORIZATION) String token, @Url String addressUrl);

    @POST("api/address/default-shipping/{id}")
    Observable<BaseResponse> setDefaultShippingAddress(@Header(AUTHORIZATION) String token, @Path("id") String id);

    @POST("api/orders")
    Observable<MyOrderReponse> getOrders(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET
    Observable<OrderDetailResponse> getOrderDetail(@Header(AUTHORIZATION) String token, @Url String orderUrl);

    @POST("api/search")
    Observable<CatalogProductResponse> searchProducts(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/cart")
    Observable<BagResponse> getBag(@Header(AUTHORIZATION) String token);

    /**
     * Same path as getBag, told apart only by the HTTP method; the per-line DELETE below adds the
     * {id} segment.
     */
    @DELETE("api/cart")
    Observable<BaseResponse> emptyBag(@Header(AUTHORIZATION) String token);

    @PUT("api/cart/{id}")
    Observable<BaseResponse> updateBagItem(@Header(AUTHORIZATION) String token, @Path("id") String id, @Body RequestBody body);

    @DELETE("api/cart/{id}")
    Observable<BaseResponse> removeBagItem(@Header(AUTHORIZATION) String token, @Path("id") String id);

    @GET("api/product/{id}")
    Observable<ProductData> getProductData(@Header(AUTHORIZATION) String token, @Path("id") String id);

    /**
     * Mind the names: addToBag posts to api/cart/add and answers AddToCartResponse, while
     * addToCart further down posts to the wishlist's tocart path with a BaseResponse answer; the
     * two are not interchangeable.
     */
    @POST("api/cart/add")
    Observable<AddToCartResponse> addToBag(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @POST("api/wishlist/tocart")
    Observable<BaseResponse> addToCart(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/wishlist")
    Observable<MyWishListResponse> getWishList(@Header(AUTHORIZATION) String token);

    @POST("api/wishlist/add")
    Observable<BaseResponse> addToWishlist(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @DELETE("api/wishlist/{id}")
    Observable<BaseResponse> removeFromWishlist(@Header(AUTHORIZATION) String token, @Path("id") String id);

    @POST("api/review/add")
    Observable<BaseResponse> addProductReview(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/product/{id}/reviews")
    Observable<ProductReviewResponse> getProductReviews(@Header(AUTHORIZATION) String token, @Path("id") String id);

    @POST("api/review/like")
    Observable<BaseResponse> likeDislikeReview(@Header(AUTHORIZATION) String token, @Body RequestBody body);

    @GET("api/shipping/methods")
    Observable<ShippingMethodResponse> getShippingMethods(@Header(AUTHORIZATION) String token);

    @GET("api/payment/acquirers")
    Observable<PaymentAcquirerResponse> getPaymentAcquirers(@Header(AUTHORIZATION) String token);

    /**
     * Both ids become path segments in this order; swapping the arguments still builds a valid
     * URL, so the client reports no error.
     */
    @GET("api/order/review/{shippingId}/{acquirerId}")
    Observable<OrderReviewResponse> getOrderReview(@Header(AUTHORIZATION) String token, @Path("shippingId") String shippingId, @Path("acquirerId") String acquirerId);

    @POST("api/order/place")
    Observable<OrderPlacedResponse> placeOrder(@Header(AUTHORIZATION) String token);

    @GET("api/notifications")
    Observable<NotificationMessagesResponse> getNotificationMessages(@Header(AUTHORIZATION) String token);

    @DELETE("api/notifications/{id}")
    Observable<BaseResponse> deleteNotificationMessage(@Header(AUTHORIZATION) String token, @Path("id") String id);

    /**
     * Same path as deleteNotificationMessage; a POST with a body changes the message instead of
     * removing it.
     */
    @POST("api/notifications/{id}")
    Observable<BaseResponse> updateNotificationStatus(@Header(AUTHORIZATION) String token, @Path("id") String id, @Body RequestBody body);

    @POST("api/fcm")
    Observable<BaseResponse> updateFcmToken(@Header(AUTHORIZATION) String token, @Body RequestBody body);
}
