/*
 * Shows the navigation drawer screen. Each of its three rows opens another screen with
 * FLAG_ACTIVITY_CLEAR_TOP and then finishes this one, and Back returns to the notes-and-reminders
 * list. The theme is applied before the layout is set, and NavigationClickListener handles the
 * toolbar's navigation button.
 */
package com.galviro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

import app.dialog.NavigationClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import hb.AppConfig;

public class DrawerActivity extends AppCompatActivity implements View.OnClickListener {

    public DelegateWrapper delegate;
    public Toolbar toolbar;

    @Override
    public final void onBackPressed() {
        // The default back handling runs first; then the list screen is started and this one
        // finished explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, ActivityAllNoteAndReminder.class));
        finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // The wrapper is created once, on first request, around the superclass delegate and reused
        // afterwards.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.llAllNote) {
            intent = new Intent(this, ActivityAllNoteAndReminder.class);
        } else if (id == R.id.llImportExport) {
            intent = new Intent(this, ActivityExportImport.class);
        } else if (id != R.id.llSetting) {
            return;
        } else {
            intent = new Intent(this, ActivitySetting.class);
        }
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppConfig.applyTheme(this);
        setContentView(R.layout.activity_note_drawer);
        this.toolbar = findViewById(R.id.tbNoteDrawer);
        findViewById(R.id.llAllNote).setOnClickListener(this);
        findViewById(R.id.llImportExport).setOnClickListener(this);
        findViewById(R.id.llSetting).setOnClickListener(this);
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }
}
