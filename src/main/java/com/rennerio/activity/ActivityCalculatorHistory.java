/*
 * Shows saved calculator history in a RecyclerView and lets the user pick entries to share as a
 * text file or to delete. The screen has a normal mode and a selection mode, tracked by
 * isNormalMode and by the static ExpressionEvaluator.selectionMode. The menu handlers,
 * shareHistory and onBackPressed flip both flags and show or hide the four menu items. Picks are
 * stored in selectedPositions as string indexes into historyItems. The menu item fields are only
 * set in onCreateOptionsMenu, so every method that toggles them relies on the menu having been
 * created first.
 */
package com.rennerio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import app.listeners.CancelDialogListener;
import app.listeners.DeleteSelectedListener;
import app.listeners.HistoryIndicesBinder;
import app.listeners.HistoryIndicesHolder;
import app.listeners.HistoryRefHolder;
import app.listeners.HistorySelectionListener;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import adapter.HistoryAdapter;

import storage.AdsInitializer;

import popup.ActionItem;
import popup.OptionsPopup;

import model.HistoryItem;

import util.ExpressionEvaluator;
import util.RecyclerTouchListener;

public class ActivityCalculatorHistory extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance. It makes the select-all menu action alternate
     * between selecting and clearing every entry.
     */
    public static boolean allSelected = false;
    /**
     * Static view reference, assigned in onCreate from the layout.
     */
    public static TextView noDataView;

    /**
     * Created lazily by getDelegate and reused afterwards.
     */
    public DelegateWrapper compatDelegate;

    /**
     * The same list object is handed to the adapter, which is why the menu handlers refill it with
     * clear/addAll rather than assigning a new list.
     */
    public ArrayList<HistoryItem> historyItems;
    // Positions of the checked entries, kept as strings
    public ArrayList<String> selectedPositions;

    public AdsInitializer historyManager;
    /**
     * Decides what back does: true leaves the screen, false only ends selection mode.
     */
    public boolean isNormalMode;

    public HistoryAdapter historyAdapter;
    public OptionsPopup optionsPopup;

    /**
     * These four stay null until onCreateOptionsMenu runs.
     */
    public MenuItem clearMenuItem;
    public MenuItem selectMenuItem;
    public MenuItem shareMenuItem;
    public MenuItem selectAllMenuItem;

    public RecyclerView historyList;
    public Toolbar toolbar;

    // Writes the selected entries to a text file and offers it for sharing
    public final void shareHistory() {
        File historyFile;
        try {
            // The target folder is named after the app and sits at the root of external storage;
            // it is created if absent.
            historyFile = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(com.globalcoporation.speaktotorchlight.R.string.app_name));
            if (!historyFile.exists()) {
                historyFile.mkdirs();
            }
            // FileWriter without the append flag truncates, so each share replaces the previous
            // file's contents.
            FileWriter writer = new FileWriter(new File(historyFile, getString(R.string.history_txt_caption)));
            // Each stored position is parsed back to an int index, e.g. "2" writes the date,
            // detail and answer of the third history item.
            for (int index = 0; index < this.selectedPositions.size(); index++) {
                writer.append("\n" + getResources().getString(R.string.date_caption)
                        + this.historyItems.get(Integer.parseInt(this.selectedPositions.get(index))).date + "\n"
                        + getResources().getString(R.string.detail_caption) + this.historyItems.get(Integer.parseInt(this.selectedPositions.get(index))).detail + "\n"
                        + getResources().getString(R.string.ans_caption) + this.historyItems.get(Integer.parseInt(this.selectedPositions.get(index))).answer + "\n\n");
            }
            writer.flush();
            writer.close();
        } catch (IOException e) {
            // On failure the stack trace is printed and the share intent is still sent for the
            // same path.
            e.printStackTrace();
        }
        // The path is rebuilt here because historyFile may not have been assigned if the try block
        // threw early.
        historyFile = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(com.globalcoporation.speaktotorchlight.R.string.app_name),
                getString(R.string.history_txt_caption));
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("text/text");
        share.putExtra("android.intent.extra.STREAM", Uri.fromFile(historyFile));
        startActivity(Intent.createChooser(share, getString(R.string.share_dialog_title)));
        // Restores the normal-mode menu and redraws the list; isNormalMode and allSelected are
        // reset by the caller instead.
        this.clearMenuItem.setVisible(false);
        this.shareMenuItem.setVisible(false);
        this.selectAllMenuItem.setVisible(false);
        this.selectMenuItem.setVisible(true);
        ExpressionEvaluator.selectionMode = false;
        this.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_cal_history);

        this.historyList = findViewById(R.id.rvCalculatorHistroy);
        this.toolbar = findViewById(R.id.toolbarCalculatorHistroy);
        noDataView = findViewById(R.id.tvNodata);

        // Both mode flags start in normal mode, since the static selectionMode may still hold a
        // value from an earlier screen.
        this.isNormalMode = true;
        ExpressionEvaluator.selectionMode = false;
        this.historyItems = new ArrayList();
        this.selectedPositions = new ArrayList();

        // init runs before getInstance so the instance exists when the history is read.
        AdsInitializer.init(this);
        this.historyManager = AdsInitializer.getInstance();

        super.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_back_navigation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the empty list from above with the stored history before the adapter is built
        // around it.
        this.historyItems = this.historyManager.getHistory();
        this.historyList.setHasFixedSize(true);
        this.historyList.setLayoutManager(new LinearLayoutManager(this));
        this.historyAdapter = new HistoryAdapter(this, this.historyItems, new HistorySelectionListener(this));
        this.historyList.setAdapter(this.historyAdapter);

        ActionItem shareItem = new ActionItem(2, getString(R.string.action_share), ContextCompat.getDrawable(this, R.drawable.ic_share_history));
        ActionItem clearItem = new ActionItem(1, getString(R.string.action_delete), ContextCompat.getDrawable(this, R.drawable.ic_clear_history));
        this.optionsPopup = new OptionsPopup(this);
        this.optionsPopup.addActionItem(shareItem);
        this.optionsPopup.addActionItem(clearItem);

        // A one-element array serves as a shared cell, so the touch binder's recorded position is
        // visible to the popup's click holder.
        int[] touchedPosition = new int[1];
        this.historyList.addOnItemTouchListener(new RecyclerTouchListener(this, this.historyList, new HistoryIndicesBinder(this, touchedPosition)));
        this.optionsPopup.itemClickListener = new HistoryIndicesHolder(this, touchedPosition);
        HistoryRefHolder refHolder = new HistoryRefHolder(this);
        // The window's own dismiss callback goes to the popup object, and refHolder is kept on the
        // popup as its dismissListener.
        this.optionsPopup.popupWindow.setOnDismissListener(this.optionsPopup);
        this.optionsPopup.dismissListener = refHolder;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Delegates to onBackPressed, so in selection mode the up arrow only exits selection.
            case android.R.id.home:
                onBackPressed();
                break;
            // Entering selection mode clears earlier picks and refills historyItems in place from
            // historyManager before redrawing. It then swaps the visible menu items to share,
            // delete and select-all.
            case R.id.itemCheckMark:
                this.isNormalMode = false;
                allSelected = false;
                this.selectedPositions.clear();
                this.historyItems.clear();
                this.historyItems.addAll(this.historyManager.getHistory());
                ExpressionEvaluator.selectionMode = true;
                this.historyAdapter.notifyDataSetChanged();
                this.shareMenuItem.setVisible(true);
                this.clearMenuItem.setVisible(true);
                this.selectAllMenuItem.setVisible(true);
                this.selectMenuItem.setVisible(false);
                break;
            // Toggles on allSelected. The first press marks every item and stores positions "0" to
            // n-1, e.g. "0","1","2" for three items. The next press clears every flag and the
            // position list.
            case R.id.itemCheckMarkAll:
                this.isNormalMode = false;
                ExpressionEvaluator.selectionMode = true;
                ArrayList<HistoryItem> tempList = new ArrayList();
                if (allSelected) {
                    allSelected = false;
                    this.selectedPositions.clear();
                    // Copying into tempList and then clear/addAll keeps the adapter's list object
                    // while refreshing its contents.
                    for (HistoryItem historyItem : this.historyItems) {
                        historyItem.isSelected = false;
                        tempList.add(historyItem);
                    }
                    this.historyItems.clear();
                    this.historyItems.addAll(tempList);
                    this.historyAdapter.notifyDataSetChanged();
                    break;
                }
                allSelected = true;
                this.selectedPositions.clear();
                for (HistoryItem historyItem : this.historyItems) {
                    historyItem.isSelected = true;
                    tempList.add(historyItem);
                }
                for (int position = 0; position < this.historyItems.size(); position++) {
                    this.selectedPositions.add("" + position);
                }
                this.historyItems.clear();
                this.historyItems.addAll(tempList);
                this.historyAdapter.notifyDataSetChanged();
                break;
            case R.id.itemClear:
                // The dialog only asks; DeleteSelectedListener does the removal. The mode flags
                // are reset as soon as the dialog is shown, before the user answers.
                if (this.selectedPositions.size() > 0) {
                    new AlertDialog.Builder(this, R.style.MyAlertDialogAppCompatStyle).setTitle(getString(R.string.clear_history)).setMessage(getString(R.string.clear_history_msg)).setPositiveButton(getString(R.string.yes), new DeleteSelectedListener(this)).setNegativeButton(getString(R.string.no), new CancelDialogListener()).show();
                    this.isNormalMode = true;
                    allSelected = false;
                    break;
                }
                Toast.makeText(getApplicationContext(), R.string.select_atleast_one, Toast.LENGTH_LONG).show();
                break;
            case R.id.itemShareHistory:
                // Sharing with nothing picked only shows a toast and leaves the mode unchanged.
                if (this.selectedPositions.size() <= 0) {
                    Toast.makeText(getApplicationContext(), R.string.select_atleast_one, Toast.LENGTH_LONG).show();
                    break;
                }
                shareHistory();
                this.isNormalMode = true;
                allSelected = false;
                break;
        }
        // Every branch falls through to the superclass result rather than returning true itself.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (this.isNormalMode) {
            // Back in normal mode leaves the screen. In selection mode it only exits selection.
            startActivity(new Intent(this, ActivityVoiceCalculatorScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return;
        }
        // Leaving selection mode clears the picked positions and restores the normal menu, but
        // each item's isSelected flag is left as it is.
        this.selectedPositions.clear();
        this.selectAllMenuItem.setVisible(false);
        this.clearMenuItem.setVisible(false);
        this.shareMenuItem.setVisible(false);
        this.selectMenuItem.setVisible(true);
        ExpressionEvaluator.selectionMode = false;
        this.historyAdapter.notifyDataSetChanged();
        this.isNormalMode = true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu item fields are captured here; every other method that shows or hides them
        // depends on this having run.
        getMenuInflater().inflate(R.menu.clear_history, menu);
        this.clearMenuItem = menu.findItem(R.id.itemClear);
        this.selectMenuItem = menu.findItem(R.id.itemCheckMark);
        this.shareMenuItem = menu.findItem(R.id.itemShareHistory);
        this.selectAllMenuItem = menu.findItem(R.id.itemCheckMarkAll);
        // The menu starts in normal-mode layout. updateSelectMenuVisibility then hides "select"
        // when there is no history.
        this.selectAllMenuItem.setVisible(false);
        this.shareMenuItem.setVisible(false);
        this.clearMenuItem.setVisible(false);
        this.selectMenuItem.setVisible(true);
        updateSelectMenuVisibility();
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.compatDelegate == null) {
            // super.getDelegate is wrapped once; later calls return the cached wrapper.
            this.compatDelegate = new DelegateWrapper(super.getDelegate());
        }
        return this.compatDelegate;
    }

    public final void updateSelectMenuVisibility() {
        // The select action is shown only when at least one history item exists.
        if (this.historyItems.size() > 0) {
            this.selectMenuItem.setVisible(true);
        } else {
            this.selectMenuItem.setVisible(false);
        }
    }
}
