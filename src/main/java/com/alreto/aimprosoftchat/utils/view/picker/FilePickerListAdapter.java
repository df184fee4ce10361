/*
 * Supplies the file picker's list rows: each holder wraps a view inflated from the file list item
 * layout, and the base adapter is typed with FileViewModel items and the click listener declared
 * below.
 */
package com.alreto.aimprosoftchat.utils.view.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.BaseRecyclerAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.BaseRecyclerListener;
import com.alreto.aimprosoftchat.utils.view.picker.viewmodel.FileViewModel;

public class FilePickerListAdapter
        extends BaseRecyclerAdapter<FileViewModel, FilePickerListAdapter.OnFileItemClickListener, FilePickerItemHolder> {

    /**
     * Package-private, so only classes in the picker package can create this adapter.
     */
    FilePickerListAdapter(Context context) {
        super(context);
    }

    @Override
    public FilePickerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.layout_file_list_item, parent);
        return new FilePickerItemHolder(view);
    }

    public interface OnFileItemClickListener extends BaseRecyclerListener {

        void onFileClick(FileViewModel file);
    }
}
