/*
 * Full-screen, swipeable image gallery. newInstance packs the image URLs and a start index into
 * the arguments. onActivityCreated reads them, gives the pager an adapter that builds one zoomable
 * TouchImageView per page, and then jumps to the start page.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.custom.TouchImageView;
import com.lorvilia.mobikul.odoo.databinding.FullScreenViewPagerBinding;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;

import java.util.ArrayList;

public class FullScreenImageFragment extends BaseFragment {

    private FullScreenViewPagerBinding binding;
    private ArrayList<String> images;

    public static FullScreenImageFragment newInstance(int position, ArrayList<String> images) {

        Bundle args = new Bundle();
        args.putInt("CURRENT_ITEM_POSITION", position);
        args.putStringArrayList("IMAGES", images);
        FullScreenImageFragment fragment = new FullScreenImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // images must be read before the adapter is set, since getCount and instantiateItem both
        // read this field.
        images = getArguments().getStringArrayList("IMAGES");

        binding.viewPager.setAdapter(new ImagePagerAdapter());

        // With no stored position the pager opens on page 0. setCurrentItem comes after setAdapter
        // so the target page exists.
        int position = getArguments().getInt("CURRENT_ITEM_POSITION", 0);
        binding.viewPager.setCurrentItem(position);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_full_screen_image_scroll, container, false);
        return binding.getRoot();
    }


    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view itself, so it can be removed from the container directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(container.getContext());
            // Loads this page's URL into the view, with a grey placeholder drawable shown
            // meanwhile.
            ImageHelper.loadImage(imageView, images.get(position), AppCompatResources.getDrawable(getContext(), DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC, false, null);
            // Each page fills the full height, and its width wraps the image.
            container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the view as its own key.
            return view == object;
        }
    }
}
