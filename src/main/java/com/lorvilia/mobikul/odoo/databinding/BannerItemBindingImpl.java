/*
 * Binds one banner card: the image view shows the banner's URL, and a tap is passed to a
 * click-handler view model. Setters store a value, set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only what they
 * cover. The click listener is made once in the constructor and attached on the first full rebind.
 * onClick reads the view model at tap time, so the view model can be set or replaced before or
 * after binding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.navigation.BannerClickHandler;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.BannerImageData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class BannerItemBindingImpl extends BannerItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // 0x1 viewModel, 0x2 banner, 0x4 rebind all
    private long dirtyFlags = -1;
    private final CardView bannerCard;
    private final View.OnClickListener bannerClickListener;

    public BannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the layout: slot 0 is the card root and slot 1
        // is the image view handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
        );
        // Clears the tag that mapping used to find the view.
        this.imageView.setTag(null);
        this.bannerCard = (CardView) bindings[0];
        this.bannerCard.setTag(null);
        setRootTag(root);
        this.bannerClickListener = new ClickListener(this, 1);
        // Sets dirtyFlags to 0x4, so the first executeBindings both attaches the listener and
        // loads the image.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing dirtyFlags inside the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannerImageData banner = this.banner;
        java.lang.String bannerUrl = null;

        // 0x6 is the banner bit or rebind-all. With a null banner the URL stays null, and
        // loadImage still runs with that null URL.
        if ((dirtyFlags & 0x6L) != 0) {
                bannerUrl = ((banner != null) ? (banner.getUrl()) : (null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once on a full rebind. Clicks reach onClick through the listener
            // with id 1.
            this.imageView.setOnClickListener(this.bannerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.imageView, bannerUrl, null, null, false, null);
        }
    }

    @Override
    public final void onClick(int sourceId /* Callback ID */, android.view.View callbackArg_0) {
        // localize variables for thread safety
        BannerClickHandler viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.handleBannerClick();
        }
    }

    @Override
    public void setBanner(BannerImageData banner) {
        this.banner = banner;
        synchronized (this) {
            // Example: setBanner alone gives 0x2, which passes the 0x6 checks but not the 0x4 one,
            // so only the image is reloaded.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BannerClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The 0x1 bit drives no view update in executeBindings, since onClick reads the field
            // directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Assigns rather than ORs, which is enough because 0x4 passes every check in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
