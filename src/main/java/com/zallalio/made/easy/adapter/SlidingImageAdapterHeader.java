/*
 * Feeds a ViewPager banner slider: each page inflates an image layout, loads the banner's image
 * into it with Picasso, and returns the page view as the page key. isViewFromObject matches that
 * key to its view, and destroyItem removes it when the pager drops the page. No state is saved or
 * restored.
 */
package com.zallalio.made.easy.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.BannerSlider;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlidingImageAdapterHeader extends PagerAdapter {
    private Context context;
    private List<BannerSlider> IMAGES;
    private LayoutInflater inflater;

    public SlidingImageAdapterHeader(Context context, List<BannerSlider> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.image_slider, view, false);

        final ImageView imageView = imageLayout
                .findViewById(R.id.image);
        // Picasso loads the image asynchronously into the view.
        Picasso.get().load(IMAGES.get(position).getImage()).into(imageView);
        // Adds the page at index 0 of the container; the pager tells pages apart by key, not child
        // order.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to save, and restoreState accordingly
        // does nothing.
        return null;
    }

}
