/*
 * Shows the user's wish list. loadWishList fetches it, sets the activity title to the wishlist
 * label with the item count, binds the response, and installs a new adapter over its items. It
 * runs from onActivityCreated and again from every onResume. Because the lifecycle calls both when
 * the fragment first appears, the list is requested twice at that point. The divider decoration is
 * added only while no adapter is set yet.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.adapter.account.WishListAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.databinding.WishListBinding;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.MyWishListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WishListFragment extends BaseFragment {

    /**
     * Created in onCreateView; each load reads the recycler and binding state through it.
     */
    public WishListBinding binding;

    public static WishListFragment newInstance() {
        return new WishListFragment();
    }

    private void loadWishList() {
        ApiService.getWishList(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MyWishListResponse>(this) {
                    @Override
                    public void onNext(MyWishListResponse response) {
                        super.onNext(response);
                        // With three entries the title is the wishlist string followed by " (3)".
                        getActivity().setTitle(getString(StringResources.wishlist) + " (" + response.getWishLists().size() + ")");
                        binding.setWishList(response);
                        // Applies the new bound values immediately, before the adapter is
                        // replaced.
                        binding.executePendingBindings();
                        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        // The divider is added with the list's first adapter only, so repeated loads
                        // keep one divider.
                        if (binding.wishListRecycler.getAdapter() == null) {
                            binding.wishListRecycler.addItemDecoration(itemDecor);
                        }
                        // Each load installs a fresh adapter rather than updating the old one, so
                        // the list always reflects the latest response.
                        binding.wishListRecycler.setAdapter(new WishListAdapter(getContext(), response.getWishLists()));
                    }

                    // Overridden without super, so the base class's completion handling is
                    // skipped.
                    @Override
                    public void onComplete() {
                    }

                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadWishList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ActivityHelper.prepareOptionsMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_wishlist, container, false);
        // Set once here, so each adapter installed by loadWishList can lay out without further
        // setup.
        binding.wishListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the list again and replaces the adapter and title.
        loadWishList();
    }
}
