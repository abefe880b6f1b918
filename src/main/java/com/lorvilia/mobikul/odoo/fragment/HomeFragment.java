/*
 * Home screen. It shows a HomePageResponse passed in through the arguments, or fetches one when
 * none was passed, and pull-to-refresh fetches again. showHomePage binds the response and fills
 * several views: the activity's category drawer and language extras, the featured categories, the
 * banner pager with its dots, and one inflated view per product slider. The host must be a
 * HomeActivity, because the drawer lives on its binding.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.ui.home.BannerPagerAdapter;
import com.lorvilia.mobikul.odoo.ui.home.CategoryDrawerAdapter;
import com.lorvilia.mobikul.odoo.ui.home.FeaturedCategoryAdapter;
import com.lorvilia.mobikul.odoo.ui.home.ProductGridAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiCallback;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.DefaultProductSliderBinding;
import com.lorvilia.mobikul.odoo.databinding.HomePageBinding;
import com.lorvilia.mobikul.odoo.databinding.FixedProductSliderBinding;
import com.lorvilia.mobikul.odoo.navigation.SliderProductOpener;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ScreenHelper;
import com.lorvilia.mobikul.odoo.model.generic.ProductSliderData;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.ui.threading.HomePageStore;
import com.lorvilia.mobikul.odoo.ui.threading.UiDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements ApiCallback {

    public HomePageBinding binding;

    public static HomeFragment newInstance(HomePageResponse homePageResponse) {
        // The response travels as a Parcelable in the arguments, so it is kept when the fragment
        // is recreated.
        Bundle args = new Bundle();
        args.putParcelable("HOME_PAGE_RESPONSE", homePageResponse);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * fromServer is true only for freshly fetched data, which is then written to shared preferences;
     * passed-in data is not saved again.
     */
    private void showHomePage(HomePageResponse homePageResponse, boolean fromServer) {
        if (fromServer) {
            homePageResponse.updateSharedPref(getContext(), "");
        }
        binding.setHomePage(homePageResponse);
        // Pull-to-refresh fetches again; the spinner stops when that request ends.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HomeFragment.this.loadHomePage();
            }
        });
        ((HomeActivity) getActivity()).binding.recyclerView.setAdapter(new CategoryDrawerAdapter(getContext(), homePageResponse.getCategories()));
        // An empty language map falls back to the map in the stored home page. If neither exists,
        // the extras are left unchanged.
        if (homePageResponse.getLanguageMap().size() > 0) {
            ((HomeActivity) getActivity()).binding.setExtras(homePageResponse.getLanguageMap());
        } else {
            HomePageStore storeHolder = new HomePageStore(getContext());
            // Both checks guard the stored copy, which may be absent or may lack a language map.
            if (storeHolder.getHomePage() != null && storeHolder.getHomePage().getLanguageMap() != null) {
                ((HomeActivity) getActivity()).binding.setExtras(storeHolder.getHomePage().getLanguageMap());
            }
        }
        binding.recyclerView.setAdapter(new FeaturedCategoryAdapter(getContext(), homePageResponse.getFeaturedCategories()));
        binding.bannerViewPager.setAdapter(new BannerPagerAdapter(getContext(), homePageResponse.getBannerImages()));
        // Passing true as autoRefresh keeps the dots in step with changes to the pager's adapter.
        binding.bannerDotsTabLayout.setupWithViewPager(binding.bannerViewPager, true);
        // Cleared first, so showing a refreshed response replaces the sliders instead of adding a
        // second copy of each.
        binding.productSliderContainer.removeAllViews();
        Iterator it = homePageResponse.getProductSliders().iterator();
        while (it.hasNext()) {
            ProductSliderData productSliderData = (ProductSliderData) it.next();
            // 0 = "default" style, 1 = "fixed" style, other modes are skipped
            char c = 65535;
            String sliderMode = productSliderData.getSliderMode();
            int hashCode = sliderMode.hashCode();
            // The hash is compared first and equals then confirms it, so a layout is chosen only
            // when the mode string itself matches. For example, a mode of "carousel" leaves c at
            // 65535 and adds nothing.
            if (hashCode != 97445748) {
                if (hashCode == 1544803905) {
                    if (sliderMode.equals("default")) {
                        c = 0;
                    }
                }
            } else if (sliderMode.equals("fixed")) {
                c = 1;
            }
            if (c == 0) {
                // attachToRoot true adds each slider to the container in list order.
                DefaultProductSliderBinding defaultProductSliderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.item_product_slider_default_style, binding.productSliderContainer, true);
                defaultProductSliderBinding.setProductSlider(productSliderData);
                defaultProductSliderBinding.setHandler(new SliderProductOpener(getContext()));
                defaultProductSliderBinding.productsRecycler.setAdapter(new ProductGridAdapter(getContext(), (ArrayList) productSliderData.getProducts(), "default"));
            } else if (c == 1) {
                FixedProductSliderBinding productSliderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.item_product_slider_fixed_style, binding.productSliderContainer, true);
                productSliderBinding.setProductSlider(productSliderData);
                productSliderBinding.setPresenter(new SliderProductOpener(getContext()));
                // Fixed sliders get a grid layout manager whose column count comes from
                // ScreenHelper; the default style sets no manager here.
                productSliderBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), ScreenHelper.getGridSpanCount(getContext())));
                productSliderBinding.recyclerView.setAdapter(new ProductGridAdapter(getContext(), (ArrayList) productSliderData.getProducts(), "fixed"));
            }
        }
    }

    private void loadHomePage() {
        ApiService.getHomePage(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<HomePageResponse>(this) {
                    @Override
                    public void onNext(HomePageResponse homePageResponse) {
                        super.onNext(homePageResponse);
                        // UiDispatcher is built with the activity and the fresh response before
                        // the page is shown.
                        new UiDispatcher(HomeFragment.this.getActivity(), homePageResponse);
                        Log.i("HIT DATA === ", homePageResponse.toString());
                        // Passing true makes showHomePage save this fetched response to shared
                        // preferences.
                        showHomePage(homePageResponse, true);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only on normal completion; on error onError stops the spinner.
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Stops the refresh spinner when the request fails, since onComplete does
                        // not run then.
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No parcel means newInstance was given no data, so the page is fetched. Otherwise the
        // passed data is shown without a request and without being saved again.
        HomePageResponse homePageResponse = (HomePageResponse) getArguments().getParcelable("HOME_PAGE_RESPONSE");
        if (homePageResponse == null) {
            loadHomePage();
        } else {
            showHomePage(homePageResponse, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the soft keyboard when the home view appears.
        ActivityHelper.hideKeyboard(getContext());
    }
}
