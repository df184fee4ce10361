/*
 * LinearLayout that keeps its search tags in a list alongside its child views and routes each
 * per-tag call to the tag whose getKeyString() equals the given key. Tags are matched in insertion
 * order, so with duplicate keys only the first is updated, and an unknown key is ignored.
 */
package com.alreto.aimprosoftchat.views.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SearchTagsLayout extends LinearLayout {
	
	/**
	 * Tags in the order added; addTag and removeAllViewsInLayout change this list together with
	 * the child views.
	 */
	ArrayList<BaseSearchTag> mTags;

	public SearchTagsLayout(Context context) {
		super(context);
		init();
	}
	
	public SearchTagsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public SearchTagsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	protected void init() {
		mTags = new ArrayList<>();
	}
	
	public void addTag(BaseSearchTag searchTag) {
		mTags.add(searchTag);
		addView(searchTag);
	}
	
	public void setFilterContent (String key, String text) {
		for (BaseSearchTag searchTag: mTags) {
			if(searchTag.getKeyString().equals(key)) {
				searchTag.setFilterContent(text);
				break;
			}
		}
	}

    public void setChecked (String key, boolean state) {
        for (BaseSearchTag searchTag: mTags) {
            if(searchTag.getKeyString().equals(key)) {
                searchTag.setChecked(state);
                break;
            }
        }
    }

    /**
     * Scans every tag without stopping, so with duplicate keys the last match decides; returns
     * false when no tag matches.
     */
    public boolean isChecked(String key){
        boolean isChecked = false;

        for (BaseSearchTag searchTag: mTags) {
            if(searchTag.getKeyString().equals(key)) {
                isChecked = searchTag.isChecked();
            }
        }
        return isChecked;
    }

    public void setSelectCount(String key) {
        for (BaseSearchTag searchTag: mTags) {
            if (searchTag.getKeyString().equals(key)) {
                searchTag.setSelectedCount();
                break;
            }
        }
    }
	
	public ArrayList<String> getFiltersTags() {
		ArrayList<String> result = new ArrayList<>();
		
		for(BaseSearchTag searchTag: mTags) {
			result.add(searchTag.getKeyString());
		}
		
		return result;
	}
	
	/**
	 * Only reaches tags already added, so call it after the last addTag.
	 */
	public void setCallbacks(BaseSearchTag.TagsCallbacks callback) {
		for (BaseSearchTag searchTag: mTags) {
			searchTag.setCallback(callback);
		}
	}
	
	public void discardCallbacks() {
		for (BaseSearchTag searchTag: mTags) {
			searchTag.discardCallbacks();
		}
	}
	
	@Override
	public void removeAllViewsInLayout() {
		// Clearing the list keeps key lookups from reaching removed tags.
		mTags.clear();
		super.removeAllViewsInLayout();
	}
}
