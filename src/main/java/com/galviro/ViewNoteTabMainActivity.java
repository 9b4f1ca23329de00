/*
 * Shows the stored notes as a date-grouped list inside a fragment, with text search, category
 * filtering, and multi-select share and delete. onCreateView loads every note from DatabaseHelper
 * into allNotes and displayedNotes, hands displayedNotes to NoteListAdapter, and wires the click
 * listeners. Search and the category-close button rebuild displayedNotes from allNotes, while
 * deletion reloads every list from the database; each path then calls refreshNotes to sort, set
 * date headers and notify the adapter. Selected note ids live in selectedNoteIds as strings, and
 * setNoteSelected keeps the bottom action bar and its counter in step with that list, alongside
 * NoteListAdapter's static selection flags.
 */
package com.galviro;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import app.dialog.CategoryItemClickListener;

import adapters.NoteListAdapter;

import fb.DatabaseHelper;

import models.Note;
import models.NoteCategory;

import hb.AppConfig;
import hb.AppPreferences;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One instance is both the click listener for its own buttons and the query listener for the
 * toolbar SearchView.
 */
public class ViewNoteTabMainActivity extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener {
	public LinearLayout noNotesLayout;
	public RecyclerView notesList;
	/**
	 * Static, so the colour read in onCreateView is shared by every instance; it tints the action
	 * icons, the add button and the empty-state image.
	 */
	public static int themeColor;
	public View rootView;
	public DatabaseHelper noteDatabase;
	public SearchView searchView;
	public NoteListAdapter notesAdapter;
	public TextView categoriesText;
	public LinearLayout categorySpinnerView;
	/**
	 * Full unfiltered note set; search and the category-close button rebuild displayedNotes from
	 * it.
	 */
	public ArrayList<Note> allNotes;
	public ArrayList<Note> backupNotes;
	/**
	 * The list object given to NoteListAdapter in onCreateView; after that it is only cleared and
	 * refilled, never reassigned.
	 */
	public ArrayList<Note> displayedNotes;
	public ArrayList<NoteCategory> categories;
	/**
	 * Note ids kept as decimal strings, so membership and removal use string equality; the share
	 * and delete paths parse them back with Integer.parseInt.
	 */
	public ArrayList<String> selectedNoteIds;
	public ImageView addNoteButton;
	public ImageView closeCategoriesButton;
	public ImageView deleteMultipleButton;
	public ImageView shareMultipleButton;
	public LinearLayout filterLayout;
	public RelativeLayout multipleActionsBar;
	public TextView selectedCountText;
	public ImageView noNoteImage;
	public RelativeLayout addNoteLayout;
	public MenuItem filterMenuItem;
	public LinearLayout searchLayout;
	public LinearLayout selectionLayout;

	/**
	 * Hides the category bar and refills all three note lists from the database, clearing each
	 * first so no note appears twice and the same list objects stay in use.
	 */
	public static void reloadNotesFromDatabase(ViewNoteTabMainActivity tab) {
		tab.categorySpinnerView.setVisibility(View.GONE);
		tab.displayedNotes.clear();
		tab.backupNotes.clear();
		tab.allNotes.clear();
		tab.displayedNotes.addAll(tab.noteDatabase.getAllNotes());
		tab.backupNotes.addAll(tab.displayedNotes);
		tab.allNotes.addAll(tab.displayedNotes);

	}

