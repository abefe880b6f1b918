/*
 * Wraps each ApiEndpoints call in a static method taking a Context, so screens never handle
 * Retrofit or the token themselves. Every public method gets the endpoint object through
 * api(context) and the stored token through token(context). It turns any request object or single
 * field into a JSON body and returns Retrofit's Observable unchanged. All of this happens when the
 * method is called, not when the Observable is subscribed, so the token, base URL and body are
 * fixed at that moment. The request itself runs on the subscribing thread, because
 * ConnectionManager uses RxJava2CallAdapterFactory.create(), so callers choose the scheduler. The
 * class keeps no state of its own; only ConnectionManager's cached Retrofit is shared between
 * calls.
 */
package com.lorvilia.mobikul.odoo.connection;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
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
import com.lorvilia.mobikul.odoo.model.request.AddProductReviewRequest;
import com.lorvilia.mobikul.odoo.model.request.AddToBagRequest;
import com.lorvilia.mobikul.odoo.model.request.AddToWishlistRequest;
import com.lorvilia.mobikul.odoo.model.request.BaseLazyRequest;
import com.lorvilia.mobikul.odoo.model.request.DeactivateRequest;
import com.lorvilia.mobikul.odoo.model.request.ReviewLikeDislikeRequest;
import com.lorvilia.mobikul.odoo.model.request.SaveCustomerDetailRequest;
import com.lorvilia.mobikul.odoo.model.request.SearchRequest;
import com.lorvilia.mobikul.odoo.model.request.SignUpRequest;
import com.lorvilia.mobikul.odoo.model.request.UpdateBagReq;
import com.lorvilia.mobikul.odoo.model.request.WishListToCartRequest;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

import static com.lorvilia.mobikul.odoo.connection.ConnectionManager.jsonBody;

/**
 * The store server's calls. Each returns an Observable that sends the request when subscribed
 * (with the stored login token) and emits the parsed answer.
 */
public class ApiService {

    /**
     * Keys of the one-field JSON bodies built by json(); for example resetPassword(context, "ann")
     * sends {"login":"ann"}.
     */
    private static final String KEY_LOGIN = "login";
    private static final String KEY_IS_READ = "isRead";
    private static final String KEY_FCM_TOKEN = "fcmToken";

    /**
     * Gets ConnectionManager's cached Retrofit, which it rebuilds whenever ConfigHelper's base URL
     * differs, then creates a new endpoint object. A changed server address therefore applies to
     * the next call made, not to Observables already built.
     */
    private static ApiEndpoints api(Context context) {
        return ConnectionManager.getRetrofit(context).create(ApiEndpoints.class);
    }

    /**
     * Read on each call rather than kept, so a token saved after login is used by the next
     * request, while an Observable built before that keeps the value it was given.
     */
    private static String token(Context context) {
        return ConfigHelper.getAuthToken(context);
    }

