/*
 * Extends HomeFragment to fill its view fields and click handlers through the AndroidAnnotations
 * notifier. onCreate briefly makes a private notifier current so that this fragment registers as
 * its listener, then restores the previous one. onCreateView keeps the root view so findViewById
 * can search it, and onViewCreated fires onViewChanged. That callback assigns the HomeFragment
 * fields, attaches listeners that forward to HomeFragment's handler methods and finally calls
 * initUI. The nested builder creates instances of this subclass with their arguments set.
 */
package com.android.juzbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zcomponent.views.MeasureGridView;
import com.android.zcomponent.views.MeasureListView;
import com.xiaoyuan.mall.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it is current only during onCreate, so the registration in init_ is
     * recorded here and not on another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of this fragment's hierarchy. It is null before onCreateView and after onDestroyView,
     * and findViewById searches only inside it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the static current notifier and returns the
        // old one. Restoring that old one afterwards keeps other components that share the static
        // slot unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // With no root there is nothing to search, so lookups return null instead of throwing; the
        // null checks in onViewChanged allow for this.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by HomeFragment's own onCreateView is used as is. Only when it returns
        // null is fragment_home inflated, with attachToRoot false because the framework adds the
        // view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the destroyed hierarchy is no longer referenced and later
        // findViewById calls return null until a new view is created.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current at this point, which onCreate has just set
        // to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so HomeFragment's own onViewCreated work finishes first; the notifier
        // then calls onViewChanged with this fragment as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for building the fragment: set arguments on the returned builder, then call
     * build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the widget in the layout has that type; an id that is absent from the
        // layout leaves the field null instead of failing.
        mImgvewPanic2 = ((ImageView) hasViews.findViewById(R.id.imgvew_panic2_show));
        mTvewShowPanicAnim = ((TextView) hasViews.findViewById(R.id.textView2));
        mTvewBulletin1 = ((TextView) hasViews.findViewById(R.id.tvew_bulletin1_show));
        mGridViewRecommend = ((MeasureGridView) hasViews.findViewById(R.id.gvew_recommend_show));
        mImgvewPanic3 = ((ImageView) hasViews.findViewById(R.id.imgvew_panic3_show));
        mLocation = ((TextView) hasViews.findViewById(R.id.tvew_scan_click));
        mImgvewDot = ((ImageView) hasViews.findViewById(R.id.imgvew_message_dot_show));
        mJifenImgShow = ((ImageView) hasViews.findViewById(R.id.igmgvew_jifen_show));
        mImgvewPanic4 = ((ImageView) hasViews.findViewById(R.id.imgvew_panic4_show));
        mTvewBulletin2 = ((TextView) hasViews.findViewById(R.id.tvew_bulletin2_show));
        mTvewLocalNews = ((TextView) hasViews.findViewById(R.id.tvew_local_news_show));
        mLlayoutBulletin = ((LinearLayout) hasViews.findViewById(R.id.llayout_bulletin));
        mGridViewGroup = ((MeasureGridView) hasViews.findViewById(R.id.gvew_group_show));
        mListViewNews = ((MeasureListView) hasViews.findViewById(R.id.lvew_news_show));
        mTvewInterNews = ((TextView) hasViews.findViewById(R.id.tvew_international_news_show));
        mTvewDomesticNews = ((TextView) hasViews.findViewById(R.id.tvew_domestic_news_show));
        mEditvewSearch = ((TextView) hasViews.findViewById(R.id.editvew_search_show));
        mImgvewPanic1 = ((ImageView) hasViews.findViewById(R.id.imgvew_panic1_show));
        mJifenImgShow_02 = ((ImageView) hasViews.findViewById(R.id.igmgvew_jifen_show_02));
        {
            // Views that have no field are looked up only to bind a click, and the binding is
            // skipped when the view is absent.
            View view = hasViews.findViewById(R.id.tvew_message_click);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // HomeFragment_.this is required because a plain this inside the anonymous
                        // listener would refer to the listener itself.
                        HomeFragment_.this.onClickTvewMessage();
                    }

                }
                );
            }
        }
        {
            // Views backed by a field reuse the reference assigned above instead of searching the
            // hierarchy again.
            if (mJifenImgShow!= null) {
                mJifenImgShow.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClick_igmgvew_jifen_show();
                    }


                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.llayout_painc_buy_click);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClickLlayoutPanicBut();
                    }


                }
                );
            }
        }
        {
            // Skipped when the second jifen image is not in the layout, so a layout without it
            // still loads without error.
            if (mJifenImgShow_02!= null) {
                mJifenImgShow_02.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClick_igmgvew_jifen_show_02();
                    }


                }
                );
            }
        }
        {
            if (mTvewDomesticNews!= null) {
                mTvewDomesticNews.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClickTvewDomesticNews();
                    }


                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tvew_jifen_more_click);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClick_tvew_jifen_more_click();
                    }


                }
                );
            }
        }
        {
            if (mTvewInterNews!= null) {
                mTvewInterNews.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClickTvewInterNews();
                    }


                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.imgvew_clear_icon_click);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClickImgvewClearIcon();
                    }


                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.llayout_search_click);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClickRlayoutSearch();
                    }


                }
                );
            }
        }
        {
            if (mTvewLocalNews!= null) {
                mTvewLocalNews.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeFragment_.this.onClickTvewLocalNews();
                    }


                }
                );
            }
        }
        // Called last, so initUI can rely on every field and click listener above having already
        // been set.
        initUI();
    }

    /**
     * Typed to return HomeFragment, but it instantiates this subclass, so callers receive the
     * version that binds its views and clicks.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            // args holds the Bundle collected by the FragmentBuilder base. It is set on the new
            // instance before the fragment is attached, which Fragment.setArguments requires.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
