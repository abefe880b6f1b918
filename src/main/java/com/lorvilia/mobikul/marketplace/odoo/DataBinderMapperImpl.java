/*
 * Turns an inflated marketplace layout into its binding object with two lookups. First, the layout
 * resource id from the data binding runtime is translated through layoutIds into a local id from
 * LayoutIds. Then the root view's tag is checked against that same layout's name before the
 * matching binding class is built. A layout outside this set gives 0 from the first lookup, so
 * getDataBinder returns null and the runtime can ask another mapper. getLayoutId works the other
 * way, from a root tag back to the resource id through TagLookup. The four tables (layoutIds,
 * LayoutIds, the switch and TagLookup) list the same fifteen layouts and must be changed together.
 */
package com.lorvilia.mobikul.marketplace.odoo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.marketplace.odoo.binding.BecomeSellerBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.LandingPageBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.FragmentSellerReviewBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SearchableFormBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerDashboardBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerItemBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerOrderLineBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerOrdersListBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProductListItemBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProductsListBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProfileBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerReviewFormBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerReviewItemBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerTabsBindingImpl;
import com.lorvilia.mobikul.marketplace.odoo.binding.WebViewBindingImpl;
import com.shoppingtimes.marketplace.R;

import java.util.HashMap;

/**
 * Resolves a view inflated from one of the marketplace layouts to its binding object: the layout
 * resource id is mapped to a small local id, and the view's root tag ("layout/<name>_0") must
 * name the same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by local id. SparseIntArray.get returns 0 for a
   * missing key, which is why every local id starts at 1 or above. The 15 is only the initial
   * capacity.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // A layout added here also needs a LayoutIds constant, a switch case and a TagLookup row.
    // Without a case it maps to no branch and getDataBinder returns null; without a TagLookup row
    // getLayoutId cannot find it by tag.
    layoutIds.put(R.layout.activity_ask_to_admin, LayoutIds.activity_ask_to_admin);
    layoutIds.put(R.layout.activity_become_seller, LayoutIds.activity_become_seller);
    layoutIds.put(R.layout.activity_marketplace_landing, LayoutIds.activity_marketplace_landing);
    layoutIds.put(R.layout.activity_seller_dashboard, LayoutIds.activity_seller_dashboard);
    layoutIds.put(R.layout.activity_seller_order_list, LayoutIds.activity_seller_order_list);
    layoutIds.put(R.layout.activity_seller_product_list, LayoutIds.activity_seller_product_list);
    layoutIds.put(R.layout.activity_seller_profile, LayoutIds.activity_seller_profile);
    layoutIds.put(R.layout.fragment_seller_review, LayoutIds.fragment_seller_review);
    layoutIds.put(R.layout.item_marketplace_landing_page_seller, LayoutIds.item_marketplace_landing_page_seller);
    layoutIds.put(R.layout.item_seller_order_list, LayoutIds.item_seller_order_list);
    layoutIds.put(R.layout.item_seller_product_list, LayoutIds.item_seller_product_list);
    layoutIds.put(R.layout.item_seller_review, LayoutIds.item_seller_review);
    layoutIds.put(R.layout.fragment_seller_policies, LayoutIds.fragment_seller_policies);
    layoutIds.put(R.layout.fragment_seller_review_form, LayoutIds.fragment_seller_review_form);
    layoutIds.put(R.layout.fragment_web_view, LayoutIds.fragment_web_view);
  }

  /**
   * Example: for R.layout.fragment_web_view the lookup gives 15, the tag must equal
   * "layout/fragment_web_view_0", and a WebViewBindingImpl is built over the view. For a resource
   * id of another layout set the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // 0 means the layout is not one of this mapper's; the other mappers are asked then.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for this mapper's own layouts, so untagged views of other layouts
      // pass through to the null without error.
      final Object tag = view.getTag();
      // A view of a known layout that has no tag at all is an error here, not a miss handed on to
      // other mappers.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout with a wrong tag never
      // reaches the null at the end.
      switch (localizedLayoutId) {
        case LayoutIds.activity_ask_to_admin: {
          // equals is called on the string literal, so a tag that is not a String fails the
          // comparison and leads to the exception instead of a ClassCastException.
          if ("layout/activity_ask_to_admin_0".equals(tag)) {
            // The binding class name does not follow the layout name here; this case alone fixes
            // the pairing.
            return new SearchableFormBindingImpl(bindingComponent, view);
          }
          // Only the "_0" tag is accepted; any other suffix for the same layout, such as "_1",
          // ends here with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_ask_to_admin is invalid. Received: " + tag);
        }
        case LayoutIds.activity_become_seller: {
          if ("layout/activity_become_seller_0".equals(tag)) {
            return new BecomeSellerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_become_seller is invalid. Received: " + tag);
        }
        case LayoutIds.activity_marketplace_landing: {
          if ("layout/activity_marketplace_landing_0".equals(tag)) {
            return new LandingPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketplace_landing is invalid. Received: " + tag);
        }
        case LayoutIds.activity_seller_dashboard: {
          if ("layout/activity_seller_dashboard_0".equals(tag)) {
            return new SellerDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_dashboard is invalid. Received: " + tag);
        }
        case LayoutIds.activity_seller_order_list: {
          if ("layout/activity_seller_order_list_0".equals(tag)) {
            return new SellerOrdersListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_order_list is invalid. Received: " + tag);
        }
        case LayoutIds.activity_seller_product_list: {
          if ("layout/activity_seller_product_list_0".equals(tag)) {
            return new SellerProductsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_product_list is invalid. Received: " + tag);
        }
        case LayoutIds.activity_seller_profile: {
          if ("layout/activity_seller_profile_0".equals(tag)) {
            return new SellerProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_profile is invalid. Received: " + tag);
        }
        // This layout's binding class keeps the layout's own prefix, unlike the neighbouring
        // cases.
        case LayoutIds.fragment_seller_review: {
          if ("layout/fragment_seller_review_0".equals(tag)) {
            return new FragmentSellerReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_review is invalid. Received: " + tag);
        }
        case LayoutIds.item_marketplace_landing_page_seller: {
          if ("layout/item_marketplace_landing_page_seller_0".equals(tag)) {
            return new SellerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_marketplace_landing_page_seller is invalid. Received: " + tag);
        }
        case LayoutIds.item_seller_order_list: {
          if ("layout/item_seller_order_list_0".equals(tag)) {
            return new SellerOrderLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_order_list is invalid. Received: " + tag);
        }
        case LayoutIds.item_seller_product_list: {
          if ("layout/item_seller_product_list_0".equals(tag)) {
            return new SellerProductListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_product_list is invalid. Received: " + tag);
        }
        case LayoutIds.item_seller_review: {
          if ("layout/item_seller_review_0".equals(tag)) {
            return new SellerReviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_review is invalid. Received: " + tag);
        }
        case LayoutIds.fragment_seller_policies: {
          if ("layout/fragment_seller_policies_0".equals(tag)) {
            // Again the binding class name differs from the layout name; the policies fragment
            // gets SellerTabsBindingImpl.
            return new SellerTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_policies is invalid. Received: " + tag);
        }
        case LayoutIds.fragment_seller_review_form: {
          if ("layout/fragment_seller_review_form_0".equals(tag)) {
            return new SellerReviewFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_review_form is invalid. Received: " + tag);
        }
        case LayoutIds.fragment_web_view: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not among the fifteen keys of layoutIds.
    return null;
  }

  /**
   * No marketplace layout has a merge root, so a layout inflated as several views is never one of
   * this mapper's.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Example: "layout/item_seller_review_0" returns R.layout.item_seller_review, while any tag not
   * in TagLookup returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; the map lookup would also return 0, since no null key is
    // stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.sKeys.get(tag);
    // The null check guards the unboxing, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Local ids of the bound layouts, starting at 1
  private static class LayoutIds {
    /**
     * The values must be distinct and positive, and each must match one case label. They are
     * compile-time constants, so the switch can use them as labels.
     */
    static final int activity_ask_to_admin = 1;
    static final int activity_become_seller = 2;
    static final int activity_marketplace_landing = 3;
    static final int activity_seller_dashboard = 4;
    static final int activity_seller_order_list = 5;
    static final int activity_seller_product_list = 6;
    static final int activity_seller_profile = 7;
    static final int fragment_seller_review = 8;
    static final int item_marketplace_landing_page_seller = 9;
    static final int item_seller_order_list = 10;
    static final int item_seller_product_list = 11;
    static final int item_seller_review = 12;
    static final int fragment_seller_policies = 13;
    static final int fragment_seller_review_form = 14;
    static final int fragment_web_view = 15;
  }

  /**
   * Maps a root view's tag back to the layout resource id, for getLayoutId.
   */
  private static class TagLookup {
    /**
     * As a nested class, TagLookup is initialised only when getLayoutId first reads sKeys. Its
     * keys are the exact root tags that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_ask_to_admin_0", R.layout.activity_ask_to_admin);
      sKeys.put("layout/activity_become_seller_0", R.layout.activity_become_seller);
      sKeys.put("layout/activity_marketplace_landing_0", R.layout.activity_marketplace_landing);
      sKeys.put("layout/activity_seller_dashboard_0", R.layout.activity_seller_dashboard);
      sKeys.put("layout/activity_seller_order_list_0", R.layout.activity_seller_order_list);
      sKeys.put("layout/activity_seller_product_list_0", R.layout.activity_seller_product_list);
      sKeys.put("layout/activity_seller_profile_0", R.layout.activity_seller_profile);
      sKeys.put("layout/fragment_seller_review_0", R.layout.fragment_seller_review);
      sKeys.put("layout/item_marketplace_landing_page_seller_0", R.layout.item_marketplace_landing_page_seller);
      sKeys.put("layout/item_seller_order_list_0", R.layout.item_seller_order_list);
      sKeys.put("layout/item_seller_product_list_0", R.layout.item_seller_product_list);
      sKeys.put("layout/item_seller_review_0", R.layout.item_seller_review);
      sKeys.put("layout/fragment_seller_policies_0", R.layout.fragment_seller_policies);
      sKeys.put("layout/fragment_seller_review_form_0", R.layout.fragment_seller_review_form);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
    }
  }
}
