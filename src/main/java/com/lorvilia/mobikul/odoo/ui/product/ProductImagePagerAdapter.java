/*
 * Pages through a product's images by URL, one ViewPager page per entry in imageUrls. Each page
 * shows one URL and gets a FullScreenImageLauncher given the whole list and that page's index.
 * Pages are inflated and added in instantiateItem and removed in destroyItem.
 */
package com.lorvilia.mobikul.odoo.ui.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.ProductImageBinding;
import com.lorvilia.mobikul.odoo.productaction.FullScreenImageLauncher;

import java.util.List;

public class ProductImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imageUrls;

    public ProductImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProductImageBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(LayoutIds.item_view_pager_product_image, container, false));
        // The URL goes into the binding's title variable.
        binding.setTitle(imageUrls.get(position));
        // With three URLs, the second page's launcher gets the full list and position 1.
        binding.setItem(new FullScreenImageLauncher(context, imageUrls, position));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // The root view is the page key that isViewFromObject compares by identity and destroyItem
        // removes.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
