/*
 * Keeps the seller profile screen in step with its inputs through a bit set of dirty flags. Each
 * setter and onChangeInfo sets one bit and requests a rebind. executeBindings takes the bits,
 * derives texts, colours and visibilities from the SellerInfo, and writes only the groups whose
 * bits are set. Listener wiring and the visibility that depends on login and review settings run
 * only on a full rebind. Clicks come back through ClickAdapter to onItemClick, which reads the
 * current presenters and seller info at click time.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerProfilePresenter;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReview;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

import java.util.List;

/**
 * Data binding for the seller profile screen: mirrors the bound SellerInfo, title and presenters
 * onto the views and sends each listener's clicks to onItemClick by source id.
 */
public class SellerProfileBindingImpl extends SellerProfileBinding implements  ClickAdapter.ClickCallback{
	/**
	 * No included layouts; every view comes from a binding tag or from the id table below.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * One listener per clickable view, each created once in the constructor and attached during a
	 * full rebind.
	 */
	private final View.OnClickListener openProductsListener;
	private final View.OnClickListener showPoliciesListener;
	private final View.OnClickListener showReviewsListener;
	private final View.OnClickListener writeReviewListener;
	private final View.OnClickListener showReviewsLayoutListener;
	private final View.OnClickListener refreshListener;
	private final View.OnClickListener toggleDescriptionListener;
	private final View.OnClickListener signInListener;
	// bit 0: info, 1: review handler, 2: presenter, 3: title, 4: full rebind
	private long dirtyFlags = -1L;
	/**
	 * These views are kept private; the ones passed to the super constructor are exposed as the
	 * base class's fields instead.
	 */
	private final FrameLayout container;
	private final TextView viewProductsText;
	private final TextView viewAllReviewsText;
	private final Button writeReviewButton;
	private final TextView signInText;
	private final LinearLayout policiesLayout;
	private final LinearLayout reviewsLayout;
	private final LinearLayout refreshLayout;
	private final ProgressBar loadingProgress;
	private final NestedScrollView contentScrollView;
	private final TextView sellerNameText;
	private final TextView countryText;
	private final TextView aboutTitleText;
	private final CardView aboutCard;
	static {
		sViewsWithIds = new SparseIntArray();
		// The views found by id fill slots 19 to 25; slots 0 to 18 hold the views tagged for
		// binding.
		sViewsWithIds.put(com.stripe.android.R.id.container, 19);
		sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.seller_recent_collection_rv, 20);
		sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.seller_rating_recyclerView, 21);
		sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.recent_seller_feedback_rv, 22);
		sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.imageView, 23);
		sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.fragment_container, 24);
		sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.search_view, 25);
	}
	public SellerProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 26 slots cover indices 0 to 25 as used by the casts below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
	}

	private SellerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observable fields; slot 0 of them is the SellerInfo registered in
		// setSellerInfo and handled in onFieldChange.
		super(bindingComponent, root, 1,
				(FrameLayout) bindings[19], (FrameLayout) bindings[24], (ImageView) bindings[23],
				(AppCompatImageView) bindings[3], (TextView) bindings[10], (RecyclerView) bindings[22],
				(MaterialSearchView) bindings[25], (ImageView) bindings[4], (RecyclerView) bindings[21],
				(RecyclerView) bindings[20], (WebView) bindings[9], (Toolbar) bindings[1]);
		this.container = (FrameLayout) bindings[0];
		this.container.setTag(null);
		this.viewProductsText = (TextView) bindings[11];
		this.viewProductsText.setTag(null);
		this.viewAllReviewsText = (TextView) bindings[12];
		this.viewAllReviewsText.setTag(null);
		this.writeReviewButton = (Button) bindings[13];
		this.writeReviewButton.setTag(null);
		this.signInText = (TextView) bindings[14];
		this.signInText.setTag(null);
		this.policiesLayout = (LinearLayout) bindings[15];
		this.policiesLayout.setTag(null);
		this.reviewsLayout = (LinearLayout) bindings[16];
		this.reviewsLayout.setTag(null);
		this.refreshLayout = (LinearLayout) bindings[17];
		this.refreshLayout.setTag(null);
		this.loadingProgress = (ProgressBar) bindings[18];
		this.loadingProgress.setTag(null);
		this.contentScrollView = (NestedScrollView) bindings[2];
		this.contentScrollView.setTag(null);
		this.sellerNameText = (TextView) bindings[5];
		this.sellerNameText.setTag(null);
		this.countryText = (TextView) bindings[6];
		this.countryText.setTag(null);
		this.aboutTitleText = (TextView) bindings[7];
		this.aboutTitleText.setTag(null);
		this.aboutCard = (CardView) bindings[8];
		this.aboutCard.setTag(null);
		// Views held by the base class also carry binding tags, so theirs are cleared too.
		this.avatarImage.setTag(null);
		this.readMoreText.setTag(null);
		this.coverImage.setTag(null);
		this.webView.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		// The second argument is the source id that onItemClick switches on; each id
		// must match one case there.
		this.openProductsListener = new ClickAdapter(this, 2);
		this.showPoliciesListener = new ClickAdapter(this, 6);
		this.showReviewsListener = new ClickAdapter(this, 3);
		this.writeReviewListener = new ClickAdapter(this, 4);
		this.refreshListener = new ClickAdapter(this, 8);
		this.showReviewsLayoutListener = new ClickAdapter(this, 7);
		this.toggleDescriptionListener = new ClickAdapter(this, 1);
		this.signInListener = new ClickAdapter(this, 5);
		// Must run after the listeners exist, because the full rebind it requests attaches them to
		// the views.
		invalidateAll();
	}

	/**
	 * Only a whole-object change (BR._all) marks the info as dirty. A notification for a single
	 * property returns false and triggers no rebind, so property changes must be announced as
	 * BR._all to reach the views.
	 */
	private boolean onChangeInfo(SellerInfo info, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags = (this.dirtyFlags | 1);
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taken and cleared under the lock, so a setter that runs while views are being
			// written sets its bit for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SellerInfo info = this.sellerInfo;
		String title = this.title;
		String countryId;
		String profileMsg;
		String profileImage;
		String reviewTitleText;
		int loadingVisibility;
		boolean profileMsgEmpty;
		int countryTextColor;
		int nameTextColor;
		int contentVisibility;
		String coverImageUrl;
		String nameText;
		int aboutVisibility;
		// 17 is bit 0 (info) plus bit 4 (full rebind). A null info gives null strings and 0
		// reviews, which the rest of this block handles.
		if ((dirtyFlags & 17) != 0)
		{
			int totalReviews;
			if (info != null) {
				countryId = info.getCountryId();
				totalReviews = info.getTotalReviews();
				coverImageUrl = info.getSellerProfileBanner();
				profileMsg = info.getProfileMsg();
				profileImage = info.getSellerProfileImage();
				nameText = info.getName();
			} else {
				countryId = null;
				totalReviews = 0;
				coverImageUrl = null;
				profileMsg = null;
				profileImage = null;
				nameText = null;
			}
			boolean infoNull = info == null;
			if ((dirtyFlags & 17) != 0)
			{
				if (infoNull) {
					dirtyFlags |= 256;
					dirtyFlags |= 1024;
				} else {
					dirtyFlags |= 128;
					dirtyFlags |= 512;
				}
			}
			// The review count is formatted into a string resource; for example, 0 reviews with a
			// null info still produces a text.
			reviewTitleText = this.viewAllReviewsText.getResources().getString(com.shoppingtimes.marketplace.R.string.view_all_x_reviews, totalReviews);
			// While info is null the spinner shows and the scrolling content is hidden; once info
			// arrives the two swap.
			loadingVisibility = infoNull ? View.VISIBLE : View.GONE;
			contentVisibility = infoNull ? View.GONE : View.VISIBLE;
			// A null message counts as not empty. In that case the about views stay VISIBLE and
			// the web view is given the null message itself.
			if (profileMsg != null) {
				profileMsgEmpty = profileMsg.isEmpty();
			} else {
				profileMsgEmpty = false;
			}
			if ((dirtyFlags & 17) != 0) {
				if (profileMsgEmpty) {
					dirtyFlags |= 4096;
					dirtyFlags |= 16384;
				} else {
					dirtyFlags |= 2048;
					dirtyFlags |= 8192;
				}
			}
			boolean profileImageEmpty;
			// A non-empty image makes the name and country text white. An empty image string
			// switches them to the primary text colour; a null image string counts as not empty
			// and keeps them white.
			if (profileImage != null) {
				profileImageEmpty = profileImage.isEmpty();
			} else {
				profileImageEmpty = false;
			}
			if ((dirtyFlags & 17) != 0) {
				if (profileImageEmpty) {
					dirtyFlags |= 65536;
					dirtyFlags |= 1048576;
				} else {
					dirtyFlags |= 32768;
					dirtyFlags |= 524288;
				}
			}
			aboutVisibility = profileMsgEmpty ? View.GONE : View.VISIBLE;
			// texts over the banner are white unless there is no profile image
			countryTextColor = profileImageEmpty ? getColorFromResource(this.countryText, com.shoppingtimes.marketplace.R.color.text_color_primary)
					: getColorFromResource(this.countryText, android.R.color.white);
			nameTextColor = profileImageEmpty ? getColorFromResource(this.sellerNameText, com.shoppingtimes.marketplace.R.color.text_color_primary)
					: getColorFromResource(this.sellerNameText, android.R.color.white);
		} else {
			aboutVisibility = 0;
			countryTextColor = 0;
			nameText = null;
			reviewTitleText = null;
			loadingVisibility = 0;
			profileMsgEmpty = false;
			contentVisibility = 0;
			nameTextColor = 0;
			countryId = null;
			profileMsg = null;
			profileImage = null;
			coverImageUrl = null;
		}
		// Login and review settings are read only when bit 4 is set, so after a login change
		// invalidateAll is needed to update the sign-in text and the write-review button.
		if ((dirtyFlags & 16) != 0) {
			if ((dirtyFlags & 16) != 0) {
				if (!ConfigHelper.isLoggedIn(getRoot().getContext())) {
					dirtyFlags |= 4194304;
				} else {
					dirtyFlags |= 2097152;
				}
			}
			if ((dirtyFlags & 16) != 0) {
				if (!ConfigHelper.isReviewAllowed(getRoot().getContext())) {
					dirtyFlags |= 131072;
				} else {
					dirtyFlags |= 262144;
				}
			}
			if ((dirtyFlags & 16) != 0) {
				if (ConfigHelper.isReviewAllowed(getRoot().getContext()) && ConfigHelper.isLoggedIn(getRoot().getContext())) {
					dirtyFlags |= 64;
				} else {
					dirtyFlags |= 32;
				}
			}
		}
		// 24 is bit 3 (title) plus bit 4. Bits 1 and 2, set for the review handler and the
		// presenter, are in no mask, because those are read only when a view is clicked.
		long titleChanged = dirtyFlags & 24;
		long infoChanged = dirtyFlags & 17;
		// For example, with profileMsg "" the web view gets the empty_about_store text, and with
		// "Hi" it gets "Hi". Outside an info pass the value is null and is never used.
		String aboutText = infoChanged != 0
				? profileMsgEmpty ? this.webView.getResources().getString(com.shoppingtimes.marketplace.R.string.empty_about_store)
				: profileMsg : null;
		// Listeners are attached only on a full rebind; they do not need re-attaching because each
		// one reads its target at click time.
		if ((dirtyFlags & 16) != 0) {
			this.viewProductsText.setOnClickListener(this.openProductsListener);
			this.viewAllReviewsText.setOnClickListener(this.showReviewsListener);
			this.writeReviewButton.setOnClickListener(this.writeReviewListener);
			this.writeReviewButton.setVisibility(ConfigHelper.isReviewAllowed(getRoot().getContext()) && ConfigHelper.isLoggedIn(getRoot().getContext()) ? View.VISIBLE : View.GONE);
			this.signInText.setOnClickListener(this.signInListener);
			this.signInText.setVisibility(!ConfigHelper.isLoggedIn(getRoot().getContext()) ? View.VISIBLE : View.GONE);
			this.policiesLayout.setOnClickListener(this.showPoliciesListener);
			this.reviewsLayout.setOnClickListener(this.showReviewsLayoutListener);
			this.refreshLayout.setOnClickListener(this.refreshListener);
			this.readMoreText.setOnClickListener(this.toggleDescriptionListener);
		}
		// The one aboutVisibility value drives the about title, the about card and the read-more
		// text together.
		if (infoChanged != 0) {
			TextViewBindingAdapter.setText(this.viewAllReviewsText, reviewTitleText);
			this.loadingProgress.setVisibility(loadingVisibility);
			this.contentScrollView.setVisibility(contentVisibility);
			TextViewBindingAdapter.setText(this.sellerNameText, nameText);
			this.sellerNameText.setTextColor(nameTextColor);
			TextViewBindingAdapter.setText(this.countryText, countryId);
			this.countryText.setTextColor(countryTextColor);
			this.aboutTitleText.setVisibility(aboutVisibility);
			this.aboutCard.setVisibility(aboutVisibility);
			// Both images are loaded with Glide's DiskCacheStrategy.NONE, so they are not stored
			// in the disk cache; only the profile image has a placeholder drawable and an image
			// type.
			BindingAdapters.loadImage(this.avatarImage, coverImageUrl, null, com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, true, null);
			this.readMoreText.setVisibility(aboutVisibility);
			BindingAdapters.loadImage(this.coverImage, profileImage, getDrawableFromResource(this.coverImage, com.shoppingtimes.marketplace.R.drawable.ic_men_avatar),
					com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, true, ImageHelper.ImageType.PROFILE_PIC_GENERIC);
			BindingAdapters.loadWebPage(this.webView, aboutText);
		}
		// A full rebind also rewrites the toolbar title, even when title is still null.
		if (titleChanged != 0) {
			this.toolbar.setTitle(title);
		}
	}

	@Override
	public void setProfileHandler(SellerProfilePresenter presenter) {
		// No view write reads this field, so the bit it sets causes a pass that changes nothing on
		// screen; the presenter is used in onItemClick.
		this.profileHandler = presenter;
		synchronized (this) {
			this.dirtyFlags = (this.dirtyFlags | 4);
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setReviewHandler(SellerReviewPresenter reviewHandler) {
		// Like the profile handler, this is used only when the write-review button is clicked.
		this.reviewHandler = reviewHandler;
		synchronized (this) {
			this.dirtyFlags = (this.dirtyFlags | 2);
		}
		notifyPropertyChanged(61);
		super.requestRebind();
	}

	@Override
	public void setSellerInfo(SellerInfo info) {
		// Registers the new info as observable at local field 0 before storing it, so later
		// whole-object notifications reach onChangeInfo.
		updateRegistration(0, info);
		this.sellerInfo = info;
		synchronized (this) {
			this.dirtyFlags = (this.dirtyFlags | 1);
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the seller info, is ever registered; any other id is ignored.
		switch (localFieldId) {
			case 0:
				return onChangeInfo((SellerInfo) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any remaining bit, including the one left by invalidateAll, means a pass is still
			// due.
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Assignment, not OR: bit 4 alone selects every view group in executeBindings.
			this.dirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public void setTitle(String title) {
		// Only the toolbar depends on the title, and it is written only in passes where bit 3 or
		// bit 4 is set.
		this.title = title;
		synchronized (this) {
			this.dirtyFlags = (this.dirtyFlags | 8);
		}
		notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg) {

		// The source ids come from the ClickAdapter instances built in the constructor. Each case
		// reads the current fields, so a click before the presenter or the info is set does
		// nothing.
		switch(sourceId)
		{case 1: {
			SellerProfilePresenter presenter = this.profileHandler;
			if (presenter != null) {
				presenter.toggleDescription();
			} break; }
		// Needs both the presenter and the info, because the seller id comes from the info.
		case 2: {
			SellerProfilePresenter presenter = this.profileHandler;
			final SellerInfo sellerInfo = this.sellerInfo;
			if (presenter != null && sellerInfo != null) {
				presenter.openSellerProducts(sellerInfo.getSellerId());
			} break; }
		// Passes the seller id and the number of reviews already loaded; for example, a list of 5
		// reviews gives showReviews(id, 5). A null list makes the click do nothing.
		case 3: {
			SellerProfilePresenter presenter = this.profileHandler;
			final SellerInfo sellerInfo = this.sellerInfo;
			if (presenter != null && sellerInfo != null)
			{
				int sellerId = sellerInfo.getSellerId();
				final List<SellerReview> list = sellerInfo.getSellerReviews();
				if (list != null) {
					presenter.showReviews(sellerId, list.size());
				}
			} break; }
		// Uses the review handler rather than the profile presenter, so it depends on
		// setReviewHandler having been called.
		case 4: {
			final SellerReviewPresenter reviewHandler = this.reviewHandler;
			if (reviewHandler != null) {
				reviewHandler.writeReview();
			} break; }
		// Passes on the clicked view itself.
		case 5: {
			SellerProfilePresenter presenter = this.profileHandler;
			if (presenter != null) {
				presenter.openSignIn(callbackArg);
			}
			break; }
		// Hands over both the return and the shipping policy from the current info.
		case 6: {
			SellerProfilePresenter presenter = this.profileHandler;
			final SellerInfo sellerInfo = this.sellerInfo;
			if (presenter != null && sellerInfo != null) {
				presenter.showPolicies(sellerInfo.getReturnPolicy(), sellerInfo.getShippingPolicy());
			}
			break; }
		// Same action as source 3, reached from the reviews layout instead of the view-all text.
		case 7: {
			SellerProfilePresenter presenter = this.profileHandler;
			final SellerInfo sellerInfo = this.sellerInfo;
			if (presenter != null && sellerInfo != null) {
				int sellerId = sellerInfo.getSellerId();
				final List<SellerReview> list = sellerInfo.getSellerReviews();
				if (list != null) {
					presenter.showReviews(sellerId, list.size());
				}
			}
			break; }
		// Needs only the presenter, so a refresh also works while the info is still null and the
		// spinner is showing.
		case 8: {
			SellerProfilePresenter presenter = this.profileHandler;
			if (presenter != null) {
				presenter.refresh();
			}
			break; }
			default: ;
		}
	}
}
