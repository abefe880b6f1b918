/*
 * Fills a notification list item from a NotificationMessageData: title, body and period texts, an
 * icon loaded into an action button, a banner image with its visibility, and a toggle checked from
 * the read state. setNotification stores the item and sets bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings copies and clears the bits under the lock and updates every view when either
 * bit is set. The item is not registered as an observed field, so changes inside it show only
 * after another setNotification or invalidateAll.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessageData;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // card_view is found by id in slot 7; the other slots come from binding tags.
        sViewsWithIds.put(com.lorvilia.mobikul.odoo.ViewIds.card_view, 7);
    }

    private final LinearLayout rootLayout;
    private final ImageButton actionButton;
    private final AppCompatTextView titleText;
    private final AppCompatTextView bodyText;
    private final AppCompatImageView bannerImage;
    private final TextView periodText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the CardView from slot 7 and the ToggleButton from slot 3 become
        // superclass fields.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[7]
                , (android.widget.ToggleButton) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.ImageButton) bindings[1];
        this.actionButton.setTag(null);
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.bodyText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.bodyText.setTag(null);
        this.bannerImage = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.bannerImage.setTag(null);
        this.periodText = (android.widget.TextView) bindings[6];
        this.periodText.setTag(null);
        // toggleButton is the superclass field taken from slot 3, so its binding tag is cleared
        // here as well.
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and lies inside the 0x3 mask, so the first pass fills
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(NotificationMessageData Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            // Bit 0x1 marks a new item; 0x1 and 0x2 both lead to the same full update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationTitle = null;
        NotificationMessageData notification = mNotification;
        boolean notificationBannerIsEmptyBoolean = false;
        java.lang.String notificationBanner = null;
        boolean notificationRead = false;
        java.lang.String notificationBody = null;
        java.lang.String notificationPeriod = null;
        boolean notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangString = false;
        int notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangStringAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String notificationIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null notification leaves every text null and read false.
            if (notification != null) {
                // read notification.title
                notificationTitle = notification.getTitle();
                // read notification.banner
                notificationBanner = notification.getBanner();
                // read notification.read
                notificationRead = notification.isRead();
                // read notification.body
                notificationBody = notification.getBody();
                // read notification.period
                notificationPeriod = notification.getPeriod();
                // read notification.icon
                notificationIcon = notification.getIcon();
            }


            // A null banner skips isEmpty and leaves the flag false.
            if (notificationBanner != null) {
                // read notification.banner.empty
                notificationBannerIsEmptyBoolean = notificationBanner.isEmpty();
            }


            if (notificationIcon != null) {
                // read notification.icon.equals("")
                notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangString = notificationIcon.equals(
                        "");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangString) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read !(notification.banner.empty)
            notificationBannerIsEmptyBoolean = !(notificationBannerIsEmptyBoolean);


            // read notification.icon.equals("") ? View.GONE : View.VISIBLE
            notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangStringAndroidViewViewVISIBLEAndroidViewViewGONE = ((notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setVisibility(notificationIconIsEmptyNotificationIconJavaLangStringEmptyJavaLangStringAndroidViewViewVISIBLEAndroidViewViewGONE);
            BindingAdapters.loadImage(this.actionButton, notificationIcon, null, null, false, null);
            TextViewBindingAdapter.setText(this.titleText, notificationTitle);
            TextViewBindingAdapter.setText(this.bodyText, notificationBody);
            BindingAdapters.loadImage(this.bannerImage, notificationBanner, null, null, false, ImageHelper.ImageType.BANNER_SIZE_GENERIC);
            // Receives the negated flag from above, so only an empty banner string passes false
            // here.
            BindingAdapters.setVisibility(this.bannerImage, notificationBannerIsEmptyBoolean, 0);
            TextViewBindingAdapter.setText(this.periodText, notificationPeriod);
            // Shows the read state; a null notification leaves the toggle unchecked.
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, notificationRead);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no slot ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
