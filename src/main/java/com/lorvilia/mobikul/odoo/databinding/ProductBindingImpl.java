/*
 * Binds a product screen's views to a ProductData, a title string and two presenters, and sends
 * clicks back to those presenters. Setters and observed changes on the product set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, recomputes only the values whose bits are set, and writes them into the views. Eight
 * ClickListener instances each carry a numeric id, and onClick switches on that id to call the
 * matching presenter method, reading the presenter fields at click time. The constructor must end
 * with invalidateAll so that the first pass attaches the listeners and fills every view.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ColorRes;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.custom.WrapContentViewPager;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.Seller;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.productaction.ProductActionPresenter;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Besides the views inherited from ProductBinding, keeps final references to the views that only
 * this class writes to; all are taken from the bindings array once, in the constructor.
 */
public class ProductBindingImpl extends ProductBinding implements ClickListener.ClickHandler {
    /**
     * Maps six view ids to slots 25–30 of the bindings array, so mapBindings can place views that
     * are found by id into fixed slots of the array it returns.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    /**
     * Each click listener wraps this object with its own id (wishlist 1, share 2, quantity 3,
     * seller 4, seller layout 5, cart 6, chat 7, buy 8); onClick uses that id to pick the action.
     */
    private final View.OnClickListener shareListener;

    private final View.OnClickListener wishlistListener;


    private final View.OnClickListener buyListener;

    private final View.OnClickListener chatListener;

    private final View.OnClickListener cartListener;

    private final View.OnClickListener sellerLayoutListener;

    private final View.OnClickListener sellerListener;

