/*
 * Shows a fixed run of 95 page images in a swipeable ViewPager, opened at a page chosen by the
 * launching Intent. onCreate attaches PageImagesAdapter, which inflates one zoomable PhotoView
 * page per position when the pager asks for it. It then jumps to the index read from the book_id
 * extra and shows the book_name extra in a custom action bar title. The adapter has to be attached
 * before setCurrentItem, because ViewPager ignores a current-item request while it has no adapter
 * or no pages. The up arrow that setTitle turns on is routed through onOptionsItemSelected to the
 * normal back behaviour.
 */
package ahsan.karamateshairekhuda;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

public class BookClassFourteen extends AppCompatActivity {

    /**
     * Set once in onCreate. The pager owns the page views that the adapter adds and removes.
     */
    private ViewPager viewPager;
    /**
     * Overwritten by every instantiateItem call, so it holds the PhotoView of the page inflated
     * most recently. ViewPager also builds pages next to the visible one, so this need not be the
     * page on screen.
     */
    private PhotoView photoView;
    
    /**
     * Raw Intent extras. Either one is null when the launcher did not supply it.
     */
    String bookId, bookName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghusy_viewpager);

        viewPager = findViewById(R.id.ghusa_viewpagerid);


        // The adapter keeps this Activity as its Context for inflating pages.
        PageImagesAdapter pageImagesAdapter = new PageImagesAdapter(this);
        viewPager.setAdapter(pageImagesAdapter);

        // ViewPager clamps the index later given to setCurrentItem into 0..94. A book_id of "120"
        // opens the last page and "-5" opens the first.
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");

        // "book_id" is a zero-based pager index, not an image number. parseInt throws
        // NumberFormatException if the extra is absent (null) or not a decimal integer.
        // Pages run from karamaty_ali_095 at index 0 down to karamaty_ali_001 at index 94, so
        // index = 95 - image number. For example "94" opens karamaty_ali_001 and "1" opens
        // karamaty_ali_094.
        viewPager.setCurrentItem(Integer.parseInt(bookId));

        // With a String argument this resolves to the overload below, not
        // Activity.setTitle(CharSequence), so the text lands in the custom action bar view. A null
        // name leaves that view empty.
        setTitle(bookName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on at the end of setTitle. Handling it here
        // makes it act like the system back button, and returning true stops further dispatch of
        // the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only defers to AppCompatActivity's default back handling.
        super.onBackPressed();
    }

    /**
     * Replaces the action bar's built-in title with a new full-width, right-aligned TextView, so
     * the text can be drawn in the font bundled under assets. A new view is built on every call,
     * and createFromAsset throws if the font file is missing.
     */
    public void setTitle(String title) {
        TextView textViewTitle = new TextView(this);
        textViewTitle.setText(title);
        // The single-argument setTextSize takes scaled pixels.
        textViewTitle.setTextSize(20);
        textViewTitle.setTypeface(null, Typeface.BOLD);
        textViewTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Jameel Noori Nastaleeq.ttf"));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        textViewTitle.setLayoutParams(layoutParams);
        textViewTitle.setGravity(Gravity.RIGHT);
        textViewTitle.setTextColor(Color.parseColor("#FFFFFF"));

        // setDisplayOptions replaces the whole flag set, which clears the built-in title and the
        // up flag. The up flag is set again two lines down, so moving this call after those lines
        // would hide the arrow. getSupportActionBar returns null when the theme has no action bar,
        // and these calls would then throw.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(textViewTitle);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * One page per entry in pageImages. Each page view is its own key object for
     * ViewPager.
     */
    public class PageImagesAdapter extends PagerAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        /**
         * Kept in order from the highest image number to the lowest. Inserting, removing or
         * reordering an entry shifts which image every book_id sent by ContentAdapter opens.
         */
        private Integer[] pageImages = {
                R.mipmap.karamaty_ali_095,
                R.mipmap.karamaty_ali_094,
                R.mipmap.karamaty_ali_093,
                R.mipmap.karamaty_ali_092,
                R.mipmap.karamaty_ali_091,
                R.mipmap.karamaty_ali_090,
                R.mipmap.karamaty_ali_089,
                R.mipmap.karamaty_ali_088,
                R.mipmap.karamaty_ali_087,
                R.mipmap.karamaty_ali_086,
                R.mipmap.karamaty_ali_085,
                R.mipmap.karamaty_ali_084,
                R.mipmap.karamaty_ali_083,
                R.mipmap.karamaty_ali_082,
                R.mipmap.karamaty_ali_081,
                R.mipmap.karamaty_ali_080,
                R.mipmap.karamaty_ali_079,
                R.mipmap.karamaty_ali_078,
                R.mipmap.karamaty_ali_077,
                R.mipmap.karamaty_ali_076,
                R.mipmap.karamaty_ali_075,
                R.mipmap.karamaty_ali_074,
                R.mipmap.karamaty_ali_073,
                R.mipmap.karamaty_ali_072,
                R.mipmap.karamaty_ali_071,
                R.mipmap.karamaty_ali_070,
                R.mipmap.karamaty_ali_069,
                R.mipmap.karamaty_ali_068,
                R.mipmap.karamaty_ali_067,
                R.mipmap.karamaty_ali_066,
                R.mipmap.karamaty_ali_065,
                R.mipmap.karamaty_ali_064,
                R.mipmap.karamaty_ali_063,
                R.mipmap.karamaty_ali_062,
                R.mipmap.karamaty_ali_061,
                R.mipmap.karamaty_ali_060,
                R.mipmap.karamaty_ali_059,
                R.mipmap.karamaty_ali_058,
                R.mipmap.karamaty_ali_057,
                R.mipmap.karamaty_ali_056,
                R.mipmap.karamaty_ali_055,
                R.mipmap.karamaty_ali_054,
                R.mipmap.karamaty_ali_053,
                R.mipmap.karamaty_ali_052,
                R.mipmap.karamaty_ali_051,
                R.mipmap.karamaty_ali_050,
                R.mipmap.karamaty_ali_049,
                R.mipmap.karamaty_ali_048,
                R.mipmap.karamaty_ali_047,
                R.mipmap.karamaty_ali_046,
                R.mipmap.karamaty_ali_045,
                R.mipmap.karamaty_ali_044,
                R.mipmap.karamaty_ali_043,
                R.mipmap.karamaty_ali_042,
                R.mipmap.karamaty_ali_041,
                R.mipmap.karamaty_ali_040,
                R.mipmap.karamaty_ali_039,
                R.mipmap.karamaty_ali_038,
                R.mipmap.karamaty_ali_037,
                R.mipmap.karamaty_ali_036,
                R.mipmap.karamaty_ali_035,
                R.mipmap.karamaty_ali_034,
                R.mipmap.karamaty_ali_033,
                R.mipmap.karamaty_ali_032,
                R.mipmap.karamaty_ali_031,
                R.mipmap.karamaty_ali_030,
                R.mipmap.karamaty_ali_029,
                R.mipmap.karamaty_ali_028,
                R.mipmap.karamaty_ali_027,
                R.mipmap.karamaty_ali_026,
                R.mipmap.karamaty_ali_025,
                R.mipmap.karamaty_ali_024,
                R.mipmap.karamaty_ali_023,
                R.mipmap.karamaty_ali_022,
                R.mipmap.karamaty_ali_021,
                R.mipmap.karamaty_ali_020,
                R.mipmap.karamaty_ali_019,
                R.mipmap.karamaty_ali_018,
                R.mipmap.karamaty_ali_017,
                R.mipmap.karamaty_ali_016,
                R.mipmap.karamaty_ali_015,
                R.mipmap.karamaty_ali_014,
                R.mipmap.karamaty_ali_013,
                R.mipmap.karamaty_ali_012,
                R.mipmap.karamaty_ali_011,
                R.mipmap.karamaty_ali_010,
                R.mipmap.karamaty_ali_009,
                R.mipmap.karamaty_ali_008,
                R.mipmap.karamaty_ali_007,
                R.mipmap.karamaty_ali_006,
                R.mipmap.karamaty_ali_005,
                R.mipmap.karamaty_ali_004,
                R.mipmap.karamaty_ali_003,
                R.mipmap.karamaty_ali_002,
                R.mipmap.karamaty_ali_001,
        };

        public PageImagesAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // 95 entries, so valid positions run from 0 to 94.
            return pageImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            // The inflater is fetched again for each page; the field only holds the latest one.
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            // A null root inflates the page without parent layout params. The view is attached by
            // hand below.
            View view = layoutInflater.inflate(R.layout.ghusy_page, null);

            photoView = view.findViewById(R.id.photoview_id_ghusa);
            photoView.setImageResource(pageImages[position]);

            // Index 0 places the page first among the pager's children. The returned view is also
            // the key object that isViewFromObject and destroyItem receive.
            parent.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so removing it from the container undoes
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity comparison is enough because instantiateItem returns the inflated view
            // as its own key.
            return view == object;
        }
    }
}
