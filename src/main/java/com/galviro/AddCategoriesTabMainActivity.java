package com.galviro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapters.CategoryListAdapter;

import app.dialog.AddCategoryListener;
import app.dialog.CategoryDialogCancelListener;
import app.dialog.DeleteCategoryClickListener;
import app.dialog.EditCategoryClickListener;

import fb.DatabaseHelper;

import java.util.ArrayList;

import models.NoteCategory;

/**
 * Categories tab of the notes home: lists the categories, adds one, and renames or deletes one
 * from its row's bottom sheet.
 */
public class AddCategoriesTabMainActivity extends Fragment implements View.OnClickListener {
    public DatabaseHelper databaseHelper;
    /**
     * Shared with the adapter and changed only by clearing and refilling, so it must not be
     * reassigned.
     */
    public ArrayList<NoteCategory> categories = new ArrayList<>();
    public CategoryListAdapter adapter;
    public View noCategoriesLayout;
    public RecyclerView categoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_categories_tab_activity, container, false);
        noCategoriesLayout = rootView.findViewById(R.id.llNoCategories);
        categoryList = rootView.findViewById(R.id.rvCategoriesList);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given this same list; refreshCategories refills it in place and notifies.
        adapter = new CategoryListAdapter(this, categories);
        categoryList.setAdapter(adapter);
        // init must run before getInstance so the helper has a context.
        DatabaseHelper.init(getActivity());
        databaseHelper = DatabaseHelper.getInstance();
        rootView.findViewById(R.id.ivAddCategory).setOnClickListener(this);
        // Needs the adapter, the empty view and databaseHelper set above.
        refreshCategories();
        return rootView;
    }

    public void refreshCategories() {
        categories.clear();
        categories.addAll(databaseHelper.getCategories());
        // The empty-state view shows instead of the list when there are no categories.
        noCategoriesLayout.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** The add button: a dialog asking the new category's name. */
    @Override
    public void onClick(View v) {
        // Null root because the dialog view has no parent when it is inflated.
        View promptsView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_insert_categories, null);
        EditText nameInput = promptsView.findViewById(R.id.edtDialogNameCategories);
        new AlertDialog.Builder(getActivity(), hb.AppConfig.dialogTheme).setView(promptsView)
                .setPositiveButton(getString(R.string.save), new AddCategoryListener(this, nameInput))
                .setNegativeButton(getString(R.string.cancel), new CategoryDialogCancelListener())
                .show();
    }

    /** A row's overflow: bottom sheet with edit and delete. */
    public void showCategoryOptions(NoteCategory category) {
        BottomSheetDialog sheet = new BottomSheetDialog(getContext(), R.style.BottomDialogTheme);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_categories, null);
        // The listeners get the category's name and id, not the object, plus the sheet they came
        // from.
        sheetView.findViewById(R.id.llEditCategoriesBottomSheet).setOnClickListener(new EditCategoryClickListener(this, category.name, category.id, sheet));
        sheetView.findViewById(R.id.llDeleteCategoriesBottomSheet).setOnClickListener(new DeleteCategoryClickListener(this, sheet, category.id));
        sheet.setContentView(sheetView);
        sheet.show();
    }
}
