package com.lorvilia.mobikul.odoo.model.home;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.generic.BannerImageData;
import com.lorvilia.mobikul.odoo.model.generic.CategoryData;
import com.lorvilia.mobikul.odoo.model.generic.FeaturedCategoryData;
import com.lorvilia.mobikul.odoo.model.generic.ProductSliderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home page: banners, featured categories, product sliders, the category tree for the drawer,
 * the shop's languages (code to label) and the shop's settings, which updateSharedPref stores for
 * the rest of the app to read through ConfigHelper. Parcelable because the start screen hands it
 * to the home screen in an Intent.
 */
public class HomePageResponse extends BaseResponse {

    /**
     * The lists and the map start empty, so keys the server leaves out read as empty rather than
     * null. Settings it leaves out stay false, and header, footer and iconUrl stay null.
     */
    @SerializedName("bannerImages")
    @Expose
    private List<BannerImageData> bannerImages = new ArrayList<>();
    @SerializedName("featuredCategories")
    @Expose
    private List<FeaturedCategoryData> featuredCategories = new ArrayList<>();
    @SerializedName("productSliders")
    @Expose
    private List<ProductSliderData> productSliders = new ArrayList<>();
    @SerializedName("categories")
    @Expose
    private List<CategoryData> categories = new ArrayList<>();
    @SerializedName("languageMap")
    @Expose
    private HashMap<String, String> languageMap = new HashMap<>();
    //region settings
    /**
     * Setting: whether customers can create an account.
     */
    @SerializedName("signUpEnabled")
    @Expose
    private boolean signUpEnabled;
    /**
     * Setting: whether the sign-in button is offered.
     */
    @SerializedName("signInEnabled")
    @Expose
    private boolean signInEnabled;
    /**
     * Setting: whether the sign-in form shows its sign-in button.
     */
    @SerializedName("signInButtonEnabled")
    @Expose
    private boolean signInButtonEnabled;
    /**
     * Setting: whether the sign-in form offers the other ways to sign up.
     */
    @SerializedName("signUpOptionsEnabled")
    @Expose
    private boolean signUpOptionsEnabled;
    /**
     * Setting: whether the third (open sign-in) button is offered.
     */
    @SerializedName("openSignInEnabled")
    @Expose
    private boolean openSignInEnabled;
    /**
     * Setting: whether the sign-in screen shows its action row.
     */
    @SerializedName("actionLayoutEnabled")
    @Expose
    private boolean actionLayoutEnabled;
    /**
     * Setting: whether the sign-in form offers the forgot-password link.
     */
    @SerializedName("forgotPasswordEnabled")
    @Expose
    private boolean forgotPasswordEnabled;
    /**
     * Setting: whether products can be put on a wishlist.
     */
    @SerializedName("wishlistEnabled")
    @Expose
    private boolean wishlistEnabled;
    /**
     * Setting: whether discounted prices are shown.
     */
    @SerializedName("discountEnabled")
    @Expose
    private boolean discountEnabled;
    /**
     * Setting: whether products and sellers show and take reviews.
     */
    @SerializedName("reviewEnabled")
    @Expose
    private boolean reviewEnabled;
    /**
     * Setting: whether sign-up, checkout and become-seller ask to accept the terms.
     */
    @SerializedName("termsEnabled")
    @Expose
    private boolean termsEnabled;
    /**
     * Setting: whether checkout has a shipping step.
     */
    @SerializedName("shippingEnabled")
    @Expose
    private boolean shippingEnabled;
    /**
     * Setting: whether the profile shows the account menu.
     */
    @SerializedName("accountMenuAllowed")
    @Expose
    private boolean accountMenuAllowed;
    /**
     * Setting: whether the account screen shows its privacy section.
     */
    @SerializedName("accountPrivacyEnabled")
    @Expose
    private boolean accountPrivacyEnabled;
    /**
     * Setting: whether customers may deactivate their account.
     */
    @SerializedName("deactivationAllowed")
    @Expose
    private boolean deactivationAllowed;
    /**
     * Setting: the customer dashboard's header text.
     */
    @SerializedName("header")
    @Expose
    private String header;
    /**
     * Setting: the customer dashboard's footer text.
     */
    @SerializedName("footer")
    @Expose
    private String footer;
    /**
     * Setting: the shop's icon.
     */
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    //endregion

    public HomePageResponse() {
    }

