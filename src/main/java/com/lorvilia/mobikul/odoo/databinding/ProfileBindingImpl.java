/*
 * Binds a profile screen. A greeting is built from the title, and a profile picture and an icon
 * are loaded from ConfigHelper URLs. Menu rows each call one ProfileNavigator method on tap,
 * account-menu rows show only when a constant and ConfigHelper both allow, and the account-info
 * row's icon follows the selected state. Four setters each set one dirty bit and request a rebind,
 * and invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock and
 * updates only the views each bit covers, so listeners, images and account-menu visibility change
 * only on a full rebind.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.BoolConstants;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.customer.ProfileNavigator;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ProfileBindingImpl extends ProfileBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the profile image container's id to slot 20, so mapBindings finds that view by id and
     * it becomes the third superclass argument.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.profile_image_container, 20);
    }
    // 0x1 setTitle, 0x2 setViewModel, 0x4 setSelected, 0x8 setEnabled, 0x10 rebind all
    private long dirtyFlags = -1;
    private final ScrollView scrollView;
    private final View profileSeparatorTop;
    private final AppCompatTextView profileNameLabel;
    private final View profileSeparatorMiddle;
    private final AppCompatTextView profileEmailLabel;
    private final View profileSeparatorBottom;
    private final AppCompatTextView profilePhoneLabel;
    private final View profileSeparatorExtra;
    private final AppCompatTextView profileAddressLabel;
    private final View profileSeparatorFooter;
    private final AppCompatTextView profileActionLabel;
    private final ImageView profileImageView;
    private final AppCompatTextView profileGreetingText;
    private final AppCompatTextView profileMenuOrdersText;
    private final AppCompatTextView profileAccountInfoText;
    private final AppCompatTextView profileMenuWishlistText;
    private final AppCompatTextView profileMenuAddressText;
    private final AppCompatTextView profileLogoutText;
    private final View.OnClickListener onClickListener10;
    private final View.OnClickListener onClickListener8;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener11;
    private final View.OnClickListener onClickListener9;
    private final View.OnClickListener onClickListener7;
    private final View.OnClickListener onClickListener6;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener2;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots: slot 0 is the scroll view root, slots 1 to 19 are cleared of their tags below,
        // and slot 20 comes from the id map, which is why it gets no setTag(null).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[20]
        );
        // Each view found by its tag has the tag cleared once mapping is done.
        this.imageView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.profileSeparatorTop = (View) bindings[10];
        this.profileSeparatorTop.setTag(null);
        this.profileNameLabel = (AppCompatTextView) bindings[11];
        this.profileNameLabel.setTag(null);
        this.profileSeparatorMiddle = (View) bindings[12];
        this.profileSeparatorMiddle.setTag(null);
        this.profileEmailLabel = (AppCompatTextView) bindings[13];
        this.profileEmailLabel.setTag(null);
        this.profileSeparatorBottom = (View) bindings[14];
        this.profileSeparatorBottom.setTag(null);
        this.profilePhoneLabel = (AppCompatTextView) bindings[15];
        this.profilePhoneLabel.setTag(null);
        this.profileSeparatorExtra = (View) bindings[16];
        this.profileSeparatorExtra.setTag(null);
        this.profileAddressLabel = (AppCompatTextView) bindings[17];
        this.profileAddressLabel.setTag(null);
        this.profileSeparatorFooter = (View) bindings[18];
        this.profileSeparatorFooter.setTag(null);
        this.profileActionLabel = (AppCompatTextView) bindings[19];
        this.profileActionLabel.setTag(null);
        this.profileImageView = (ImageView) bindings[3];
        this.profileImageView.setTag(null);
        this.profileGreetingText = (AppCompatTextView) bindings[4];
        this.profileGreetingText.setTag(null);
        this.profileMenuOrdersText = (AppCompatTextView) bindings[5];
        this.profileMenuOrdersText.setTag(null);
        this.profileAccountInfoText = (AppCompatTextView) bindings[6];
        this.profileAccountInfoText.setTag(null);
        this.profileMenuWishlistText = (AppCompatTextView) bindings[7];
        this.profileMenuWishlistText.setTag(null);
        this.profileMenuAddressText = (AppCompatTextView) bindings[8];
        this.profileMenuAddressText.setTag(null);
        this.profileLogoutText = (AppCompatTextView) bindings[9];
        this.profileLogoutText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Each id is the sourceId that onClick switches on. For example, a tap on
        // profileMenuOrdersText goes through listener 2 and ends in openOrderList.
        this.onClickListener10 = new ClickListener(this, 10);
        this.onClickListener8 = new ClickListener(this, 8);
        this.onClickListener5 = new ClickListener(this, 5);
        this.onClickListener3 = new ClickListener(this, 3);
        this.onClickListener1 = new ClickListener(this, 1);
        this.onClickListener11 = new ClickListener(this, 11);
        this.onClickListener9 = new ClickListener(this, 9);
        this.onClickListener7 = new ClickListener(this, 7);
        this.onClickListener6 = new ClickListener(this, 6);
        this.onClickListener4 = new ClickListener(this, 4);
        this.onClickListener2 = new ClickListener(this, 2);
        // Leaves only the 0x10 bit, so the first pass sets everything: greeting, images,
        // listeners, icon and all visibilities.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing dirtyFlags under the lock lets a setter called during this pass
        // set its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        java.lang.String androidStringHelloXTitle = null;
        boolean selectedAlert = false;
        android.graphics.drawable.Drawable selectedIcHighPriorityRed24dpIcVectorAccountInfoGrey24dp = null;

        // 0x11 is the title bit or rebind-all. The greeting is the hello_x_ string resource
        // formatted with title as its argument, read through profileGreetingText's resources.
        if ((dirtyFlags & 0x11L) != 0) {
                androidStringHelloXTitle = profileGreetingText.getResources().getString(StringResources.hello_x_, title);
        }

        if ((dirtyFlags & 0x10L) != 0) {
                selectedAlert = ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED);
            if((dirtyFlags & 0x10L) != 0) {
                if(selectedAlert) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(selectedAlert && ConfigHelper.isAccountMenuAllowed(getRoot().getContext())) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // 0x14 is the setSelected bit (0x4) or rebind-all.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: selected true picks the grey account-info drawable, and false picks the
                // red high-priority one. Both are looked up through profileAccountInfoText.
                selectedIcHighPriorityRed24dpIcVectorAccountInfoGrey24dp = ViewDataBinding.getDrawableFromResource(this.profileAccountInfoText, selected == true ? DrawableRes.ic_vector_account_info_grey_24dp_wrapper : DrawableRes.ic_vector_high_priority_red_24dp_wrapper);
        }
        int enabledVisibility = 0;

        // 0x18 is the setEnabled bit (0x8) or rebind-all.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The separator and the logout row are shown only when enabled.
                enabledVisibility = ((enabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only on a full rebind. Click listeners, both image loads and the account-menu
        // visibility are set here once. A later change in ConfigHelper is not seen until
        // invalidateAll runs again.
        if ((dirtyFlags & 0x10L) != 0) {
            // Loads the profile picture from ConfigHelper's URL, passing the men avatar drawable,
            // Glide's DiskCacheStrategy.NONE, true and the PROFILE_PIC_GENERIC image type.
            BindingAdapters.loadImage(this.imageView, ConfigHelper.getProfileImageUrl(this.getRoot().getContext()), ViewDataBinding.getDrawableFromResource(this.imageView, DrawableRes.ic_men_avatar), com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, true, ImageHelper.ImageType.PROFILE_PIC_GENERIC);
            this.profileNameLabel.setOnClickListener(this.onClickListener7);
            // Each of the eight account-menu views, from profileNameLabel to
            // profileSeparatorFooter, re-reads the constant and ConfigHelper.isAccountMenuAllowed
            // with the root context. They are visible only when both are true, and otherwise GONE
            // so they take no space.
            this.profileNameLabel.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileSeparatorMiddle.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileEmailLabel.setOnClickListener(this.onClickListener8);
            this.profileEmailLabel.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileSeparatorBottom.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profilePhoneLabel.setOnClickListener(this.onClickListener9);
            this.profilePhoneLabel.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileSeparatorExtra.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileAddressLabel.setOnClickListener(this.onClickListener10);
            this.profileAddressLabel.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileSeparatorFooter.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ACCOUNT_MENU_ENABLED) && ConfigHelper.isAccountMenuAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.profileActionLabel.setOnClickListener(this.onClickListener11);
            // Example: a tap on profileImageView goes through listener 1 and calls
            // showImageSourceDialog.
            this.profileImageView.setOnClickListener(this.onClickListener1);
            this.profileMenuOrdersText.setOnClickListener(this.onClickListener2);
            this.profileAccountInfoText.setOnClickListener(this.onClickListener3);
            this.profileMenuWishlistText.setOnClickListener(this.onClickListener4);
            this.profileMenuAddressText.setOnClickListener(this.onClickListener5);
            this.profileLogoutText.setOnClickListener(this.onClickListener6);
            // The icon load passes no placeholder and no image type, unlike the profile picture
            // load above.
            BindingAdapters.loadImage(this.iconView, ConfigHelper.getIconUrl(this.getRoot().getContext()), null, com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, true, null);
        }
        // Example: setEnabled(false) sets 0x8, so this pass hides profileSeparatorTop and
        // profileLogoutText with GONE; setEnabled(true) shows both again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.profileSeparatorTop.setVisibility(enabledVisibility);
            this.profileLogoutText.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.profileGreetingText, androidStringHelloXTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The left and the start drawable get the same value, so the icon appears whichever of
            // the two the text view applies.
            TextViewBindingAdapter.setDrawableLeft(this.profileAccountInfoText, selectedIcHighPriorityRed24dpIcVectorAccountInfoGrey24dp);
            TextViewBindingAdapter.setDrawableStart(this.profileAccountInfoText, selectedIcHighPriorityRed24dpIcVectorAccountInfoGrey24dp);
        }
    }

    @Override
    public final void onClick(int sourceId /* Callback ID */, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = true;
        ProfileNavigator viewModel = this.viewModel;


        // Each case null-checks the view model and calls one navigator method, so with no view
        // model, or with an id that has no case, a tap does nothing. From the constructor, 1 is
        // the image, 2 orders, 3 account info, 4 wishlist, 5 address book and 6 logout. The name
        // label's 7 opens home, the email label's 8 the profile, the phone label's 9 the
        // dashboard, the address label's 10 the seller panel and the action label's 11 the seller
        // profile.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddressBook();
                }
                break;
            }

            case 6: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.logout();
                }
                break;
            }

            case 7: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openHomeActivity();
                }
                break;
            }

            case 8: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProfileActivity();
                }
                break;
            }

            case 9: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDashboard();
                }
                break;
            }

            case 1: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showImageSourceDialog();
                }
                break;
            }

            case 2: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openOrderList();
                }
                break;
            }

            case 3: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAccountInfo();
                }
                break;
            }

            case 10: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSellerPanel();
                }
                break;
            }

            case 4: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWishlist();
                }
                break;
            }

            case 11: {
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSellerProfile();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(ProfileNavigator viewModel) {
        // Stores the view model before setting the bit. The 0x2 bit starts no view update in
        // executeBindings, because onClick reads the view model at click time.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        // The new title reaches the greeting only at the next executeBindings, through the 0x11
        // mask.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Example: setSelected(false) sets 0x4, and the next pass swaps the account-info row's
        // icon to the red high-priority drawable.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field-change notices never cause a rebind.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only profileSeparatorTop and profileLogoutText depend on this value.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts at -1, but the constructor's invalidateAll replaces that with 0x10, so
        // this returns true until the first pass and again after any setter.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs and so drops pending bits. This loses nothing because every
            // block in executeBindings tests a mask that includes 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
