/*
 * Supplies the pages of a swiped banner carousel, one page per BannerImageData in the list given
 * to the constructor. ViewPager calls instantiateItem to inflate and bind a page, and destroyItem
 * to detach it. The inflated root view serves as the page key, and isViewFromObject compares it by
 * identity.
 */
package com.lorvilia.mobikul.odoo.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.BannerItemBinding;
import com.lorvilia.mobikul.odoo.navigation.BannerClickHandler;
import com.lorvilia.mobikul.odoo.model.generic.BannerImageData;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Held as passed, and getCount reads its size on each call.
     */
    private List<BannerImageData> banners;

    public BannerPagerAdapter(Context context, List<BannerImageData> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the view is added only once, by the addView call below. Each
        // page gets its own click handler built from its banner.
        BannerItemBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(LayoutIds.item_view_pager_home_banner, container, false));
        binding.setBanner(banners.get(position));
        binding.setViewModel(new BannerClickHandler(context, banners.get(position)));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // Returning the root view makes it the key object later handed to isViewFromObject and
        // destroyItem.
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
