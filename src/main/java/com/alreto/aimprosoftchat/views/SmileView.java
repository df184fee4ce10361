/*
 * Builds an emoji picker: a RecyclerView grid of smiles grouped under full-width category headers,
 * plus a row of category tabs. Every constructor runs init, which connects an ImageProvider to the
 * grid adapter, builds the tabs on an io thread and attaches them on the main thread. It then
 * links tabs and grid both ways: tapping a tab scrolls to its header, and scrolling highlights the
 * tab of the first fully visible item's category. Smile taps reach callers through
 * getSmileClickObservable.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.SmileViewAdapter;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class SmileView extends LinearLayout {


    private RecyclerView mSmileGrid;
    private LinearLayout mTabs;

    private ImageProvider mImageProvider;

    /**
     * Tag of the tab currently highlighted; it starts empty, so the first scroll that yields a
     * non-empty category counts as a change.
     */
    String currentCategory = "";

    String[] smileNames;

    private GridLayoutManager layoutManager;

    /**
     * Initial span count read in init; after construction only setColNum changes it, and that
     * method also pushes the value to the grid's layout manager.
     */
    int colNum = 2;

    public SmileView(Context context) {
        super(context);
        init();
    }

    public SmileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rejects zero and negative counts, then applies the new count to the existing grid; headers
     * stay full-width because the span lookup reads the live span count.
     */
    public void setColNum(int colNum) {
        if (colNum < 1) {
            throw new IllegalArgumentException("Number of columns should be a positive number");
        }
        this.colNum = colNum;
        if (mSmileGrid != null) {
            ((GridLayoutManager) mSmileGrid.getLayoutManager()).setSpanCount(colNum);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.smile_view, this);

        AppBridge applicationContext = (AppBridge) getContext().getApplicationContext();

        mImageProvider = new ImageProvider(getContext(), applicationContext.getAppComponent().getImageLoader(),
                applicationContext.getAppComponent().getPreferencesRepository(),
                applicationContext.getAppComponent().getNetworkProvider(),
                applicationContext.getAppComponent().getResourceUtils());

        mSmileGrid = (RecyclerView) findViewById(R.id.smile_grid);
        mSmileGrid.setHasFixedSize(true);

        SmileViewAdapter adapter = new SmileViewAdapter(mImageProvider);

        layoutManager = new GridLayoutManager(getContext(), colNum);
        // With 3 columns a header position returns 3 and fills its row, while a smile returns 1;
        // reading getSpanCount here rather than colNum keeps this right after setColNum.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // headers (view type 1) take the whole row
                return adapter.getItemViewType(position) == 1
                        ? layoutManager.getSpanCount() : 1;
            }
        });

        mSmileGrid.setLayoutManager(layoutManager);

        smileNames = new String[mImageProvider.getSmileNames().size()];
        smileNames = mImageProvider.getSmileNames().toArray(smileNames);

        mTabs = (LinearLayout) findViewById(R.id.smile_tabs);

        Resources res = getContext().getResources();
        CompositeDisposable disposable = new CompositeDisposable();

        // Tab views are created off the main thread from the provider's delimiter categories and
        // attached on the main thread; errors go to ErrorReportingTool.
        disposable.add(
                Observable.just(mImageProvider.getSmileDelimeters().keySet())
                        .subscribeOn(Schedulers.io())
                        .map(keys -> mapDelimiters(keys, res))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                array -> {
                                    // Lookup is by key, not index: tabs are appended for tab
                                    // positions 0 through size-1 in that order, which matches the
                                    // map only when the positions are exactly that range.
                                    for (int i = 0; i < array.size(); i++) {
                                        mTabs.addView(array.get(i));
                                    }

                                    disposable.clear();
                                }
                                , ErrorReportingTool::report
                        )

        );

        mSmileGrid.setAdapter(adapter);
        mSmileGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // The category of the first fully visible item picks the highlighted tab; the old
                // tab goes back to the chat background and the new one gets the divider color,
                // both found by the category tag set in mapDelimiters.
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                String newCat = adapter.getTitle(pos);

                if (!TextUtils.equals(newCat, currentCategory)) {
                    EmojiAppCompatTextView currentTab = (EmojiAppCompatTextView) mTabs.findViewWithTag(currentCategory);

                    if (currentTab != null) {
                        currentTab.setBackgroundColor(res.getColor(R.color.colorChatBackground));
                    }

                    currentCategory = newCat;
                    currentTab = (EmojiAppCompatTextView) mTabs.findViewWithTag(currentCategory);

                    if (currentTab != null) {
                        currentTab.setBackgroundColor(res.getColor(R.color.colorDivider));
                    }
                }

            }
        });


    }

    /**
     * Creates one text tab per category, showing the provider's header character and tagged with
     * the category name so onScrolled can find it. Tabs are keyed by the provider's tab position
     * so the caller can add them in order, and a tap scrolls that category's header to the top
     * with zero offset.
     */
    private LongSparseArray<View> mapDelimiters(Set<String> keys, Resources res) {
        LongSparseArray<View> array = new LongSparseArray<>();

        for (String category : keys) {
            final EmojiAppCompatTextView button = new EmojiAppCompatTextView(getContext());
            button.setTextSize(20);
            button.setText(mImageProvider.getHeaderUnicode(category));
            int padding = res.getDimensionPixelSize(R.dimen.activity_horizontal_margin_small);
            button.setPadding(padding, padding, padding, 0);
            button.setBackgroundColor(res.getColor(R.color.colorChatBackground));
            button.setTag(category);
            button.setOnClickListener(v -> layoutManager.scrollToPositionWithOffset(mImageProvider.getHeaderPosition(category), 0));
            array.put(mImageProvider.getTabViewPosition(category), button);
        }

        return array;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Makes each tab already in the row fill the row's height and wrap its own width.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            View view = mTabs.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = LayoutParams.MATCH_PARENT;
            params.width = LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
    }

    /**
     * The adapter is set in init, so this works any time after construction.
     */
    public Observable<ToggleReaction> getSmileClickObservable() {
        SmileViewAdapter adapter = (SmileViewAdapter) mSmileGrid.getAdapter();
        return adapter.getSmileClickObservable();
    }
}
