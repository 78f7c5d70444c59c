/*
 * The static starter puts a copy of the URL list and a start index into the intent. onCreate pages
 * through those URLs in a ViewPager2 whose adapter builds one full-size ImageView per page and
 * loads its URL with Glide. A page-change callback and the initial setup both write the one-based
 * "n of total" label. Each picture's click listener finishes the activity.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a comment, one a page from the tapped one on, with the page number; a tap on a picture closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";

    /** Opens the pager on the picture at position; imageSize is the tapped thumbnail's size. */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        // onCreate reads it back under the same key.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // Final so the adapter and the page callback below can both read it.
        final List<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        final TextView tvImgnum = findViewById(R.id.tv_imgnum);
        ViewPager2 vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // MATCH_PARENT on both sides is needed because ViewPager2 rejects pages that do
                // not fill it.
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The colour a33 shows while the picture loads and after a failed load.
                RequestOptions options = new RequestOptions().placeholder(R.color.a33).error(R.color.a33);
                GlideUtils.setNetImage33(ImagePagerActivity.this, urls.get(position), (ImageView) holder.itemView, options);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        vpImage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tvImgnum.setText(getString(R.string.pages_image_num, position + 1, urls.size()));
            }
        });
        // Defaults to 0, the first picture. For example, position 2 of 5 URLs sets the label with
        // 3 and 5 and then shows the third page.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        tvImgnum.setText(getString(R.string.pages_image_num, position + 1, urls.size()));
        // false jumps to the page without the scroll animation.
        vpImage.setCurrentItem(position, false);
    }

    /** A picture's size on screen (the callers pass the tapped thumbnail's). */
    public static class ImageSize {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
