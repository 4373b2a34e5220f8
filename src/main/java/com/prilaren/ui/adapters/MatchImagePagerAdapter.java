/*
 * Adapts a list of photos for a ViewPager, one page per photo, by reducing each photo to a single
 * image URL at construction time; the page count is simply the number of stored URLs.
 */
package com.prilaren.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.prilaren.models.Photo;
import com.prilaren.util.PhotoUtilKt;

import java.util.ArrayList;

public class MatchImagePagerAdapter extends PagerAdapter {

    private final ArrayList<String> photos = new ArrayList<>();

    /**
     * A null list leaves the URL list empty, so the pager reports zero pages rather than failing.
     */
    public MatchImagePagerAdapter(ArrayList<Photo> photos) {
        if (photos != null) {
            for (Photo photo : photos) {
                // One URL is added per photo in input order, so page index N corresponds to the
                // Nth photo passed in.
                this.photos.add(PhotoUtilKt.getBestUrl(photo));
            }
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        return super.instantiateItem(collection, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return false;
    }
}
