/*
 * Maps the app's layout resources to the binding classes that wrap an inflated view of each
 * layout. A layout resource id is first turned into a small local id through the layoutIds table,
 * and the view's tag is checked. The local id then picks one of two binder methods by range, which
 * compares the tag with the one string expected for that layout and either builds the binding or
 * throws. getLayoutId runs the other way, from a tag string back to a resource id, through the
 * separate TagLookup table. The three tables (layoutIds, LayoutIds and TagLookup) must list the
 * same 60 layouts for both directions to agree.
 */
package com.lorvilia.mobikul.odoo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.databinding.BagItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CartBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CheckoutBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CustomerBaseBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.HomeActivityBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.OrderPlacedBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProductBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CatalogProductBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SignInSignUpBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SplashScreenBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SubCategoryBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ShippingSelectionBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ChangeQtyBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.EnterQtyBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SignInForgetPasswordBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.TextFieldsBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.RateAppBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CardFormBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProfileBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.AccountInfoBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ReviewEditBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.AddressesBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.BillingShippingBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.OrderReviewBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.DashboardBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.EmptyBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.FingerprintBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.FullScreenViewPagerBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.HomePageBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.LoginBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.AddressFormBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.NotificationListBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.OrderDetailBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.MyOrderBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.PaymentMethodBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProductReviewBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.AvatarBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ShippingMethodBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SignUpBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.WishListBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.AddressItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CartItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProductItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CategoryItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SubCategoryItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.FeaturedCategoryItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.NotificationItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.OrderBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.OrderItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProductGridItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ReviewBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.CheckableItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SearchHistoryBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.SearchSuggestionBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.BannerItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProductImageBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.WishListItemBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.ProductSearchBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.FixedProductSliderBindingImpl;
import com.lorvilia.mobikul.odoo.databinding.DefaultProductSliderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates a layout resource id (the key) into the local id from LayoutIds (the value). The
   * capacity of 60 matches the number of entries put below. A resource id with no entry reads back
   * as 0 through SparseIntArray.get, which is why every local id starts at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(60);

  static {
    // Filled once, when the class is initialized, before any getDataBinder call can read it. Each
    // resource id is paired with the local id of the same name. Pairing a layout with another
    // layout's local id would send its view to the wrong switch case, which would then reject the
    // tag and throw.
    layoutIds.put(R.layout.activity_bag, LayoutIds.activity_bag);
    layoutIds.put(R.layout.activity_checkout, LayoutIds.activity_checkout);
    layoutIds.put(R.layout.activity_customer_base, LayoutIds.activity_customer_base);
    layoutIds.put(R.layout.activity_home, LayoutIds.activity_home);
    layoutIds.put(R.layout.activity_order_placed, LayoutIds.activity_order_placed);
    layoutIds.put(R.layout.activity_product, LayoutIds.activity_product);
    layoutIds.put(R.layout.activity_product_catalog, LayoutIds.activity_product_catalog);
    layoutIds.put(R.layout.activity_sign_in_sign_up, LayoutIds.activity_sign_in_sign_up);
    layoutIds.put(R.layout.activity_splash_screen, LayoutIds.activity_splash_screen);
    layoutIds.put(R.layout.activity_sub_category, LayoutIds.activity_sub_category);
    // Layout names and binding class names differ in many entries; this dialog layout, for
    // example, is bound by ShippingSelectionBindingImpl. The switch cases below, not the names,
    // tell which class a layout gets.
    layoutIds.put(R.layout.dialog_fragment_change_default_shipping, LayoutIds.dialog_fragment_change_default_shipping);
    layoutIds.put(R.layout.dialog_fragment_change_qty, LayoutIds.dialog_fragment_change_qty);
    layoutIds.put(R.layout.dialog_fragment_enter_qty, LayoutIds.dialog_fragment_enter_qty);
    layoutIds.put(R.layout.dialog_fragment_forgot_password, LayoutIds.dialog_fragment_forgot_password);
    layoutIds.put(R.layout.dialog_fragment_product_added_to_bag, LayoutIds.dialog_fragment_product_added_to_bag);
    layoutIds.put(R.layout.dialog_fragment_rate_app, LayoutIds.dialog_fragment_rate_app);
    layoutIds.put(R.layout.dialog_fragment_stripe, LayoutIds.dialog_fragment_stripe);
    layoutIds.put(R.layout.fragment_account, LayoutIds.fragment_account);
    layoutIds.put(R.layout.fragment_account_info, LayoutIds.fragment_account_info);
    layoutIds.put(R.layout.fragment_add_product_review, LayoutIds.fragment_add_product_review);
    layoutIds.put(R.layout.fragment_address_book, LayoutIds.fragment_address_book);
    layoutIds.put(R.layout.fragment_billing_shipping, LayoutIds.fragment_billing_shipping);
    layoutIds.put(R.layout.fragment_checkout_order_review, LayoutIds.fragment_checkout_order_review);
    layoutIds.put(R.layout.fragment_dashboard, LayoutIds.fragment_dashboard);
    layoutIds.put(R.layout.fragment_empty, LayoutIds.fragment_empty);
    layoutIds.put(R.layout.fragment_fingerprint_authentication_dialog, LayoutIds.fragment_fingerprint_authentication_dialog);
    layoutIds.put(R.layout.fragment_full_screen_image_scroll, LayoutIds.fragment_full_screen_image_scroll);
    layoutIds.put(R.layout.fragment_home, LayoutIds.fragment_home);
    layoutIds.put(R.layout.fragment_login, LayoutIds.fragment_login);
    layoutIds.put(R.layout.fragment_new_address, LayoutIds.fragment_new_address);
    layoutIds.put(R.layout.fragment_notification, LayoutIds.fragment_notification);
    layoutIds.put(R.layout.fragment_order, LayoutIds.fragment_order);
    layoutIds.put(R.layout.fragment_order_list, LayoutIds.fragment_order_list);
    layoutIds.put(R.layout.fragment_payment_method, LayoutIds.fragment_payment_method);
    layoutIds.put(R.layout.fragment_product_review, LayoutIds.fragment_product_review);
    layoutIds.put(R.layout.fragment_profile_picture_dialog, LayoutIds.fragment_profile_picture_dialog);
    layoutIds.put(R.layout.fragment_shipping_method, LayoutIds.fragment_shipping_method);
    layoutIds.put(R.layout.fragment_sign_up, LayoutIds.fragment_sign_up);
    layoutIds.put(R.layout.fragment_wishlist, LayoutIds.fragment_wishlist);
    layoutIds.put(R.layout.item_additional_address, LayoutIds.item_additional_address);
    layoutIds.put(R.layout.item_bag, LayoutIds.item_bag);
    layoutIds.put(R.layout.item_catalog_product_list, LayoutIds.item_catalog_product_list);
    layoutIds.put(R.layout.item_drawer_start_category, LayoutIds.item_drawer_start_category);
    layoutIds.put(R.layout.item_drawer_start_subcategory, LayoutIds.item_drawer_start_subcategory);
    layoutIds.put(R.layout.item_featured_category, LayoutIds.item_featured_category);
    layoutIds.put(R.layout.item_notification_message, LayoutIds.item_notification_message);
    layoutIds.put(R.layout.item_order, LayoutIds.item_order);
    layoutIds.put(R.layout.item_order_product_info, LayoutIds.item_order_product_info);
    layoutIds.put(R.layout.item_order_review_product, LayoutIds.item_order_review_product);
    layoutIds.put(R.layout.item_product_grid, LayoutIds.item_product_grid);
    layoutIds.put(R.layout.item_product_review_info, LayoutIds.item_product_review_info);
    layoutIds.put(R.layout.item_product_slider_default_style, LayoutIds.item_product_slider_default_style);
    layoutIds.put(R.layout.item_product_slider_fixed_style, LayoutIds.item_product_slider_fixed_style);
    layoutIds.put(R.layout.item_qty, LayoutIds.item_qty);
    layoutIds.put(R.layout.item_search_history, LayoutIds.item_search_history);
    layoutIds.put(R.layout.item_search_suggestion_product, LayoutIds.item_search_suggestion_product);
    layoutIds.put(R.layout.item_view_pager_home_banner, LayoutIds.item_view_pager_home_banner);
    layoutIds.put(R.layout.item_view_pager_product_image, LayoutIds.item_view_pager_product_image);
    layoutIds.put(R.layout.item_wishlist_product_info, LayoutIds.item_wishlist_product_info);
    // Last of the 60 entries. A new bound layout needs a line here, a constant in LayoutIds, a
    // case in the group method for its range and a key in TagLookup. Missing the line here or the
    // case makes getDataBinder return null for it, and missing the key makes getLayoutId return 0
    // for its tag.
    layoutIds.put(R.layout.material_search_view, LayoutIds.material_search_view);
  }

  /**
   * Builds the binding for one inflated view. The resource id goes through layoutIds to a local
   * id, the view's tag is required, and the local id picks the group method that checks the tag
   * and constructs the binding. Returns null for a resource id that is not in layoutIds and throws
   * RuntimeException when the view has no tag. The group method's IllegalArgumentException passes
   * through when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, so an unknown resource id ends up as
    // 0 here rather than failing.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only ids found in the table (1 to 60) go on; 0 skips straight to the null return without
    // touching the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to the group method, which compares it against the
      // single string accepted for the layout.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before the group switch, so neither group method has to
      // handle null. Any non-null tag, even one that is not a String, goes on and is judged later
      // by the string comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50, one binder method per group
      int groupIndex = (localizedLayoutId - 1) / 50;
      // With the grouping described above, local id 50 (item_product_grid) gives (50 - 1) / 50 = 0
      // and goes to bindFirstGroup, while 51 (item_product_review_info) gives 50 / 50 = 1 and goes
      // to bindSecondGroup. Subtracting 1 first keeps id 50 in the first group. Without it, 50 /
      // 50 would be 1 and that layout would land in a method with no case for it.
      switch(groupIndex) {
        case 0: {
          // The already-fetched tag is passed along, so getTag is called once per binding.
          return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id has no entry in layoutIds. It is also reached for a local id
    // whose group index has no case above, such as 101, which gives (101 - 1) / 50 = 2.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It looks up the local id and checks that the
   * first view carries a tag, throwing the same null-tag RuntimeException as the single-view
   * method. In every case that does not throw, it returns null; no binding is built here for any
   * of the 60 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before views[0] is read, so the index below
    // never goes past the end.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method; an unknown resource id gives 0 and skips the
    // tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for known ids whose first view has a tag.
    return null;
  }

  /**
   * Turns a view tag string back into a layout resource id through TagLookup. Null and any string
   * not among its 60 keys give 0, the same value layoutIds yields for a missing entry. For
   * example, "layout/item_qty_0" gives R.layout.item_qty, which getDataBinder maps to local id 54,
   * group (54 - 1) / 50 = 1, and a CheckableItemBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag returns 0 without a lookup. The first
    // non-null call is what initializes the nested TagLookup class and fills its map.
    if (tag == null) {
      return 0;
    }
    // Keys are exact, case-sensitive strings; a tag that differs in any character, including the
    // _0 suffix, finds nothing.
    Integer tmpVal = TagLookup.sKeys.get(tag);
    // The null check comes before the Integer is unboxed; unboxing a missing value directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * library's mapper, so that mapper is reported alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one, so an import of it would clash.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 through 50. Each case accepts only the exact tag string for its layout and
   * constructs that layout's binding with the given component and view. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received. The caller has already
   * rejected a null tag, and calling equals on the string literal means a tag of another type
   * simply fails the match.
   */
  private ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each constant from 1 to 50 appears exactly once as a case below, so any id in this method's
    // range matches one case.
    switch(localizedLayoutId) {
      // activity_bag is bound by CartBindingImpl. The binding class names do not follow the layout
      // names, so a change to either side has to be made in the matching case.
      case  LayoutIds.activity_bag: {
        // A view tagged "layout/activity_bag_0" gets a new CartBindingImpl. A view tagged
        // "layout/activity_checkout_0" but passed with this layout's resource id reaches this case
        // and throws, because the resource id, not the tag, chose the case.
        if ("layout/activity_bag_0".equals(tag)) {
          return new CartBindingImpl(bindingComponent, view);
        }
        // Throwing here, unlike the null return for unknown ids, reports a tag that does not match
        // the layout chosen by the resource id; the message includes the tag received.
        throw new IllegalArgumentException("The tag for activity_bag is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_checkout: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new CheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_customer_base: {
        if ("layout/activity_customer_base_0".equals(tag)) {
          return new CustomerBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_base is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_home: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_order_placed: {
        if ("layout/activity_order_placed_0".equals(tag)) {
          return new OrderPlacedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_product: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      // activity_product_catalog is bound by CatalogProductBindingImpl, while
      // item_catalog_product_list further down gets ProductItemBindingImpl.
      case  LayoutIds.activity_product_catalog: {
        if ("layout/activity_product_catalog_0".equals(tag)) {
          return new CatalogProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_catalog is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_sign_in_sign_up: {
        if ("layout/activity_sign_in_sign_up_0".equals(tag)) {
          return new SignInSignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in_sign_up is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_splash_screen: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LayoutIds.activity_sub_category: {
        if ("layout/activity_sub_category_0".equals(tag)) {
          return new SubCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
      }
      case  LayoutIds.dialog_fragment_change_default_shipping: {
        if ("layout/dialog_fragment_change_default_shipping_0".equals(tag)) {
          return new ShippingSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_change_default_shipping is invalid. Received: " + tag);
      }
      case  LayoutIds.dialog_fragment_change_qty: {
        if ("layout/dialog_fragment_change_qty_0".equals(tag)) {
          return new ChangeQtyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_change_qty is invalid. Received: " + tag);
      }
      case  LayoutIds.dialog_fragment_enter_qty: {
        if ("layout/dialog_fragment_enter_qty_0".equals(tag)) {
          return new EnterQtyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_enter_qty is invalid. Received: " + tag);
      }
      case  LayoutIds.dialog_fragment_forgot_password: {
        if ("layout/dialog_fragment_forgot_password_0".equals(tag)) {
          return new SignInForgetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_forgot_password is invalid. Received: " + tag);
      }
      // dialog_fragment_product_added_to_bag is bound by TextFieldsBindingImpl, a class name
      // unrelated to the layout name.
      case  LayoutIds.dialog_fragment_product_added_to_bag: {
        if ("layout/dialog_fragment_product_added_to_bag_0".equals(tag)) {
          return new TextFieldsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_product_added_to_bag is invalid. Received: " + tag);
      }
      case  LayoutIds.dialog_fragment_rate_app: {
        if ("layout/dialog_fragment_rate_app_0".equals(tag)) {
          return new RateAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_rate_app is invalid. Received: " + tag);
      }
      case  LayoutIds.dialog_fragment_stripe: {
        if ("layout/dialog_fragment_stripe_0".equals(tag)) {
          return new CardFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_stripe is invalid. Received: " + tag);
      }
      // fragment_account is bound by ProfileBindingImpl, and fragment_account_info by
      // AccountInfoBindingImpl in the next case.
      case  LayoutIds.fragment_account: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_account_info: {
        if ("layout/fragment_account_info_0".equals(tag)) {
          return new AccountInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_add_product_review: {
        if ("layout/fragment_add_product_review_0".equals(tag)) {
          return new ReviewEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_product_review is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_address_book: {
        if ("layout/fragment_address_book_0".equals(tag)) {
          return new AddressesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_billing_shipping: {
        if ("layout/fragment_billing_shipping_0".equals(tag)) {
          return new BillingShippingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_shipping is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_checkout_order_review: {
        if ("layout/fragment_checkout_order_review_0".equals(tag)) {
          return new OrderReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_order_review is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_dashboard: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_empty: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new EmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_fingerprint_authentication_dialog: {
        if ("layout/fragment_fingerprint_authentication_dialog_0".equals(tag)) {
          return new FingerprintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint_authentication_dialog is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_full_screen_image_scroll: {
        if ("layout/fragment_full_screen_image_scroll_0".equals(tag)) {
          return new FullScreenViewPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_image_scroll is invalid. Received: " + tag);
      }
      // fragment_home builds HomePageBindingImpl, which is a different class from
      // HomeActivityBindingImpl used for activity_home.
      case  LayoutIds.fragment_home: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_login: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_new_address: {
        if ("layout/fragment_new_address_0".equals(tag)) {
          return new AddressFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_address is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_notification: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NotificationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_order: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new OrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_order_list: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new MyOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_payment_method: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new PaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_product_review: {
        if ("layout/fragment_product_review_0".equals(tag)) {
          return new ProductReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_review is invalid. Received: " + tag);
      }
      // fragment_profile_picture_dialog gets AvatarBindingImpl, not ProfileBindingImpl, which
      // belongs to fragment_account above.
      case  LayoutIds.fragment_profile_picture_dialog: {
        if ("layout/fragment_profile_picture_dialog_0".equals(tag)) {
          return new AvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_picture_dialog is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_shipping_method: {
        if ("layout/fragment_shipping_method_0".equals(tag)) {
          return new ShippingMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping_method is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_sign_up: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new SignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LayoutIds.fragment_wishlist: {
        if ("layout/fragment_wishlist_0".equals(tag)) {
          return new WishListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wishlist is invalid. Received: " + tag);
      }
      case  LayoutIds.item_additional_address: {
        if ("layout/item_additional_address_0".equals(tag)) {
          return new AddressItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_address is invalid. Received: " + tag);
      }
      // item_bag is bound by CartItemBindingImpl, while BagItemBindingImpl belongs to
      // item_order_review_product below.
      case  LayoutIds.item_bag: {
        if ("layout/item_bag_0".equals(tag)) {
          return new CartItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bag is invalid. Received: " + tag);
      }
      case  LayoutIds.item_catalog_product_list: {
        if ("layout/item_catalog_product_list_0".equals(tag)) {
          return new ProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
      }
      case  LayoutIds.item_drawer_start_category: {
        if ("layout/item_drawer_start_category_0".equals(tag)) {
          return new CategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_category is invalid. Received: " + tag);
      }
      case  LayoutIds.item_drawer_start_subcategory: {
        if ("layout/item_drawer_start_subcategory_0".equals(tag)) {
          return new SubCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_subcategory is invalid. Received: " + tag);
      }
      case  LayoutIds.item_featured_category: {
        if ("layout/item_featured_category_0".equals(tag)) {
          return new FeaturedCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
      }
      case  LayoutIds.item_notification_message: {
        if ("layout/item_notification_message_0".equals(tag)) {
          return new NotificationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_message is invalid. Received: " + tag);
      }
      case  LayoutIds.item_order: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LayoutIds.item_order_product_info: {
        if ("layout/item_order_product_info_0".equals(tag)) {
          return new OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_info is invalid. Received: " + tag);
      }
      // item_order_review_product builds BagItemBindingImpl, not an order-named class; item_order
      // and item_order_product_info above use OrderBindingImpl and OrderItemBindingImpl.
      case  LayoutIds.item_order_review_product: {
        if ("layout/item_order_review_product_0".equals(tag)) {
          return new BagItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_review_product is invalid. Received: " + tag);
      }
      // Local id 50 is the last case this method holds; ids from 51 up are routed to
      // bindSecondGroup.
      case  LayoutIds.item_product_grid: {
        if ("layout/item_product_grid_0".equals(tag)) {
          return new ProductGridItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid is invalid. Received: " + tag);
      }
    }
    // Needed so the method returns on every path. Every id that getDataBinder routes here (1 to
    // 50) matches a case above, so this line is reached only by an id outside that range.
    return null;
  }

  /**
   * Handles local ids 51 through 60 with the same pattern as bindFirstGroup: an exact tag match
   * builds the binding, and any other tag throws IllegalArgumentException. getDataBinder sends all
   * ids from 51 to 100 here by its group index, so an id from 61 to 100 would reach this switch
   * and fall through to null.
   */
  private ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each of the ten constants from 51 to 60 has exactly one case below.
    switch(localizedLayoutId) {
      // Local id 51 is the first id in group 1, since (51 - 1) / 50 = 1.
      case  LayoutIds.item_product_review_info: {
        if ("layout/item_product_review_info_0".equals(tag)) {
          return new ReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_review_info is invalid. Received: " + tag);
      }
      case  LayoutIds.item_product_slider_default_style: {
        if ("layout/item_product_slider_default_style_0".equals(tag)) {
          // The two slider layouts create different binding classes. The default style creates
          // DefaultProductSliderBindingImpl, and the fixed style creates FixedProductSliderBindingImpl.
          return new DefaultProductSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_slider_default_style is invalid. Received: " + tag);
      }
      case  LayoutIds.item_product_slider_fixed_style: {
        if ("layout/item_product_slider_fixed_style_0".equals(tag)) {
          return new FixedProductSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_slider_fixed_style is invalid. Received: " + tag);
      }
      // item_qty is bound by CheckableItemBindingImpl.
      case  LayoutIds.item_qty: {
        if ("layout/item_qty_0".equals(tag)) {
          return new CheckableItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qty is invalid. Received: " + tag);
      }
      case  LayoutIds.item_search_history: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new SearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LayoutIds.item_search_suggestion_product: {
        if ("layout/item_search_suggestion_product_0".equals(tag)) {
          return new SearchSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_product is invalid. Received: " + tag);
      }
      case  LayoutIds.item_view_pager_home_banner: {
        if ("layout/item_view_pager_home_banner_0".equals(tag)) {
          return new BannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_home_banner is invalid. Received: " + tag);
      }
      case  LayoutIds.item_view_pager_product_image: {
        if ("layout/item_view_pager_product_image_0".equals(tag)) {
          return new ProductImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_product_image is invalid. Received: " + tag);
      }
      case  LayoutIds.item_wishlist_product_info: {
        if ("layout/item_wishlist_product_info_0".equals(tag)) {
          // item_wishlist_product_info creates WishListItemBindingImpl. The separate WishListBindingImpl is
          // created for fragment_wishlist.
          return new WishListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wishlist_product_info is invalid. Received: " + tag);
      }
      // material_search_view, local id 60 and the highest one, builds ProductSearchBindingImpl.
      case  LayoutIds.material_search_view: {
        if ("layout/material_search_view_0".equals(tag)) {
          return new ProductSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
      }
    }
    // As in bindFirstGroup, reached only by an id with no case here, because every id from 51 to
    // 60 returns or throws above.
    return null;
  }

  // Local ids of the bound layouts, starting at 1
  private static class LayoutIds {
    /**
     * Each constant is both the value stored in layoutIds for the layout of the same name and the
     * label of its switch case. Values must be positive, since 0 means a missing entry. They must
     * also be unique, since two equal constants in one switch do not compile. The group method for
     * a value is chosen by (value - 1) / 50.
     */
    static final int activity_bag = 1;
    static final int activity_checkout = 2;
    static final int activity_customer_base = 3;
    static final int activity_home = 4;
    static final int activity_order_placed = 5;
    static final int activity_product = 6;
    static final int activity_product_catalog = 7;
    static final int activity_sign_in_sign_up = 8;
    static final int activity_splash_screen = 9;
    static final int activity_sub_category = 10;
    static final int dialog_fragment_change_default_shipping = 11;
    static final int dialog_fragment_change_qty = 12;
    static final int dialog_fragment_enter_qty = 13;
    static final int dialog_fragment_forgot_password = 14;
    static final int dialog_fragment_product_added_to_bag = 15;
    static final int dialog_fragment_rate_app = 16;
    static final int dialog_fragment_stripe = 17;
    static final int fragment_account = 18;
    static final int fragment_account_info = 19;
    static final int fragment_add_product_review = 20;
    static final int fragment_address_book = 21;
    static final int fragment_billing_shipping = 22;
    static final int fragment_checkout_order_review = 23;
    static final int fragment_dashboard = 24;
    static final int fragment_empty = 25;
    static final int fragment_fingerprint_authentication_dialog = 26;
    static final int fragment_full_screen_image_scroll = 27;
    static final int fragment_home = 28;
    static final int fragment_login = 29;
    static final int fragment_new_address = 30;
    static final int fragment_notification = 31;
    static final int fragment_order = 32;
    static final int fragment_order_list = 33;
    static final int fragment_payment_method = 34;
    static final int fragment_product_review = 35;
    static final int fragment_profile_picture_dialog = 36;
    static final int fragment_shipping_method = 37;
    static final int fragment_sign_up = 38;
    static final int fragment_wishlist = 39;
    static final int item_additional_address = 40;
    static final int item_bag = 41;
    static final int item_catalog_product_list = 42;
    static final int item_drawer_start_category = 43;
    static final int item_drawer_start_subcategory = 44;
    static final int item_featured_category = 45;
    static final int item_notification_message = 46;
    static final int item_order = 47;
    static final int item_order_product_info = 48;
    static final int item_order_review_product = 49;
    /**
     * 50 is the upper edge of group 0: (50 - 1) / 50 = 0, so item_product_grid is handled by
     * bindFirstGroup.
     */
    static final int item_product_grid = 50;
    /**
     * 51 starts group 1: (51 - 1) / 50 = 1, so this and every later constant up to 60 are handled
     * by bindSecondGroup. Renumbering a layout across the 50/51 line means moving its case to the
     * other method.
     */
    static final int item_product_review_info = 51;
    static final int item_product_slider_default_style = 52;
    static final int item_product_slider_fixed_style = 53;
    static final int item_qty = 54;
    static final int item_search_history = 55;
    static final int item_search_suggestion_product = 56;
    static final int item_view_pager_home_banner = 57;
    static final int item_view_pager_product_image = 58;
    static final int item_wishlist_product_info = 59;
    /**
     * Highest id. A new layout numbered 61 would still fall in group 1 and need its case in
     * bindSecondGroup, while 101 would need a new group method and a case 2 in getDataBinder.
     */
    static final int material_search_view = 60;
  }

  /**
   * Holds the reverse table used by getLayoutId. As a nested class, it is initialized and its map
   * filled only the first time sKeys is used, not when the outer class loads.
   */
  private static class TagLookup {
    /**
     * Maps each accepted tag string to its layout resource id. The 60 keys are the same strings
     * the group methods accept, so a tag that getLayoutId resolves is also one getDataBinder
     * accepts for that resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the literal in that
      // layout's switch case. Editing one without the other breaks the round trip through
      // getLayoutId and getDataBinder.
      sKeys.put("layout/activity_bag_0", R.layout.activity_bag);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_customer_base_0", R.layout.activity_customer_base);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_order_placed_0", R.layout.activity_order_placed);
      sKeys.put("layout/activity_product_0", R.layout.activity_product);
      sKeys.put("layout/activity_product_catalog_0", R.layout.activity_product_catalog);
      sKeys.put("layout/activity_sign_in_sign_up_0", R.layout.activity_sign_in_sign_up);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_sub_category_0", R.layout.activity_sub_category);
      sKeys.put("layout/dialog_fragment_change_default_shipping_0", R.layout.dialog_fragment_change_default_shipping);
      sKeys.put("layout/dialog_fragment_change_qty_0", R.layout.dialog_fragment_change_qty);
      sKeys.put("layout/dialog_fragment_enter_qty_0", R.layout.dialog_fragment_enter_qty);
      sKeys.put("layout/dialog_fragment_forgot_password_0", R.layout.dialog_fragment_forgot_password);
      sKeys.put("layout/dialog_fragment_product_added_to_bag_0", R.layout.dialog_fragment_product_added_to_bag);
      sKeys.put("layout/dialog_fragment_rate_app_0", R.layout.dialog_fragment_rate_app);
      sKeys.put("layout/dialog_fragment_stripe_0", R.layout.dialog_fragment_stripe);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_account_info_0", R.layout.fragment_account_info);
      sKeys.put("layout/fragment_add_product_review_0", R.layout.fragment_add_product_review);
      sKeys.put("layout/fragment_address_book_0", R.layout.fragment_address_book);
      sKeys.put("layout/fragment_billing_shipping_0", R.layout.fragment_billing_shipping);
      sKeys.put("layout/fragment_checkout_order_review_0", R.layout.fragment_checkout_order_review);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_fingerprint_authentication_dialog_0", R.layout.fragment_fingerprint_authentication_dialog);
      sKeys.put("layout/fragment_full_screen_image_scroll_0", R.layout.fragment_full_screen_image_scroll);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_new_address_0", R.layout.fragment_new_address);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_product_review_0", R.layout.fragment_product_review);
      sKeys.put("layout/fragment_profile_picture_dialog_0", R.layout.fragment_profile_picture_dialog);
      sKeys.put("layout/fragment_shipping_method_0", R.layout.fragment_shipping_method);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_wishlist_0", R.layout.fragment_wishlist);
      sKeys.put("layout/item_additional_address_0", R.layout.item_additional_address);
      sKeys.put("layout/item_bag_0", R.layout.item_bag);
      sKeys.put("layout/item_catalog_product_list_0", R.layout.item_catalog_product_list);
      sKeys.put("layout/item_drawer_start_category_0", R.layout.item_drawer_start_category);
      sKeys.put("layout/item_drawer_start_subcategory_0", R.layout.item_drawer_start_subcategory);
      sKeys.put("layout/item_featured_category_0", R.layout.item_featured_category);
      sKeys.put("layout/item_notification_message_0", R.layout.item_notification_message);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_product_info_0", R.layout.item_order_product_info);
      sKeys.put("layout/item_order_review_product_0", R.layout.item_order_review_product);
      sKeys.put("layout/item_product_grid_0", R.layout.item_product_grid);
      sKeys.put("layout/item_product_review_info_0", R.layout.item_product_review_info);
      sKeys.put("layout/item_product_slider_default_style_0", R.layout.item_product_slider_default_style);
      sKeys.put("layout/item_product_slider_fixed_style_0", R.layout.item_product_slider_fixed_style);
      sKeys.put("layout/item_qty_0", R.layout.item_qty);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_search_suggestion_product_0", R.layout.item_search_suggestion_product);
      sKeys.put("layout/item_view_pager_home_banner_0", R.layout.item_view_pager_home_banner);
      sKeys.put("layout/item_view_pager_product_image_0", R.layout.item_view_pager_product_image);
      sKeys.put("layout/item_wishlist_product_info_0", R.layout.item_wishlist_product_info);
      // Last of the 60 keys. Insertion order does not affect lookup in the HashMap; only the key
      // strings and resource ids must match the other two tables.
      sKeys.put("layout/material_search_view_0", R.layout.material_search_view);
    }
  }
}