	/**
	 * Adds or removes one id, ignoring an add of an id already present or a remove of one absent,
	 * then shows the action bar with its counter while any id is selected and slides it out once
	 * none are. Selecting notes 3 and 7 shows " 2 Items"; deselecting both runs the exit
	 * animation.
	 */
	public final void setNoteSelected(int selectedNoteId, boolean selected) {
		if (selected) {
			if (selectedNoteIds != null) {
				if (!selectedNoteIds.contains(selectedNoteId + "")) {
					selectedNoteIds.add(selectedNoteId + "");
				}
			}
		} else {
			if (selectedNoteIds != null) {
				if (selectedNoteIds.contains(selectedNoteId + "")) {
					// remove is given a String, so it removes the matching element rather than
					// treating the id as an index.
					selectedNoteIds.remove(selectedNoteId + "");
				}
			}
		}
		if (selectedNoteIds.size() > 0) {

			// The slide-in plays only when the bar was hidden, so further selections just update
			// the count.
			if (multipleActionsBar.getVisibility() == View.GONE) {
				Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.transalate_anim_buttom_top);
				multipleActionsBar.startAnimation(anim);

			}
			multipleActionsBar.setVisibility(View.VISIBLE);

			selectedCountText.setText(" " + selectedNoteIds.size() + " Items");
		} else {
			selectedCountText.setText(" " + selectedNoteIds.size() + " Items");
			// The bar stays visible while it slides out; the listener below hides it when the
			// animation ends.
			Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.transalate_anim_top_buttom);
			multipleActionsBar.startAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// A note picked again while the bar slides out keeps it shown.
					if (selectedNoteIds.isEmpty()) {
						multipleActionsBar.setVisibility(View.GONE);
					}
				}
			});

		}
	}

	/**
	 * Sorts displayedNotes newest first, toggles the empty view, marks which notes start a new
	 * date group, and notifies the adapter.
	 */
	public final void refreshNotes() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.short_date_formate), Locale.getDefault());

		// DateComparator compares only the text before the first "-", and pairs it cannot parse
		// count as equal.
		Collections.sort(displayedNotes, new DateComparator(simpleDateFormat));

		if (displayedNotes.size() > 0) {
			setEmptyViewVisible(false);
		} else {
			setEmptyViewVisible(true);
		}
		Date prevDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.short_date_formate), Locale.getDefault());
		// show a date header only on the first note of each date
		for (int i = 0; i < displayedNotes.size(); i++) {
			// The first note always gets a header; later ones get one only when their parsed date
			// differs from the previous note's. For dates A, A, B the flags come out true, false,
			// true.
			if (i == 0) {
				displayedNotes.get(i).showHeader = true;
				Date currentdate = null;
				try {
					currentdate = sdf.parse(displayedNotes.get(i).date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				prevDate = currentdate;
			} else {
				Date currentdate = null;
				try {
					currentdate = sdf.parse(displayedNotes.get(i).date);
					if (currentdate.equals(prevDate)) {
						displayedNotes.get(i).showHeader = false;

					} else {
						displayedNotes.get(i).showHeader = true;
					}
					// prevDate advances on each successfully parsed note, so every note is
					// compared only with its predecessor; sorting first keeps equal dates next to
					// each other.
					prevDate = currentdate;
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		}

		// Runs after every flag is set, so the adapter redraws once with the final order and
		// headers.
		notesAdapter.notifyDataSetChanged();
	}

	/**
	 * Passes the note's id under the extra key NOTEID and finishes the host activity instead of
	 * leaving it below the editor.
	 */
	public final void openEditNote(Note note) {
		Intent intent = new Intent(getContext(), ActivityEditNoteAndReminder.class);
		intent.putExtra("NOTEID", note.id);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public final void onClick(View v) {

		switch (v.getId()) {
		case R.id.ivAddNote:
			// The host activity finishes after starting the add screen, as in openEditNote.
			startActivity(new Intent(getContext(), ActivityAddNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			getActivity().finish();
			break;

		case R.id.ivCloseNoteCategoriesSpinner:
			// Drops the category filter by restoring every note from allNotes before re-sorting.
			displayedNotes.clear();
			displayedNotes.addAll(allNotes);

			refreshNotes();

			categorySpinnerView.setVisibility(View.GONE);
			break;

		case R.id.ivShareMultipleNote:

			if (selectedNoteIds != null) {
				String txtBody = "";
				// Each selected id is matched against displayedNotes only, so a selected note
				// hidden by the current search or filter adds nothing; the text follows selection
				// order, one date and detail block per note.
				for (int i = 0; i < selectedNoteIds.size(); i++) {
					for (int k = 0; k < displayedNotes.size(); k++) {
						if (Integer.parseInt(selectedNoteIds.get(i)) == displayedNotes.get(k).id) {
							txtBody = txtBody + "\n" + getString(R.string.date_caption) + displayedNotes.get(k).date + "\n" + getString(R.string.note_caption) + displayedNotes.get(k).detail + "\n\n";

						}
					}
				}
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, txtBody);
				startActivity(Intent.createChooser(intent, getString(R.string.choose_for_share)));
				// cancel multiple selection item
				selectedNoteIds.clear();
				// The adapter's static selection state is reset together with the local id list so
				// both agree that nothing is selected.
				NoteListAdapter.selectionMode = false;
				NoteListAdapter.selectedCount = 0;
				multipleActionsBar.setVisibility(View.GONE);
				refreshNotes();

			}
			break;
		case R.id.ivDeleteMultipleNote:

			if (selectedNoteIds != null) {
				// Nothing is deleted until the user confirms; the negative button only dismisses
				// the dialog.
				new AlertDialog.Builder(getActivity(), AppConfig.dialogTheme).setTitle(getString(R.string.delete)).setMessage(getString(R.string.delete_mutilple_item_confirmation)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						for (int k = 0; k < selectedNoteIds.size(); k++) {
							// Each stored id string is parsed back to an int for deleteNote.
							noteDatabase.deleteNote(Integer.parseInt(selectedNoteIds.get(k)));
						}

						// cancel multiple selection item
						selectedNoteIds.clear();
						NoteListAdapter.selectionMode = false;
						NoteListAdapter.selectedCount = 0;
						multipleActionsBar.setVisibility(View.GONE);
						// Reloading from the database, rather than editing the in-memory lists,
						// leaves all three lists matching what remains stored.
						reloadNotesFromDatabase(ViewNoteTabMainActivity.this);
						refreshNotes();
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.no), new DismissClickListener())
				.show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first drops any items already in the menu, so only search_menu's items remain.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);

		MenuItem searchItem = menu.findItem(R.id.itemSearch);

		filterMenuItem = menu.findItem(R.id.itemFilter);

		searchView = (SearchView) searchItem.getActionView();
		// Every keystroke in the SearchView now reaches onQueryTextChange on this fragment.
		searchView.setOnQueryTextListener(this);

		ImageView closeButton= searchView.findViewById(com.globalcoporation.speaktotorchlight.R.id.search_close_btn);
		// Tints the search field's close icon white.
		DrawableCompat.setTint(closeButton.getDrawable(), ContextCompat.getColor(getContext(), R.color.white));

	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView; filtering already happens on
		// every keystroke.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filters from allNotes, not displayedNotes, so a category filter in effect is replaced by
		// the search result.
		final List<Note> filteredModelList = filter(allNotes, newText);
		displayedNotes.clear();
		displayedNotes.addAll(filteredModelList);
		refreshNotes();
		return true;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Lets this fragment contribute the options menu that onCreateOptionsMenu builds.
		setHasOptionsMenu(true);
		rootView = inflater.inflate(R.layout.view_notes_tab_activity, container, false);
		noNotesLayout = rootView.findViewById(R.id.llNoNotes);

		addNoteButton = rootView.findViewById(R.id.ivAddNote);
		ActivityAllNoteAndReminder.toolbar.inflateMenu(R.menu.menu_main);

		// fetch all the views
		closeCategoriesButton = rootView.findViewById(R.id.ivCloseNoteCategoriesSpinner);
		categoriesText = rootView.findViewById(R.id.tvNoteCategoriesList);
		categorySpinnerView = rootView.findViewById(R.id.llSpinnerView);
		notesList = rootView.findViewById(R.id.rvNotesList);
		multipleActionsBar = rootView.findViewById(R.id.rlMultipleShareANDDelete);
		selectedCountText = rootView.findViewById(R.id.tvSelectedItemConterNote);
		deleteMultipleButton = rootView.findViewById(R.id.ivDeleteMultipleNote);
		shareMultipleButton = rootView.findViewById(R.id.ivShareMultipleNote);
		addNoteLayout = rootView.findViewById(R.id.rlAddNote);
		noNoteImage = rootView.findViewById(R.id.ivNoNote);

		ContextCompat.getDrawable(getActivity(), R.drawable.ic_filter_note).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		ContextCompat.getDrawable(getActivity(), R.drawable.ic_search).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

		// Reads the saved theme colour under "theme_color", falling back to bg_color when none is
		// stored.
		themeColor = AppPreferences.getInstance(getActivity()).getInt("theme_color", getResources().getColor(R.color.bg_color));
		multipleActionsBar.setBackgroundColor(AppConfig.backgroundColor);
		deleteMultipleButton.setColorFilter(themeColor);
		shareMultipleButton.setColorFilter(themeColor);
		closeCategoriesButton.setColorFilter(themeColor);
		((GradientDrawable) addNoteLayout.getBackground()).setColor(themeColor);
		noNoteImage.setColorFilter(themeColor);

		// initialize the list
		selectedNoteIds = new ArrayList<String>();
		// The lists exist before the database load below, which copies into allNotes and
		// backupNotes.
		allNotes = new ArrayList<Note>();
		backupNotes = new ArrayList<Note>();
		categories = new ArrayList<NoteCategory>();
		displayedNotes = new ArrayList<Note>();
		// load all notes and categories from database
		DatabaseHelper.init(getActivity());
		// getInstance follows DatabaseHelper.init(getActivity()); the returned helper serves every
		// later load, reload and delete here.
		noteDatabase = DatabaseHelper.getInstance();
		categories = noteDatabase.getCategories();
		// displayedNotes becomes the list returned by the database; this object is the one the
		// adapter is built with.
		displayedNotes = noteDatabase.getAllNotes();
		allNotes.addAll(displayedNotes);
		backupNotes.addAll(displayedNotes);
		// set adapter for displaying all the notes
		notesList.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
		notesList.setLayoutManager(mLayoutManager);
		notesAdapter = new NoteListAdapter(ViewNoteTabMainActivity.this, displayedNotes);
		// if no notes are available, display not available note layout
		if (displayedNotes.size() > 0) {
			setEmptyViewVisible(false);
		} else {
			setEmptyViewVisible(true);
		}
		notesList.setAdapter(notesAdapter);
		// Static adapter fields survive from an earlier view, so selection state is reset each
		// time the view is created.
		NoteListAdapter.selectionMode = false;
		NoteListAdapter.selectedCount = 0;
		// Runs after the adapter is attached, so the first sort and date headers reach it.
		refreshNotes();
		// deselect all the notes
		selectedNoteIds.clear();
		// setListener
		categoriesText.setOnClickListener(this);

		addNoteButton.setOnClickListener(this);

		closeCategoriesButton.setOnClickListener(this);
		deleteMultipleButton.setOnClickListener(this);
		shareMultipleButton.setOnClickListener(this);
		return rootView;
	}

	/**
	 * Case-insensitive substring match on each note's detail; a note with a null or empty detail
	 * never matches, even for an empty query. For query "Milk", a detail "buy milk" matches and
	 * "bread" does not.
	 */
	private List<Note> filter(List<Note> models, String query) {
		query = query.toLowerCase();
		final List<Note> filteredModelList = new ArrayList<>();
		for (final Note model : models) {
			if (model.detail != null && !model.detail.isEmpty()) {
				final String text = model.detail.toLowerCase();
				if (text.contains(query)) {
					filteredModelList.add(model);
				}
			}

		}
		return filteredModelList;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// Opens a category picker only when some note is shown, listing "All" first and then each
		// category name; with categories Work and Home the items are All, Work, Home.
		case R.id.itemFilter:
			if (displayedNotes.size() > 0) {
				// The category bar becomes visible as soon as the picker opens, before any choice
				// is made.
				categorySpinnerView.setVisibility(View.VISIBLE);
				ArrayList<String> categoryNames = new ArrayList<String>();
				categoryNames.add("All");
				for (int i = 0; i < categories.size(); i++) {
					categoryNames.add(categories.get(i).name.toString());
				}
				String[] items = new String[categoryNames.size()];
				for (int j = 0; j < categoryNames.size(); j++) {
					items[j] = categoryNames.get(j);
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialog);
				builder.setTitle(getString(R.string.select_category));
				builder.setItems(items, new CategoryItemClickListener(this, items)).create()
				.show();
			} else {
				Toast.makeText(getContext(), R.string.no_note_found, Toast.LENGTH_SHORT).show();
			}
			break;
		// Shows a tutorial overlay anchored on the help icon in the host activity's toolbar;
		// cancelable(false) keeps it from closing on a tap outside the target.
		case R.id.itemHelp: {
			FragmentActivity activity = getActivity();
			View helpView = ActivityAllNoteAndReminder.toolbar.findViewById(R.id.itemHelp);
			TapTarget target = TapTarget.forView(helpView, "Voice Note", "1. Click On Voice Note Button \n\n2. Tap On + Button to Add Your Notes \n\n3. Speak Your Voice Notes \n\n4. Set Reminders For Your Important Notes \n\n5. Edit, Share or Delete Your Notes \n\n6. Click On Categories For Multiple Notes \n\n7. Search Your Notes via Search Button \n\n");
			target.outerCircleAlpha(0.96f);
			target.targetCircleColor(R.color.white);
			target.outerCircleColor(R.color.red);
			target.titleTextSize(20);
			target.titleTextColor(R.color.white);
			target.descriptionTextSize(14);
			target.titleTextColor(R.color.white);
			target.descriptionTextColor(R.color.white);
			target.textTypeface(Typeface.SANS_SERIF);
			target.drawShadow(true);
			target.cancelable(false);
			target.tintTarget(true);
			target.targetRadius(40);
			TapTargetView.showFor(activity, target);
			break;
		}
		default:
			break;
		}
		// Both handled items still fall through to the superclass call, whose result is what this
		// method returns.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows exactly one of the empty-state layout and the note list.
	 */
	public final void setEmptyViewVisible(boolean visible) {
		if (visible) {
			noNotesLayout.setVisibility(View.VISIBLE);
			notesList.setVisibility(View.GONE);
		} else {
			noNotesLayout.setVisibility(View.GONE);
			notesList.setVisibility(View.VISIBLE);
		}
	}
}
