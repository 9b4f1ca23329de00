package com.rennerio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;
import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.HistoryItem;
import storage.AdsInitializer;
import util.ExpressionEvaluator;

/**
 * The calculator: keys build an expression and "=" shows its result; in voice mode the mic takes a
 * spoken expression instead. Every result is saved to the history.
 */
public class ActivityVoiceCalculatorScreen extends AppCompatActivity implements View.OnClickListener {
    public DelegateWrapper compatDelegate;
    public TextView expressionText;
    public TextView answerText;
    public ImageView micButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_calculator_screen);
        Toolbar toolbar = findViewById(R.id.tbVoiceCalculator);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        this.expressionText = findViewById(R.id.tvExpression);
        this.answerText = findViewById(R.id.tvAnswer);
        this.micButton = findViewById(R.id.ivMic);
        // The mic shows only in voice mode; the keys work in either mode.
        this.micButton.setVisibility(ExpressionEvaluator.voiceMode ? View.VISIBLE : View.GONE);
        this.micButton.setOnClickListener(this);
        findViewById(R.id.ivHistory).setOnClickListener(this);
        ViewGroup keys = findViewById(R.id.glKeys);
        // Every child of the key grid gets this listener, and onClick casts unmatched views to
        // Button, so the grid may hold only Buttons.
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this);
        }
        // Runs before calculate, which uses AdsInitializer.getInstance to save history.
        AdsInitializer.init(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMic) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_calculation));
            try {
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Speech not supported", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.ivHistory) {
            startActivity(new Intent(this, ActivityCalculatorHistory.class));
        } else {
            String key = ((Button) v).getText().toString();
            String expression = this.expressionText.getText().toString();
            if (key.equals("=")) {
                calculate();
            } else if (key.equals("C")) {
                this.expressionText.setText("");
                this.answerText.setText("");
            } else if (key.equals("DEL")) {
                // DEL on an empty expression keeps it empty, because substring(0, -1) would throw.
                this.expressionText.setText(expression.isEmpty() ? "" : expression.substring(0, expression.length() - 1));
            } else {
                this.expressionText.setText(expression + key);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is this screen's speech request code, set in onClick.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // The spoken phrase is turned into an expression, shown, and evaluated at once.
                this.expressionText.setText(ExpressionEvaluator.fromSpeech(results.get(0)));
                calculate();
            }
        }
    }

    /** Shows the expression's result and saves it to the history, or shows the error text. */
    public final void calculate() {
        String expression = this.expressionText.getText().toString();
        try {
            String answer = ExpressionEvaluator.format(ExpressionEvaluator.evaluate(expression));
            this.answerText.setText(answer);
            HistoryItem item = new HistoryItem();
            // Locale.US keeps history dates in ASCII digits whatever the device language.
            item.date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date());
            item.detail = expression;
            item.answer = answer;
            // Only a successful result reaches the history; a failed evaluation skips it.
            AdsInitializer.getInstance().addEntry(item);
        } catch (IllegalArgumentException e) {
            this.answerText.setText(R.string.calculation_error);
        }
    }

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP returns to an existing selection screen instead of stacking a new one.
        startActivity(new Intent(this, ActivityCalculatorSelection.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Created once, so every getDelegate call returns the same wrapper around the base
        // delegate.
        if (this.compatDelegate == null) {
            this.compatDelegate = new DelegateWrapper(super.getDelegate());
        }
        return this.compatDelegate;
    }
}