    /**
     * Builds a one-key object for the small bodies. With a null value, Android's JSONObject.put
     * removes the key, so the body becomes {}. If put throws, the exception is printed and the
     * object is returned without the key instead of failing the call.
     */
    private static JSONObject json(String key, Object value) {
        JSONObject data = new JSONObject();
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static Observable<HomePageResponse> getHomePage(Context context) {
        return api(context).getHomePage(token(context));
    }

    /**
     * jsonBody calls toString() on the request, so a null signUpRequest throws
     * NullPointerException here, before any Observable exists; the same holds for every
     * request-object parameter below.
     */
    public static Observable<SignUpResponse> signUp(Context context, SignUpRequest signUpRequest) {
        return api(context).signUp(token(context), jsonBody(signUpRequest));
    }

    /**
     * Signs in with the credentials stored as the auth token.
     */
    public static Observable<LoginResponse> login(Context context) {
        return api(context).login(token(context));
    }

    public static Observable<CountryStateData> getCountryStateData(Context context) {
        return api(context).getCountryStateData(token(context));
    }

    public static Observable<TermAndConditionResponse> getTermsAndConditions(Context context) {
        return api(context).getTermsAndConditions(token(context));
    }

    public static Observable<BaseResponse> logout(Context context) {
        return api(context).logout(token(context));
    }

    /**
     * A null username gives the body {} instead of an error, because json() drops null values.
     */
    public static Observable<ResetPasswordResponse> resetPassword(Context context, String username) {
        return api(context).resetPassword(token(context), jsonBody(json(KEY_LOGIN, username)));
    }

    public static Observable<BaseResponse> getAccountInfo(Context context) {
        return api(context).getAccountInfo(token(context));
    }

    public static Observable<SaveCustomerDetailResponse> saveCustomerDetail(Context context, SaveCustomerDetailRequest saveCustomerDetailRequest) {
        return api(context).saveCustomerDetail(token(context), jsonBody(saveCustomerDetailRequest));
    }

    public static Observable<BaseResponse> deactivateAccount(Context context, DeactivateRequest deactivateRequest) {
        return api(context).deactivateAccount(token(context), jsonBody(deactivateRequest));
    }

    public static Observable<BaseResponse> sendAccountNotification(Context context) {
        return api(context).sendAccountNotification(token(context));
    }

    public static Observable<BaseResponse> sendDataRequest(Context context) {
        return api(context).sendDataRequest(token(context));
    }

    /**
     * The BaseLazyRequest goes out as the POST body exactly as its toString() prints it.
     */
    public static Observable<MyAddressesResponse> getAddresses(Context context, BaseLazyRequest baseLazyRequest) {
        return api(context).getAddresses(token(context), jsonBody(baseLazyRequest));
    }

    /**
     * @param newAddressData the address form's JSON
     */
    public static Observable<BaseResponse> addAddress(Context context, String newAddressData) {
        // The form JSON is a String, and a String's toString() is itself, so the text is sent
        // exactly as given without being checked as JSON.
        return api(context).addAddress(token(context), jsonBody(newAddressData));
    }

    /**
     * @param addressUrl the address's url (AddressData.getUrl())
     * @param newAddressData the address form's JSON
     */
    public static Observable<BaseResponse> updateAddress(Context context, String addressUrl, String newAddressData) {
        // addressUrl takes the place of the endpoint path; a relative url is resolved against the
        // base URL and an absolute one is used as is.
        return api(context).updateAddress(token(context), addressUrl, jsonBody(newAddressData));
    }

    /**
     * The address form filled with the address behind this url.
     *
     * @param addressUrl the address's url (AddressData.getUrl())
     */
    public static Observable<AddressFormResponse> getAddressFormData(Context context, String addressUrl) {
        return api(context).getAddressFormData(token(context), addressUrl);
    }

    /**
     * @param addressUrl the address's url (AddressData.getUrl())
     */
    public static Observable<BaseResponse> deleteAddress(Context context, String addressUrl) {
        // Same url as updateAddress, sent as a DELETE with no body.
        return api(context).deleteAddress(token(context), addressUrl);
    }

    /**
     * Makes the address with this id the default shipping address.
     */
    public static Observable<BaseResponse> setDefaultShippingAddress(Context context, String addressId) {
        // The id becomes the {id} path segment, and the POST carries an empty body.
        return api(context).setDefaultShippingAddress(token(context), addressId);
    }

    public static Observable<MyOrderReponse> getOrders(Context context, BaseLazyRequest baseLazyRequest) {
        return api(context).getOrders(token(context), jsonBody(baseLazyRequest));
    }

    /**
     * @param orderUrl the order's url (OrderData.getUrl())
     */
    public static Observable<OrderDetailResponse> getOrderDetail(Context context, String orderUrl) {
        // orderUrl is used as the request URL instead of a fixed path, resolved the same way as
        // the address urls.
        return api(context).getOrderDetail(token(context), orderUrl);
    }

    public static Observable<CatalogProductResponse> searchProducts(Context context, SearchRequest searchRequest) {
        return api(context).searchProducts(token(context), jsonBody(searchRequest));
    }

    public static Observable<BagResponse> getBag(Context context) {
        return api(context).getBag(token(context));
    }

    /**
     * Removes every line from the bag.
     */
    public static Observable<BaseResponse> emptyBag(Context context) {
        return api(context).emptyBag(token(context));
    }

    /**
     * Sets the quantity of a bag line.
     *
     * @param lineId the line's id (BagItemData.getLineId())
     */
    public static Observable<BaseResponse> updateBagItem(Context context, String lineId, UpdateBagReq updateBagReq) {
        // lineId fills the {id} of api/cart/{id}, and the JSON form of updateBagReq is the PUT
        // body.
        return api(context).updateBagItem(token(context), lineId, jsonBody(updateBagReq));
    }

    /**
     * Takes a line out of the bag.
     *
     * @param lineId the line's id (BagItemData.getLineId())
     */
    public static Observable<BaseResponse> removeBagItem(Context context, String lineId) {
        return api(context).removeBagItem(token(context), lineId);
    }

    /**
     * One product as its screen shows it (with attributes, variants and seller).
     *
     * @param productId the product's template id (the PRODUCT_ID extra of the product screen)
     */
    public static Observable<ProductData> getProductData(Context context, String productId) {
        return api(context).getProductData(token(context), productId);
    }

    public static Observable<AddToCartResponse> addToBag(Context context, AddToBagRequest addToBagRequest) {
        return api(context).addToBag(token(context), jsonBody(addToBagRequest));
    }

    /**
     * Moves a wishlist entry to the bag.
     */
    public static Observable<BaseResponse> addToCart(Context context, WishListToCartRequest wishListToCartRequest) {
        return api(context).addToCart(token(context), jsonBody(wishListToCartRequest));
    }

    public static Observable<MyWishListResponse> getWishList(Context context) {
        return api(context).getWishList(token(context));
    }

    public static Observable<BaseResponse> addToWishlist(Context context, AddToWishlistRequest addToWishlistRequest) {
        return api(context).addToWishlist(token(context), jsonBody(addToWishlistRequest));
    }

    /**
     * @param id a wishlist entry's id, or the id of the product (variant) to take off the wishlist
     */
    public static Observable<BaseResponse> removeFromWishlist(Context context, String id) {
        return api(context).removeFromWishlist(token(context), id);
    }

    public static Observable<BaseResponse> addProductReview(Context context, AddProductReviewRequest addProductReviewRequest) {
        return api(context).addProductReview(token(context), jsonBody(addProductReviewRequest));
    }

    /**
     * The reviews of a product template.
     */
    public static Observable<ProductReviewResponse> getProductReviews(Context context, String templateId) {
        return api(context).getProductReviews(token(context), templateId);
    }

    public static Observable<BaseResponse> likeDislikeReview(Context context, ReviewLikeDislikeRequest reviewLikeDislikeRequest) {
        return api(context).likeDislikeReview(token(context), jsonBody(reviewLikeDislikeRequest));
    }

    public static Observable<ShippingMethodResponse> getShippingMethods(Context context) {
        return api(context).getShippingMethods(token(context));
    }

    public static Observable<PaymentAcquirerResponse> getPaymentAcquirers(Context context) {
        return api(context).getPaymentAcquirers(token(context));
    }

    /**
     * The order review of the bag for the chosen shipping method and payment acquirer, which the
     * server keeps for placing the order.
     */
    public static Observable<OrderReviewResponse> getOrderReview(Context context, String shippingId, String acquirerId) {
        // shippingId and acquirerId fill {shippingId}/{acquirerId} in that order, so swapping them
        // produces a different request with no client-side error.
        return api(context).getOrderReview(token(context), shippingId, acquirerId);
    }

    /**
     * Places the order of the bag with the shipping method and acquirer of the last order review.
     */
    public static Observable<OrderPlacedResponse> placeOrder(Context context) {
        return api(context).placeOrder(token(context));
    }

    public static Observable<NotificationMessagesResponse> getNotificationMessages(Context context) {
        return api(context).getNotificationMessages(token(context));
    }

    public static Observable<BaseResponse> deleteNotificationMessage(Context context, String notificationId) {
        return api(context).deleteNotificationMessage(token(context), notificationId);
    }

    public static Observable<BaseResponse> updateNotificationStatus(Context context, String notificationId, boolean isRead) {
        // The boolean is boxed into the body, so isRead true sends {"isRead":true}. The same path
        // with DELETE removes the message instead.
        return api(context).updateNotificationStatus(token(context), notificationId, jsonBody(json(KEY_IS_READ, isRead)));
    }

    /**
     * Sends this device's push token.
     */
    public static Observable<BaseResponse> updateFcmToken(Context context) {
        // The Firebase token is read now, when the Observable is built, not when it is subscribed.
        // If no token has been issued yet, getToken() returns null and json() sends {} without the
        // key.
        return api(context).updateFcmToken(token(context), jsonBody(json(KEY_FCM_TOKEN, FirebaseInstanceId.getInstance().getToken())));
    }
}