    private final View.OnClickListener quantityListener;
    /**
     * executeBindings writes text, colours, visibility and click listeners into these views
     * directly.
     */
    private final AppCompatTextView titleText2;
    private final AppCompatTextView stockStatus;
    private final CardView priceCard;
    private final AppCompatTextView sellerName;
    private final AppCompatTextView ratingText;
    private final AppCompatTextView sellerMessage;
    private final AppCompatTextView descriptionText;
    private final LinearLayoutCompat sellerLayout;
    private final AppCompatTextView reviewsText;
    private final AppCompatRatingBar ratingBar;
    private final ScrollView scrollView;
    private final AppCompatButton cartButton;
    private final AppCompatTextView chatButton;
    private final AppCompatButton buyButton;
    private final ProgressBar progressBar;
    private final Button shareButton;
    /**
     * Pending-change bits: 0x1 product, 0x2 productPresenter, 0x4 presenter, 0x8 title, 0x10 the
     * product's addedToWishlist, 0x20 its quantity, 0x40 a full invalidate. Higher bits are set
     * only on a local copy inside executeBindings, to record which branch was taken. The initial
     * -1 is replaced by 0x40 when the constructor calls invalidateAll, and later access goes
     * through synchronized(this).
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 25);
        sViewsWithIds.put(ViewIds.container, 26);
        sViewsWithIds.put(ViewIds.activity_product, 27);
        sViewsWithIds.put(ViewIds.product_slider_view_pager, 28);
        sViewsWithIds.put(ViewIds.attributes_container, 29);
        sViewsWithIds.put(ViewIds.search_view, 30);
    }

    /**
     * mapBindings scans root into an array of 31 slots; the private constructor then casts each
     * slot to its view type.
     */
    public ProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable field slot; slot 0 holds the product
        // registered in setProduct.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[27], (LinearLayoutCompat) bindings[21], (LinearLayoutCompat) bindings[29], (FrameLayout) bindings[26], (CircleImageView) bindings[12]
                , (AppCompatTextView) bindings[5], (TabLayout) bindings[4], (WrapContentViewPager) bindings[28], (AppCompatButton) bindings[9], (AppCompatTextView) bindings[8]
                , (MaterialSearchView) bindings[30], (Toolbar) bindings[25], (AppCompatTextView) bindings[7], (ImageButton) bindings[3]);

        // Clearing each tag after the view has been mapped removes the binding marker and leaves
        // the view's tag free for other uses.
        tabContainer.setTag(null);
        ivProfile.setTag(null);


        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText2 = (AppCompatTextView) bindings[1];
        this.titleText2.setTag(null);
        this.stockStatus = (AppCompatTextView) bindings[10];
        this.stockStatus.setTag(null);
        this.priceCard = (CardView) bindings[11];
        this.priceCard.setTag(null);
        this.sellerName = (AppCompatTextView) bindings[13];
        this.sellerName.setTag(null);
        this.ratingText = (AppCompatTextView) bindings[14];
        this.ratingText.setTag(null);
        this.sellerMessage = (AppCompatTextView) bindings[15];
        this.sellerMessage.setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[16];
        this.descriptionText.setTag(null);
        this.sellerLayout = (LinearLayoutCompat) bindings[17];
        this.sellerLayout.setTag(null);
        this.reviewsText = (AppCompatTextView) bindings[18];
        this.reviewsText.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[19];
        this.ratingBar.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.cartButton = (AppCompatButton) bindings[20];
        this.cartButton.setTag(null);
        this.chatButton = (AppCompatTextView) bindings[22];
        this.chatButton.setTag(null);
        this.buyButton = (AppCompatButton) bindings[23];
        this.buyButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[24];
        this.progressBar.setTag(null);
        this.shareButton = (Button) bindings[6];
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        this.tabLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbarTitleText.setTag(null);
        this.menuButton.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.shareListener = new ClickListener(this, 2);

        this.wishlistListener = new ClickListener(this, 1);


        this.buyListener = new ClickListener(this, 8);

        this.chatListener = new ClickListener(this, 7);

        this.cartListener = new ClickListener(this, 6);

        this.sellerLayoutListener = new ClickListener(this, 5);

        this.sellerListener = new ClickListener(this, 4);

        this.quantityListener = new ClickListener(this, 3);

        // Sets the bits to 0x40, so the first executeBindings runs every block, including the one
        // that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Handles property changes on the observed product. BR._all marks the whole product dirty
     * (0x1), so every product-driven view is recomputed. addedToWishlist and quantity mark only
     * their own bits, so just the wishlist icon or the quantity text is refreshed. Any other field
     * id returns false and leaves the views unchanged until the whole product is marked dirty.
     */
    private boolean onChangeData(ProductData androidxDatabindingViewDataBindingProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.addedToWishlist) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.quantity) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared in one locked step, so a change that arrives while views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String titleValue = this.title;
        ProductData androidxDatabindingViewDataBindingProduct = this.product;
        // When the product or a full invalidate is pending, the review setting picks one of two
        // marker pairs. 0x10000 and 0x10000000000 are read later to compute noReviews and
        // hasReviews, so with reviews disabled both stay false.
        if ((dirtyFlags & 0x41L) != 0L) {
            if (ConfigHelper.isReviewEnabled(getRoot().getContext())) {
                dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x8000L | 0x8000000000L;
            }
        }
        float rating = 0.0F;
        boolean inStock;
        int reviewCount;
        int sellerCardVisibility;
        boolean descriptionVisible;
        boolean productMissing;
        int forecastVisibility;
        String sellerRatingText;
        String priceTypeface;
        boolean priceReduceVisible;
        String message;
        Drawable wishlistIcon;
        String priceUnit;
        String sellerProfileImage;
        String priceReduce;
        String sellerDisplayName;
        String productQtyString;
        int tabVisibility;
        String numberOfReviews;
        Drawable priceDrawable;
        String description;
        String name;
        String averageRatingText;
        int progressVisibility;
        int contentVisibility;
        // 0x71 covers every bit that needs product data: the product itself, its wishlist flag,
        // its quantity, and a full invalidate.
        if ((dirtyFlags & 0x71L) != 0L) {
            // 0x41 (product or full invalidate) recomputes everything taken from the product. A
            // change to only the wishlist flag or the quantity skips this and takes the defaults
            // in the else branch. The view writes that would use those defaults are also gated on
            // 0x41, so they are skipped too.
            if ((dirtyFlags & 0x41L) != 0L) {
                List<String> images;
                float productAvgRating;
                Seller seller;
                String forecastQuantity;
                // A null product yields null strings, false flags and zero counts, so every
                // derived value below still has a defined result.
                if (androidxDatabindingViewDataBindingProduct != null) {
                    images = androidxDatabindingViewDataBindingProduct.getImages();
                    productAvgRating = androidxDatabindingViewDataBindingProduct.getProductAvgRating();
                    priceUnit = androidxDatabindingViewDataBindingProduct.getPriceUnit();
                    name = androidxDatabindingViewDataBindingProduct.getName();
                    seller = androidxDatabindingViewDataBindingProduct.getSeller();
                    inStock = androidxDatabindingViewDataBindingProduct.isInStock();
                    description = androidxDatabindingViewDataBindingProduct.getDescription();
                    reviewCount = androidxDatabindingViewDataBindingProduct.getTotalreviewsAvailable();
                    priceReduce = androidxDatabindingViewDataBindingProduct.getPriceReduce();
                    forecastQuantity = androidxDatabindingViewDataBindingProduct.getForecastQuantity();
                } else {
                    images = null;
                    productAvgRating = 0.0F;
                    priceUnit = null;
                    name = null;
                    seller = null;
                    inStock = false;
                    description = null;
                    reviewCount = 0;
                    priceReduce = null;
                    forecastQuantity = null;
                }
                // 0x4000 or 0x40000000000 on in-stock lets the forecast text and colour be built
                // further down. 0x200 is set below only for a non-null product, and it is what
                // lets an out-of-stock product hide the bottom bar through inStockVisibility.
                if (inStock) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000000000L;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    dirtyFlags |= inStock ? 268435456L : 134217728L;
                }
                // A null product means it is still loading: the scroll view is hidden (GONE) and the
                // progress bar shown (VISIBLE), as set in contentVisibility and progressVisibility.
                productMissing = androidxDatabindingViewDataBindingProduct == null;
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (productMissing) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x40000L | 17179869184L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x20000L | 8589934592L;
                    }
                }
                // A null image list counts as zero images, so the tab strip is treated as it is
                // for a single image.
                int imageCount = images != null ? images.size() : 0;
                // The rating text built here is later shown on shareButton; for example, a rating
                // of 4.5 is formatted into the average_rating_out_of_5 string.
                averageRatingText = this.shareButton.getResources()
                        .getString(StringResources.average_rating_out_of_5, Float.valueOf(productAvgRating));
                boolean hasSeller = seller != null;
                numberOfReviews = this.reviewsText.getResources()
                        .getString(StringResources.x_customer_reviews, Integer.valueOf(reviewCount));
                // Without a forecast quantity, forecastVisibility hides stockStatus entirely,
                // whatever the stock text is.
                boolean noForecastQuantity = forecastQuantity == null;
                contentVisibility = productMissing ? View.GONE : View.VISIBLE;
                progressVisibility = productMissing ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= hasSeller ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= noForecastQuantity ? 1073741824L : 536870912L;
                }
                // The seller rating defaults to 0, so with no seller the rating string is still
                // built from 0, while priceCard is hidden through sellerCardVisibility.
                float sellerRating = 0.0F;
                if (seller != null) {
                    message = seller.getMessage();
                    sellerRating = seller.getAverageRating();
                    sellerDisplayName = seller.getSellerName();
                    sellerProfileImage = seller.getSellerProfileImage();
                } else {
                    message = null;
                    sellerProfileImage = null;
                    sellerDisplayName = null;
                }
                // A null description counts as not empty, so descriptionVisible is false only for
                // an empty string. The same rule holds for priceReduce below: a null reduced price
                // still shows the subtitle and strikes through the regular price.
                boolean descriptionEmpty = description != null ? description.isEmpty() : false;
                boolean priceReduceEmpty;
                if (priceReduce != null) {
                    priceReduceEmpty = priceReduce.isEmpty();
                } else {
                    priceReduceEmpty = false;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (priceReduceEmpty) {
                        dirtyFlags = dirtyFlags | 0x400000L | 274877906944L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 137438953472L;
                    }
                }
                // With 0 or 1 image the tab dots are pointless; they are set to INVISIBLE, not
                // GONE, so the space is kept.
                boolean singleImage = imageCount < 2;
                sellerCardVisibility = hasSeller ? View.VISIBLE : View.GONE;
                forecastVisibility = noForecastQuantity ? View.GONE : View.VISIBLE;
                sellerRatingText = this.ratingText.getResources()
                        .getString(StringResources.average_rating_out_of_5, Float.valueOf(sellerRating));
                descriptionVisible = !descriptionEmpty;
                priceReduceVisible = !priceReduceEmpty;
                // the regular price is struck through only while a reduced price is shown
                priceDrawable = priceReduceEmpty ? null
                        : ViewDataBinding.getDrawableFromResource(this.toolbarTitleText, DrawableRes.bg_strikethrough);
                // Example: priceReduce "" gives a bold price with no background and a hidden
                // subtitle, while priceReduce "9.99" gives a normal-weight, struck-through price
                // next to the visible reduced price.
                if (priceReduceEmpty) {
                    priceTypeface = "bold";
                } else {
                    priceTypeface = "normal";
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= singleImage ? 4096L : 2048L;
                }
                tabVisibility = singleImage ? View.INVISIBLE : View.VISIBLE;
                rating = productAvgRating;
            } else {
                // These defaults are used when only the wishlist flag or the quantity changed; the
                // 0x41-gated writes below skip every view these values would feed.
                priceDrawable = null;
                sellerRatingText = null;
                tabVisibility = 0;
                sellerCardVisibility = 0;
                forecastVisibility = 0;
                descriptionVisible = false;
                priceTypeface = null;
                productMissing = false;
                averageRatingText = null;
                priceReduceVisible = false;
                contentVisibility = 0;
                progressVisibility = 0;
                message = null;
                priceUnit = null;
                name = null;
                sellerProfileImage = null;
                inStock = false;
                description = null;
                reviewCount = 0;
                priceReduce = null;
                sellerDisplayName = null;
                numberOfReviews = null;
            }
            // 0x51 covers the wishlist flag, the whole product, or a full invalidate. A null
            // product counts as not in the wishlist and gets the grey icon.
            if ((dirtyFlags & 0x51L) != 0L) {
                boolean addedToWishlist;
                if (androidxDatabindingViewDataBindingProduct != null) {
                    addedToWishlist = androidxDatabindingViewDataBindingProduct.isAddedToWishlist();
                } else {
                    addedToWishlist = false;
                }
                dirtyFlags |= addedToWishlist ? 4294967296L : 2147483648L;
                wishlistIcon = ViewDataBinding.getDrawableFromResource(this.menuButton,
                        addedToWishlist ? DrawableRes.ic_vector_wishlist_red_24dp
                        : DrawableRes.ic_vector_wishlist_grey_24dp);
            } else {
                wishlistIcon = null;
            }
            // 0x61 covers quantity, product, or a full invalidate; a null product is formatted as
            // quantity 0 in the qty_x_int string.
            if ((dirtyFlags & 0x61L) != 0L) {
                int quantity;
                if (androidxDatabindingViewDataBindingProduct != null) {
                    quantity = androidxDatabindingViewDataBindingProduct.getQuantity();
                } else {
                    quantity = 0;
                }
                productQtyString = this.actionButton.getResources()
                        .getString(StringResources.qty_x_int, Integer.valueOf(quantity));
            } else {
                productQtyString = null;
            }
        } else {
            // Reached when only the title or a presenter changed; none of the writes below that
            // would use these defaults run in that case.
            description = null;
            numberOfReviews = null;
            message = null;
            averageRatingText = null;
            sellerRatingText = null;
            sellerCardVisibility = 0;
            forecastVisibility = 0;
            descriptionVisible = false;
            name = null;
            productMissing = false;
            sellerDisplayName = null;
            progressVisibility = 0;
            contentVisibility = 0;
            productQtyString = null;
            priceUnit = null;
            priceDrawable = null;
            tabVisibility = 0;
            inStock = false;
            reviewCount = 0;
            wishlistIcon = null;
            sellerProfileImage = null;
            priceTypeface = null;
            priceReduce = null;
            priceReduceVisible = false;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            dirtyFlags |= ConfigHelper.isUserLoggedIn(getRoot().getContext()) ? 16777216L : 8388608L;
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= ConfigHelper.isUserLoggedIn(getRoot().getContext())
                        && ConfigHelper.isWishlistEnabled(getRoot().getContext()) ? 256L : 128L;
            }
        }
        String stockText;
        int stockColor;
        // Entered only for an in-stock product, since only that case sets 0x4000 or 0x40000000000
        // above; a null product reads as forecast 0.
        if ((dirtyFlags & 0x40000004000L) != 0L) {
            int forecastQuantityInt;
            if (androidxDatabindingViewDataBindingProduct != null) {
                forecastQuantityInt = androidxDatabindingViewDataBindingProduct.getForecastQuantityInt();
            } else {
                forecastQuantityInt = 0;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                stockText = this.stockStatus.getResources()
                        .getString(StringResources.forecast_quantity_x, Integer.valueOf(forecastQuantityInt));
            } else {
                stockText = null;
            }
            // Example: a forecast of 7 is below 10 and gives yellow_800, while a forecast of 25
            // gives green_400.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                boolean lowStock = forecastQuantityInt < 10;
                dirtyFlags |= lowStock ? 68719476736L : 34359738368L;
                stockColor = ViewDataBinding.getColorFromResource(this.stockStatus,
                        lowStock ? ColorRes.yellow_800 : ColorRes.green_400);
            } else {
                stockColor = 0;
            }
        } else {
            stockText = null;
            stockColor = 0;
        }
        // GONE only when a non-null product (0x200 set) is out of stock; every other case yields
        // VISIBLE, and a null product is handled by productMissing below.
        int inStockVisibility = (dirtyFlags & 0x200L) != 0L && !inStock ? View.GONE : View.VISIBLE;
        // Each review flag needs its marker bit from the review-setting check. With reviews on, 0
        // reviews takes the write-review path and 1 or more takes the reviews path.
        boolean noReviews = (dirtyFlags & 0x10000L) != 0L && reviewCount == 0;
        boolean hasReviews = (dirtyFlags & 0x10000000000L) != 0L && reviewCount > 0;
        int bottomBarVisibility;
        int writeReviewVisibility;
        int reviewsVisibility;
        if ((dirtyFlags & 0x41L) != 0L) {
            // A missing product hides the bottom bar outright; otherwise the bar follows stock, so
            // an out-of-stock product hides it.
            bottomBarVisibility = productMissing ? View.GONE : inStockVisibility;
            // Out of stock overrides the forecast text and colour with out_of_stock in red_600.
            // This also applies to a null product, whose inStock is false.
            if (!inStock) {
                stockText = this.stockStatus.getResources().getString(StringResources.out_of_stock);
            }
            // Reading the review setting again forces both flags to false when reviews are off,
            // whatever reviewCount is.
            if (!ConfigHelper.isReviewEnabled(getRoot().getContext())) {
                noReviews = false;
            }
            if (!ConfigHelper.isReviewEnabled(getRoot().getContext())) {
                hasReviews = false;
            }
            if (!inStock) {
                stockColor = ViewDataBinding.getColorFromResource(this.stockStatus, ColorRes.red_600);
            }
            dirtyFlags |= noReviews ? 17592186044416L : 8796093022208L;
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= hasReviews ? 67108864L : 33554432L;
            }
            // writeReviewVisibility shows cartButton only when there are no reviews;
            // reviewsVisibility shows sellerLayout and shareButton only when there is at least
            // one.
            writeReviewVisibility = noReviews ? View.VISIBLE : View.GONE;
            reviewsVisibility = hasReviews ? View.VISIBLE : View.GONE;
        } else {
            stockText = null;
            stockColor = 0;
            writeReviewVisibility = 0;
            bottomBarVisibility = 0;
            reviewsVisibility = 0;
        }
        // Every product-driven view is written in this one block, so a product change refreshes
        // all of them together, with null values passed through as they are.
        if ((dirtyFlags & 0x41L) != 0L) {
            this.tabContainer.setVisibility(bottomBarVisibility);
            // The seller image loads through BindingAdapters with the ic_men_avatar drawable
            // passed alongside. Glide's DiskCacheStrategy.NONE keeps the image out of Glide's disk
            // cache.
            BindingAdapters.loadImage(this.ivProfile, sellerProfileImage,
                    ViewDataBinding.getDrawableFromResource(this.ivProfile, DrawableRes.ic_men_avatar),
                    com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, true, ImageHelper.ImageType.PROFILE_PIC_SMALL);
            TextViewBindingAdapter.setText(this.stockStatus, stockText);
            this.stockStatus.setTextColor(stockColor);
            this.stockStatus.setVisibility(forecastVisibility);
            this.priceCard.setVisibility(sellerCardVisibility);
            TextViewBindingAdapter.setText(this.sellerName, sellerDisplayName);
            TextViewBindingAdapter.setText(this.ratingText, sellerRatingText);
            TextViewBindingAdapter.setText(this.sellerMessage, message);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.setVisibility(this.descriptionText, descriptionVisible, 0);
            this.sellerLayout.setVisibility(reviewsVisibility);
            TextViewBindingAdapter.setText(this.reviewsText, numberOfReviews);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.scrollView.setVisibility(contentVisibility);
            this.cartButton.setVisibility(writeReviewVisibility);
            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.shareButton, averageRatingText);
            this.shareButton.setVisibility(reviewsVisibility);
            TextViewBindingAdapter.setText(this.titleText, name);
            this.tabLayout.setVisibility(tabVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, priceReduce);
            BindingAdapters.setVisibility(this.subtitleText, priceReduceVisible, 0);
            ViewBindingAdapter.setBackground(this.toolbarTitleText, priceDrawable);
            TextViewBindingAdapter.setText(this.toolbarTitleText, priceUnit);
            BindingAdapters.setTextStyle(this.toolbarTitleText, priceTypeface);
        }
        // The title feeds only titleText2 and is redrawn when the title (0x8) or everything (0x40)
        // is pending; product bits do not affect it.
        if ((dirtyFlags & 0x48L) != 0L) {
            BindingAdapters.setText(this.titleText2, titleValue, true);
        }
        // Listeners are attached only on a full invalidate, such as the constructor's call. They
        // need no reattaching when a presenter changes, because onClick reads the presenter fields
        // at click time.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.buyButton.setOnClickListener(this.buyListener);
            this.cartButton.setOnClickListener(this.cartListener);
            this.chatButton.setOnClickListener(this.chatListener);
            this.sellerLayout.setOnClickListener(this.sellerLayoutListener);
            this.sellerName.setOnClickListener(this.sellerListener);
            this.shareButton.setOnClickListener(this.shareListener);
            this.menuButton.setOnClickListener(this.wishlistListener);
            this.actionButton.setOnClickListener(this.quantityListener);
            int wishlistVisibility;
            // The wishlist button shows only for a logged-in user with wishlists enabled.
            // ConfigHelper is read only on a full invalidate, so a later login is reflected only
            // after another invalidateAll.
            if (ConfigHelper.isUserLoggedIn(getRoot().getContext()) && ConfigHelper.isWishlistEnabled(getRoot().getContext())) {
                wishlistVisibility = View.VISIBLE;
            } else {
                wishlistVisibility = View.GONE;
            }
            this.menuButton.setVisibility(wishlistVisibility);
        }
        // Only quantity, product or full-invalidate changes rewrite the quantity label on
        // actionButton.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, productQtyString);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            BindingAdapters.setImageDrawable(this.menuButton, wishlistIcon);
        }
    }

    /**
     * Dispatches by listener id. Each case copies the presenter field into a local and does
     * nothing when it is null, so clicks that arrive before setPresenter or setProductPresenter
     * are dropped.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ProductActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.addToWishlist(view);
                }
                return;
            }
            case 2: {
                ProductActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openProductTemplate();
                }
                return;
            }
            case 3: {
                ProductActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showQuantityDialog();
                }
                return;
            }
            // A seller click needs both the presenter and a product with a seller; the seller's
            // marketplace id is passed to openSellerProfile.
            case 4: {
                ProductActionPresenter presenter = this.presenter;
                ProductData product = this.product;
                if (presenter != null && product != null) {
                    Seller seller = product.getSeller();
                    if (seller != null) {
                        presenter.openSellerProfile(seller.getMarketplaceSellerId());
                    }
                }
                return;
            }
            case 5: {
                ProductActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openProductTemplate();
                }
                return;
            }
            // The cart listener goes to the review presenter, not the product presenter, and opens
            // the reviews screen.
            case 6: {
                ReviewActionPresenter productPresenter = this.productPresenter;
                if (productPresenter != null) {
                    productPresenter.openReviewsScreen();
                }
                return;
            }
            // Chat and buy both call addToBag and differ only in the boolean: false for id 7, true
            // for id 8.
            case 7: {
                ProductActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.addToBag(false);
                }
                return;
            }
            case 8: {
                ProductActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.addToBag(true);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Registers the product in observable slot 0 before storing it, so later property changes on
     * it reach onFieldChange, replacing any earlier registration in that slot. Bit 0x1 makes the
     * next pass recompute every product-driven view.
     */
    @Override
    public void setProduct(ProductData Product) {
        updateRegistration(0, Product);
        this.product = Product;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    /**
     * No view write in executeBindings is gated on 0x4; the bit only makes a pass pending, and
     * onClick picks up the new presenter at the next click.
     */
    @Override
    public void setPresenter(ProductActionPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * As with the presenter, bit 0x2 gates no view write; the new review presenter is read only
     * when the cart listener fires.
     */
    @Override
    public void setProductPresenter(ReviewActionPresenter productPresenter) {
        this.productPresenter = productPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.productPresenter);
        super.requestRebind();
    }

    /**
     * Only slot 0, the product, is observed; changes reported for any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((ProductData) object, fieldId);
    }

    /**
     * Returns true while any bit, including the presenter bits, is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the bits with 0x40 instead of adding to them. Every gate in executeBindings
     * includes 0x40, so the next pass rebuilds all views and reattaches the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Bit 0x8 is used by executeBindings only to redraw titleText2.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

}
