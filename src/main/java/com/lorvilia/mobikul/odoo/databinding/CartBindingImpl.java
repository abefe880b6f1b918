/*
 * Binds the cart screen from one cart object. It fills the subtotal, tax and grand-total title and
 * value views, an items count and a total line, and it decides whether the progress bar or the
 * cart content shows. Setters and cart change notifications set bits in dirtyFlags and request a
 * rebind. executeBindings copies those bits, derives texts and visibilities, then writes only the
 * affected views. Bit 0x1 is the cart, 0x2 the presenter and 0x4 the one-time setup; higher bits
 * are set only inside executeBindings to record which branch was taken.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.handler.cart.BagPresenter;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;
import com.lorvilia.mobikul.odoo.model.cart.BagResponse;
import com.lorvilia.mobikul.odoo.model.generic.KeyValuePairData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

import java.util.List;

public class CartBindingImpl extends CartBinding implements ClickListener.ClickHandler{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The toolbar, container and product list are found by view id and placed in slots 15, 16 and
     * 17, which the constructor hands to the base class. The other views come from their tags in
     * slots 0 to 14.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.toolbar, 15);
        viewsWithIds.put(ViewIds.container, 16);
        viewsWithIds.put(ViewIds.products_rv, 17);

    }
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView scrollView;
    private final AppCompatTextView grandTotalTitleView;
    private final AppCompatTextView grandTotalValueView;
    private final ProgressBar progressBar;
    private final CardView cardView;
    private final AppCompatButton checkoutButton;
    private final AppCompatTextView itemsCountView;
    private final AppCompatTextView totalView;
    private final AppCompatTextView continueShoppingView;
    private final AppCompatTextView clearCartView;
    private final AppCompatTextView subtotalTitleView;
    private final AppCompatTextView subtotalValueView;
    private final AppCompatTextView taxTitleView;
    private final AppCompatTextView taxValueView;
    // listeners
    private final View.OnClickListener checkoutListener;
    private final View.OnClickListener continueShoppingListener;
    private final android.view.View.OnClickListener clearCartListener;

    public CartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 18 slots, one for each index from 0 through 17 used in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private CartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the cart, which setCart registers
        // and onFieldChange handles.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[16]
                , (RecyclerView) bindings[17]
                , (Toolbar) bindings[15]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.grandTotalTitleView = (AppCompatTextView) bindings[10];
        this.grandTotalTitleView.setTag(null);
        this.grandTotalValueView = (AppCompatTextView) bindings[11];
        this.grandTotalValueView.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.cardView = (CardView) bindings[13];
        this.cardView.setTag(null);
        this.checkoutButton = (AppCompatButton) bindings[14];
        this.checkoutButton.setTag(null);
        this.itemsCountView = (AppCompatTextView) bindings[2];
        this.itemsCountView.setTag(null);
        this.totalView = (AppCompatTextView) bindings[3];
        this.totalView.setTag(null);
        this.continueShoppingView = (AppCompatTextView) bindings[4];
        this.continueShoppingView.setTag(null);
        this.clearCartView = (AppCompatTextView) bindings[5];
        this.clearCartView.setTag(null);
        this.subtotalTitleView = (AppCompatTextView) bindings[6];
        this.subtotalTitleView.setTag(null);
        this.subtotalValueView = (AppCompatTextView) bindings[7];
        this.subtotalValueView.setTag(null);
        this.taxTitleView = (AppCompatTextView) bindings[8];
        this.taxTitleView.setTag(null);
        this.taxValueView = (AppCompatTextView) bindings[9];
        this.taxValueView.setTag(null);
        setRootTag(root);
        // listeners
        this.checkoutListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 3);
        this.continueShoppingListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        this.clearCartListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        // This replaces the -1 initial flags with the setup bit. Because 0x4 also passes the 0x5
        // mask, the first pass fills every text and visibility as well as the listeners and
        // padding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the cart registered in setCart, and it is the only slot.
        switch (localFieldId) {
            case 0 :
                return onCartChanged((BagResponse) object, fieldId);
        }
        return false;
    }
    private boolean onCartChanged(BagResponse cart, int fieldId) {
        // Only a whole-object change, BR._all, marks the cart dirty. A notification for a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BagResponse cart = this.cart;
        java.lang.String subtotalTitle = null;
        java.lang.String subtotalValue = null;
        java.lang.String taxTitle = null;
        java.lang.String taxValue = null;
        java.lang.String grandTotalTitle = null;
        java.lang.String grandTotalValue = null;
        java.lang.String totalText = null;
        java.lang.String itemsCountText = null;
        List<BagItemData> itemsList = null;
        boolean cartIsNull = false;
        boolean itemsListEmpty = false;
        int progressVisibility = 0;
        int contentVisibility = 0;

        // The mask 0x5 is the cart bit or the setup bit. Every value below is recomputed from the
        // current cart and stays null when the cart or one of its totals is missing.
        if ((dirtyFlags & 0x5L) != 0) {
            KeyValuePairData tax = null;
            KeyValuePairData grandTotal = null;
            KeyValuePairData subtotal = null;
            if (cart != null) {
                tax = cart.getTax();
                grandTotal = cart.getGrandTotal();
                subtotal = cart.getSubtotal();
                itemsList = cart.getItems();
            }
            // cart == null
            cartIsNull = (cart) == (null);
            // Bits 0x10 and 0x8 record which branch was taken; only 0x8 is read again, to gate the
            // isEmpty check.
            if (cartIsNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }

            if (tax != null) {
                taxValue = tax.getValue();
                taxTitle = tax.getTitle();
            }
            if (grandTotal != null) {
                grandTotalValue = grandTotal.getValue();
                grandTotalTitle = grandTotal.getTitle();
            }
            if (subtotal != null) {
                subtotalTitle = subtotal.getTitle();
                subtotalValue = subtotal.getValue();
            }
            // itemsList.size()
            int itemsCount = itemsList != null ? itemsList.size() : 0;
            // Take a grand-total value of "$30" and 3 items. totalText becomes the total resource
            // string followed by ": $30", and itemsCountText becomes the items resource string
            // followed by "(3)". A missing item list counts as 0.
            totalText = totalView.getResources().getString(StringResources.total) + ": " + grandTotalValue;
            itemsCountText = itemsCountView.getResources().getString(StringResources.items) + "(" + itemsCount + ")";
        }
        // This is reached only when the cart is non-null in this pass. A non-null cart whose item
        // list is null still counts as not empty, so the content stays visible with a count of 0.
        if ((dirtyFlags & 0x8L) != 0) {
            if (itemsList != null) {
                itemsListEmpty = itemsList.isEmpty();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null cart is treated like an empty one: the content hides.
            if (cartIsNull) {
                itemsListEmpty = true;
            }
            // Bits 0x20 to 0x100 only record the empty or non-empty branch, and nothing later in
            // this method reads them.
            if (itemsListEmpty) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            // the progress bar shows until a cart is loaded; no cart or no items: the content hides
            progressVisibility = cartIsNull ? View.VISIBLE : View.GONE;
            // A loaded cart with no items therefore hides both the progress bar and the content.
            contentVisibility = itemsListEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The scroll view and the card share one visibility value, so the content and its
            // totals card always appear or hide together.
            this.scrollView.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.grandTotalTitleView, grandTotalTitle);
            TextViewBindingAdapter.setText(this.grandTotalValueView, grandTotalValue);
            this.progressBar.setVisibility(progressVisibility);
            this.cardView.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.itemsCountView, itemsCountText);
            TextViewBindingAdapter.setText(this.totalView, totalText);
            TextViewBindingAdapter.setText(this.subtotalTitleView, subtotalTitle);
            TextViewBindingAdapter.setText(this.subtotalValueView, subtotalValue);
            TextViewBindingAdapter.setText(this.taxTitleView, taxTitle);
            TextViewBindingAdapter.setText(this.taxValueView, taxValue);
        }
        // Only the setup bit reaches this branch. The bottom padding is the generic button height
        // plus the generic spacing, and the three click listeners attach once, since none of them
        // depends on the cart.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setPaddingBottom(this.scrollView,
                    this.scrollView.getResources().getDimension(DimenIds.button_height_generic)
                    + this.scrollView.getResources().getDimension(DimenIds.spacing_generic));
            this.checkoutButton.setOnClickListener(checkoutListener);
            this.continueShoppingView.setOnClickListener(continueShoppingListener);
            this.clearCartView.setOnClickListener(clearCartListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Continue shopping and checkout navigate from the root view's context and need no
        // presenter. Clear cart is dropped while no presenter is set.
        switch(sourceId) {
            case 1: {
                ActivityNavigator.navigateToHomeCleared(this.getRoot().getContext());
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                BagPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);



                if (presenterJavaLangObjectNull) {

                    presenter.clearCart();
                }
                break;
            }
            case 3: {
                ActivityNavigator.navigateToCheckout(this.getRoot().getContext());
                break;
            }
        }
    }

    /**
     * updateRegistration moves the change observer in slot 0 from the previous cart to this one
     * before the field is replaced. Notifications from a replaced cart then no longer mark this
     * binding dirty.
     */
    @Override
    public void setCart(BagResponse cart) {
        updateRegistration(0, cart);

        this.cart = cart;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no branch of executeBindings, so a new presenter changes no view and is
     * used on the next clear-cart tap.
     */
    @Override
    public void setPresenter(BagPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 0x4 discards other pending bits. This is harmless, because 0x4 already passes the
     * 0x5 mask and redraws everything.
     */
    @Override
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