    /**
     * Reads the base fields first, then this class's fields in the order writeToParcel writes them.
     */
    protected HomePageResponse(Parcel in) {
        // Base fields come first because writeToParcel writes them first. The two methods must
        // keep the same sequence, field for field.
        super(in);
        bannerImages = in.createTypedArrayList(BannerImageData.CREATOR);
        featuredCategories = in.createTypedArrayList(FeaturedCategoryData.CREATOR);
        productSliders = in.createTypedArrayList(ProductSliderData.CREATOR);
        categories = in.createTypedArrayList(CategoryData.CREATOR);
        // readMap puts entries into the map it is given, so the map is made here first.
        languageMap = new HashMap<>();
        // String's class loader is enough because keys and values are both text.
        in.readMap(languageMap, String.class.getClassLoader());
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // as true. There are fifteen, in the same order as the writes.
        signUpEnabled = in.readByte() != 0;
        signInEnabled = in.readByte() != 0;
        signInButtonEnabled = in.readByte() != 0;
        signUpOptionsEnabled = in.readByte() != 0;
        openSignInEnabled = in.readByte() != 0;
        actionLayoutEnabled = in.readByte() != 0;
        forgotPasswordEnabled = in.readByte() != 0;
        wishlistEnabled = in.readByte() != 0;
        discountEnabled = in.readByte() != 0;
        reviewEnabled = in.readByte() != 0;
        termsEnabled = in.readByte() != 0;
        shippingEnabled = in.readByte() != 0;
        accountMenuAllowed = in.readByte() != 0;
        accountPrivacyEnabled = in.readByte() != 0;
        deactivationAllowed = in.readByte() != 0;
        // The strings may be null; writeString and readString carry null through.
        header = in.readString();
        footer = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the reading constructor calls super(in) before anything else to
        // match.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(bannerImages);
        dest.writeTypedList(featuredCategories);
        dest.writeTypedList(productSliders);
        dest.writeTypedList(categories);
        dest.writeMap(languageMap);
        // A new setting needs a write here and a read at the same position in the constructor. One
        // missing or misplaced read shifts every later byte and string.
        dest.writeByte((byte) (signUpEnabled ? 1 : 0));
        dest.writeByte((byte) (signInEnabled ? 1 : 0));
        dest.writeByte((byte) (signInButtonEnabled ? 1 : 0));
        dest.writeByte((byte) (signUpOptionsEnabled ? 1 : 0));
        dest.writeByte((byte) (openSignInEnabled ? 1 : 0));
        dest.writeByte((byte) (actionLayoutEnabled ? 1 : 0));
        dest.writeByte((byte) (forgotPasswordEnabled ? 1 : 0));
        dest.writeByte((byte) (wishlistEnabled ? 1 : 0));
        dest.writeByte((byte) (discountEnabled ? 1 : 0));
        dest.writeByte((byte) (reviewEnabled ? 1 : 0));
        dest.writeByte((byte) (termsEnabled ? 1 : 0));
        dest.writeByte((byte) (shippingEnabled ? 1 : 0));
        dest.writeByte((byte) (accountMenuAllowed ? 1 : 0));
        dest.writeByte((byte) (accountPrivacyEnabled ? 1 : 0));
        dest.writeByte((byte) (deactivationAllowed ? 1 : 0));
        dest.writeString(header);
        dest.writeString(footer);
        dest.writeString(iconUrl);
    }

    /**
     * Unparcelling through this CREATOR rebuilds a full HomePageResponse, sliders and settings
     * included, not just the base fields.
     */
    public static final Creator<HomePageResponse> CREATOR = new Creator<HomePageResponse>() {
        @Override
        public HomePageResponse createFromParcel(Parcel in) {
            return new HomePageResponse(in);
        }

        @Override
        public HomePageResponse[] newArray(int size) {
            return new HomePageResponse[size];
        }
    };

    public List<BannerImageData> getBannerImages() {
        return bannerImages;
    }

    public List<FeaturedCategoryData> getFeaturedCategories() {
        return featuredCategories;
    }

    public List<ProductSliderData> getProductSliders() {
        return productSliders;
    }

    public List<CategoryData> getCategories() {
        return categories;
    }

    /**
     * The shop's languages, language code to the label the language menu shows.
     */
    public HashMap<String, String> getLanguageMap() {
        // Returns the map itself, not a copy.
        return languageMap;
    }

    /**
     * Stores the shop's settings (and its page size) where ConfigHelper's getters read them. The
     * second argument is not used by the home page; callers pass "".
     */
    public void updateSharedPref(Context context, String extra) {
        // Every setting is passed on each call, false and null ones included, so each home page
        // passes the full set.
        ConfigHelper.setSignUpEnabled(context, signUpEnabled);
        ConfigHelper.setSignInEnabled(context, signInEnabled);
        ConfigHelper.setSignInButtonEnabled(context, signInButtonEnabled);
        ConfigHelper.setSignUpOptionsEnabled(context, signUpOptionsEnabled);
        ConfigHelper.setOpenSignInEnabled(context, openSignInEnabled);
        ConfigHelper.setActionLayoutEnabled(context, actionLayoutEnabled);
        ConfigHelper.setForgotPasswordEnabled(context, forgotPasswordEnabled);
        ConfigHelper.setWishlistEnabled(context, wishlistEnabled);
        ConfigHelper.setDiscountEnabled(context, discountEnabled);
        ConfigHelper.setReviewEnabled(context, reviewEnabled);
        ConfigHelper.setTermsEnabled(context, termsEnabled);
        ConfigHelper.setShippingEnabled(context, shippingEnabled);
        ConfigHelper.setAccountMenuAllowed(context, accountMenuAllowed);
        ConfigHelper.setAccountPrivacyEnabled(context, accountPrivacyEnabled);
        ConfigHelper.setDeactivationAllowed(context, deactivationAllowed);
        // The page size comes from the base response, not from a field of this class.
        ConfigHelper.setItemsPerPage(context, getItemsPerPage());
        ConfigHelper.setHeader(context, header);
        ConfigHelper.setFooter(context, footer);
        ConfigHelper.setIconUrl(context, iconUrl);
    }
}
